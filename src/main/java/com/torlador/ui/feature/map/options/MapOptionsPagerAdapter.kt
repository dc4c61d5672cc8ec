/*
 * Decides which map options pages exist and in what order from the two flags: overlay first when
 * shown, base layer always, filter last when shown. getItemCount, createFragment and title all
 * branch on the same flags. Any new page must therefore be added to all three in the same order,
 * since the tab labels come from title and the page contents from createFragment.
 */
package com.torlador.ui.feature.map.options

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torlador.ui.feature.map.options.baselayer.MapBaseLayerFragment
import com.torlador.ui.feature.map.options.filter.MapFilterFragment
import com.torlador.ui.feature.map.options.overlay.MapOverlayFragment
import com.torlador.ui.model.TitledPager

internal class MapOptionsPagerAdapter(
    fa: FragmentActivity,
    private var isOverlayShown: Boolean,
    private var isFilterShown: Boolean
): FragmentStateAdapter(fa), TitledPager {

    override fun getItemCount(): Int {
        // Starts at 1 for the base layer and adds one for each optional page that is shown. With
        // overlay on and filter off that is 1 + 1 = 2, and with both on it is 3.
        var count = if (isOverlayShown) 2 else 1
        count = if (isFilterShown) count + 1 else count
        return count
    }

    override fun createFragment(position: Int): Fragment {
        // Each call builds a new fragment. A position at or past getItemCount throws.
        return if (isOverlayShown && isFilterShown) {
            when (position) {
                0 -> MapOverlayFragment.newInstance()
                1 -> MapBaseLayerFragment.newInstance()
                2 -> MapFilterFragment.newInstance()
                else -> throw IllegalArgumentException("Invalid fragment position")
            }
        } else if (isOverlayShown) {
            when (position) {
                0 -> MapOverlayFragment.newInstance()
                1 -> MapBaseLayerFragment.newInstance()
                else -> throw IllegalArgumentException("Invalid fragment position")
            }
        } else if (isFilterShown) {
            when (position) {
                0 -> MapBaseLayerFragment.newInstance()
                1 -> MapFilterFragment.newInstance()
                else -> throw IllegalArgumentException("Invalid fragment position")
            }
        } else {
            when (position) {
                0 -> MapBaseLayerFragment.newInstance()
                else -> throw IllegalArgumentException("Invalid fragment position")
            }
        }
    }

    /**
     * Must map positions exactly as createFragment does, or a tab's label would not match its
     * page. With only the filter shown, 0 is the base layer and 1 is the filter.
     */
    override fun title(position: Int): String {
        return if (isOverlayShown && isFilterShown) {
            when (position) {
                0 -> MapOverlayFragment.title()
                1 -> MapBaseLayerFragment.title()
                2 -> MapFilterFragment.title()
                else -> throw IllegalArgumentException("Invalid fragment position")
            }
        } else if (isOverlayShown) {
            when (position) {
                0 -> MapOverlayFragment.title()
                1 -> MapBaseLayerFragment.title()
                else -> throw IllegalArgumentException("Invalid fragment position")
            }
        } else if (isFilterShown) {
            when (position) {
                0 -> MapBaseLayerFragment.title()
                1 -> MapFilterFragment.title()
                else -> throw IllegalArgumentException("Invalid fragment position")
            }
        } else {
            when (position) {
                0 -> MapBaseLayerFragment.title()
                else -> throw IllegalArgumentException("Invalid fragment position")
            }
        }
    }
}
