/*
 * Defines a closed set of chart legend entries, each a singleton, and gives each one a display
 * title and an optional circular colour swatch. title() and image() are exhaustive whens over the
 * sealed subclasses, so a new entry must be added to both or the code will not compile. Each
 * swatch is an oval GradientDrawable sized from a pixel value computed once per object, with its
 * colour resolved against the given Context's theme.
 */
package com.torlador.model

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.res.ResourcesCompat
import com.torlador.R
import com.torlador.utility.extensions.dpToPx

sealed class Legend {
    object None: Legend()

    object PrecipitationNone: Legend()
    object PrecipitationRain: Legend()
    object PrecipitationMix: Legend()
    object PrecipitationSnow: Legend()

    object LightningLow: Legend()
    object LightningMedium: Legend()
    object LightningHigh: Legend()

    object Temperature: Legend()

    object WindKey: Legend()
    object WindSustained: Legend()
    object WindGust: Legend()

    object Cloud: Legend()

    /**
     * Returns an empty string for None. WindKey's title is a three-line key to the wind notation,
     * with lines split by newline characters.
     */
    fun title(): String =
        when(this) {
            is None -> { "" }
            is PrecipitationNone -> { "Unknown" }
            is PrecipitationRain -> { "Rain" }
            is PrecipitationMix -> { "Rain/Snow" }
            is PrecipitationSnow -> { "Snow" }
            is LightningLow -> { "Low Chance" }
            is LightningMedium -> { "Medium Chance" }
            is LightningHigh -> { "High Chance" }
            is Temperature -> { "Temperature" }
            is WindKey -> { "N - Direction\n5 - Sustained Speed\nG15 - Wind Gust" }
            is WindSustained -> { "Sustained" }
            is WindGust -> { "Gusts"}
            is Cloud -> { "Cloud Cover %" }
        }

    /**
     * Returns null for None and WindKey, which have no swatch. Every other entry builds a new
     * drawable on each call, so callers never share or mutate one another's drawable.
     */
    fun image(context: Context): Drawable? =
        when(this) {
            is None -> null
            is PrecipitationNone -> circleDrawableWithColor(context, R.color.PrecipNone)
            is PrecipitationRain -> circleDrawableWithColor(context, R.color.PrecipRain)
            is PrecipitationMix -> circleDrawableWithColor(context, R.color.PrecipMix)
            is PrecipitationSnow -> circleDrawableWithColor(context, R.color.PrecipSnow)
            is LightningLow -> circleDrawableWithColor(context, R.color.LightningLow)
            is LightningMedium -> circleDrawableWithColor(context, R.color.LightningMedium)
            is LightningHigh -> circleDrawableWithColor(context, R.color.LightningHigh)
            is Temperature -> circleDrawableWithColor(context, R.color.TemperatureBlue)
            is WindKey -> null
            is WindSustained -> circleDrawableWithColor(context, R.color.WindSustained)
            is WindGust -> circleDrawableWithColor(context, R.color.WindGust)
            is Cloud -> circleDrawableWithColor(context, R.color.CloudBlue)
        }

    /**
     * Evaluated once per object when it initialises, not on each image() call. It is 11 dp
     * converted by dpToPx and truncated to whole pixels by toInt.
     */
    private val drawableSize = 11f.dpToPx().toInt()

    private fun circleDrawableWithColor(context: Context, colorRes: Int): Drawable {
        val circle = GradientDrawable()

        // Resolving the colour through ResourcesCompat with the context's theme lets
        // theme-dependent colour resources take effect.
        val color = ResourcesCompat.getColor(context.resources, colorRes, context.theme)

        circle.setColor(color)
        circle.shape = GradientDrawable.OVAL
        // Equal width and height make the oval a circle and give the drawable that intrinsic size.
        circle.setSize(drawableSize, drawableSize)

        return circle
    }
}
