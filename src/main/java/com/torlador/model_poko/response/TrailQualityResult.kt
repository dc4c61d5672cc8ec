package com.torlador.model_poko.response

import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse

/**
 * @class TrailQualityResult Trail quality
 */
data class TrailQualityResult(
    @SerializedName("trail_condition") var condition: TrailConditionResult? = null,
    @SerializedName("precip_text") var precipText: String? = null,
    @SerializedName("last_precip") var lastPrecip: LastPrecipitationResult? = null,
    @SerializedName("history") var history: List<TrailPrecipitationResult>? = null
) : ApiResponse
