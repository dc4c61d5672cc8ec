package com.torlador.utility.text

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan

/**
 * An ImageSpan that lines its drawable up with the text around it rather than with the whole line:
 * [DynamicDrawableSpan.ALIGN_BOTTOM] on the text's descent, [DynamicDrawableSpan.ALIGN_BASELINE] on
 * the baseline, or [DynamicDrawableSpan.ALIGN_CENTER] (2) centred on the text. A drawable taller
 * than the text makes the line tall enough to hold it. The drawable is drawn where its bounds put
 * it, so bounds that start below 0 shift it down by that much.
 */
class BetterImageSpan(
    drawable: Drawable,
    verticalAlignment: Int = ALIGN_BASELINE
) : ImageSpan(drawable, verticalAlignment)
{
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int
    {
        val bounds = drawable.bounds
        if (fm != null)
        {
            val textMetrics = paint.fontMetricsInt
            val top = offsetAboveBaseline(textMetrics, bounds.height())
            val bottom = top + bounds.height()
            fm.ascent = minOf(textMetrics.ascent, top)
            fm.top = minOf(textMetrics.top, top)
            fm.descent = maxOf(textMetrics.descent, bottom)
            fm.bottom = maxOf(textMetrics.bottom, bottom)
        }
        return bounds.right
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint)
    {
        canvas.save()
        canvas.translate(x, (y + offsetAboveBaseline(paint.fontMetricsInt, drawable.bounds.height())).toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    /**
     * Where the drawable's top goes, relative to the baseline (negative is above it).
     */
    private fun offsetAboveBaseline(textMetrics: Paint.FontMetricsInt, height: Int): Int =
        when (verticalAlignment)
        {
            ALIGN_BOTTOM -> textMetrics.descent - height
            ALIGN_CENTER -> (textMetrics.ascent + textMetrics.descent - height) / 2
            else -> -height
        }
}
