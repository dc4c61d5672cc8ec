/*
 * Number formatting and rounding helpers. Formatting uses the default locale, with a plain format
 * as fallback if the formatter throws.
 */
package com.torlador.utility.extensions

import java.text.NumberFormat
import java.util.Locale
import kotlin.math.pow
import kotlin.math.roundToInt

fun Int.toFormattedString(digits: Int = 0): String {
    return try {
        val formatter = NumberFormat.getNumberInstance(Locale.getDefault())
        formatter.maximumFractionDigits = digits
        formatter.format(this)
    } catch (e: Exception) {
        String.format(Locale.getDefault(), "%,d", this)
    }
}

fun Float.toFormattedString(digits: Int = 0): String {
    return try {
        val formatter = NumberFormat.getNumberInstance(Locale.getDefault())
        formatter.maximumFractionDigits = digits
        formatter.format(this)
    } catch (e: Exception) {
        String.format(Locale.getDefault(), "%,.0f", this)
    }
}

fun Double.roundedTo(nearest: Int): Double {
    // Rounds to the nearest multiple: 17 with nearest 5 gives 3.4, which rounds to 3, so the
    // result is 15.
    return nearest * Math.round(this/nearest.toDouble()).toDouble()
}

fun Int.roundedTo(nearest: Int): Int {
    return this.toDouble().roundedTo(nearest).toInt()
}

fun Double.roundTo(numFractionDigits : Int) : Double {
    val factor = 10.0.pow(numFractionDigits.toDouble())

    // E.g. 3.14159 with 2 digits scales to 314.159, rounds to 314 and divides back to 3.14.
    return (this * factor).roundToInt() / factor
}
