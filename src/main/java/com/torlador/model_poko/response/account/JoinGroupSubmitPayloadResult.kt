package com.torlador.model_poko.response.account

import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse
import com.torlador.model_poko.response.user.UserResultNeue

/**
 * Answer to a join link: the user now in the group, and messages to show.
 */
data class JoinGroupSubmitPayloadResult(
    @SerializedName("email")
    var email: String = "",

    @SerializedName("user")
    var user: UserResultNeue? = null,

    @SerializedName("messages")
    var messages: List<String>? = null,
) : ApiResponse
