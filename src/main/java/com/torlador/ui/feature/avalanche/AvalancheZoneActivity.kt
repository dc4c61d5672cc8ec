/*
 * Shows one avalanche zone and its forecast as a pull-to-refresh list built from a disclaimer
 * adapter and a zone adapter. onCreate copies the intent extras into the view model only when the
 * screen is first created, then refreshes the view model and subscribes to its two fetch states.
 * Each onResume logs the screen, rebuilds the list from the view model and fetches content again.
 * Clicks from the zone adapter leave the screen, open the map, open a URL or request the latest
 * forecast. Every rebuild of the list also ends the swipe spinner.
 */
package com.torlador.ui.feature.avalanche

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.viewbinding.library.activity.ActivityViewBindingDelegate
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torlador.model.domain.avalanche.AvalancheZoneModel
import com.torlador.ui.R
import com.torlador.ui.base.BaseListActivity
import com.torlador.ui.databinding.ActivityAvalancheZoneBinding
import com.torlador.ui.extension.clearAdapters
import com.torlador.ui.extension.finish
import com.torlador.ui.extension.launchUrl
import com.torlador.ui.extension.logScreen
import com.torlador.ui.extension.startActivity
import com.torlador.ui.feature.location.ActiveEntityMapActivity
import com.torlador.ui.feature.map.activeentity.ActiveEntityType
import com.torlador.ui.feature.map.layer.MapLayerProvider
import com.torlador.ui.model.AnimationOption
import com.torlador.ui.state.ApiState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AvalancheZoneActivity : Hilt_AvalancheZoneActivity(R.layout.activity_avalanche_zone), SwipeRefreshLayout.OnRefreshListener {
    companion object {
        private const val PARAM_ZONE_ID: String = "PARAM_ZONE_ID"
        private const val PARAM_FORECAST_ID: String = "PARAM_FORECAST_ID"
        private const val PARAM_NAVIGATE_BACK: String = "PARAM_NAVIGATE_BACK"

        /**
         * A null forecast id is stored as a null extra, which onCreate then reads back as 0.
         */
        internal fun intent(context: Context, avalancheZoneId: Long, avalancheForecastId: Long?, navigateBack: Boolean): Intent {
            return Intent(context, AvalancheZoneActivity::class.java).putExtras(
                bundleOf(
                    PARAM_ZONE_ID to avalancheZoneId,
                    PARAM_FORECAST_ID to avalancheForecastId,
                    PARAM_NAVIGATE_BACK to navigateBack
                )
            )
        }

        internal fun start(activity: Activity, avalancheZoneId: Long, avalancheForecastId: Long?, navigateBack: Boolean) {
            activity.startActivity(intent(activity, avalancheZoneId, avalancheForecastId, navigateBack), AnimationOption.LeftRight)
        }
    }

    override val screenId: String
        get() = "View_Avalanche_Zone"

    private val viewModel: AvalancheZoneActivityViewModel by viewModels()
    private val binding by ActivityViewBindingDelegate(ActivityAvalancheZoneBinding::class.java)

    /**
     * The ordinary forecast fetch only toggles the inline progress bar and reports errors. Other
     * states are ignored.
     */
    private val fetchZoneForecastObserver = Observer<ApiState<AvalancheZoneModel>> {
        when (it) {
            is ApiState.Dispatch -> onApiDispatched(binding.avalancheZoneRecycler.mergeProgress.progressBar)
            is ApiState.Error -> onApiError(it.error)
            is ApiState.Complete -> onApiComplete(binding.avalancheZoneRecycler.mergeProgress.progressBar)
            else -> {}
        }
    }
    /**
     * The latest-forecast fetch shows a progress dialog instead, which is dismissed on completion
     * before the inline bar is reset.
     */
    private val fetchLatestZoneForecastsObserver = Observer<ApiState<AvalancheZoneModel>> {
        when (it) {
            is ApiState.Dispatch -> showProgress("Fetching latest forecast", "Please wait...")
            is ApiState.Error -> onApiError(it.error)
            is ApiState.Complete -> {
                dismissProgress()
                onApiComplete(binding.avalancheZoneRecycler.mergeProgress.progressBar)
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar(binding.avalancheZoneToolbar.toolbar, true)

        // Extras are read only while the view model is new, so a configuration change does not
        // overwrite the ids already in the view model.
        intent.extras
            ?.takeIf { lastNonConfigurationInstance == null }
            ?.let {
                // A missing zone id extra reads as 0.
                viewModel.avalancheZoneId = it.getLong(PARAM_ZONE_ID)
                viewModel.avalancheForecastId = it.getLong(PARAM_FORECAST_ID, 0L)
                // Defaults to true, so without the extra the map click returns to the previous
                // screen.
                viewModel.navigateBack = it.getBoolean(PARAM_NAVIGATE_BACK, true)
            }

        // Runs on every creation, including after a configuration change, unlike the extras copy
        // above.
        viewModel.refresh()

        initialize()
    }

    override fun onResume() {
        super.onResume()

        // Screen parameters come from the zone held in the view model, so they reflect whatever it
        // holds at resume time.
        logScreen(screenId, viewModel.avalancheZone.screenParams)

        refreshUi()

        // Content is fetched again on every resume, so coming back to this screen refetches the
        // forecast.
        fetchContent()
    }

    private fun initialize() {
        // Observing with this activity as owner ties delivery to its lifecycle, so states arrive
        // only while it is started.
        viewModel.fetchLatestZoneForecastState.observe(this, fetchLatestZoneForecastsObserver)
        viewModel.fetchZoneForecastState.observe(this, fetchZoneForecastObserver)
        binding.avalancheZoneSwipeRefresh.setOnRefreshListener(this)

        applyConcatRecyclerSetup(binding.avalancheZoneRecycler.recycler)
    }

    //region Click handlers

    private fun handleAvalancheMapClick() {
        if (viewModel.navigateBack) {
            // Return to the previous screen
            finish(AnimationOption.LeftRight)
        } else {
            // Navigate to Map screen to show this avalanche zone
            ActiveEntityMapActivity.start(this, ActiveEntityType.AvalancheZone, viewModel.avalancheZoneId)
        }
    }

    private fun handleAvalancheCenterClick() {
        // Does nothing when the view model has no URL.
        viewModel.avalancheCenterUrl?.let {
            launchUrl(it, false)
        }
    }

    private fun handleZoneForecastClick() {
        viewModel.avalancheRegionUrl?.let {
            launchUrl(it, false)
        }
    }

    private fun handleOutdatedForecastClick() {
        // Progress and errors for this request arrive through fetchLatestZoneForecastsObserver.
        viewModel.fetchZoneWithLatestForecast()
    }

    //endregion

    private fun fetchContent() {
        viewModel.fetchContent()
    }

    override fun refreshUi() {
        binding.avalancheZoneToolbar.toolbar.title = viewModel.avalancheZone.displayZoneName()

        // The list is rebuilt from scratch each time. Old adapters and stored click subscriptions
        // are cleared before new ones are added, so handlers from earlier rebuilds are not kept.
        concatAdapter.clearAdapters()
        adapterObservers.clear()
        concatAdapter.addAdapter(AvalancheDisclaimerAdapter(
            hasContent = hasContent,
            text = "Avalanche Forecasts are for use by experienced backcountry travelers in uncontrolled sidecountry and backcountry terrain. These forecasts and conditions do not apply to open, in-bounds terrain at ski resorts, which is subject to avalanche control by local resort ski patrol."
        ))
        // The same hasContent flag gates both adapters. The zone adapter also receives the map
        // layer current at rebuild time.
        LocationAvalancheAdapter(
            hasContent = hasContent,
            viewModel.avalancheZone,
            viewModel.avalancheForecast,
            MapLayerProvider.currentLayer()
        ).also {
            adapterObservers.add(it.avalancheMapClickEvent().subscribe { handleAvalancheMapClick() })
            adapterObservers.add(it.avalancheCenterClickEvent().subscribe { handleAvalancheCenterClick() })
            adapterObservers.add(it.avalancheZoneForecastClickEvent().subscribe { handleZoneForecastClick() })
            adapterObservers.add(it.avalancheOutdatedClickEvent().subscribe { handleOutdatedForecastClick() })
        }.also {
            concatAdapter.addAdapter(it)
        }
        // A full rebind is needed because both child adapters were replaced.
        concatAdapter.notifyDataSetChanged()

        // Stops the pull-to-refresh spinner on every rebuild, including those from onResume.
        binding.avalancheZoneSwipeRefresh.isRefreshing = false
    }

    override fun onRefresh() {
        // Pull-to-refresh uses the same fetch path as onResume.
        fetchContent()
    }
}
