/*
 * Resolves colors, fonts and drawables from resource ids on a Context, Fragment or View through
 * ResourcesCompat. Colors and drawables use the owner's theme, so theme-dependent resources
 * resolve correctly. The View getters back the setters for buttons, text views, image views and
 * backgrounds. The two filter helpers tint with SRC_ATOP, which paints the color over the existing
 * pixels while keeping their alpha shape.
 */
package com.torlador.ui.extension

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.Fragment

fun Context.getColorX(@ColorRes color: Int): Int = ResourcesCompat.getColor(resources, color, theme)
fun Context.getFontX(@FontRes font: Int): Typeface? = ResourcesCompat.getFont(this, font)
fun Context.getDrawableX(@DrawableRes drawable: Int): Drawable? =
    ResourcesCompat.getDrawable(resources, drawable, theme)

/**
 * requireContext throws when the fragment is not attached, so call these Fragment helpers only
 * while it is attached.
 */
fun Fragment.getColorX(@ColorRes color: Int): Int =
    ResourcesCompat.getColor(resources, color, requireContext().theme)

fun Fragment.getFontX(@FontRes font: Int): Typeface? = ResourcesCompat.getFont(requireContext(), font)
fun Fragment.getDrawableX(@DrawableRes drawable: Int): Drawable? =
    ResourcesCompat.getDrawable(resources, drawable, requireContext().theme)

/**
 * Resolves through View.getColorX, because a button is a View.
 */
fun AppCompatButton.setTextColorX(@ColorRes color: Int) = setTextColor(getColorX(color))
fun View.setBackgroundColorX(@ColorRes color: Int) = setBackgroundColor(getColorX(color))

fun View.getColorX(@ColorRes color: Int): Int =
    ResourcesCompat.getColor(resources, color, context.theme)

fun View.getFontX(@FontRes font: Int): Typeface? = ResourcesCompat.getFont(context, font)
fun View.getDrawableX(@DrawableRes drawable: Int): Drawable? =
    ResourcesCompat.getDrawable(resources, drawable, context.theme)

fun ViewGroup.setBackgroundColorX(@ColorRes color: Int) = setBackgroundColor(getColorX(color))

/**
 * Needs the view to have a background, since a null background makes this call throw. The filter
 * replaces any earlier filter on that drawable.
 */
fun View.setBackgroundColorFilterX(@ColorRes colorInt: Int) = background.setColorFilter(
    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
        getColorX(colorInt),
        BlendModeCompat.SRC_ATOP,
    )
)

/**
 * Tints the image content, not the background, with the resolved color.
 */
fun AppCompatImageView.setColorFilterX(@ColorRes colorInt: Int) = setColorFilter(
    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
        getColorX(colorInt),
        BlendModeCompat.SRC_ATOP,
    )
)

/**
 * A null id clears the image. A non-null id resolves through View.getDrawableX, which can itself
 * return null and so also clear the image.
 */
fun ImageView.setImageDrawableX(drawable: Int?) {
    drawable?.let { setImageDrawable(getDrawableX(it)) } ?: setImageDrawable(null)
}

fun AppCompatTextView.setTextColorX(@ColorRes color: Int) = setTextColor(getColorX(color))
