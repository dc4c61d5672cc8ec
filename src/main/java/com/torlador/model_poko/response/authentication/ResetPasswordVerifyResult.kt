package com.torlador.model_poko.response.authentication

import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse
import com.torlador.model_poko.response.user.UserResultNeue

/**
 * Answer to a reset link: the logged-in user, and whether the password was changed.
 */
data class ResetPasswordVerifyResult(
    @SerializedName("email")
    var email: String = "",

    @SerializedName("user")
    var user: UserResultNeue? = null,

    @SerializedName("password_reset")
    var passwordReset: Boolean = false,
) : ApiResponse
