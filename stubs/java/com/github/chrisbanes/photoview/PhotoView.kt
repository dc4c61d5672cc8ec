// Stand-in for PhotoView 2.x (com.github.chrisbanes:PhotoView, package
// com.github.chrisbanes.photoview), which no registry here serves. It has only the members the app
// uses; zooming comes from the PhotoViewAttacher the app puts on it.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
