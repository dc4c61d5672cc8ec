// Stand-in for FancyShowCaseView (package me.toptas.fancyshowcase), which no registry here serves.
// It has only the members the app calls. It lays a coloured overlay with a clear focus hole and the
// custom view over the activity's content.
package me.toptas.fancyshowcase

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import me.toptas.fancyshowcase.listener.OnViewInflateListener

class FancyShowCaseView private constructor(
    private val activity: Activity,
    private val builder: Builder
) : FrameLayout(activity) {

    internal var dismissListener: (() -> Unit)? = null

    private val mainHandler = Handler(Looper.getMainLooper())
    private val attachRunnable = Runnable { attach() }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = builder.backgroundColor }
    private val focusRect = RectF()
    private var isShowing = false

    fun show() {
        mainHandler.postDelayed(attachRunnable, builder.delay.toLong())
    }

    fun hide() {
        mainHandler.removeCallbacks(attachRunnable)
        if (!isShowing) return
        isShowing = false
        (parent as? ViewGroup)?.removeView(this)
        dismissListener?.invoke()
    }

    /**
     * The overlay is added and, in hide, removed at once, with no enter or exit animation; the
     * library instead animates both by default, using a circular reveal on newer Android versions.
     */
    private fun attach() {
        val root = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        isShowing = true
        root.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        if (builder.closeOnTouch) setOnClickListener { hide() }
        builder.layoutRes?.let { layoutRes ->
            val customView = LayoutInflater.from(activity).inflate(layoutRes, this, false)
            addView(customView)
            builder.viewInflateListener?.onViewInflated(customView)
        }
        post { measureFocus(); invalidate() }
    }

    private fun measureFocus() {
        val focusView = builder.focusView
        if (focusView != null) {
            val overlay = IntArray(2).also { getLocationInWindow(it) }
            val target = IntArray(2).also { focusView.getLocationInWindow(it) }
            val left = (target[0] - overlay[0]).toFloat()
            val top = (target[1] - overlay[1]).toFloat()
            focusRect.set(left, top, left + focusView.width, top + focusView.height)
        } else if (builder.focusRadius > 0) {
            focusRect.set(
                (builder.focusX - builder.focusRadius).toFloat(),
                (builder.focusY - builder.focusRadius).toFloat(),
                (builder.focusX + builder.focusRadius).toFloat(),
                (builder.focusY + builder.focusRadius).toFloat()
            )
        } else {
            focusRect.setEmpty()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        val path = Path().apply {
            fillType = Path.FillType.EVEN_ODD
            addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            if (!focusRect.isEmpty) when (builder.focusShape) {
                FocusShape.CIRCLE -> addCircle(
                    focusRect.centerX(), focusRect.centerY(),
                    maxOf(focusRect.width(), focusRect.height()) / 2, Path.Direction.CW
                )
                FocusShape.ROUNDED_RECTANGLE -> addRoundRect(
                    focusRect, builder.roundRectRadius.toFloat(), builder.roundRectRadius.toFloat(), Path.Direction.CW
                )
            }
        }
        canvas.drawPath(path, paint)
        super.dispatchDraw(canvas)
    }

    class Builder(private val activity: Activity) {
        @LayoutRes internal var layoutRes: Int? = null
        internal var viewInflateListener: OnViewInflateListener? = null
        internal var delay = 0
        internal var focusView: View? = null
        internal var focusX = 0
        internal var focusY = 0
        internal var focusRadius = 0
        internal var focusShape = FocusShape.CIRCLE
        @ColorInt internal var backgroundColor = Color.argb(204, 0, 0, 0)
        internal var roundRectRadius = 0
        internal var closeOnTouch = true

        fun customView(@LayoutRes layoutResource: Int, listener: OnViewInflateListener?) = apply {
            layoutRes = layoutResource
            viewInflateListener = listener
        }

        fun delay(delayInMillis: Int) = apply { delay = delayInMillis }

        fun focusCircleAtPosition(x: Int, y: Int, radius: Int) = apply {
            focusX = x
            focusY = y
            focusRadius = radius
        }

        fun focusOn(view: View) = apply { focusView = view }

        fun focusShape(shape: FocusShape) = apply { focusShape = shape }

        /** The stand-in never animates its focus. */
        fun disableFocusAnimation() = this

        fun backgroundColor(@ColorInt color: Int) = apply { backgroundColor = color }

        fun roundRectRadius(radius: Int) = apply { roundRectRadius = radius }

        fun closeOnTouch(close: Boolean) = apply { closeOnTouch = close }

        fun build() = FancyShowCaseView(activity, this)
    }
}
