/*
 * Holds one forecast hour as mutable fields, where -9999 marks a missing numeric value. The
 * localized methods turn stored numbers into Doubles for the chosen UnitType, converting only for
 * Metric. The display methods call them and format whole-number strings, swapping the missing
 * marker for an empty string or a fallback. The color methods map raw wind values and the thunder
 * risk level to resource color ids, and every method only reads the fields.
 */
package com.torlador.model.domain.hourly

import com.zalrano.android.core.unit.UnitType
import com.zalrano.android.core.unit.fToC
import com.zalrano.android.core.unit.mphToKph
import com.torlador.model.PrecipType
import com.torlador.resources.R
import java.util.Date
import java.util.Locale
import kotlin.math.floor

class HourlyModel {

	var id: String = ""
	var mountainId: Long = 0
	var date: Date = Date()
	var isFake: Boolean = false
	var hourOfDay: Int = 0
	/**
	 * Starts at the -9999 missing marker, which both localizedTemperature and displayTemperature
	 * check before converting.
	 */
	var temperature: Int = -9999
	var feelsLike: Int = -9999
	var weatherIcon: String = ""
	var weatherText: String = ""
	var precipitationType: PrecipType = PrecipType.None
	var pop: Int = -9999                // Maybe change to precipitation
	var thunder: Int = -9999
	var cloudCover: Int = -9999
	var riskPop: Int = 0
	var riskThunder: Int = 0
	var riskWind: Int = 0
	var riskRain: Int = 0
	var riskSnow: Int = 0
	var windSpeed: Int = -9999
	var windGust: Int = -9999
	var windDirection: Int = -9999

	// MARK: Localize

	fun localizedCloudCover(): Double {
		return cloudCover.toDouble()
	}

	/**
	 * The marker is returned unconverted, so Metric callers get -9999.0, not a converted value;
	 * Imperial returns the stored number as is.
	 */
	fun localizedTemperature(unitType: UnitType): Double {
		if (temperature == -9999) {
			return temperature.toDouble()
		}

		return when (unitType) {
			UnitType.Metric -> temperature.fToC()
			UnitType.Imperial -> temperature.toDouble()
		}
	}

	fun localizedFeelsLike(unitType: UnitType): Double {
		if (feelsLike == -9999) {
			return feelsLike.toDouble()
		}

		return when (unitType) {
			UnitType.Metric -> feelsLike.fToC()
			UnitType.Imperial -> feelsLike.toDouble()
		}
	}

	fun localizedWindSpeed(unitType: UnitType): Double {
		if (windSpeed == -9999) {
			return windSpeed.toDouble()
		}

		return when (unitType) {
			UnitType.Metric -> windSpeed.mphToKph()
			UnitType.Imperial -> windSpeed.toDouble()
		}
	}

	fun localizedWindGust(unitType: UnitType): Double {
		// A gust of 0 is treated like missing: it comes back as 0.0 with no conversion, and
		// displayWindGust shows nothing for it.
		if (windGust == -9999 || windGust == 0) {
			return windGust.toDouble()
		}

		return when (unitType) {
			UnitType.Metric -> windGust.mphToKph()
			UnitType.Imperial -> windGust.toDouble()
		}
	}

	// MARK: Display

	fun displayCloudCover(): String {
		return if (cloudCover == -9999) {
			""
		} else String.format(Locale.getDefault(), "%.0f", localizedCloudCover())
	}

	fun displayWeather(): String {
		return if (weatherText.isEmpty()) {
			"Unknown"
		} else {
			weatherText
		}

	}

	/**
	 * %.0f rounds the localized value to a whole number in the default locale, so a Metric 21.6
	 * shows as "22".
	 */
	fun displayTemperature(unitType: UnitType): String {
		return if (temperature == -9999) {
			""
		} else String.format(Locale.getDefault(), "%.0f", localizedTemperature(unitType))
	}

	fun displayPop(): String {
		return if (pop == -9999) {
			""
		} else String.format(Locale.getDefault(), "%.0f", pop.toDouble())
	}

	fun displayThunder(): String {
		return if (thunder == -9999) {
			""
		} else String.format(Locale.getDefault(), "%.0f", thunder.toDouble())
	}

	fun displayWindGust(unitType: UnitType): String {
		return if (windGust == -9999 || windGust == 0) {
			""
		} else String.format(Locale.getDefault(), "%.0f", localizedWindGust(unitType))
	}

	fun displayWindSpeed(unitType: UnitType): String {
		// Unlike the other display methods, a missing wind speed shows as "0" instead of an empty
		// string.
		return if (windSpeed == -9999) {
			"0"
		} else String.format(Locale.getDefault(), "%.0f", localizedWindSpeed(unitType))
	}

	/**
	 * Each part, the last included, is followed by the delimiter: gust 30, speed 12, direction 50
	 * and delimiter " " in Imperial give "G30 12 NE ". The gust part is dropped when
	 * displayWindGust is empty.
	 */
	fun displayWindText(delimiter: String, unitType: UnitType): String {
		var wind = if (displayWindGust(unitType).isNotEmpty()) "G" + displayWindGust(unitType) + delimiter else ""
		wind += displayWindSpeed(unitType) + delimiter
		wind += displayWindInterCardinalDirection() + delimiter

		return wind
	}

	fun displayWindInterCardinalDirection(): String {
		// Negative directions other than the marker fall into the first branch and also give "N";
		// 100, for example, lies from 67.5 up to 112.5 and gives "E".
		if (windDirection == -9999) return "N"
		// Directions of 337.5 and above match no branch and keep this "N".
		var windDir = "N"

		// 45° sectors, each starting 22.5° past its multiple of 45
		if (windDirection < 0 + 22.5) {
			windDir = "N"
		} else if (windDirection >= 0 + 22.5 && windDirection < 45 * 1 + 22.5) {
			windDir = "NE"
		} else if (windDirection >= 45 * 1 + 22.5 && windDirection < 45 * 2 + 22.5) {
			windDir = "E"
		} else if (windDirection >= 45 * 2 + 22.5 && windDirection < 45 * 3 + 22.5) {
			windDir = "SE"
		} else if (windDirection >= 45 * 3 + 22.5 && windDirection < 45 * 4 + 22.5) {
			windDir = "S"
		} else if (windDirection >= 45 * 4 + 22.5 && windDirection < 45 * 5 + 22.5) {
			windDir = "SW"
		} else if (windDirection >= 45 * 5 + 22.5 && windDirection < 45 * 6 + 22.5) {
			windDir = "W"
		} else if (windDirection >= 45 * 6 + 22.5 && windDirection < 45 * 7 + 22.5) {
			windDir = "NW"
		}

		return windDir
	}

	private fun displayWindSecondaryInterCardinalDirection(): String {
		if (windDirection == -9999) return "N"

		val windDir = arrayOf(
			"N",
			"NNE",
			"NE",
			"ENE",
			"E",
			"ESE",
			"SE",
			"SSE",
			"S",
			"SSW",
			"SW",
			"WSW",
			"W",
			"WNW",
			"NW",
			"NNW"
		)
		// Adding 0.5 before floor rounds to the nearest 22.5° step: 100 gives 4.94, floor 4, "E",
		// while 350 gives 16.06, floor 16, which % 16 wraps to 0, "N".
		val index = floor(windDirection / 22.5 + 0.5).toInt() % 16

		return windDir[index]
	}

	// MARK: Color

	fun textColorForWindSpeed(defaultColor: Int): Int {
		if (windSpeed == -9999) {
			return defaultColor
		}

		// The threshold is compared with the raw stored value, not the localized one, so the
		// cutoff does not change with UnitType.
		if (windSpeed > 25) {
			return R.color.TextLightRed
		}

		return defaultColor
	}

	fun textColorForWindGust(defaultColor: Int): Int {
		if (windGust == -9999) {
			return defaultColor
		}

		if (windGust > 50) {
			return R.color.TextLightRed
		}

		return defaultColor
	}

	fun colorForLightningRisk(): Int {
		// Levels 3 and 4 share red; every other value, including the default 0, falls to green.
		return when (riskThunder) {
			2 -> R.color.Yellow
			3 -> R.color.Red
			4 -> R.color.Red
			else -> R.color.Green
		}
	}

}
