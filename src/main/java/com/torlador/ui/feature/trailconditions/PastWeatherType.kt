/*
 * Picks a title, legend entries and a five-point display scale for each past-weather mode.
 * Precipitation uses a fixed scale. Temperature derives its scale from the given histories,
 * converted to the given unit. None has no scale at all. extremesOfPastWeatherType is the single
 * entry point, and it routes to the private builders below.
 */
package com.torlador.ui.feature.trailconditions

import com.zalrano.android.core.unit.UnitType
import com.torlador.model.Legend
import com.torlador.model.domain.trail.TrailPrecipitationHistoryModel
import java.text.DecimalFormat
import kotlin.math.ceil
import kotlin.math.floor

enum class PastWeatherType {
    None, Precipitation, Temperature;

    fun title(): String = when(this) {
        None -> "None"
        Precipitation -> "Past Precipitation"
        Temperature -> "Past Temperature"
    }

    fun legends(): List<Legend> = when(this) {
        None -> listOf(Legend.None)
        Precipitation -> listOf(
            Legend.PrecipitationNone,
            Legend.PrecipitationRain,
            Legend.PrecipitationMix,
            Legend.PrecipitationSnow
        )
        Temperature -> listOf(Legend.Temperature)
    }

    /**
     * Returns null for None, and also for Temperature when no history yields a usable reading.
     */
    fun extremesOfPastWeatherType(histories: List<TrailPrecipitationHistoryModel>, unitType: UnitType): PastExtremes? = when(this) {
        None -> null
        Precipitation -> precipitationPastExtreme()
        Temperature -> temperaturePastExtreme(histories, unitType)
    }

    /**
     * Fixed thresholds that ignore both the histories and the unit; the min point has an empty
     * label.
     */
    private fun precipitationPastExtreme(): PastExtremes = PastExtremes(
        PastExtremeValueLabel(0.0, ""),
        PastExtremeValueLabel(0.15, "Light"),
        PastExtremeValueLabel(0.3, "Moderate"),
        PastExtremeValueLabel(0.45, "Heavy"),
        PastExtremeValueLabel(0.6, "Intense")
    )

    private fun temperaturePastExtreme(
        histories: List<TrailPrecipitationHistoryModel>,
        unitType: UnitType
    ): PastExtremes? {
        // Starts at opposite extremes so the first accepted reading replaces both. If no reading
        // is accepted, both stay unchanged and the method returns null, which is what happens for
        // an empty list.
        var minT = Double.MAX_VALUE
        var maxT = -Double.MAX_VALUE
        histories.forEach {
            // Skips fake entries and any entry whose temp equals -9999 before converting to the
            // unit.
            if (!it.isFake && it.temp != -9999) {
            val temp = it.localizedTemperature(unitType)
            if (temp > maxT) {
                maxT = temp
            }
            if (temp < minT) {
                minT = temp
            }
        } }
        if (minT != Double.MAX_VALUE && maxT != -Double.MAX_VALUE) {
            val buffer = 1  // always a 1° buffer to handle min == max
            // Widens both ends outward to whole tens. For example, readings of 12.3 to 27.8 give a
            // min of floor(11.3/10)*10 = 10 and a max of ceil(28.8/10)*10 = 30.
            minT = floor((minT - buffer.toDouble()) / 10.0) * 10.0
            maxT = ceil((maxT + buffer.toDouble()) / 10.0) * 10.0
            if (minT == maxT) { maxT += 10.0 }
            val range = maxT - minT
            // The quartile points split the padded range evenly: with 10 to 30 the range is 20,
            // giving 15, 20 and 25.
            val firstT = minT + (0.25 * range)
            val medianT = minT + (0.5 * range)
            val thirdT = minT + (0.75 * range)

            // With no fraction digits, each label reads as a whole number followed by the unit's
            // temperature label.
            val numberFormat = DecimalFormat().apply { maximumFractionDigits = 0 }
            val unitTypeText = unitType.temperatureLabel()

            return PastExtremes(
                PastExtremeValueLabel(minT, numberFormat.format(minT) + unitTypeText),
                PastExtremeValueLabel(firstT, numberFormat.format(firstT) + unitTypeText ),
                PastExtremeValueLabel(medianT, numberFormat.format(medianT) + unitTypeText),
                PastExtremeValueLabel(thirdT, numberFormat.format(thirdT) + unitTypeText),
                PastExtremeValueLabel(maxT, numberFormat.format(maxT) + unitTypeText),
            )
        }
        return null
    }
}
