// Stand-in for PhotoView 2.x (com.github.chrisbanes:PhotoView, package
// com.github.chrisbanes.photoview), which no registry here serves. It has only the members the app
// calls.
package com.github.chrisbanes.photoview

import android.view.View

fun interface OnViewTapListener {
    fun onViewTap(view: View, x: Float, y: Float)
}
