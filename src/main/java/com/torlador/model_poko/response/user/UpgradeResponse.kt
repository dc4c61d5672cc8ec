package com.torlador.model_poko.response.user

import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse

/**
 * Answer to a recorded purchase: the upgraded user.
 */
data class UpgradeResponse(
    @SerializedName("user")
    var user: UserResult? = null,
) : ApiResponse
