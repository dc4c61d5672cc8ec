package com.torlador.ui.feature.image

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torlador.utility.extensions.dpToPx

/**
 * Insets each page of a light box pager by the current item's horizontal margin, so the page sits
 * 12dp in from each side and LightBoxPageTransformer pulls its neighbours into that gap.
 */
class LightBoxMarginItemDecoration : RecyclerView.ItemDecoration() {

    private val currentItemHorizontalMarginPx = 12f.dpToPx().toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = currentItemHorizontalMarginPx
        outRect.right = currentItemHorizontalMarginPx
    }
}
