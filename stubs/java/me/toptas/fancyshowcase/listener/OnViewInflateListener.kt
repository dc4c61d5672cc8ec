// Stand-in for FancyShowCaseView (package me.toptas.fancyshowcase.listener), which no registry here
// serves. It has only the members the app calls.
package me.toptas.fancyshowcase.listener

import android.view.View

/**
 * Told when the showcase has inflated its custom view; the view's layoutParams are the showcase's
 * FrameLayout.LayoutParams.
 */
interface OnViewInflateListener {
    fun onViewInflated(view: View)
}
