/*
 * Converts between pixels, dp and sp using the system display metrics. Dp conversion uses
 * densityDpi over the 160 baseline, and sp conversion uses scaledDensity.
 */
package com.torlador.utility.extensions

import android.content.res.Resources

// Pixels, dps and sps
/*
    How to convert dp to pixels:

    screenDensity = Resources.getSystem().displayMetrics.densityDpi
    pixels = dps * (screenDensity / 160)

 */
fun Int.dpToPx(): Float {
    val screenDensity = Resources.getSystem().displayMetrics.densityDpi
    // E.g. 10 dp on a 480 dpi screen gives 10 * 3 = 30 px. pxToDp divides by the same ratio.
    return this * (screenDensity.toFloat() / 160)
}

fun Float.dpToPx(): Float {
    val screenDensity = Resources.getSystem().displayMetrics.densityDpi
    return this * (screenDensity.toFloat() / 160)
}

fun Float.pxToDp(): Float {
    val screenDensity = Resources.getSystem().displayMetrics.densityDpi
    return this / (screenDensity.toFloat() / 160)
}

fun Float.pxToSp(): Float {
    val scaledDensity = Resources.getSystem().displayMetrics.scaledDensity
    return this / scaledDensity
}

fun Float.spToPx(): Float {
    val scaledDensity = Resources.getSystem().displayMetrics.scaledDensity
    return this * scaledDensity
}
