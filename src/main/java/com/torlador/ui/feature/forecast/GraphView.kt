/*
 * Draws a forecast day's hourly graph onto a canvas. setupView stores the weather type, extremes
 * and forecast, and reloadData copies the hourly list and the current unit type and then
 * invalidates. onDraw maps values to pixels through yFor, which spans the lowest to the highest
 * extreme, and hours to columns through xFor, then hands each hour to drawBars or drawLine. Paints
 * are built once, and their colours are changed per bar or line while drawing.
 */
package com.torlador.ui.feature.forecast

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import java.util.Calendar
import android.view.View
import com.zalrano.android.core.unit.UnitType
import com.torlador.model.Extremes
import com.torlador.model.WeatherType
import com.torlador.model.domain.forecast.ForecastModel
import com.torlador.model.domain.hourly.HourlyModel
import com.torlador.ui.R
import com.torlador.ui.extension.getColorX
import com.torlador.utility.extensions.dpToPx
import com.torlador.utility.extensions.spToPx
import com.torlador.utility.utility.DateFactory

/**
 * Graph of one forecast day's hours for the chosen weather type: bars for precipitation chance,
 * lightning potential and cloud cover, lines for temperature and for sustained wind and gusts (with
 * each hour's wind direction above it). The vertical scale and its labels are the five extremes.
 * Hours marked fake, and readings that are not available, are left blank.
 */
class GraphView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var weatherType: WeatherType = WeatherType.None
    private var extremes: Extremes? = null
    private var forecast: ForecastModel? = null
    private var hours: List<HourlyModel> = emptyList()
    /**
     * Read again on each reloadData, so a unit change shows only after that call.
     */
    private var unitType: UnitType = UnitType.current()

    private val hourFormatter = DateFactory.formatterWith(DateFactory.Config.hourAmPmFormat)
    private val textHeight = 11f.spToPx()
    private val padding = 8f.dpToPx()
    private val defaultHeight = 200f.dpToPx().toInt()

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
    }

    /**
     * Sets what to draw; reloadData then reads the forecast's hours and redraws.
     */
    fun setupView(weatherType: WeatherType, extremes: Extremes?, forecast: ForecastModel?) {
        // Nothing is redrawn here; onDraw keeps using the old hours until reloadData runs.
        this.weatherType = weatherType
        this.extremes = extremes
        this.forecast = forecast
    }

    fun reloadData() {
        unitType = UnitType.current()
        // A null forecast leaves no hours, so onDraw stops after the scale grid.
        hours = forecast?.hourly ?: emptyList()
        invalidate()
    }

    /**
     * The height is 200dp unless the parent's spec caps or fixes it; the width follows the spec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(defaultHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Title and subtitle are drawn even when there are no extremes and nothing else follows.
        canvas.drawText(weatherType.title(), padding, padding + titlePaint.textSize, titlePaint)
        val subTitle = weatherType.subTitle(unitType)
        canvas.drawText(subTitle, width - padding - labelPaint.measureText(subTitle), padding + titlePaint.textSize, labelPaint)

        val extremes = extremes ?: return
        val scale = listOf(extremes.min, extremes.first, extremes.median, extremes.third, extremes.max)
        val labelWidth = scale.maxOf { labelPaint.measureText(it.label) }
        val left = padding + labelWidth + padding
        val right = width - padding
        // The wind directions take a row of their own above the plot.
        val top = padding * 2 + titlePaint.textSize + if (weatherType == WeatherType.Wind) textHeight + padding else 0f
        // Leaves one text row plus two paddings under the plot for the hour labels.
        val bottom = height - padding * 2 - textHeight
        // A view too small for any plot area shows only its titles.
        if (right <= left || bottom <= top) return

        // When max equals min the span would be zero, so 1.0 is used and every value maps to
        // bottom.
        val range = (extremes.max.value - extremes.min.value).takeIf { it > 0 } ?: 1.0
        // Values are clamped to the extremes, then placed linearly: with min 0, max 100, top 50
        // and bottom 250, a value of 25 lands at 250 − 25/100 × 200 = 200.
        fun yFor(value: Double): Float =
            (bottom - (value.coerceIn(extremes.min.value, extremes.max.value) - extremes.min.value) / range * (bottom - top)).toFloat()

        scale.forEach {
            val y = yFor(it.value)
            canvas.drawLine(left, y, right, y, gridPaint)
            // Labels are right-aligned against the plot and lowered by a third of the text height
            // so they sit roughly centred on their grid line.
            canvas.drawText(it.label, padding + labelWidth - labelPaint.measureText(it.label), y + textHeight / 3, labelPaint)
        }
        if (hours.isEmpty()) return

        // Each hour gets an equal column and is drawn at its centre: 240 px across 24 hours gives
        // 10 px columns, so hour 0 sits at left + 5.
        val columnWidth = (right - left) / hours.size
        fun xFor(index: Int): Float = left + columnWidth * index + columnWidth / 2

        when (weatherType) {
            WeatherType.Precipitation -> drawBars(canvas, columnWidth, ::xFor, ::yFor, bottom) { hour ->
                hour.pop.takeIf { it != -9999 }?.let { it.toDouble() to hour.precipitationType.color() }
            }
            WeatherType.Lightning -> drawBars(canvas, columnWidth, ::xFor, ::yFor, bottom) { hour ->
                hour.thunder.takeIf { it != -9999 }?.let { it.toDouble() to hour.colorForLightningRisk() }
            }
            // The bar height uses the localized cloud cover, not the raw field that is only
            // checked against -9999.
            WeatherType.Cloud -> drawBars(canvas, columnWidth, ::xFor, ::yFor, bottom) { hour ->
                hour.cloudCover.takeIf { it != -9999 }?.let { hour.localizedCloudCover() to com.torlador.R.color.CloudBlue }
            }
            WeatherType.Temperature -> drawLine(canvas, ::xFor, ::yFor, com.torlador.R.color.TemperatureBlue) { hour ->
                hour.localizedTemperature(unitType).takeIf { hour.temperature != -9999 }
            }
            WeatherType.Wind -> {
                // A gust of 0 also leaves a gap; the sustained line is drawn second, on top of the
                // gusts.
                drawLine(canvas, ::xFor, ::yFor, com.torlador.R.color.WindGust) { hour ->
                    hour.localizedWindGust(unitType).takeIf { hour.windGust != -9999 && hour.windGust != 0 }
                }
                drawLine(canvas, ::xFor, ::yFor, com.torlador.R.color.WindSustained) { hour ->
                    hour.localizedWindSpeed(unitType).takeIf { hour.windSpeed != -9999 }
                }
                hours.forEachIndexed { index, hour ->
                    if (hour.isFake) return@forEachIndexed
                    val direction = hour.displayWindInterCardinalDirection()
                    // Written at top − padding, inside the row that is reserved above the plot for
                    // Wind only.
                    canvas.drawText(direction, xFor(index) - labelPaint.measureText(direction) / 2, top - padding, labelPaint)
                }
            }
            WeatherType.None -> Unit
        }

        // Every third hour is labelled along the bottom.
        hours.forEachIndexed { index, hour ->
            if (index % 3 != 0) return@forEachIndexed
            // Takes the hour's date and replaces its hour of day before formatting; labels fall on
            // indices 0, 3, 6 and so on.
            val label = hourFormatter.format(Calendar.getInstance().apply { time = hour.date; set(Calendar.HOUR_OF_DAY, hour.hourOfDay) }.time)
            canvas.drawText(label, xFor(index) - labelPaint.measureText(label) / 2, height - padding, labelPaint)
        }
    }

    /**
     * value gives each hour's reading and the colour resource of its bar, or null for no bar.
     */
    private fun drawBars(
        canvas: Canvas,
        columnWidth: Float,
        xFor: (Int) -> Float,
        yFor: (Double) -> Float,
        bottom: Float,
        value: (HourlyModel) -> Pair<Double, Int>?
    ) {
        // Each bar spans 70% of its column, e.g. 7 px of a 10 px column, and rises from bottom to
        // the reading's y.
        val halfBar = columnWidth * 0.35f
        hours.forEachIndexed { index, hour ->
            if (hour.isFake) return@forEachIndexed
            val (reading, colorRes) = value(hour) ?: return@forEachIndexed
            // The single barPaint is recoloured for every bar, since each hour can have its own
            // colour.
            barPaint.color = getColorX(colorRes)
            canvas.drawRect(xFor(index) - halfBar, yFor(reading), xFor(index) + halfBar, bottom, barPaint)
        }
    }

    /**
     * value gives each hour's reading, or null where the line has a gap.
     */
    private fun drawLine(
        canvas: Canvas,
        xFor: (Int) -> Float,
        yFor: (Double) -> Float,
        colorRes: Int,
        value: (HourlyModel) -> Double?
    ) {
        val path = Path()
        var isDrawing = false
        hours.forEachIndexed { index, hour ->
            val reading = if (hour.isFake) null else value(hour)
            if (reading == null) {
                // A fake hour or missing reading ends the current run, so the next reading begins
                // with moveTo and the line shows a gap instead of joining across.
                isDrawing = false
                return@forEachIndexed
            }
            if (isDrawing) path.lineTo(xFor(index), yFor(reading)) else path.moveTo(xFor(index), yFor(reading))
            isDrawing = true
        }
        // The shared linePaint is recoloured per call, so the two wind lines keep different
        // colours.
        linePaint.color = getColorX(colorRes)
        canvas.drawPath(path, linePaint)
    }
}
