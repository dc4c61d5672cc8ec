package com.torlador.model_poko.request.account

import com.google.gson.annotations.SerializedName

/**
 * The new password of the logged-in user.
 */
data class ChangePasswordRequest(
    @SerializedName("password")
    var password: String,
)
