// Stand-in for SegmentedButton (com.github.addisonElliott:SegmentedButton, package
// com.addisonelliott.segmentedbutton), which no registry here serves. It has only the members the
// app uses: a labelled segment (android:text) that shows whether it is the selected one.
package com.addisonelliott.segmentedbutton

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

class SegmentedButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
        isClickable = true
    }
}
