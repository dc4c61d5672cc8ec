/*
 * Builds SimpleDateFormat objects fixed to Locale.US from the pattern strings held in Config.
 * formatterWith makes a new formatter on each call, while sunFormatter and
 * displayLocalDateFormatter return one shared instance, so a setting changed on it, such as the
 * time zone, reaches every caller.
 */
package com.torlador.utility.utility

import java.text.SimpleDateFormat
import java.util.Locale

public object DateFactory {
    public object Config {
        val apiDateFormat : String by lazy { "yyyy-MM-dd HH:mm:ss" }
        val apiDateShortFormat : String by lazy { "yyyy-MM-dd" }
        val hourAmPmFormat : String by lazy { "ha" }
        val hourMinuteFormat : String by lazy { "h:mm a" }
        val dayOfWeekMediumFormat : String by lazy { "EEE" } // This will produce results like “Tue” or “Sat”
        val renewalFormat : String by lazy { "MMM dd, yyyy" }
    }

    public fun formatterWith(format: String) : SimpleDateFormat = SimpleDateFormat(format, Locale.US)

    public fun sunFormatter() : SimpleDateFormat = sunriseSunsetFormatter
    /**
     * With this pattern, 18:05 formats as "6:05 PM".
     */
    private val sunriseSunsetFormatter = formatterWith(Config.hourMinuteFormat)

    public val displayLocalDateFormatter by lazy {
        formatterWith("EEE MMM d h:mma")
    }
}
