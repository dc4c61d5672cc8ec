package com.torlador.model_poko.request.account

import com.google.gson.annotations.SerializedName

/**
 * The new address; the server e-mails a link to it.
 */
data class ChangeEmailSubmitEmailRequest(
    @SerializedName("email")
    var email: String,
)
