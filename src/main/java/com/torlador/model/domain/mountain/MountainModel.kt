/*
 * Holds one mountain's data as mutable fields and turns it into display strings, a text color,
 * chart scales and an Android Location for the UI. Most display methods fall back to fixed text
 * when a field is empty or null. Distance and elevation output goes through UnitType, with
 * elevation kept in feet and converted only for Metric. Forecast hourly values drive the five-step
 * chart scale built by extremesOfWeatherType, and forecast age picks the updated-at text color.
 */
package com.torlador.model.domain.mountain

import android.location.Location
import android.text.TextUtils
import com.zalrano.android.core.unit.UnitType
import com.zalrano.android.core.unit.feetToMeters
import com.zalrano.android.core.unit.kmToMiles
import com.torlador.analytics.AnalyticsScreenLoggable
import com.torlador.model.ExtremeValueLabel
import com.torlador.model.Extremes
import com.torlador.model.WeatherType
import com.torlador.model.domain.forecast.ForecastModel
import com.torlador.model.domain.hourly.HourlyModel
import com.torlador.model.domain.state.StateModel
import com.torlador.model.domain.trail.TrailQualityModel
import com.torlador.resources.R
import com.torlador.utility.extensions.TimeAgoStyle
import com.torlador.utility.extensions.splitWithKeyWords
import com.torlador.utility.extensions.timeAgo
import com.torlador.utility.extensions.toFormattedString
import java.text.DecimalFormat
import java.util.Date
import java.util.Locale

class MountainModel: AnalyticsScreenLoggable {

    var id: Long = 0
    var name: String = ""
    var shortName: String = ""
    var shareUrl: String = ""
    var conditions: HourlyModel? = null
    var forecastSource: String = ""
    var forecastUpdatedAt: Date? = null
    var forecasts: List<ForecastModel> = listOf()
    var quality: TrailQualityModel? = null
    var state: StateModel? = null
    var sponsor: SponsorModel? = null
    var imageUrl: String? = null
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var elevation: Int = 0

    /**
     * Built again on each read from id and shortName, under the two keys in the companion object.
     */
    override val screenParams: Map<String, String>
        get() = mapOf(Param_Location_Id to id.toString(), Param_Location_Slug to shortName)

    fun hasValidSponsor(): Boolean {
        // A missing sponsor counts as invalid; otherwise the rules in SponsorModel.isValidSponsor
        // decide.
        return sponsor?.isValidSponsor() ?: false
    }

    fun shouldShowTrailConditions(): Boolean {
        // True only when a conditions entry exists and its score is below 3; no data or a score of
        // 3 or more hides trail conditions.
        return quality?.conditions != null && quality?.conditions!!.score < 3
    }

    fun displayForecastSource(): String {
        return if (TextUtils.isEmpty(forecastSource)) {
            "Forecast Source: Unknown"
        } else {
            "Forecast Source: " + forecastSource
        }
    }

    fun displayForecastUpdatedAt(): String {
        return if (forecastUpdatedAt != null) {
            "Forecast Updated: " + forecastUpdatedAt!!.timeAgo(TimeAgoStyle.Long)
        } else {
            "Forecast Updated: Unknown"
        }
    }

    fun displayName(splitKeywords: Boolean = false): String {
        // An empty name falls back to "Mountain" before any keyword splitting, so the splitter
        // always receives a non-empty name.
        var name = if (this.name.isEmpty()) "Mountain" else this.name
        return if (splitKeywords) name.splitWithKeyWords(listOf("Mountain", "Mount of", "Mount", "Peak", "Point", "Needle")) else name
    }

    fun displayShareUrl(): String {
        // An empty share URL falls back to a fixed site address.
        return if (!TextUtils.isEmpty(shareUrl)) shareUrl else "https://peakweather.example"
    }

    fun displaySearchResult(): String {
        var searchResult = displayName()
        // The state code is appended only when a state exists and its code is non-empty, so a name
        // with code XY gives "Name, XY".
        state?.takeIf { it.code.isNotEmpty() }?.let {
            searchResult += ", ${it.code}"
        }
        return searchResult
    }

    fun displayDistanceToLocation(currentLocation: Location? = null, unitType: UnitType): String {
        if (currentLocation == null) return ""

        // Location.distanceTo returns meters, so dividing by 1000 gives km; a mountain without
        // coordinates takes the 0 fallback.
        val distanceKm = ((location()?.let { currentLocation.distanceTo(it) } ?: 0f) / 1000)
        // The negated comparison returns an empty string for zero and also for NaN.
        if (!(distanceKm > 0f)) return ""

        // Imperial converts km to miles before formatting, Metric formats km directly, and both
        // append the distance label with no space.
        return when (unitType) {
            UnitType.Imperial -> String.format(Locale.getDefault(), "%s%s",
                distanceKm.kmToMiles().toFormattedString(1),
                unitType.distanceLabel())

            UnitType.Metric -> String.format(Locale.getDefault(), "%s%s",
                    distanceKm.toFormattedString(1),
                    unitType.distanceLabel())
        }
    }

    fun displayState(): String {
        var stateString = ""
        // Only a non-empty state name is used; otherwise the result stays empty.
        state?.takeIf { it.name.isNotEmpty() }?.let {
            stateString += it.name
        }
        return stateString
    }

    fun displayStateElevation(unitType: UnitType): String {
        val stateString = displayState()
        // The middle-dot separator is added only when there is a state name, so a mountain without
        // one shows just the elevation.
        return stateString + if (stateString.isNotEmpty()) " \u00b7 " + displayElevation(unitType) else displayElevation(unitType)
    }

    private fun displayElevation(unitType: UnitType): String {
        // The format rounds to whole units and adds locale grouping, so 14505 feet in an English
        // locale prints as 14,505 followed by the elevation label.
        return String.format(Locale.getDefault(), "%,.0f%s", localizedElevation(unitType), unitType.elevationLabel())
    }

    /**
     * elevation is read as feet: Imperial returns it unchanged and Metric converts it to meters.
     */
    private fun localizedElevation(unitType: UnitType): Double {
        return when (unitType) {
            UnitType.Imperial -> elevation.toDouble()
            UnitType.Metric -> elevation.feetToMeters()
        }
    }

    fun hasLocation(): Boolean {
        // A coordinate of exactly 0.0 on either axis counts as missing, so location() returns null
        // and distance output is empty.
        return latitude != 0.0 && longitude != 0.0
    }

    fun location(): Location? {
        return if (hasLocation()) {
            // A new Location is built on each call with only latitude and longitude set.
            var loc = Location("PeakWeather")
            loc.latitude = latitude
            loc.longitude = longitude
            loc
        } else {
            null
        }
    }

    private fun isOldForecast(): Boolean {
        return if (forecastUpdatedAt != null) {
            // Math.abs makes a timestamp in the future count by its distance from now as well.
            val secsSinceForecast = Math.abs((Date().time - forecastUpdatedAt!!.time) / 1000)
            secsSinceForecast > 60 * 60 * 24 // More than 24 hours ago
        } else {
            // An unknown update time counts as old, so it gets the red text color.
            true
        }
    }

    fun textColorForForecastUpdatedAt(): Int {
        return if (isOldForecast()) {
            R.color.TextLightRed
        } else {
            R.color.TextDarkest
        }
    }

    fun fiveDayForecast(): List<ForecastModel> {
        return nDayForecast(5)
    }

    private fun nDayForecast(numDays: Int): List<ForecastModel> {
        // Sorting ascending by date and taking the first numDays gives the earliest days; fewer
        // entries come back when fewer exist, and an empty list gives an empty result.
        return forecasts.sortedBy { forecast -> forecast.date }.take(numDays)
    }

    /**
     * Returns a fixed 0 to 100 scale for lightning, cloud and precipitation, or a scale fitted to
     * the forecasts' hourly data for other types, and null when no non-fake hourly entry exists.
     */
    fun extremesOfWeatherType(weatherType: WeatherType, unitType: UnitType): Extremes? {
        when (weatherType) {
            WeatherType.Lightning -> {
                // Lightning ticks carry empty labels, unlike the percent labels for cloud and
                // precipitation.
                return Extremes(ExtremeValueLabel(0.toDouble(), ""),
                        ExtremeValueLabel(25.toDouble(), ""),
                        ExtremeValueLabel(50.toDouble(), ""),
                        ExtremeValueLabel(75.toDouble(), ""),
                        ExtremeValueLabel(100.toDouble(), ""))
            }
            WeatherType.Cloud, WeatherType.Precipitation -> {
                return Extremes(ExtremeValueLabel(0.toDouble(), "0%"),
                        ExtremeValueLabel(25.toDouble(), "25%"),
                        ExtremeValueLabel(50.toDouble(), "50%"),
                        ExtremeValueLabel(75.toDouble(), "75%"),
                        ExtremeValueLabel(100.toDouble(), "100%"))
            }
            else -> {
                // If no non-fake hourly value is seen, both stay at these start values and the
                // method falls through to return null.
                var min = Double.MAX_VALUE
                var max = -Double.MAX_VALUE

                forecasts.forEach { forecastModel ->
                    forecastModel.hourly.forEach { hourlyModel ->
                        if (!hourlyModel.isFake) {
                            val num = when (weatherType) {
                                WeatherType.Temperature -> hourlyModel.localizedTemperature(unitType)
                                // Wind takes the larger of speed and gust for each hour, so the
                                // scale also covers gusts.
                                WeatherType.Wind -> Math.max(hourlyModel.localizedWindSpeed(unitType), hourlyModel.localizedWindGust(unitType))
                                else -> 0.0
                            }
                            if (num > max) max = num
                            if (num < min) min = num
                        }
                    }
                }
                if (min != Double.MAX_VALUE && max != -Double.MAX_VALUE) {
                    // Pads by 1, then rounds outward to multiples of 10: values from 12 to 47 give
                    // min floor(11/10)*10 = 10 and max ceil(48/10)*10 = 50.
                    min = Math.floor((min - 1) / 10) * 10
                    max = Math.ceil((max + 1) / 10) * 10

                    if (min == max) {
                        max += 10
                    }

                    if (weatherType == WeatherType.Wind) {
                        // Wind scales start at 0 whatever the lowest speed, after max has already
                        // been rounded.
                        min = 0.toDouble()
                    }

                    val range = max - min

                    val format = DecimalFormat()
                    format.maximumFractionDigits = 0
                    val valueType = if (weatherType == WeatherType.Wind) unitType.speedLabel() else unitType.temperatureLabel()
                    // Ticks sit at 0, 25, 50, 75 and 100 percent of the range: for 10 to 50 the
                    // range 40 gives 10, 20, 30, 40 and 50, each printed without decimals and
                    // followed by the speed or temperature label.
                    return Extremes(
                            ExtremeValueLabel(min, format.format(min) + valueType),
                            ExtremeValueLabel(min + range * 0.25, format.format(min + range * 0.25) + valueType),
                            ExtremeValueLabel(min + range * 0.5, format.format(min + range * 0.5) + valueType),
                            ExtremeValueLabel(min + range * 0.75, format.format(min + range * 0.75) + valueType),
                            ExtremeValueLabel(max, format.format(max) + valueType)
                    )
                }
            }
        }
        // Reached only from the data-driven branch when it found no usable hourly value.
        return null
    }

    companion object {
        const val Param_Location_Id = "point_id"
        const val Param_Location_Slug = "point_slug"
    }
}
