package com.torlador.ui.feature.map.overlay.overlays.standard

import android.content.Context
import com.torlador.model.domain.map.TileSourceModel
import com.torlador.model.domain.map.TileType
import com.torlador.ui.feature.map.overlay.overlays.base.AnimatedCompanion
import com.torlador.ui.feature.map.overlay.overlays.base.AnimatedOverlay
import com.torlador.ui.feature.map.overlay.overlays.base.OverlayCompanion
import com.torlador.ui.feature.map.overlay.overlays.base.OverlayNetworkConfig
import com.torlador.ui.feature.map.overlay.overlays.base.OverlayNetworkConfigurable

/**
 * Forecast radar (`radar-forecast`): the coming contour frames, drawn as fill polygons colored by DN
 * and played from the nearest forecast hour onwards.
 */
class ForecastRadarContourOverlay : RadarContourOverlay() {

    companion object : OverlayCompanion, AnimatedCompanion, OverlayNetworkConfigurable {
        override var shortName: String = "radar-forecast"

        override var networkConfig = OverlayNetworkConfig(
            shortName, true, false, true, "asc", listOf(TileType.Contours.serverParam), 24
        )

        override fun fromSource(context: Context, source: TileSourceModel): AnimatedOverlay =
            ForecastRadarContourOverlay().withFrames(context, source, networkConfig)
    }

    init {
        shortName = Companion.shortName
        vectorTileLayerId = Companion.shortName
        isAllAccess = true
        opacityDefault = 0.7f
    }

    /**
     * Playback starts on the first forecast frame.
     */
    override fun startIndex(): Int = segments.firstOrNull()?.index ?: 0
}
