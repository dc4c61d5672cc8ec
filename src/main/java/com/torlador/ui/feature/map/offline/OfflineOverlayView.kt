/*
 * Draws a translucent mask over the map with a square hole outlined by a stroke, marking the area
 * to save offline. The view keeps an ARGB bitmap the size of the view. onLayout drops it when the
 * size changes, and dispatchDraw recreates it and paints it over the children. refreshCutout
 * repaints the bitmap from the map's current camera and does nothing until a draw pass has created
 * it. pathCutout computes the hole in screen pixels.
 */
package com.torlador.ui.feature.map.offline

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

import com.mapbox.mapboxsdk.maps.MapboxMap
import com.torlador.ui.extension.getColorX
import com.torlador.ui.feature.map.extensions.toAlpha
import com.torlador.utility.extensions.dpToPx

class OfflineOverlayView : FrameLayout {
    private val pathFillOpacity: Int = (0.5).toAlpha()
    private val pathStrokeOpacity: Int = (0.8).toAlpha()
    private val pathStrokeWidth: Float = 4.0f.dpToPx()
    /**
     * Width in meters of the area to outline; pathCutout measures half of it from the map centre.
     */
    private val maxDimensions: Double = OfflineMapConfig.pathMaxMeters
    /**
     * Smallest allowed left offset of the cutout in pixels, applied symmetrically through the
     * width calculation.
     */
    private val pathGutter: Float = 50.0f.dpToPx()
    private var bitmap: Bitmap? = null
    private var canvas: Canvas? = null
    private var paint: Paint? = null
    private var outerRectangle: RectF? = null

    // Populate these to set custom colors
    // Otherwise the colors from OfflineMapConfig are used
    private var fillColor: Int? = null
    private var strokeColor: Int? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        // onLayout discards the bitmap when the size changes, so it is rebuilt here at the new size.
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        }

        bitmap?.let {
            canvas.drawBitmap(it, 0.0f, 0.0f, null)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // A null bitmap never equals the new size, so it stays null until the next dispatchDraw.
        if (bitmap?.width != r - l || bitmap?.height != b - t) {
            bitmap = null
        }
    }

    fun refreshCutout(map: MapboxMap) {
        val bitmap = this.bitmap
        if (bitmap != null) {
            var canvas = this.canvas
            if (canvas == null) {
                canvas = Canvas(bitmap)
            }
            // Wipes the previous frame to full transparency, otherwise the old cutout and outline
            // would remain.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

            var outerRectangle = this.outerRectangle
            if (outerRectangle == null) {
                outerRectangle = RectF()
            }
            outerRectangle.left = 0.0f
            outerRectangle.top = 0.0f
            outerRectangle.right = bitmap.width.toFloat()
            outerRectangle.bottom = bitmap.height.toFloat()

            var paint = this.paint
            if (paint == null) {
                paint = Paint()
            }
            paint.style = Paint.Style.FILL
            paint.color = fillColor ?: getColorX(OfflineMapConfig.pathFillColor)
            paint.alpha = pathFillOpacity
            // Covers the whole bitmap with the translucent fill before the hole is punched.
            canvas.drawRect(outerRectangle, paint)

            paint.color = Color.TRANSPARENT
            // With SRC_OUT, the result is the source scaled by one minus the destination alpha. A
            // transparent source therefore leaves fully transparent pixels inside the rectangle,
            // which makes the hole.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
            val pathCutout = pathCutout(map)
            canvas.drawRect(pathCutout, paint)

            paint.style = Paint.Style.STROKE
            // Restores normal blending so the outline paints on top of the mask and the hole's
            // edge.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
            paint.color = strokeColor ?: getColorX(OfflineMapConfig.pathStrokeColor)
            paint.alpha = pathStrokeOpacity
            paint.strokeWidth = pathStrokeWidth
            canvas.drawRect(pathCutout, paint)
            // Schedules dispatchDraw, which copies the updated bitmap onto the screen.
            invalidate()
        }
    }

    /**
     * Takes the location adjustedLocation returns for half of maxDimensions at 270 degrees and
     * projects it to screen x, clamped to at least pathGutter. The square's side is the map width
     * minus twice that x, centred on the projected map centre. Example: width 1000 and x 200 give
     * a side of 600. With the centre at (500,400), the rectangle runs from (200,100) to (800,700).
     */
    fun pathCutout(map: MapboxMap): RectF {
        val mapCenter = map.cameraPosition.target
        val westExtent = mapCenter.adjustedLocation(maxDimensions / 2, 270.0)
        val screenWidthPoint = map.projection.toScreenLocation(westExtent)
        if (screenWidthPoint.x < pathGutter) {
            screenWidthPoint.x = pathGutter
        }
        val screenWidth = map.width.toFloat()
        val pathDimension = screenWidth - (screenWidthPoint.x * 2.0f)
        val screenCenterPoint = map.projection.toScreenLocation(mapCenter)
        return RectF(
            screenWidthPoint.x,
            screenCenterPoint.y - (pathDimension / 2.0f),
            screenCenterPoint.x + (pathDimension / 2.0f),
            screenCenterPoint.y + (pathDimension / 2.0f)
        )
    }

    // Always reports edit mode
    override fun isInEditMode(): Boolean {
        return true
    }
}
