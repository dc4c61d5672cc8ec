/*
 * Formats legend step values as whole-number text. Imperial values pass through unchanged. Metric
 * values are converted first, then snapped to the steps below.
 */
@file:JvmName("OverlayStepStyleKt")

package com.torlador.ui.feature.map.legend

import com.zalrano.android.core.unit.UnitType
import com.zalrano.android.core.unit.fToC
import com.zalrano.android.core.unit.inchesToCm
import com.zalrano.android.core.unit.mphToKph
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.round

/**
 * "%.0f" rounds to no decimals and uses the device locale's digits.
 */
internal fun Double.toFormattedLegendStep() = String.format(Locale.getDefault(), "%.0f", this)

internal fun Double.toFormattedSnowDepth(unit: UnitType) = when (unit) {
    UnitType.Imperial -> toFormattedLegendStep()
    // Snaps the metric value to the nearest multiple of five, at least 1. For example, 25.4 gives
    // round(5.08)=5, so 25.
    UnitType.Metric -> round(inchesToCm() / 5).times(5.0).coerceAtLeast(1.0).toFormattedLegendStep()
}

internal fun Double.toFormattedWindSpeed(unit: UnitType) = when (unit) {
    UnitType.Imperial -> toFormattedLegendStep()
    UnitType.Metric -> round(mphToKph() / 5).times(5.0).coerceAtLeast(1.0).toFormattedLegendStep()
}

internal fun Double.toFormattedTemperature(unit: UnitType) = when (unit) {
    UnitType.Imperial -> toFormattedLegendStep()
    // Rounds up to an even number: 5.1 gives ceil(2.55)=3, so 6, and -3.3 gives ceil(-1.65)=-1, so
    // -2.
    UnitType.Metric -> ceil(fToC() / 2).times(2.0).toFormattedLegendStep()
}
