/*
 * Gives ViewPager2 one UpgradeImageFragment per list entry. The list sets only the page count,
 * because each page looks up its item by position.
 */
package com.torlador.ui.feature.subscription

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

internal class UpgradeImagePagerAdapter(
    fa: FragmentActivity,
    private var items: List<UpgradeItem>,
) : FragmentStateAdapter(fa) {

    override fun getItemCount() = items.size

    override fun createFragment(position: Int): Fragment {
        return UpgradeImageFragment.newInstance(position)
    }
}
