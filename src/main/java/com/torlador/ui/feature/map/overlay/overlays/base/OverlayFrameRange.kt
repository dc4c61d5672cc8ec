/*
 * Holds a frame range as start, stop and step, converting it to a request.
 */
package com.torlador.ui.feature.map.overlay.overlays.base

import com.torlador.model_poko.request.map.OverlayFrameRangeRequest

data class OverlayFrameRange(
    var start: Int,
    var stop: Int,
    var step: Int
) {

    /**
     * Passes the values positionally, in start, stop, step order.
     */
    fun toRequest(): OverlayFrameRangeRequest {
        return OverlayFrameRangeRequest(
            start,
            stop,
            step
        )
    }

}
