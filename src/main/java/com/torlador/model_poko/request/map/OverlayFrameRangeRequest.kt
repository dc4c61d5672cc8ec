package com.torlador.model_poko.request.map

import com.google.gson.annotations.SerializedName

/**
 * Frame indexes from start to stop (inclusive) every step frames.
 */
data class OverlayFrameRangeRequest(
    @SerializedName("start")
    var start: Int,

    @SerializedName("stop")
    var stop: Int,

    @SerializedName("step")
    var step: Int,
)
