/*
 * Supplies the four pages of a ViewPager2 host by building a new fragment for each position from 0
 * to 3 through its newInstance factory, which FragmentStateAdapter calls whenever a page has to be
 * created.
 */
package com.torlador.ui.feature.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.torlador.ui.feature.basecamp.BaseCampFragment
import com.torlador.ui.feature.explore.ExploreMapFragment
import com.torlador.ui.feature.search.SearchIndexFragment
import com.torlador.ui.feature.settings.SettingsFragment

class MainPagerAdapter(fa: FragmentActivity):
    FragmentStateAdapter(fa) {

    /**
     * Must stay equal to the number of branches in createFragment, because any position past 3
     * reaches the else branch and throws.
     */
    override fun getItemCount() = 4

    override fun createFragment(position: Int): Fragment {
        val fragment = when (position) {
            0 -> BaseCampFragment.newInstance()
            1 -> ExploreMapFragment.newInstance()
            2 -> SearchIndexFragment.newInstance()
            3 -> SettingsFragment.newInstance()
            else -> throw IllegalArgumentException("Invalid fragment position")
        }

        return fragment
    }

}
