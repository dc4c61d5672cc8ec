package com.torlador.model_poko.request.authentication

import com.google.gson.annotations.SerializedName

/**
 * First login step: the server sends a link, or asks for the password.
 */
data class LoginSubmitEmailRequest(
    @SerializedName("email")
    var email: String,
)
