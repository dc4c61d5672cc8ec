package com.torlador.ui.feature.map.overlay.overlays.standard

import android.content.Context
import com.torlador.model.domain.map.TileSourceModel
import com.torlador.model.domain.map.TileType
import com.torlador.ui.feature.map.overlay.overlays.base.AnimatedCompanion
import com.torlador.ui.feature.map.overlay.overlays.base.AnimatedOverlay
import com.torlador.ui.feature.map.overlay.overlays.base.OverlayCompanion
import com.torlador.ui.feature.map.overlay.overlays.base.OverlayNetworkConfig
import com.torlador.ui.feature.map.overlay.overlays.base.OverlayNetworkConfigurable
import com.torlador.ui.feature.map.overlay.overlays.supplemental.LightningDensityLineOverlay

/**
 * Lightning density (`lightning`): the latest contour frames, drawn as fill polygons colored by
 * strike density (DN), each with a glowing outline (LightningDensityLineOverlay), played oldest to
 * newest.
 */
class LightningDensityOverlay : RadarContourOverlay() {

    companion object : OverlayCompanion, AnimatedCompanion, OverlayNetworkConfigurable {
        override var shortName: String = "lightning"

        override var networkConfig = OverlayNetworkConfig(
            shortName, true, false, false, "desc", listOf(TileType.Contours.serverParam), 6
        )

        override fun fromSource(context: Context, source: TileSourceModel): AnimatedOverlay =
            LightningDensityOverlay().withFrames(context, source, networkConfig,
                // Each frame is outlined from its own contour tile.
                labels = { tile, index -> LightningDensityLineOverlay.fromTile(tile, source, index) })
    }

    init {
        shortName = Companion.shortName
        vectorTileLayerId = Companion.shortName
        isAllAccess = false
        opacityDefault = 0.6f
    }
}
