package com.torlador.model_poko.response.map

import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse

/**
 * The legend of an overlay source.
 */
data class TileSourceLegendResult(
    @SerializedName("min")
    var min: Int? = null,

    @SerializedName("max")
    var max: Int? = null,

    @SerializedName("scale")
    var scale: Double? = null,

    @SerializedName("units")
    var units: String? = null,

    @SerializedName("units_short")
    var unitsShort: String? = null,

    @SerializedName("steps")
    var steps: List<TileSourceLegendStepResult>? = null,

    @SerializedName("groups")
    var groups: List<TileSourceLegendGroupResult>? = null,
) : ApiResponse
