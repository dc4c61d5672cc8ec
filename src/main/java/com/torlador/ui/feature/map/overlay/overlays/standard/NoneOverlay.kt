package com.torlador.ui.feature.map.overlay.overlays.standard

import com.mapbox.mapboxsdk.maps.Style
import com.torlador.ui.R
import com.torlador.ui.feature.map.layer.MapLayer
import com.torlador.ui.feature.map.legend.OverlayLegend
import com.torlador.ui.feature.map.overlay.overlays.base.Overlay
import com.torlador.ui.feature.map.overlay.overlays.base.OverlayCategory
import com.torlador.ui.feature.map.overlay.overlays.base.OverlayCompanion

/**
 * The "no overlay" choice. It draws nothing; its shortName (also its slug, so shared map links
 * carry it) tells the options list, the settings and app links that no overlay is selected.
 */
class NoneOverlay : Overlay {

    companion object : OverlayCompanion {
        override var shortName: String = "none"
    }

    override var category: OverlayCategory? = null
    override var shortName: String = Companion.shortName
    override var imageUrl: String = ""
    override var title: String = "None"
    override var description: String = "No overlay"
    override var credit: String = ""
    override var sortWeight: Int = 0
    override var slug: String = Companion.shortName
    override var isEstimated: Boolean = false
    override var isStale: Boolean = false
    override var isActive: Boolean = true
    override var isAllAccess: Boolean = false
    override var timeStampTextColor: Int = R.color.MapNone
    override var vectorTileLayerId: String = ""
    override var vectorFillStepsLight: List<Pair<Double, Int>> = emptyList()
    override var vectorFillStepsDark: List<Pair<Double, Int>>? = null
    override var legend: OverlayLegend? = null
    override var opacityDefault: Float = 1.0f
    override var opacityOverride: Float? = null

    override val logEventName: String = Overlay.Toggle_Map_Overlay_Type
    override val logParams: Map<String, String> = mapOf(Overlay.Param_Map_Overlay_Type to shortName)

    /**
     * Always offered, so the options list can show its None row.
     */
    override fun isValid(): Boolean = true

    override fun layerCap(style: Style, layer: MapLayer): String = ""
}
