/*
 * Turns stored condition values into Android drawing values: hex strings become color ints with
 * resource fallbacks, and the score picks an icon.
 */
package com.torlador.model.domain.trail

import android.content.Context
import android.graphics.Color
import androidx.annotation.DrawableRes
import com.torlador.model.R
import com.torlador.utility.extensions.isValidHexRepresentation

class TrailConditionModel {

    var score: Int = 0
    var text: String = ""
    var textColor: String = ""
    var backgroundColor: String = ""

    fun resolvedTextColor(context: Context): Int {
        // A string that fails the isValidHexRepresentation check takes the TextGray resource, so
        // Color.parseColor, which throws on bad input, is not reached.
        return if (!textColor.isValidHexRepresentation()) context.getColor(R.color.TextGray) else Color.parseColor(textColor)
    }

    fun resolvedBackgroundColor(context: Context): Int {
        return if (!backgroundColor.isValidHexRepresentation()) context.getColor(R.color.White) else Color.parseColor(backgroundColor)
    }

    @DrawableRes
    fun imageForScore(): Int {
        return when (score) {
            1 -> R.drawable.ic_exclamation_circle_small
            2 -> R.drawable.ic_minus_circle_small
            else -> R.drawable.ic_check_circle_small
        }
    }
}
