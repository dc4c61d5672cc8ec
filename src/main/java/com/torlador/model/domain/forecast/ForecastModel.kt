/*
 * Holds one day's forecast for a mountain with its hourly entries and turns the raw fields into
 * display text and colors. Temperatures are shown as stored for Imperial and converted with fToC
 * only for Metric. A -9999 value ends up as an empty string. Risk levels map to color resource
 * ids.
 */
package com.torlador.model.domain.forecast

import android.content.Context
import android.graphics.Color
import androidx.core.content.res.ResourcesCompat
import com.zalrano.android.core.unit.UnitType
import com.zalrano.android.core.unit.fToC
import com.torlador.model.domain.hourly.HourlyModel
import com.torlador.resources.R
import com.torlador.utility.utility.DateFactory
import java.util.Date
import java.util.Locale

class ForecastModel() {
    var id: String = ""
    var mountainId: Long = 0L
    var date = Date()
    // -9999 marks a value that is not available
    var tempLow: Int = -9999
    var tempHigh: Int = -9999
    var maxPop: Int = -9999
    var weatherIcon: String = ""
    var weatherText: String = ""
    var stormDirection: Int = -9999
    var stormSpeed: Int = -9999
    var sunrise: Date? = null
    var sunset: Date? = null
    var scoreValue: Int = 0
    var scoreColor: String = ""
    var riskPop: Int = 0
    var riskRain: Int = 0
    var riskSnow: Int = 0
    var riskWind: Int = 0
    var riskThunder: Int = 0

    var hourly: List<HourlyModel> = emptyList()

    /**
     * Returns -9999 unconverted so the sentinel is never passed to fToC. The display methods check
     * the same sentinel before formatting.
     */
    private fun localizedLowTemperature(unitType: UnitType): Double {
        if (tempLow == -9999) return tempLow.toDouble()
        return when (unitType) {
            UnitType.Imperial -> tempLow.toDouble()
            UnitType.Metric -> tempLow.fToC()
        }
    }

    private fun localizedHighTemperature(unitType: UnitType): Double {
        if (tempHigh == -9999) return tempHigh.toDouble()
        return when (unitType) {
            UnitType.Imperial -> tempHigh.toDouble()
            UnitType.Metric -> tempHigh.fToC()
        }
    }

    fun displayLowTemperature(unitType: UnitType): String {
        // "%.0f" rounds to a whole number with no unit symbol, so a localized 21.6 shows as "22".
        return if (tempLow == -9999) "" else String.format(Locale.getDefault(), "%.0f", localizedLowTemperature(unitType))
    }

    fun displayHighTemperature(unitType: UnitType): String {
        return if (tempHigh == -9999) "" else String.format(Locale.getDefault(), "%.0f", localizedHighTemperature(unitType))
    }

    fun displaySunrise(): String {
        // A null time and any exception from the shared formatter both give the N/A text, so
        // formatting failures do not reach the caller.
        return try {
            sunrise?.let {
                String.format("Sunrise: %s", DateFactory.sunFormatter().format(it))
            } ?: "Sunrise: N/A"
        } catch (e: Exception) {
            "Sunrise: N/A"
        }
    }

    fun displaySunset(): String {
        return try {
            sunset?.let {
                String.format("Sunset: %s", DateFactory.sunFormatter().format(it))
            } ?: "Sunset: N/A"
        } catch (e: Exception) {
            "Sunset: N/A"
        }
    }

    fun colorForDay(context: Context, dayIndex: Int, isProMember: Boolean) : Int {
        val freeDays = 2
        // Non-members see only day indices 0 and 1 in their score color. From index 2 on, every
        // day is light gray.
        val color =  if (!isProMember && (dayIndex >= freeDays)) {
            ResourcesCompat.getColor(context.resources, R.color.LightGray, context.theme)
        } else {
            try {
                Color.parseColor(scoreColor)
            } catch (e: Exception) {
                ResourcesCompat.getColor(context.resources, R.color.LightGray, context.theme)
            }
        }
        return color
    }

    private fun colorForRisk(riskValue: Int): Int {
        // Gives a color resource id, not a resolved color as colorForDay does. Level 2 is yellow,
        // 3 and 4 are red, and any other value, such as 0, 1 or 5, is green.
        val color = when (riskValue) {
            2 -> R.color.Yellow
            3 -> R.color.Red
            4 -> R.color.Red
            else -> R.color.Green
        }
        return color
    }

    fun colorForLightningRisk(): Int {
        return colorForRisk(riskThunder)
    }

    fun colorForWindRisk(): Int {
        return colorForRisk(riskWind)
    }

    fun colorForPopRisk(): Int {
        return colorForRisk(riskPop)
    }
}
