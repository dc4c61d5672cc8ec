/*
 * Formats dates for display. One extension renders a date through a shared DateFactory formatter,
 * with lowercase am/pm and a chosen time zone. Another turns the time elapsed since a date into a
 * short or long relative phrase, using unit constants counted in seconds.
 */
package com.torlador.utility.extensions

import com.torlador.utility.utility.DateFactory
import java.text.DateFormatSymbols
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Sets the shared formatter's symbols and time zone on every call before formatting, so no earlier
 * call's settings carry over. A null time zone falls back to the device default.
 */
fun Date.displayLocalDateText(prefix: String? = null, suffix: String? = null, timeZone: TimeZone?): String {
    var dateText = if (prefix != null) "" + prefix else ""

    val symbols = DateFormatSymbols(Locale.getDefault())
    symbols.amPmStrings = arrayOf("am", "pm")
    DateFactory.displayLocalDateFormatter.dateFormatSymbols = symbols
    DateFactory.displayLocalDateFormatter.timeZone = if (timeZone != null) timeZone else TimeZone.getDefault()
    dateText += DateFactory.displayLocalDateFormatter.format(this)

    return if (suffix != null) "" + dateText + suffix else dateText
}

fun Date.timeAgo(style: TimeAgoStyle = TimeAgoStyle.Short): String {
    // Future dates give negative seconds, which fall under 180 and read as just now. E.g. 7200
    // seconds is not under 3600 but is under 86400, so it gives 2 hours: "2h" or "2 hours ago".
    val seconds = TimeUnit.MILLISECONDS.toSeconds(Date().time - time)

    if (seconds < 3 * 60) {
        return "Just now"
    } else if (seconds < MINUTE * 60) {
        val minutes = (seconds / 60).toInt()
        val plural = if (minutes != 1) "s" else ""
        return if (style == TimeAgoStyle.Short) "${minutes}m" else "$minutes minute$plural ago"
    } else if (seconds < 24 * HOUR) {
        val hours = (seconds / 3600).toInt()
        val plural = if (hours != 1) "s" else ""
        return if (style == TimeAgoStyle.Short) "${hours}h" else "$hours hour$plural ago"
    } else if (seconds < MONTH.toLong()) {
        val days = (seconds / 86400).toInt()
        val plural = if (days != 1) "s" else ""
        return if (style == TimeAgoStyle.Short) "${days}d" else "$days day$plural ago"
    } else if (seconds < YEAR.toLong()) {
        val months = (seconds / MONTH).toInt()
        val plural = if (months != 1) "s" else ""
        return if (style == TimeAgoStyle.Short) "${months}m" else "$months month$plural ago"
    } else {
        val years = (seconds / YEAR).toInt()
        val plural = if (years != 1) "s" else ""
        return if (style == TimeAgoStyle.Short) "${years}y" else "$years year$plural ago"
    }
}

/**
 * Units are in seconds, with a month taken as 30 days and a year as 365.
 */
private val MINUTE = 60
private val HOUR = 60*MINUTE
private val DAY = 24*HOUR
private val MONTH = 30*DAY
private val YEAR = 365*DAY
