/*
 * Shows a swipeable pager of benefit items taken from AllAccessBenefitsViewModel, together with a
 * header, a footer and a confirm button whose texts also come from the view model. onCreate sets
 * up the pager first and then fills in the fixed texts. Each time a page is selected, the title
 * and detail views are replaced with that item's fields and the item is logged. The screen is
 * logged on every resume, a back press does nothing, and the button closes the screen with
 * AnimationOption.Alpha.
 */
package com.torlador.ui.feature.subscription

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import android.viewbinding.library.activity.viewBinding
import com.torlador.ui.R
import com.torlador.ui.databinding.ActivityAllAccessBenefitsBinding
import com.torlador.ui.extension.finish
import com.torlador.ui.extension.iconizedEnd
import com.torlador.ui.extension.logEvent
import com.torlador.ui.extension.logScreen
import com.torlador.ui.extension.startActivity
import com.torlador.ui.feature.image.LightBoxMarginItemDecoration
import com.torlador.ui.feature.image.LightBoxPageTransformer
import com.torlador.ui.model.AnimationOption
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AllAccessBenefitsActivity : Hilt_AllAccessBenefitsActivity(
  R.layout.activity_all_access_benefits
) {

  companion object {

    fun intent(context: Context) = Intent(context, AllAccessBenefitsActivity::class.java)

    /**
     * Builds its Intent through intent(), so both entry points open the same class and pass the
     * animation to the startActivity extension.
     */
    fun start(activity: Activity, animationOption: AnimationOption) {
      activity.startActivity(intent(activity), animationOption)
    }
  }

  /**
   * logScreen in onResume reads this, so the screen is recorded each time it comes back to the
   * front, not only when it is created.
   */
  override val screenId = "View_Upgrade_Benefits"

  private val binding: ActivityAllAccessBenefitsBinding by viewBinding()
  private val viewModel by viewModels<AllAccessBenefitsViewModel>()

  /**
   * Assigned in initialize() during onCreate; reading it before then throws.
   */
  private lateinit var pagerAdapter: UpgradeImagePagerAdapter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    initialize()
    initializeText()
    initializeSubscriptionText()
  }

  override fun onResume() {
    super.onResume()
    logScreen(screenId)
  }

  override fun onBackPressed() {
    // Only the Got It button dismisses this screen
  }

  private fun initialize() {
    pagerAdapter = UpgradeImagePagerAdapter(this, viewModel.items)

    // Neighbour-page styling is added only when there is more than one page, so a single item
    // shows plainly.
    if (viewModel.items.size > 1) {
      binding.allAccessBenefitsPager.addItemDecoration(
        LightBoxMarginItemDecoration()
      )
      binding.allAccessBenefitsPager.setPageTransformer(
        LightBoxPageTransformer()
      )
    }

    // Keeps up to three pages on each side of the current one built while off screen.
    binding.allAccessBenefitsPager.offscreenPageLimit = 3
    binding.allAccessBenefitsPager.adapter = pagerAdapter
    binding.allAccessBenefitsPager.setCurrentItem(0, false)
    binding.allAccessBenefitsPager.registerOnPageChangeCallback(object :
        ViewPager2.OnPageChangeCallback() {
      override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // The position indexes the same viewModel.items list that was given to the adapter.
        refreshUpgradeItem(position)
      }
    })

    binding.allAccessBenefitsPagerIndicator.setViewPager(binding.allAccessBenefitsPager)

    binding.allAccessBenefitsGotItButton.setOnClickListener { gotItButtonTapped() }
  }

  private fun initializeText() {
    binding.allAccessBenefitsGotItButton.text = viewModel.gotItButtonText
    binding.allAccessBenefitsHeader.text = viewModel.headerText.iconizedEnd(
      this,
      R.drawable.img_logo_small
    )
  }

  private fun initializeSubscriptionText() {
    binding.allAccessBenefitsFooter.text = viewModel.footerText
  }

  private fun refreshUpgradeItem(position: Int) {
    val upgradeItem = viewModel.items[position]

    binding.allAccessBenefitsTitle.text = upgradeItem.title
    binding.allAccessBenefitsDetail.text = upgradeItem.detail

    // One event is logged per selection, so swiping back to a page logs its item again.
    logEvent(upgradeItem)
  }

  private fun gotItButtonTapped() {
    finish(AnimationOption.Alpha)
  }
}
