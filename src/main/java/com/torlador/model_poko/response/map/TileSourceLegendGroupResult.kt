package com.torlador.model_poko.response.map

import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse

/**
 * A labelled range of a legend, up to maxValue.
 */
data class TileSourceLegendGroupResult(
    @SerializedName("label")
    var label: String? = null,

    @SerializedName("short_label")
    var shortLabel: String? = null,

    @SerializedName("max_value")
    var maxValue: Double? = null,
) : ApiResponse
