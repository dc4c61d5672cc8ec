/*
 * Hosts four pager positions in a ViewPager2 that is driven only by a bottom navigation bar, and
 * keeps the toolbar title in step with the current page. Selecting a menu item moves the pager.
 * The page-change callback then stores the position in MainViewModel and refreshes the title and
 * options menu. An initial segment can be passed in the intent, and it is applied only on a fresh
 * start. A local BROADCAST_LOGOUT broadcast logs out and opens GetStartedActivity. Callbacks from
 * the hosted fragments switch tabs, open GetStartedActivity, or toggle the toolbar and bottom bar
 * for the map.
 */
package com.torlador.ui.feature.main

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.viewbinding.library.activity.ActivityViewBindingDelegate
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.navigation.NavigationBarView
import com.torlador.ui.R
import com.torlador.ui.databinding.ActivityMainBinding
import com.torlador.ui.extension.logout
import com.torlador.ui.extension.startActivity
import com.torlador.ui.feature.basecamp.BaseCampFragment
import com.torlador.ui.feature.explore.ExploreMapFragment
import com.torlador.ui.feature.getstarted.GetStartedActivity
import com.torlador.ui.feature.settings.SettingsFragment
import com.torlador.ui.model.AnimationOption
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(R.layout.activity_main),
    BaseCampFragment.BaseCampFragmentListener,
    ExploreMapFragment.ExploreMapFragmentListener,
    SettingsFragment.SettingsFragmentListener {

    companion object {

        private const val PARAM_INITIAL_SEGMENT = "PARAM_INITIAL_SEGMENT"

        /**
         * The segment is stored as an extra under PARAM_INITIAL_SEGMENT and read back in onCreate;
         * Favorites is the default.
         */
        internal fun intent(
            context: Context,
            initialSegment: MainSegment = MainSegment.Favorites
        ): Intent {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtras(
                bundleOf(
                    PARAM_INITIAL_SEGMENT to initialSegment
                )
            )

            return intent
        }

        /**
         * Launches through the startActivity extension with the LeftRight transition option.
         */
        internal fun start(activity: Activity, initialSegment: MainSegment = MainSegment.Favorites) {
            activity.startActivity(
                intent(activity, initialSegment),
                AnimationOption.LeftRight
            )
        }
    }

    private val binding by ActivityViewBindingDelegate(ActivityMainBinding::class.java)

    private lateinit var pagerAdapter: MainPagerAdapter

    override val screenId = ""
    private val viewModel: MainViewModel by viewModels()

    /**
     * Registered in initialize and unregistered in onDestroy; besides calling logout, it opens
     * GetStartedActivity from this activity.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "BROADCAST_LOGOUT" -> {
                    logout()
                    GetStartedActivity.start(this@MainActivity)
                }
            }
        }
    }

    /**
     * Menu items map to fixed pager indexes 0 to 3 with no scroll animation. Returning true lets
     * the bar mark the item as selected, while an unknown id returns false.
     */
    private val onNavigationItemSelectedListener = NavigationBarView.OnItemSelectedListener {
        when (it.itemId) {
            R.id.menu_navigation_favorite -> {
                binding.mainPager.setCurrentItem(0, false)
                return@OnItemSelectedListener true
            }
            R.id.menu_navigation_maps -> {
                binding.mainPager.setCurrentItem(1, false)
                return@OnItemSelectedListener true
            }
            R.id.menu_navigation_search -> {
                binding.mainPager.setCurrentItem(2, false)
                return@OnItemSelectedListener true
            }
            R.id.menu_navigation_settings -> {
                binding.mainPager.setCurrentItem(3, false)
                return@OnItemSelectedListener true
            }
            else -> false
        }
    }

    /**
     * Reselecting the tab that is already shown does nothing.
     */
    private val onNavigationItemReSelectedListener = NavigationBarView.OnItemReselectedListener {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar(binding.mainToolbar.toolbar, false)
        binding.mainToolbar.appBar.outlineProvider = null

        initialize()

        // The extra is honoured only when savedInstanceState is null, so after recreation the view
        // model keeps its current segment. A missing or wrongly typed extra falls back to
        // Favorites.
        intent?.extras?.let { bundle ->
            val safeBundle = bundle.takeIf { savedInstanceState == null }
            safeBundle?.let {
                viewModel.initialSegment =
                    it.getSerializable(PARAM_INITIAL_SEGMENT) as? MainSegment ?: MainSegment.Favorites
            }
        }

        // Setting selectedItemId fires the selected listener, which moves the pager to the initial
        // segment. This step is skipped on recreation so the existing selection is not
        // overwritten.
        if (savedInstanceState == null) {
            binding.mainBottomNavigationView.selectedItemId =
                viewModel.initialSegment.menuItem()
        }
    }

    /**
     * Re-applies the title and options menu every time fragments resume, using the position
     * already held by the view model.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()
        refreshUi()
    }

    /**
     * Back from any other tab returns to Favorites, and only from Favorites does back leave the
     * activity.
     */
    override fun onBackPressed() {
        if (binding.mainBottomNavigationView.selectedItemId == R.id.menu_navigation_favorite) {
            super.onBackPressed()
        } else {
            binding.mainBottomNavigationView.selectedItemId = R.id.menu_navigation_favorite
        }
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        super.onDestroy()
    }

    private fun initialize() {
        binding.mainBottomNavigationView.setOnItemReselectedListener(onNavigationItemReSelectedListener)
        binding.mainBottomNavigationView.setOnItemSelectedListener(onNavigationItemSelectedListener)

        pagerAdapter = MainPagerAdapter(this)
        // Keeps up to two pages on each side of the current one alive, and swiping is turned off
        // so that only the bottom bar changes pages.
        binding.mainPager.offscreenPageLimit = 2
        binding.mainPager.isUserInputEnabled = false
        binding.mainPager.adapter = pagerAdapter
        binding.mainPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // The position must reach the view model before refreshFragmentState runs, because
            // toggleTitleForFragmentPosition reads it from there.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewModel.refreshPosition(position)
                refreshFragmentState()
            }
        })

        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, IntentFilter("BROADCAST_LOGOUT"))
    }

    private fun refreshUi() {
        refreshFragmentState()
    }

    private fun refreshFragmentState() {
        toggleTitleForFragmentPosition()

        // Refresh toolbar state
        invalidateOptionsMenu()
    }

    private fun toggleTitleForFragmentPosition() {
        // A position with no matching segment falls back to the Favorites title.
        val segmentName = MainSegment.from(viewModel.position) ?: MainSegment.Favorites
        supportActionBar?.title = segmentName.title()
    }

    override fun onBaseCampTappedExplore() {
        binding.mainBottomNavigationView.selectedItemId = R.id.menu_navigation_search
    }

    /**
     * Unlike the logout broadcast, this path only opens GetStartedActivity and does not call
     * logout.
     */
    override fun onSettingsLoggedOut() {
        GetStartedActivity.start(this)
    }

    /**
     * The toolbar and bottom bar are flipped independently, each by its own current visibility. If
     * only one was hidden beforehand, they end up in opposite states.
     */
    override fun exploreMapDidToggleFullScreen() {
        if (supportActionBar?.isShowing == true) {
            hideToolbar()
        } else {
            showToolBar()
        }

        if (binding.mainBottomNavigationView.isVisible) {
            hideBottomNav()
        } else {
            showBottomNav()
        }
    }

    /**
     * Shows both the bottom bar and the toolbar whatever their current state, undoing any toggle.
     */
    override fun exploreMapDidResetFullScreen() {
        showBottomNav()
        showToolBar()
    }

    private fun hideToolbar() {
        supportActionBar?.hide()
    }

    private fun hideBottomNav() {
        binding.mainBottomNavigationView.isVisible = false
    }

    private fun showToolBar() {
        supportActionBar?.show()
    }

    private fun showBottomNav() {
        binding.mainBottomNavigationView.isVisible = true
    }
}
