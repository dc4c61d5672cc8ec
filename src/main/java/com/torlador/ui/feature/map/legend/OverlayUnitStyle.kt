/*
 * Picks a legend's unit label. None, and any imperial unit, keep the legend's unitsShort. Metric
 * Snow, Wind and Temp use fixed labels that match the converted step values.
 */
package com.torlador.ui.feature.map.legend

import com.zalrano.android.core.unit.UnitType
import com.torlador.model.domain.map.TileSourceLegendModel

enum class OverlayUnitStyle {
    None, Snow, Wind, Temp;

    fun value(legend: TileSourceLegendModel, unit: UnitType): String = when (this) {
        None -> legend.unitsShort
        Snow -> if (unit == UnitType.Imperial) legend.unitsShort else "cm"
        Wind -> if (unit == UnitType.Imperial) legend.unitsShort else "kmh"
        Temp -> if (unit == UnitType.Imperial) legend.unitsShort else "\u00baC"
    }
}
