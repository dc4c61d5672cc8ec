/*
 * Declares what each map overlay provides: display text and credit, an optional category, access
 * and state flags, vector tile fill steps, an optional legend and a layerCap lookup against a
 * style and layer. Overlays also log analytics events and carry an opacity.
 */
package com.torlador.ui.feature.map.overlay.overlays.base

import com.mapbox.mapboxsdk.maps.Style
import com.torlador.analytics.AnalyticsEventLoggable
import com.torlador.ui.feature.map.layer.MapLayer
import com.torlador.ui.feature.map.legend.OverlayLegend

interface Overlay : AnalyticsEventLoggable, OverlayOpacityable {

    var category: OverlayCategory?
    var shortName: String
    var imageUrl: String
    var title: String
    var description: String
    var credit: String
    var sortWeight: Int
    var slug: String
    var isEstimated: Boolean
    var isStale: Boolean
    var isActive: Boolean
    var isAllAccess: Boolean
    fun isValid(): Boolean
    var timeStampTextColor: Int
    var vectorTileLayerId: String
    var vectorFillStepsLight: List<Pair<Double, Int>>
    /**
     * Dark fill steps may be null, while light ones are always set.
     */
    var vectorFillStepsDark: List<Pair<Double, Int>>?
    var legend: OverlayLegend?

    fun layerCap(style: Style, layer: MapLayer): String

    companion object {
        /**
         * Analytics event name and parameter key used when the overlay type is toggled.
         */
        const val Toggle_Map_Overlay_Type = "Toggle_Map_Overlay_Type"
        const val Param_Map_Overlay_Type = "map_overlay_type"
    }
}
