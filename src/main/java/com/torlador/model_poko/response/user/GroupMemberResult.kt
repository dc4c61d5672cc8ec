package com.torlador.model_poko.response.user

import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse

/**
 * A member of the user's group; type is "pending" (invited) or "active" (joined).
 */
data class GroupMemberResult(
    @SerializedName("id")
    var id: Long = 0,

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("type")
    var type: String? = null,
) : ApiResponse
