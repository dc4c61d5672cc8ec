package com.torlador.model_poko.response.user

import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse

/**
 * The members of the user's group.
 */
data class GroupMemberParentResult(
    @SerializedName("members")
    var members: List<GroupMemberResult> = emptyList(),
) : ApiResponse
