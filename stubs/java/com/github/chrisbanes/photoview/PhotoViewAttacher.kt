// Stand-in for PhotoView 2.x (com.github.chrisbanes:PhotoView, package
// com.github.chrisbanes.photoview), which no registry here serves. It has only the members the app
// calls: the image is fitted to the view and zoomed by scale (set in code or pinched, between the
// minimum and maximum scale), dragged while zoomed, and single taps are reported.
package com.github.chrisbanes.photoview

import android.graphics.Matrix
import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.ImageView

class PhotoViewAttacher(private val imageView: ImageView) : View.OnTouchListener, View.OnLayoutChangeListener {

    var minimumScale = 1f
    var maximumScale = 3f

    /** The zoom over the fitted image; 1 shows the whole image. */
    var scale: Float
        get() {
            suppMatrix.getValues(values)
            return values[Matrix.MSCALE_X]
        }
        set(value) = setScale(value, false)

    private var onViewTapListener: OnViewTapListener? = null
    private val baseMatrix = Matrix()
    private val suppMatrix = Matrix()
    private val drawMatrix = Matrix()
    private val values = FloatArray(9)

    private val scaleDetector = ScaleGestureDetector(imageView.context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val target = (scale * detector.scaleFactor).coerceIn(minimumScale, maximumScale)
            scaleAround(target, detector.focusX, detector.focusY)
            return true
        }
    })

    private val gestureDetector = GestureDetector(imageView.context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            onViewTapListener?.onViewTap(imageView, e.x, e.y)
            return onViewTapListener != null
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (scale <= 1f) return false
            suppMatrix.postTranslate(-distanceX, -distanceY)
            applyMatrix()
            return true
        }
    })

    init {
        imageView.scaleType = ImageView.ScaleType.MATRIX
        imageView.setOnTouchListener(this)
        imageView.addOnLayoutChangeListener(this)
        update()
    }

    fun setOnViewTapListener(listener: OnViewTapListener?) {
        onViewTapListener = listener
    }

    /** Zooms to [scale] around the view's centre; the stand-in applies it at once even when animated. */
    fun setScale(scale: Float, animate: Boolean) {
        scaleAround(scale, imageView.width / 2f, imageView.height / 2f)
    }

    /** Fits the current drawable to the view again and resets the zoom. */
    fun update() {
        baseMatrix.reset()
        val drawable = imageView.drawable
        val viewWidth = imageView.width - imageView.paddingLeft - imageView.paddingRight
        val viewHeight = imageView.height - imageView.paddingTop - imageView.paddingBottom
        if (drawable != null && drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0 && viewWidth > 0 && viewHeight > 0) {
            baseMatrix.setRectToRect(
                RectF(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat()),
                RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat()),
                Matrix.ScaleToFit.CENTER
            )
        }
        suppMatrix.reset()
        applyMatrix()
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (imageView.drawable == null) return false
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return true
    }

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) update()
    }

    private fun scaleAround(target: Float, focusX: Float, focusY: Float) {
        if (target == 1f) {
            suppMatrix.reset()
        } else {
            val factor = target / scale
            suppMatrix.postScale(factor, factor, focusX, focusY)
        }
        applyMatrix()
    }

    private fun applyMatrix() {
        drawMatrix.set(baseMatrix)
        drawMatrix.postConcat(suppMatrix)
        imageView.imageMatrix = drawMatrix
    }
}
