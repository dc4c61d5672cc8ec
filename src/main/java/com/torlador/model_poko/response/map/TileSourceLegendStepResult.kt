package com.torlador.model_poko.response.map

import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse

/**
 * One colour stop of a legend.
 */
data class TileSourceLegendStepResult(
    @SerializedName("step")
    var step: Double? = null,

    @SerializedName("color")
    var color: String? = null,

    @SerializedName("color_dark")
    var colorDark: String? = null,
) : ApiResponse
