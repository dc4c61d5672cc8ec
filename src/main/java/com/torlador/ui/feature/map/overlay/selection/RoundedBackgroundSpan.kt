/*
 * Draws a span's text inside a filled, bordered rounded rectangle. getSize reserves the text width
 * plus padding on both sides, and draw paints the background, then the text shifted in by that
 * padding, then a one-dp stroke border over the same rectangle.
 */
package com.torlador.ui.feature.map.overlay.selection

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

import com.torlador.utility.extensions.dpToPx

class RoundedBackgroundSpan( private val textColor: Int, private val backgroundColor: Int, private val borderColor: Int ) : ReplacementSpan() {

    private val additionalPadding = 5f.dpToPx()
    private val cornerRadius = 3f.dpToPx()

    /**
     * Only the width is reported and the font metrics are left untouched, so line height follows
     * the surrounding text; at density 2, 40 px of text plus 2 × 10 px padding gives 60.
     */
    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int = ( paint.measureText( text, start, end ) + (2 * additionalPadding) ).toInt()

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {

        // The rectangle runs from the ascent above baseline y to one dp below the descent, and
        // from x across the text width plus padding on both sides, matching getSize.
        val rect: RectF = RectF( x, y+paint.fontMetrics.ascent, measureText( paint, text, start, end ) + x + additionalPadding * 2, y + paint.fontMetrics.descent + 1f.dpToPx() )
        paint.color = backgroundColor
        canvas.drawRoundRect( rect, cornerRadius, cornerRadius, paint )
        paint.color = textColor
        // The text starts one padding width in from x, so it sits centred in the rectangle.
        canvas.drawText( text, start, end, x+additionalPadding, y.toFloat(), paint )

        // border
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 1f.dpToPx()
        paint.color = borderColor
        canvas.drawRoundRect( rect, cornerRadius, cornerRadius, paint )
    }

    private fun measureText( paint: Paint, text: CharSequence?, start: Int, end: Int ): Float = paint.measureText( text, start, end )
}
