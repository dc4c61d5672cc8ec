package com.torlador.model_poko.response.authentication

import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse
import com.torlador.model_poko.response.user.UserResultNeue

/**
 * Answer to a login link: the logged-in user and messages to show.
 */
data class LoginSubmitPayloadResult(
    @SerializedName("email")
    var email: String = "",

    @SerializedName("user")
    var user: UserResultNeue? = null,

    @SerializedName("messages")
    var messages: List<String>? = null,
) : ApiResponse
