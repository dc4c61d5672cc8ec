/*
 * ViewPager2 transformer that pulls neighbouring pages inward so part of the next page stays
 * visible, and shrinks and fades pages as they move from the center.
 */
package com.torlador.ui.feature.image

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.torlador.utility.extensions.dpToPx
import kotlin.math.abs

class LightBoxPageTransformer : ViewPager2.PageTransformer {

    private val nextItemVisiblePx = 12f.dpToPx()
    private val currentItemHorizontalMarginPx = 12f.dpToPx()
    private val pageTranslationX = nextItemVisiblePx + currentItemHorizontalMarginPx

    override fun transformPage(page: View, position: Float) {
        page.apply {
            // Pages shift by 24dp per page of offset, so at position 1 a page moves 24dp left,
            // with scaleY 0.8 and alpha 0.5.
            translationX = -pageTranslationX * position
            scaleY = 1 - (0.2f * abs(position))
            alpha = 0.5f + (1 - abs(position))
        }
    }
}
