package com.torlador.model_poko.request.authentication

import com.google.gson.annotations.SerializedName

/**
 * Asks for a login link for the address.
 */
data class LoginRequestLinkRequest(
    @SerializedName("email")
    var email: String,
)
