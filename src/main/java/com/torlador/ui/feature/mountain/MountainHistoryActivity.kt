/*
 * Shows one mountain's trail conditions and its past precipitation and temperature, opened through
 * start with the mountain id as an intent extra. On first creation the id is handed to
 * MountainHistoryViewModel and the toolbar title is filled from the locally stored mountain. Each
 * onResume then asks for a local plus remote fetch. The activity observes the view model's
 * fetchState to show or hide the progress bar, report errors, and on success rebuild the list's
 * sections. Pull-to-refresh runs a remote-only fetch, and its spinner is cleared either when the
 * list is rebuilt or when an error arrives.
 */
package com.torlador.ui.feature.mountain

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.viewbinding.library.activity.ActivityViewBindingDelegate
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalrano.android.core.unit.UnitType
import com.torlador.model.FetchType
import com.torlador.model.domain.mountain.MountainModel
import com.torlador.ui.R
import com.torlador.ui.databinding.ActivityMountainHistoryBinding
import com.torlador.ui.extension.clearAdapters
import com.torlador.ui.extension.finish
import com.torlador.ui.extension.handleApiError
import com.torlador.ui.extension.logScreenEvent
import com.torlador.ui.extension.presentAllAccessDialog
import com.torlador.ui.extension.startActivity
import com.torlador.ui.feature.empty.EmptyActionAdapter
import com.torlador.ui.feature.empty.EmptyActionBundle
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
class MountainHistoryActivity :
    Hilt_MountainHistoryActivity(R.layout.activity_mountain_history),
    SwipeRefreshLayout.OnRefreshListener,
    ConditionsBannerDelegate {

    /**
     * Used both as the analytics screen name in onResume and as the source passed to the
     * all-access dialog.
     */
    override val screenIdentifier = "Mountain_History_Page_View"

    companion object {
        /**
         * Intent extra key shared by start and onCreate; both must use the same key or onCreate
         * reads 0.
         */
        private const val PARAM_MOUNTAIN_ID = "PARAM_MOUNTAIN_ID"

        /**
         * Packs the mountain id into the intent so onCreate can hand it to the view model, and
         * opens the screen with the UpDown animation that navigateBack reverses.
         */
        internal fun start(activity: Activity, mountainId: Long) {
            Intent(activity, MountainHistoryActivity::class.java).also {
                it.putExtras(
                    bundleOf(
                        PARAM_MOUNTAIN_ID to mountainId,
                    ),
                )
                activity.startActivity(it, AnimationOption.UpDown)
            }
        }
    }

    /**
     * Scoped to this activity by viewModels(), so mountainId survives configuration changes; that
     * is why onCreate can skip the extras when state is restored.
     */
    private val viewModel: MountainHistoryViewModel by viewModels()
    private val binding: ActivityMountainHistoryBinding by ActivityViewBindingDelegate(
        ActivityMountainHistoryBinding::class.java,
    )

    /**
     * Maps each fetch stage to UI work. Dispatch and Complete bracket every remote fetch, so the
     * progress bar shown on Dispatch is always hidden on Complete. Success marks the screen as
     * having content before rebuilding, because every section's enabled flag reads hasContent.
     * Error only stops the swipe spinner, since refreshUi is not reached on that path.
     */
    private val mountainObserver =
        Observer<ApiState<MountainModel>> { state ->
            when (state) {
                is ApiState.Dispatch -> showAnimation(binding.mountainHistoryRecycler.mergeProgress.progressBar)
                is ApiState.Success<*> -> {
                    hasContent = true
                    refreshUi()
                }
                is ApiState.Error -> {
                    binding.mountainHistorySwipeRefresh.isRefreshing = false
                    handleApiError(state.error)
                }
                is ApiState.Complete -> hideAnimation(binding.mountainHistoryRecycler.mergeProgress.progressBar)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupBackToolbar(binding.mountainHistoryToolbar.toolbar)

        // Extras are only applied on first creation, not when restoring state
        val bundle = intent?.extras
        bundle?.takeUnless { savedInstanceState != null }?.let {
            // getLong returns 0 if the extra is missing, so the view model would then look up
            // mountain id 0.
            viewModel.mountainId = it.getLong(PARAM_MOUNTAIN_ID)
            // Loads the stored mountain under the new id so refreshTitle has a name to show before
            // any network result arrives.
            viewModel.refreshMountain()
            refreshTitle()
        }

        // Runs on every creation, including restores, so the refresh listener and the fetchState
        // observer are always attached.
        initialize()
    }

    override fun onResume() {
        super.onResume()
        // Fetches on every resume, not just the first, so returning to the screen reloads local
        // data and starts a new remote request.
        fetchContent(FetchType.All)

        logScreenEvent(
            screenIdentifier =
                screenIdentifier,
            params =
                mapOf(
                    "point_id" to viewModel.mountainId.toString(),
                    "point_name" to (viewModel.mountain?.name ?: ""),
                ),
        )
    }

    /**
     * Routes back presses through navigateBack so closing uses the same UpDown animation as
     * opening.
     */
    override fun onBackPressed() {
        navigateBack()
    }

    private fun initialize() {
        binding.mountainHistorySwipeRefresh.setOnRefreshListener(this)
        applyConcatRecyclerSetup(binding.mountainHistoryRecycler.recycler)
        viewModel.fetchState.observe(this, mountainObserver)
    }

    private fun navigateBack() = finish(animationOption = AnimationOption.UpDown)

    private fun fetchContent(fetchType: FetchType) {
        viewModel.fetch(fetchType)
    }

    private fun refreshTitle() {
        // Both values are null when no mountain is loaded, which leaves the toolbar title and
        // subtitle empty.
        supportActionBar?.title = viewModel.mountain?.displayName()
        supportActionBar?.subtitle = viewModel.mountain?.displayStateElevation(UnitType.current())
    }

    /**
     * Rebuilds the whole list from scratch: the user and mountain are re-read from local storage,
     * the adapters are cleared, and four sections are added in display order. If no mountain is
     * stored, the list is left unchanged but the spinner is still stopped.
     */
    private fun refreshUi() {
        viewModel.refreshUser()
        viewModel.refreshMountain()
        refreshTitle()
        viewModel.mountain?.let {
            concatAdapter.apply {
                clearAdapters()
                addAdapter(
                    HeaderAdapter(
                        enabled = hasContent,
                        action = HeaderAction.Empty,
                        height = HeaderHeight.Tiny,
                    ),
                )
                addAdapter(
                    TrailConditionsAdapter(
                        hasContent,
                        it,
                        viewModel.isProMember(),
                        false,
                        false,
                        this@MountainHistoryActivity,
                    ),
                )
                // A missing quality or history is treated as an empty list, so exactly one of the
                // next two sections is enabled once content exists. For example, 0 entries enables
                // the "unavailable" message, and 5 entries enables the graph instead.
                val precipHistory = it.quality?.precipitationHistory() ?: listOf()
                addAdapter(
                    EmptyActionAdapter(
                        enabled = hasContent && precipHistory.isEmpty(),
                        itemCount = precipHistory.size,
                        dataBundle =
                            EmptyActionBundle(
                                res = R.drawable.ic_map_empty,
                                message = "Trail conditions are currently unavailable",
                                markdown = true,
                            ),
                    ),
                )
                addAdapter(
                    ConditionsGraphAdapter(
                        enabled = hasContent && precipHistory.isNotEmpty(),
                        items = precipHistory,
                        types =
                            listOf(
                                PastWeatherType.Precipitation,
                                PastWeatherType.Temperature,
                            ),
                    ),
                )
                // A full refresh is needed because the adapter set was replaced, not edited.
                notifyDataSetChanged()
            }
        }
        // Ends a pull-to-refresh whether or not a mountain was found.
        binding.mountainHistorySwipeRefresh.isRefreshing = false
    }

    override fun conditionsUpgradeButtonTapped() {
        presentAllAccessDialog(screenIdentifier)
    }

    /**
     * Swipe refresh skips the local read and asks only the network.
     */
    override fun onRefresh() = fetchContent(FetchType.Remote)

    /**
     * Banner taps are deliberately ignored on this screen.
     */
    override fun conditionsBannerButtonTapped(mountain: MountainModel) = Unit
}
