/*
 * Carries a history entry's values for display, turning the color string into a color int and the
 * temperature into text for the chosen unit system.
 */
package com.torlador.model.domain.trail

import android.graphics.Color
import com.zalrano.android.core.unit.UnitType
import com.zalrano.android.core.unit.fToC
import com.torlador.model.PrecipType
import com.torlador.utility.extensions.isValidHexRepresentation
import java.util.Date
import java.util.Locale

// ViewModel representation / hydration
class TrailPrecipitationHistoryModel {

    var amount: Double = 0.0
    var isFake: Boolean = false
    var localDate: Date = Date()
    var hoursAgo: Int = 1
    var temp: Int = -9999
    var type: PrecipType = PrecipType.None
    var color: String = "#999999"

    // Display current 'color'.
    fun displayColor(): Int {
        // Any string that fails isValidHexRepresentation falls back to the default color, so
        // parseColor is never handed an unchecked value.
        return if(!color.isValidHexRepresentation()) {
            Color.parseColor("#999999")
        } else Color.parseColor(color)
    }

    // Returns a temperature string in the specified unit type.
    fun displayTemperature(unitType: UnitType): String {

        // -9999 marks a missing temperature; for example, temp 68 with Imperial formats as "68",
        // while -9999 gives "".
        if(temp == -9999)
            return ""

        return String.format(Locale.getDefault(), "%.0f", localizedTemperature(unitType))
    }

    // Returns a localized temperature value for the specified unit type.
    fun localizedTemperature(unitType: UnitType): Double {

        // The -9999 marker is returned unconverted so callers can still detect it; Metric values
        // go through fToC.
        if(temp == -9999)
            return temp.toDouble()

        return when(unitType) {
            UnitType.Imperial -> temp.toDouble()
            UnitType.Metric -> temp.fToC()
        }
    }

}
