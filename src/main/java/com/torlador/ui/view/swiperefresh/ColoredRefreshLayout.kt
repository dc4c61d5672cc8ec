/*
 * A swipe-to-refresh layout whose progress indicator uses the Accent and AccentDark colours, set
 * in both constructors so views built in code and inflated from XML match.
 */
package com.torlador.ui.view.swiperefresh

import android.content.Context
import android.util.AttributeSet

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.torlador.ui.R

class ColoredRefreshLayout : SwipeRefreshLayout {

    constructor(context: Context) : super(context) {
        setupLayout()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupLayout()
    }

    private fun setupLayout() {
        // Resource ids are passed in order, so Accent is the first colour shown.
        setColorSchemeResources(R.color.Accent, R.color.AccentDark)
    }

}
