/*
 * Shows the map options screen: a tab strip bound to a pager that cannot be swiped, whose pages
 * (overlay, base layer, filter) depend on two boolean launch extras. onCreate copies those extras
 * into MapOptionsViewModel before initialize builds the pager adapter from them, so that order
 * must stay. Once attached, the pager jumps to the tab index stored in MapSettings, and every page
 * selection is written back through the view model. Child fragments report through the listener
 * methods, which either close the screen with RESULT_OK or open AllAccessActivity with an upgrade
 * source.
 */
package com.torlador.ui.feature.map.options

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.viewbinding.library.activity.viewBinding
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.doOnAttach
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.torlador.ui.R
import com.torlador.ui.base.BaseActivity
import com.torlador.ui.databinding.ActivityMapOptionsBinding
import com.torlador.ui.extension.finish
import com.torlador.ui.extension.startActivity
import com.torlador.ui.feature.map.options.baselayer.MapBaseLayerFragment
import com.torlador.ui.feature.map.options.overlay.MapOverlayFragment
import com.torlador.ui.feature.subscription.AllAccessActivity
import com.torlador.ui.model.AnimationOption
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MapOptionsActivity: Hilt_MapOptionsActivity(R.layout.activity_map_options),
    MapBaseLayerFragment.MapBaseLayerFragmentListener,
    MapOverlayFragment.MapOverlayFragmentListener {

    override val screenId: String = ""

    private val binding: ActivityMapOptionsBinding by viewBinding()
    private val viewModel: MapOptionsViewModel by viewModels()
    private lateinit var pagerAdapter: MapOptionsPagerAdapter

    internal companion object {

        private const val PARAM_IS_OVERLAY_SHOWN = "PARAM_IS_OVERLAY_SHOWN"
        private const val PARAM_IS_FILTER_SHOWN = "PARAM_IS_FILTER_SHOWN"

        /**
         * Packs both flags as boolean extras under the private keys that onCreate reads back.
         */
        internal fun intent(
            context: Context,
            isOverlayShown: Boolean,
            isFilterShown: Boolean
        ): Intent {
            return Intent(context, MapOptionsActivity::class.java).putExtras(bundleOf(
                PARAM_IS_OVERLAY_SHOWN to isOverlayShown,
                PARAM_IS_FILTER_SHOWN to isFilterShown,
            ))
        }

        internal fun start(
            activity: Activity,
            isOverlayShown: Boolean,
            isFilterShown: Boolean
        ) {
            // Opens with the up-down animation, the same option navigateBack uses when closing.
            activity.startActivity(
                intent(
                    context = activity,
                    isOverlayShown = isOverlayShown,
                    isFilterShown = isFilterShown
                ),
                animationOption = AnimationOption.UpDown
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBackToolbar(binding.mapOptionsToolbar.toolbar) {
            navigateBack()
        }
        // A null outline provider keeps the app bar from casting its elevation shadow.
        binding.mapOptionsToolbar.appBar.outlineProvider = null
        intent.extras?.let { extras ->
            // Only read the launch extras while the view model is new
            val bundle = extras.takeIf { lastNonConfigurationInstance == null }
            bundle?.let {
                // getBoolean returns false for an absent key, so the view model's true defaults
                // survive only when the intent carries no extras at all.
                viewModel.isOverlayShown = it.getBoolean(PARAM_IS_OVERLAY_SHOWN)
                viewModel.isFilterShown = it.getBoolean(PARAM_IS_FILTER_SHOWN)
            }
        }
        // Must run after the flags are set, because the adapter copies them when it is
        // constructed.
        initialize()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        refreshUi()
    }

    @SuppressLint("GestureBackNavigation")
    override fun onBackPressed() {
        navigateBack()
    }

    private fun initialize() {
        pagerAdapter = MapOptionsPagerAdapter(
            fa = this,
            isOverlayShown = viewModel.isOverlayShown,
            isFilterShown = viewModel.isFilterShown
        )
        // Swiping is off, so pages change only through the tabs or from code.
        binding.mapOptionsPager.isUserInputEnabled = false
        binding.mapOptionsPager.adapter = pagerAdapter
        // Runs once the pager is attached to a window, or at once if it already is, and jumps
        // without animation to the stored tab. It is skipped while the activity is finishing.
        binding.mapOptionsPager.doOnAttach {
            if (!isFinishing) {
                binding.mapOptionsPager.setCurrentItem(viewModel.mapTabPosition(), false)
            }
        }
        binding.mapOptionsPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Keeps both the in-memory position and the stored index in step with every
                // selection, including programmatic ones.
                viewModel.persistMapTabPosition(position)
            }
        })
        // Creates one tab per adapter item and labels it from the adapter's title. attach needs
        // the adapter to be set on the pager already, which the lines above do.
        TabLayoutMediator(
            binding.mapOptionsTabLayout, binding.mapOptionsPager
        ) { tab, position ->
            tab.text = pagerAdapter.title(position)
        }.attach()
    }

    private fun navigateBack() {
        finish(animationOption = AnimationOption.UpDown)
    }

    private fun selectPosition() {
        // Uses the view model's in-memory position, the last page reported through onPageSelected.
        binding.mapOptionsPager.setCurrentItem(viewModel.position)
    }

    private fun refreshUi() {
        selectPosition()
    }

    // MapBaseLayerFragmentListener

    override fun mapBaseLayerDidSelect() {
        // Sets RESULT_OK before finishing so the launching screen can tell that a selection was
        // made.
        setResult(Activity.RESULT_OK)
        navigateBack()
    }

    override fun mapBaseLayerDidUpgrade(source: String) {
        // Opens the upgrade screen on top and leaves this screen open.
        AllAccessActivity.start(this, source = source)
    }

    // MapOverlayFragmentListener

    override fun mapOverlayDidSelect() {
        setResult(Activity.RESULT_OK)
        navigateBack()
    }

    override fun mapOverlayDidUpgrade(source: String) {
        AllAccessActivity.start(this, source = source)
    }
}
