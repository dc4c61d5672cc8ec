/*
 * Reserves a gap after each forecast cell in getItemOffsets and paints the divider into that gap
 * in onDraw. Both methods read the same divider field and the same isLast test, so the cells that
 * get a gap are the cells that get a divider.
 */
package com.torlador.ui.feature.location

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the divider drawable between the cells of a forecast strip: after every cell but the last,
 * to its right for DividerItemDecoration.HORIZONTAL (0) or below it for VERTICAL. Nothing is drawn
 * until setDrawable is called.
 */
class MountainForecastItemDecoration(
    context: Context,
    private val orientation: Int
) : RecyclerView.ItemDecoration() {

    private var divider: Drawable? = null

    fun setDrawable(drawable: Drawable) {
        divider = drawable
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider
        if (divider == null || isLast(view, parent)) {
            outRect.setEmpty()
        } else if (orientation == DividerItemDecoration.HORIZONTAL) {
            // For example, a divider 2px wide gives each non-last cell a 2px gap on its right, and
            // onDraw fills exactly that gap.
            outRect.set(0, 0, divider.intrinsicWidth, 0)
        } else {
            outRect.set(0, 0, 0, divider.intrinsicHeight)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            if (isLast(child, parent)) continue
            if (orientation == DividerItemDecoration.HORIZONTAL) {
                // Adding translationX keeps the divider next to its cell while the cell is moved
                // by an animation.
                val left = child.right + child.translationX.toInt()
                divider.setBounds(left, child.top, left + divider.intrinsicWidth, child.bottom)
            } else {
                val top = child.bottom + child.translationY.toInt()
                divider.setBounds(child.left, top, child.right, top + divider.intrinsicHeight)
            }
            divider.draw(canvas)
        }
    }

    /**
     * With no adapter this compares against -1, which also matches a view whose position is
     * RecyclerView.NO_POSITION.
     */
    private fun isLast(view: View, parent: RecyclerView): Boolean =
        parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1
}
