package com.torlador.model_poko.response.avalanche

import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse

/**
 * The zone's bounding box: min longitude, min latitude, max longitude, max latitude.
 */
data class AvalancheGeometryResult(
    @SerializedName("bounding_box")
    var boundingBox: List<Double>? = null,
) : ApiResponse
