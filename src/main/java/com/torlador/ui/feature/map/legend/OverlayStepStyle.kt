/*
 * Turns a legend step's numeric value into display text. Hide yields empty text, None gives plain
 * whole-number text, and Snow, Wind and Temp use the unit-aware formatters.
 */
package com.torlador.ui.feature.map.legend

import com.zalrano.android.core.unit.UnitType
import com.torlador.model.domain.map.TileSourceLegendStepModel

enum class OverlayStepStyle {
    Hide, None, Snow, Wind, Temp;

    fun value(model: TileSourceLegendStepModel, unit: UnitType): String = when (this) {
        Hide -> ""
        None -> model.step.toFormattedLegendStep()
        Snow -> model.step.toFormattedSnowDepth(unit = unit)
        Wind -> model.step.toFormattedWindSpeed(unit = unit)
        Temp -> model.step.toFormattedTemperature(unit = unit)
    }
}
