package com.torlador.model_poko.response.user

import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse
import com.torlador.model_poko.response.MountainResult

/**
 * The user's favourite locations.
 */
data class UserFavoriteResult(
    @SerializedName("points")
    var points: List<MountainResult>? = null,
) : ApiResponse
