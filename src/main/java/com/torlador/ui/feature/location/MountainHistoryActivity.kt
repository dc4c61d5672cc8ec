/*
 * Hosts the history screen for one mountain. It reads the mountain id from its launch extras,
 * hands it to MountainHistoryViewModel, and asks for local-then-remote data each time the screen
 * resumes. The view model's fetchState drives only the progress bar and error handling, while
 * refreshUi rebuilds the recycler's concatenated adapters from the view model's current mountain
 * and user. Pull-to-refresh asks for a remote-only fetch. The id must reach the view model before
 * refreshMountain and refreshTitle run, because both read the mountain that id selects.
 */
package com.torlador.ui.feature.location

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.viewbinding.library.activity.viewBinding
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalrano.android.core.unit.UnitType
import com.torlador.model.FetchType
import com.torlador.model.domain.mountain.MountainModel
import com.torlador.ui.R
import com.torlador.ui.base.BaseListActivity
import com.torlador.ui.databinding.ActivityMountainHistoryBinding
import com.torlador.ui.extension.finish
import com.torlador.ui.extension.logScreen
import com.torlador.ui.extension.showUpgrade
import com.torlador.ui.extension.startActivity
import com.torlador.ui.extension.clearAdapters
import com.torlador.ui.feature.empty.EmptyActionBundle
import com.torlador.ui.feature.empty.EmptyAdapter
import com.torlador.ui.feature.header.HeaderAction
import com.torlador.ui.feature.header.HeaderAdapter
import com.torlador.ui.feature.header.HeaderHeight
import com.torlador.ui.feature.trailconditions.ConditionsBannerDelegate
import com.torlador.ui.feature.trailconditions.ConditionsGraphAdapter
import com.torlador.ui.feature.trailconditions.PastWeatherType
import com.torlador.ui.feature.trailconditions.TrailConditionsAdapter
import com.torlador.ui.model.AnimationOption
import com.torlador.ui.state.ApiState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class MountainHistoryActivity :
    Hilt_MountainHistoryActivity(R.layout.activity_mountain_history),
    SwipeRefreshLayout.OnRefreshListener,
    ConditionsBannerDelegate {

    private val binding: ActivityMountainHistoryBinding by viewBinding()
    private val viewModel: MountainHistoryViewModel by viewModels()
    /**
     * Used as the analytics name in logScreen and as the source passed to showUpgrade.
     */
    override val screenId: String = "Mountain_History_Page_View"

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        setupBackToolbar(binding.mountainHistoryToolbar.toolbar)

        // Extras are read only on first creation; on recreation the id already held by the
        // retained view model is kept rather than overwritten.
        intent.extras?.takeIf { savedInstance == null }?.let { extras ->
            viewModel.mountainId = extras.getLong(PARAM_MOUNTAIN_ID)
        }

        // The view model loaded its mountain in init while mountainId was still 0, so this reload
        // looks up the record for the id just set before the title reads it.
        viewModel.refreshMountain()

        refreshTitle()
        initialize()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen reloads the local copy and starts a new
        // network request.
        fetchContent(FetchType.All)
        logScreen(screenId, viewModel.mountain.screenParams)
    }

    override fun onBackPressed() {
        navigateBack()
    }

    private fun initialize() {
        with(binding) {
            // The activity itself is the listener, so a swipe lands in onRefresh below.
            mountainHistorySwipeRefresh.setOnRefreshListener(this@MountainHistoryActivity)
            applyConcatRecyclerSetup(mountainHistoryRecycler.recycler)
            // Observing with the activity as owner ties delivery to its lifecycle; the observer
            // reacts to fetch progress and errors, not to the mountain data itself.
            viewModel.fetchState.observe(this@MountainHistoryActivity, mountainObserver)
        }
    }

    private fun navigateBack() {
        finish(AnimationOption.UpDown)
    }

    override fun onRefresh() {
        fetchContent(FetchType.Remote)
    }

    override fun conditionsBannerButtonTapped(mountain: MountainModel) {
    }

    override fun conditionsUpgradeButtonTapped() {
        showUpgrade(screenId)
    }

    private fun fetchContent(fetchType: FetchType) {
        viewModel.fetch(fetchType)
    }

    /**
     * Success does nothing here. Dispatch and Complete bracket each remote fetch, so both receive
     * the same progress bar from the merged progress view, and Error goes to the base class
     * handler.
     */
    private val mountainObserver = Observer<ApiState<MountainModel>> {
        when(it) {
            is ApiState.Error -> onApiError(it.error)
            is ApiState.Success -> Unit
            is ApiState.Dispatch -> onApiDispatched(binding.mountainHistoryRecycler.mergeProgress.progressBar)
            is ApiState.Complete -> onApiComplete(binding.mountainHistoryRecycler.mergeProgress.progressBar)
        }
    }

    /**
     * Rebuilds the whole list from scratch. The local user and mountain are reloaded first so the
     * adapters get current values. Then all adapters are cleared and re-added in display order:
     * header, conditions card, empty state, graph.
     */
    override fun refreshUi() {
        viewModel.refreshUser()
        viewModel.refreshMountain()

        refreshTitle()
        concatAdapter.clearAdapters()

        concatAdapter.addAdapter(HeaderAdapter(hasContent, HeaderAction.Empty, headerHeight = HeaderHeight.Tiny))

        concatAdapter.addAdapter(
            TrailConditionsAdapter(
                hasContent = hasContent,
                mountain = viewModel.mountain,
                isProMember = viewModel.isProMember(),
                isHistoryShown = false,
                isConditionsShown = false,
                listener = this,
            ),
        )

        // Precipitation Graph
        val precipitation = viewModel.mountain.quality?.precipitationHistory() ?: emptyList()
        // The empty state and the graph exclude each other. With content and zero precipitation
        // entries, only the empty message shows. With twelve entries, only the graph shows, and
        // contentCount is 12.
        concatAdapter.addAdapter(
            EmptyAdapter(
                hasContent = hasContent && precipitation.isEmpty(),
                contentCount = precipitation.count(),
                bundle = EmptyActionBundle(
                    imageRes = R.drawable.ic_map_empty,
                    text = "Trail conditions are currently unavailable",
                    null,
                    fullHeight = true,
                ),
            ),
        )

        concatAdapter.addAdapter(
            ConditionsGraphAdapter(
                isVisible = hasContent && precipitation.isNotEmpty(),
                precipitation = precipitation,
                types = listOf(
                    PastWeatherType.Precipitation,
                    PastWeatherType.Temperature,
                ),
            ),
        )

        // A full refresh is needed because every adapter was replaced rather than updated.
        concatAdapter.notifyDataSetChanged()
        // Stops the spinner that a swipe started in onRefresh, once the list is rebuilt.
        binding.mountainHistorySwipeRefresh.isRefreshing = false
    }

    private fun refreshTitle() {
        supportActionBar?.title = viewModel.mountain.displayName()
        // The elevation text follows the unit system returned by UnitType.current() at the moment
        // of the call.
        supportActionBar?.subtitle =
            viewModel.mountain.displayStateElevation(UnitType.current())
    }

    companion object {
        private const val PARAM_MOUNTAIN_ID = "PARAM_MOUNTAIN_ID"
        /**
         * Entry point for other screens. The id travels under PARAM_MOUNTAIN_ID and is read back
         * in onCreate. The same UpDown animation is used here and in navigateBack.
         */
        internal fun start(activity: Activity, mountainId: Long) {
            val intent = Intent(activity, MountainHistoryActivity::class.java)
            intent.putExtras(bundleOf(PARAM_MOUNTAIN_ID to mountainId))
            activity.startActivity(intent, AnimationOption.UpDown)
        }
    }
}
