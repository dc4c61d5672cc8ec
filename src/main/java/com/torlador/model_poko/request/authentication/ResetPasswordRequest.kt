package com.torlador.model_poko.request.authentication

import com.google.gson.annotations.SerializedName

/**
 * Asks for a password reset link for the address.
 */
data class ResetPasswordRequest(
    @SerializedName("email")
    var email: String,
)
