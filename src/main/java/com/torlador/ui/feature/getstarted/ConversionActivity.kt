/*
 * Shows a full-screen notice with a swipeable pager of upgrade items and two buttons. initialize
 * builds the pager from UpgradeItem.defaultItems. Each page selection updates the title and detail
 * text from that same list and logs the selected item. The download button opens the app's store
 * listing and falls back to a web store page. The learn-more button launches a support page, and
 * the screen id is logged each time the activity resumes.
 */
package com.torlador.ui.feature.getstarted

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.viewbinding.library.activity.viewBinding
import androidx.core.net.toUri
import androidx.viewpager2.widget.ViewPager2
import com.torlador.ui.R
import com.torlador.ui.databinding.ActivityConversionBinding
import com.torlador.ui.extension.launchUrl
import com.torlador.ui.extension.logEvent
import com.torlador.ui.extension.logScreen
import com.torlador.ui.extension.replaceActivity
import com.torlador.ui.feature.image.LightBoxMarginItemDecoration
import com.torlador.ui.feature.image.LightBoxPageTransformer
import com.torlador.ui.feature.subscription.UpgradeImagePagerAdapter
import com.torlador.ui.feature.subscription.UpgradeItem
import com.torlador.ui.model.AnimationOption
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ConversionActivity : Hilt_ConversionActivity(R.layout.activity_conversion) {

    companion object {
        internal fun intent(context: Context): Intent {
            val intent = Intent(context, ConversionActivity::class.java)
            // NEW_TASK allows starting from a non-activity context. CLEAR_TOP finishes any
            // activities above an existing instance of this screen in the task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }

        internal fun start(activity: Activity) {
            // Replaces the calling activity with this one using the Alpha animation option.
            activity.replaceActivity(intent(activity), AnimationOption.Alpha)
        }
    }

    private val binding: ActivityConversionBinding by viewBinding()

    /**
     * Passed to logScreen on every onResume.
     */
    override val screenId: String = "View_Retirement"

    private lateinit var pagerAdapter: UpgradeImagePagerAdapter
    private var items = UpgradeItem.defaultItems()

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }

    override fun onResume() {
        super.onResume()
        logScreen(screenId)
    }
    //endregion

    //region Setup
    private fun initialize() {
        pagerAdapter = UpgradeImagePagerAdapter(this, items)
        // The margin decoration and page transformer are added only when there are at least two
        // pages.
        if (items.size > 1) {
            binding.conversionPager.addItemDecoration(LightBoxMarginItemDecoration())
            binding.conversionPager.setPageTransformer(LightBoxPageTransformer())
        }
        // Keeps up to three pages on each side of the current page created.
        binding.conversionPager.offscreenPageLimit = 3
        binding.conversionPager.adapter = pagerAdapter
        // Moves to the first page without animation before the page-change callback is registered.
        binding.conversionPager.setCurrentItem(0, false)
        binding.conversionPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                refreshUpgradeItem(position)
            }
        })
        binding.conversionPagerIndicator.setViewPager(binding.conversionPager)

        binding.conversionDownloadButton.setOnClickListener { downloadTapped() }
        binding.conversionLearnMoreButton.setOnClickListener { learnMoreTapped() }
    }

    private fun refreshUpgradeItem(position: Int) {
        // The position comes from the pager, whose adapter was built from this same list, so it
        // stays within items.
        val item = items[position]
        binding.conversionTitle.text = item.title
        binding.conversionDetail.text = item.detail

        logEvent(item)
    }
    //endregion

    //region Actions
    private fun learnMoreTapped() {
        launchUrl("https://support.vendor.example/app-sunset/app-is-being-retired", true)
    }

    private fun downloadTapped() {
        // The market URI needs an app that can handle it. If none exists,
        // ActivityNotFoundException is caught and the web listing opens instead.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, "market://details?id=com.example.weatherapp".toUri()))
        } catch (ignored: android.content.ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, "https://play.google.com/store/apps/details?id=com.example.weatherapp".toUri()))
        }
    }
    //endregion
}
