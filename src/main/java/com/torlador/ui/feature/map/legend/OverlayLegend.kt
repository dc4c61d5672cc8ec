/*
 * Holds the legend data MapLegendView renders, and converts a TileSourceLegendModel into it by
 * parsing color strings and formatting step labels and the unit through the given style objects.
 */
package com.torlador.ui.feature.map.legend

import android.graphics.Color
import com.zalrano.android.core.unit.UnitType
import com.torlador.model.domain.map.TileSourceLegendModel

data class OverlayLegend(
    var type: OverlayLegendType,
    var steps: List<OverlayLegendStep>,
    var groups: List<String>,
    var unit: String,
)

fun TileSourceLegendModel.toOverlayLegend(
    type: OverlayLegendType? = null,
    stepStyle: OverlayStepStyle,
    unitStyle: OverlayUnitStyle
): OverlayLegend {
    /**
     * Read once so every step label and the unit text use the same unit system.
     */
    val unit = UnitType.current()
    return OverlayLegend(
        type = type ?: if (groups.size > 0) OverlayLegendType.Gradient else OverlayLegendType.Solid,
        steps = steps.map {
            // An empty color becomes 0 and an empty or null colorDark becomes null, so the view
            // falls back to color; a non-empty string that Color.parseColor cannot read throws
            // IllegalArgumentException.
            OverlayLegendStep(
                color = if (it.color.isNotEmpty()) Color.parseColor(it.color) else 0,
                colorDark = if (it.colorDark.isNullOrEmpty()) null else Color.parseColor(it.colorDark),
                step = stepStyle.value(it, unit)
            )
        },
        groups = groups.map { it.displayLabel() },
        unit = unitStyle.value(this, unit)
    )
}
