/*
 * Extension helpers that style text: they set a font resource as a widget's typeface, wrap text in
 * a rounded-background badge span, and pad text with spaces so an image span can sit before or
 * after it. The badge and icon builders return new spannables and leave the receiver unchanged.
 */
package com.torlador.ui.extension

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.torlador.ui.R
import com.torlador.ui.feature.map.overlay.selection.RoundedBackgroundSpan
import com.torlador.utility.text.BetterImageSpan
import me.gujun.android.span.Span
import me.gujun.android.span.span
import me.gujun.android.span.style

/**
 * Loads the font through ResourcesCompat and assigns it as the typeface, as the button and
 * edit-text versions also do.
 */
fun AppCompatTextView.setFontX(@FontRes fontId: Int) {
  typeface = ResourcesCompat.getFont(context, fontId)
}

fun AppCompatButton.setFontX(@FontRes fontId: Int) {
  typeface = ResourcesCompat.getFont(context, fontId)
}

fun AppCompatEditText.setFontX(@FontRes fontId: Int) {
  typeface = ResourcesCompat.getFont(context, fontId)
}

fun CharSequence.toBadge(
  context: Context,
  fontSize: Float,
  @ColorRes textColor: Int? = null,
  @ColorRes backgroundColor: Int? = null,
  @ColorRes borderColor: Int? = null,
): Span {
  // Read before wrapping, so the background span covers exactly the badge's own characters.
  val badgeLength = length
  val badgeStyle = style {
    typeface = context.getFontX(R.font.font_family_clear_sans_medium)
    textSize = fontSize.toInt()
  }
  return span(this) {
    style = badgeStyle
  }.apply {
    // A null colour falls back to a fixed resource, so text and border default to the same yellow.
    setSpan(
      RoundedBackgroundSpan(
        context.getColorX(textColor ?: R.color.BadgeYellow),
        context.getColorX(backgroundColor ?: R.color.ThemedIconInverted),
        context.getColorX(borderColor ?: R.color.BadgeYellow),
      ),
      0, 
      badgeLength,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE, 
    )
  }
}

// Trailing spaces leave room for the icon placed over the last two characters.
fun CharSequence.iconizedEnd(
  context: Context,
  icon: Int,
  colorFilter: Int? = null,
) = SpannableString("$this    ").apply {
  // Enlarges the text plus the first two padding spaces: for "Go" the padded length is 6, so
  // sizing covers 0 to 4 and the icon 4 to 6.
  setSpan(
    RelativeSizeSpan(1.15f),
    0, 
    length - 2, 
    Spannable.SPAN_INCLUSIVE_EXCLUSIVE, 
  )
  // If no drawable is resolved, the padded, resized text comes back without an icon.
  context.getDrawableX(icon)?.let { drawable ->
    if (colorFilter != null) drawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
      colorFilter, 
      BlendModeCompat.SRC_IN, 
    )
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight) 
    val imageSpan = BetterImageSpan(drawable, 2) 
    setSpan(
      imageSpan,
      length - 2, 
      length,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE, 
    )
  }
}

// Leading spaces leave room for the icon placed over the first character.
fun CharSequence.iconizedStart(
  context: Context,
  icon: Int,
  colorFilter: Int? = null,
) = SpannableString("    $this").apply {
  // Sizing starts at index 1: for "Go" the padded length is 6, so sizing covers 1 to 6 and the
  // icon 0 to 1.
  setSpan(
    RelativeSizeSpan(1.15f),
    1, 
    length,
    Spannable.SPAN_INCLUSIVE_EXCLUSIVE, 
  )
  context.getDrawableX(icon)?.let { drawable ->
    if (colorFilter != null) drawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
      colorFilter, 
      BlendModeCompat.SRC_IN, 
    )
    // Keeps the intrinsic size but shifts the icon 2 pixels lower than the end-icon variant draws
    // it.
    drawable.setBounds(0, 2, drawable.intrinsicWidth, drawable.intrinsicHeight + 2) 
    val imageSpan = BetterImageSpan(drawable, 2) 
    setSpan(
      imageSpan,
      0,
      1,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE, 
    )
  }
}
