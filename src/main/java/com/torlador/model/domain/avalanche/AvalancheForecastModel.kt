/*
 * Holds one avalanche forecast as plain mutable fields and turns them into display values: date
 * labels in a named time zone, HTML summaries rendered as styled text with placeholder messages, a
 * rating string, color resources and theme-specific snapshot URLs. Every display method reads only
 * these fields, so they must be filled before text is requested. Staleness is judged against the
 * current time on each call, so textColorForForecast can change for the same object over time.
 */
package com.torlador.model.domain.avalanche

import android.content.Context
import android.graphics.Color
import android.text.SpannedString
import androidx.core.text.HtmlCompat
import com.torlador.model.R
import com.torlador.utility.extensions.TimeAgoStyle
import com.torlador.utility.extensions.displayLocalDateText
import com.torlador.utility.extensions.isValidHexRepresentation
import com.torlador.utility.extensions.isValidUrl
import com.torlador.utility.extensions.timeAgo
import com.torlador.utility.extensions.trimTrailingWhitespace
import java.util.Date
import java.util.TimeZone

class AvalancheForecastModel {

    var id: Long = 0
    var regionId: Long = 0
    var displayAt: Date = Date()
    var displayUntil: Date? = null
    var displayAtLocalLabel: String = ""
    var displayUntilLocalLabel: String? = null

    /**
     * Display as a small subtitle near the forecast name.
     */
    var summary: String = ""

    /**
     * Display in the Avalanche section of the forecast.
     */
    var avalancheSummary: String = ""

    /**
     * Display in the Snow Pack section of the forecast.
     */
    var snowPackSummary: String = ""

    /**
     * Display in the Weather section of the forecast.
     */
    var weatherSummary: String = ""

    /**
     * External link to the public forecast page.
     */
    var forecastUrl: String = ""

    /**
     * Set by the provider.
     */
    var dangerLevel = AvalancheDangerLevel.None

    /**
     * Set by the provider
     */
    var dangerColor: String = ""

    /**
     * Set by the provider
     */
    var dangerLabel: String = ""

    /**
     * Set by the provider
     */
    var dangerIconUrl = ""

    /**
     * Set by the provider
     */
    var snapshotLightUrl = ""

    /**
     * Set by the provider
     */
    var snapshotDarkUrl = ""

    /**
     * Set by the provider
     */
    var snapshotShareUrl = ""

    var isMostRecent: Boolean = false

    /**
     * The two branches take different inputs: a valid hex string such as "#FF0000" is parsed
     * directly, while otherwise defaultColor is treated as a color resource id and resolved
     * through the context.
     */
    fun resolvedDangerColor(context: Context, defaultColor: Int): Int {
        if (!dangerColor.isValidHexRepresentation()) {
            return context.getColor(defaultColor)
        } else {
            val inputColor: String = dangerColor
            return Color.parseColor(inputColor)
        }
    }

    /**
     * Only the end date is checked, because displayAt always holds a value (it defaults to the
     * moment the object was created).
     */
    fun hasDates(): Boolean {
        return hasValidUntilDate()
    }

    // region Display by Date

    fun displayIssuedAtText(timeZoneIdentifier: String): String {
        try {
            // An unrecognized identifier makes TimeZone fall back to GMT rather than throw; the
            // catch formats without any zone if anything else fails.
            val timeZone = TimeZone.getTimeZone(timeZoneIdentifier)
            // Daylight time is checked at the issue moment itself, so a summer forecast keeps its
            // summer abbreviation, for example "MDT" rather than "MST", even when it is viewed in
            // winter.
            val inDaylightTime = timeZone.inDaylightTime(this.displayAt)
            val timeZoneAbbreviation = timeZone.getDisplayName(inDaylightTime, TimeZone.SHORT)

            // With no abbreviation, no suffix is added and only the local date text follows "Valid
            // ".
            return if (timeZoneAbbreviation.isNullOrEmpty()) {
                this.displayAt.displayLocalDateText("Valid ", null, timeZone)
            } else {
                return this.displayAt.displayLocalDateText("Valid ",
                    " $timeZoneAbbreviation", timeZone)
            }
        } catch (e: Exception) {
            return this.displayAt.displayLocalDateText("Valid ", null, null)
        }
    }

    fun displayIssuedAtAgo(): String {
        return this.displayAt.timeAgo(TimeAgoStyle.Long)
    }

    fun hasValidUntilDate(): Boolean {
        return (displayUntil != null)
    }

    fun displayValidUntilText(timeZoneIdentifier: String): String {
        if (displayUntil != null) {
            try {
                val timeZone = TimeZone.getTimeZone(timeZoneIdentifier)
                // The non-null assertions rely on the enclosing null check on displayUntil.
                val inDaylightTime = timeZone.inDaylightTime(this.displayUntil!!)
                val timeZoneAbbreviation = timeZone.getDisplayName(inDaylightTime, TimeZone.SHORT)

                return if (timeZoneAbbreviation.isNullOrEmpty()) {
                    this.displayUntil!!.displayLocalDateText("Until ", null, timeZone)
                } else {
                    return this.displayUntil!!.displayLocalDateText("Until ",
                        " $timeZoneAbbreviation", timeZone)
                }
            } catch (e: Exception) {
                return this.displayUntil!!.displayLocalDateText("Until ", null, null)
            }
        } else {
            // An empty string means there is no end date; hasValidUntilDate lets callers hide the
            // label instead.
            return ""
        }
    }

    // endregion

    // region Display Text Content

    fun displaySummaryText(): CharSequence {
        if (this.summary.isNotEmpty()) {
            // Compact mode can leave newlines after block elements such as paragraphs, so trailing
            // whitespace is trimmed to avoid a blank gap under the text.
            val html = HtmlCompat.fromHtml(this.summary, HtmlCompat.FROM_HTML_MODE_COMPACT)

            return html.trimTrailingWhitespace()
        } else {
            // An empty summary yields a placeholder, so the result is never empty.
            return SpannedString("No summary provided.")
        }
    }

    /**
     * Each has* check pairs with the display method below it and lets the UI hide a section rather
     * than show its placeholder text.
     */
    fun hasAvalancheSummary(): Boolean {
        return (this.avalancheSummary.isNotEmpty())
    }

    fun displayAvalancheSummary(): CharSequence {
        if (this.avalancheSummary.isNotEmpty()) {
            val html = HtmlCompat.fromHtml(this.avalancheSummary, HtmlCompat.FROM_HTML_MODE_COMPACT)

            return html.trimTrailingWhitespace()
        } else {
            return SpannedString("No avalanche summary provided.")
        }
    }

    fun hasSnowPackSummary(): Boolean {
        return (this.snowPackSummary.isNotEmpty())
    }

    fun displaySnowPackSummary(): CharSequence {
        if (this.snowPackSummary.isNotEmpty()) {
            val html = HtmlCompat.fromHtml(this.snowPackSummary, HtmlCompat.FROM_HTML_MODE_COMPACT)

            return html.trimTrailingWhitespace()
        } else {
            return SpannedString("No snow pack summary provided.")
        }
    }

    fun hasWeatherSummary(): Boolean {
        return (this.weatherSummary.isNotEmpty())
    }

    fun displayWeatherSummary(): CharSequence {
        if (this.weatherSummary.isNotEmpty()) {
            val html = HtmlCompat.fromHtml(this.weatherSummary, HtmlCompat.FROM_HTML_MODE_COMPACT)

            return html.trimTrailingWhitespace()
        } else {
            return SpannedString("No weather summary provided.")
        }
    }

    // endregion

    // region Display Rating Content

    fun textColorForRating(): Int {
        // Only Extreme gets white text; every other level, None included, gets black. The value
        // returned is a resource id, not a color.
        return when (this.dangerLevel) {
            AvalancheDangerLevel.Extreme -> R.color.TextWhite
            else -> R.color.TextBlack
        }
    }

    fun displayRating(): String {
        if (this.dangerLabel.isNotEmpty()) {
            // The numeric suffix is added only for level values from Low to Extreme inclusive. For
            // example, the label "High" at a level whose value is 4 gives "High (4)".
            if (AvalancheDangerLevel.Low.value <= this.dangerLevel.value
                && this.dangerLevel.value <= AvalancheDangerLevel.Extreme.value) {
                return "${this.dangerLabel} (${this.dangerLevel.value})"
            } else {
                return this.dangerLabel
            }
        } else {
            // An empty label gives this text whatever the dangerLevel is.
            return "Unknown Rating"
        }
    }

    fun ratingImage(): String {
        return this.dangerIconUrl
    }

    // endregion

    // region Display Forecast Content

    // A forecast is old when it is not the most recent one or its validity has ended.
    private fun isOldForecast(): Boolean {
        if (!isMostRecent) {
            return true
        }
        // Without an end date, the most recent forecast never counts as old.
        return displayUntil?.before(Date()) ?: false
    }

    fun textColorForForecast(): Int {
        return if (isOldForecast()) R.color.TextLightRed else R.color.TextRegular
    }

    /**
     * A URL must be non-empty and pass the URL check. avalancheSnapShot returns the raw field
     * unchecked, so call this first.
     */
    fun hasAvalancheSnapshot(darkTheme: Boolean): Boolean {
        return if (darkTheme) {
            this.snapshotDarkUrl.isNotEmpty() && this.snapshotDarkUrl.isValidUrl()
        } else {
            this.snapshotLightUrl.isNotEmpty() && this.snapshotLightUrl.isValidUrl()
        }
    }

    fun avalancheSnapShot(darkTheme: Boolean): String {
        return if (darkTheme) this.snapshotDarkUrl else this.snapshotLightUrl
    }

    // endregion
}
