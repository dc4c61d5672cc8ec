/*
 * Gson maps the JSON keys email, user and email_changed onto this ApiResponse, and user stays null
 * when the reply leaves it out.
 */
package com.torlador.model_poko.response.account

import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse
import com.torlador.model_poko.response.user.UserResultNeue

data class ChangeEmailSubmitPayloadResult(
    @SerializedName("email")
    var email: String,

    @SerializedName("user")
    var user: UserResultNeue? = null,

    @SerializedName("email_changed")
    var emailChanged: Boolean,
) : ApiResponse
