/*
 * setupView stores a type and its hourly histories, computes the type's extremes once with the
 * unit type current at that moment, and invalidates. Every later onDraw lays out the title,
 * legend, scale and plot from those cached fields. onMeasure fixes only a default height, and
 * onDraw derives every position from the current width and height, so a resize needs no new setup.
 * When no extremes were computed, only the title and legend are drawn.
 */
package com.torlador.ui.feature.trailconditions

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.zalrano.android.core.unit.UnitType
import com.torlador.model.domain.trail.TrailPrecipitationHistoryModel
import com.torlador.ui.R
import com.torlador.ui.extension.getColorX
import com.torlador.utility.extensions.dpToPx
import com.torlador.utility.extensions.spToPx
import com.torlador.utility.utility.DateFactory

/**
 * Graph of the past hours of a trail for one past weather type: its title and legend, then bars of
 * the precipitation amount in each hour's colour, or a line of the temperature. The vertical scale
 * and its labels are the type's five extremes. Hours marked fake, and temperatures that are not
 * available, are left blank.
 */
class ConditionsGraph @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var type: PastWeatherType = PastWeatherType.None
    private var histories: List<TrailPrecipitationHistoryModel> = emptyList()
    private var extremes: PastExtremes? = null
    /**
     * Refreshed in setupView together with the extremes, so the temperature line is localized in
     * the same unit as the scale it is placed on.
     */
    private var unitType: UnitType = UnitType.current()

    private val hourFormatter = DateFactory.formatterWith(DateFactory.Config.hourAmPmFormat)
    private val textHeight = 11f.spToPx()
    private val padding = 8f.dpToPx()
    /**
     * Used by onMeasure unless the parent's height spec limits or fixes the height.
     */
    private val defaultHeight = 220f.dpToPx().toInt()

    private val titlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 13f.spToPx()
        color = getColorX(R.color.TextGray)
        isFakeBoldText = true
    }
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = textHeight
        color = getColorX(R.color.TextGray)
    }
    private val gridPaint = Paint().apply {
        color = getColorX(R.color.CardBorder)
        strokeWidth = 1f.dpToPx()
    }
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f.dpToPx()
        strokeJoin = Paint.Join.ROUND
        color = getColorX(com.torlador.R.color.TemperatureBlue)
    }

    /**
     * Shows [histories] as a [type] graph, in the current unit type.
     */
    fun setupView(type: PastWeatherType, histories: List<TrailPrecipitationHistoryModel>) {
        this.type = type
        this.histories = histories
        unitType = UnitType.current()
        extremes = type.extremesOfPastWeatherType(histories, unitType)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width follows the parent's spec. resolveSize gives 220dp when unconstrained, the smaller
        // of 220dp and the limit under AT_MOST, and the given size when exact.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(defaultHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Rows are placed top-down: the title's baseline sits one padding plus its text size below
        // the top, and each later row adds to y from there.
        var y = padding + titlePaint.textSize
        canvas.drawText(type.title(), padding, y, titlePaint)

        // Legend: each entry's swatch followed by its title, in one row.
        y += padding + textHeight
        var x = padding
        type.legends().forEach { legend ->
            legend.image(context)?.let { image ->
                val size = textHeight.toInt()
                // The swatch is a textHeight square whose bottom edge sits on the legend baseline,
                // so it lines up with the title text drawn beside it.
                image.setBounds(x.toInt(), (y - size).toInt(), x.toInt() + size, y.toInt())
                image.draw(canvas)
                x += size + padding / 2
            }
            val title = legend.title()
            // An empty title adds no gap, so an image-only entry is followed directly by the next
            // entry.
            if (title.isNotEmpty()) {
                canvas.drawText(title, x, y, labelPaint)
                x += labelPaint.measureText(title) + padding
            }
        }

        val extremes = extremes ?: return
        val scale = listOf(extremes.min, extremes.first, extremes.median, extremes.third, extremes.max)
        // The widest of the five labels sets the left gutter, so every label can be right-aligned
        // against the plot.
        val labelWidth = scale.maxOf { labelPaint.measureText(it.label) }
        val left = padding + labelWidth + padding
        val right = width - padding
        val top = y + padding * 2
        // The strip below the plot is kept for the hour labels, whose baseline is drawn one
        // padding above the view's bottom edge.
        val bottom = height - padding * 2 - textHeight
        // If the view is too small for the gutter and the label rows, neither the scale nor the
        // plot is drawn.
        if (right <= left || bottom <= top) return

        // A range of zero or less falls back to 1 to avoid dividing by zero, and every clamped
        // value then maps to bottom. Example: with min 0, max 10, top 50 and bottom 250, the value
        // 5 lands at y 150 and 12 is clamped to y 50.
        val range = (extremes.max.value - extremes.min.value).takeIf { it > 0 } ?: 1.0
        fun yFor(value: Double): Float =
            (bottom - (value.coerceIn(extremes.min.value, extremes.max.value) - extremes.min.value) / range * (bottom - top)).toFloat()

        scale.forEach {
            val lineY = yFor(it.value)
            canvas.drawLine(left, lineY, right, lineY, gridPaint)
            // Each label is right-aligned to the gutter and lowered by a third of the text height,
            // so it sits roughly centred on its grid line.
            canvas.drawText(it.label, padding + labelWidth - labelPaint.measureText(it.label), lineY + textHeight / 3, labelPaint)
        }
        if (histories.isEmpty()) return

        // Hours share the plot width evenly. For example, 240px over 24 hours gives 10px columns,
        // and xFor(3) is left + 35.
        val columnWidth = (right - left) / histories.size
        fun xFor(index: Int): Float = left + columnWidth * index + columnWidth / 2

        when (type) {
            PastWeatherType.Precipitation -> {
                // Each bar takes 70% of its column, leaving a gap between neighbours; in a 10px
                // column the bar is 7px wide.
                val halfBar = columnWidth * 0.35f
                histories.forEachIndexed { index, history ->
                    if (history.isFake) return@forEachIndexed
                    barPaint.color = history.displayColor()
                    // Each bar rises from the bottom to its clamped amount, so amounts above the
                    // scale's max stop at the top edge.
                    canvas.drawRect(xFor(index) - halfBar, yFor(history.amount), xFor(index) + halfBar, bottom, barPaint)
                }
            }
            PastWeatherType.Temperature -> {
                val path = Path()
                // A skipped hour resets this flag, so the next drawable hour starts a new segment
                // with moveTo instead of joining across the gap.
                var isDrawing = false
                histories.forEachIndexed { index, history ->
                    if (history.isFake || history.temp == -9999) {
                        isDrawing = false
                        return@forEachIndexed
                    }
                    val pointY = yFor(history.localizedTemperature(unitType))
                    if (isDrawing) path.lineTo(xFor(index), pointY) else path.moveTo(xFor(index), pointY)
                    isDrawing = true
                }
                canvas.drawPath(path, linePaint)
            }
            PastWeatherType.None -> Unit
        }

        // Every sixth hour is labelled along the bottom.
        histories.forEachIndexed { index, history ->
            if (index % 6 != 0) return@forEachIndexed
            val label = hourFormatter.format(history.localDate)
            // Each label is centred under its column's midpoint. With 24 hours, indices 0, 6, 12
            // and 18 are labelled.
            canvas.drawText(label, xFor(index) - labelPaint.measureText(label) / 2, height - padding, labelPaint)
        }
    }
}
