/*
 * Builds the daily snowfall animation on the RadarContourOverlay base: the companion's fromSource
 * creates an instance, and withFrames fills it from the tile source using networkConfig, which
 * requests contour and point tiles. For each frame tile, pointTileAt looks up a matching point
 * tile. When one is found it becomes a SnowDailyLabelOverlay tagged with the frame index; when the
 * lookup returns null, that frame gets no labels.
 */
package com.torlador.ui.feature.map.overlay.overlays.standard

import android.content.Context
import com.torlador.model.domain.map.TileSourceModel
import com.torlador.model.domain.map.TileType
import com.torlador.ui.feature.map.overlay.overlays.base.AnimatedCompanion
import com.torlador.ui.feature.map.overlay.overlays.base.AnimatedOverlay
import com.torlador.ui.feature.map.overlay.overlays.base.OverlayCompanion
import com.torlador.ui.feature.map.overlay.overlays.base.OverlayNetworkConfig
import com.torlador.ui.feature.map.overlay.overlays.base.OverlayNetworkConfigurable
import com.torlador.ui.feature.map.overlay.overlays.supplemental.SnowDailyLabelOverlay

/**
 * Daily snowfall (`snowfall-daily`): the last days' contour frames, drawn as fill polygons colored by
 * snowfall (DN) with value labels (SnowDailyLabelOverlay), played oldest to newest.
 */
class SnowDailyOverlay : RadarContourOverlay() {

    companion object : OverlayCompanion, AnimatedCompanion, OverlayNetworkConfigurable {
        override var shortName: String = "snowfall-daily"

        /**
         * Reads shortName once, when the companion initializes, so a later change to shortName
         * does not reach this config.
         */
        override var networkConfig = OverlayNetworkConfig(
            shortName, true, false, false, "desc", listOf(TileType.Contours.serverParam, TileType.Points.serverParam), 7
        )

        override fun fromSource(context: Context, source: TileSourceModel): AnimatedOverlay =
            SnowDailyOverlay().withFrames(context, source, networkConfig,
                labels = { tile, index -> source.pointTileAt(tile)?.let { SnowDailyLabelOverlay.fromTile(it, source, index) } })
    }

    init {
        shortName = Companion.shortName
        vectorTileLayerId = Companion.shortName
        isAllAccess = true
        opacityDefault = 0.8f
    }
}
