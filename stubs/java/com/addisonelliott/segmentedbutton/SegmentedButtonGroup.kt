// Stand-in for SegmentedButton (com.github.addisonElliott:SegmentedButton, package
// com.addisonelliott.segmentedbutton), which no registry here serves. It has only the members the
// app calls: the group of SegmentedButtons, one of which is selected.
package com.addisonelliott.segmentedbutton

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class SegmentedButtonGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    fun interface OnPositionChangedListener {
        fun onPositionChanged(position: Int)
    }

    private var onPositionChangedListener: OnPositionChangedListener? = null

    var position = 0
        private set

    fun setOnPositionChangedListener(listener: OnPositionChangedListener?) {
        onPositionChangedListener = listener
    }

    /**
     * Selects the button at [position]; the listener hears of it when the position changes. The
     * stand-in does not animate.
     */
    fun setPosition(position: Int, animate: Boolean) {
        val changed = position != this.position
        this.position = position
        buttons().forEachIndexed { index, button -> button.isSelected = index == position }
        if (changed) onPositionChangedListener?.onPositionChanged(position)
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (child is SegmentedButton) {
            child.isSelected = buttons().indexOf(child) == position
            child.setOnClickListener { setPosition(buttons().indexOf(child), true) }
        }
    }

    private fun buttons(): List<SegmentedButton> =
        (0 until childCount).map { getChildAt(it) }.filterIsInstance<SegmentedButton>()
}
