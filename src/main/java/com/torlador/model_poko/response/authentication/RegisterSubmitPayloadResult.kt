package com.torlador.model_poko.response.authentication

import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse
import com.torlador.model_poko.response.user.UserResultNeue

/**
 * Answer to a sign-up link: the new user and messages to show.
 */
data class RegisterSubmitPayloadResult(
    @SerializedName("email")
    var email: String = "",

    @SerializedName("user")
    var user: UserResultNeue? = null,

    @SerializedName("messages")
    var messages: List<String>? = null,
) : ApiResponse
