package com.torlador.ui.feature.map.legend

/**
 * Step order sets both the left-to-right gradient and the order of the list.
 */
data class OverlayLegend(
    var type: OverlayLegendType,
    var steps: List<OverlayLegendStep>,
    var groups: List<String>,
    var unit: String,
)
