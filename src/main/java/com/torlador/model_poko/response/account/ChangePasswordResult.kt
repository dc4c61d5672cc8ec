/*
 * Gson fills user and passwordChanged from the JSON keys user and password_changed, and user is
 * nullable, so a reply may omit it.
 */
package com.torlador.model_poko.response.account

import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse
import com.torlador.model_poko.response.user.UserResultNeue

data class ChangePasswordResult(
    @SerializedName("user")
    var user: UserResultNeue? = null,

    @SerializedName("password_changed")
    var passwordChanged: Boolean,
): ApiResponse
