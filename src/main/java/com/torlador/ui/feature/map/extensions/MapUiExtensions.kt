package com.torlador.ui.feature.map.extensions

import android.graphics.Color

// Black on light colors, white on dark ones, by perceived luminance
fun Int.contrastedColor(): Int = let { 1 - ((0.299 * Color.red(this) + 0.587 * Color.green(this) + 0.114 * Color.blue(this)) / 255) < 0.5 }
    .let { if (it) Color.BLACK else Color.WHITE }

/**
 * Both ends, 0 and 18, count as valid.
 */
fun Double.isValidZoom(): Boolean = 0.0 <= this && this <= 18.0

/**
 * Truncates, so 0.5 gives 127. Input is not clamped, so values outside 0..1 fall outside 0..255.
 */
fun Double.toAlpha(): Int = (this * 255).toInt()
