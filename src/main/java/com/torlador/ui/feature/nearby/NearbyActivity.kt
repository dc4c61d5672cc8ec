/*
 * Shows mountains near the device's current location, or a prompt when no list can be shown.
 * onResume redraws the list right away and then calls fetchContent. When location services and
 * permission are both on, fetchContent asks for permission and starts a one-shot location fix; the
 * fix's callback stores the location in the view model and then calls the nearby API. refreshUi
 * rebuilds the concat adapter from the view model and the current location state, so it shows
 * exactly one of four states, and it subscribes that state's click streams again. A favorite tap
 * updates the current user first, then sends the user's whole favorites list to the server.
 */
package com.torlador.ui.feature.nearby

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.viewbinding.library.activity.ActivityViewBindingDelegate
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalrano.android.core.location.extension.hasLocationPermissionsGranted
import com.zalrano.android.core.location.extension.hasLocationServicesEnabled
import com.zalrano.android.core.location.extension.launchLocationSettings
import com.zalrano.android.core.location.extension.requestLocationPermissions
import com.zalrano.android.core.location.model.LocationError
import com.zalrano.android.core.location.observer.OneShotLocationManager
import com.zalrano.android.core.unit.UnitType
import com.torlador.model.domain.mountain.MountainModel
import com.torlador.model.provider.RepositoryProvider
import com.torlador.network.client.MountainClient
import com.torlador.network.model.ApiResult
import com.torlador.ui.R
import com.torlador.ui.databinding.ActivityNearbyBinding
import com.torlador.ui.extension.clearAdapters
import com.torlador.ui.extension.handleApiError
import com.torlador.ui.extension.logScreen
import com.torlador.ui.extension.showToast
import com.torlador.ui.extension.showUpgrade
import com.torlador.ui.extension.startActivity
import com.torlador.ui.feature.basecamp.BaseCampAdapter
import com.torlador.ui.feature.empty.EmptyActionBundle
import com.torlador.ui.feature.empty.EmptyAdapter
import com.torlador.ui.feature.location.MountainDetailActivity
import com.torlador.ui.feature.location.MountainHistoryActivity
import com.torlador.ui.feature.trailconditions.ConditionsBannerDelegate
import com.torlador.ui.model.AnimationOption
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class NearbyActivity :
    Hilt_NearbyActivity(R.layout.activity_nearby),
    ConditionsBannerDelegate,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Used for screen logging in onResume and as the source passed to the upgrade prompt.
     */
    override val screenId: String = "Nearby_Mountains_Page_View"

    @Inject
    lateinit var mountainClient: MountainClient

    private val viewModel: NearbyViewModel by viewModels()
    private val binding: ActivityNearbyBinding by ActivityViewBindingDelegate(ActivityNearbyBinding::class.java)

    /**
     * Lazy, so it is built when initialize first touches it, after the activity exists. The
     * callback stores the location before fetching because fetchNearbyMountains reads it from the
     * view model and returns early when it is null.
     */
    private val locationManager: OneShotLocationManager by lazy {
        OneShotLocationManager(this, this) { location ->
            viewModel.currentLocation = location
            fetchNearbyMountains()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(binding.nearbyToolbar.toolbar, true)
        initialize()
    }

    override fun onResume() {
        super.onResume()
        logScreen(screenId)
        // Redrawing before fetching makes the screen match the current services and permission
        // state at once, for example after returning from system settings, before any network
        // result arrives.
        refreshUi()
        fetchContent()
    }

    private fun initialize() {
        // This runs from onCreate, so the observer is registered once per activity instance.
        lifecycle.addObserver(locationManager)
        binding.nearbySwipeRefresh.setOnRefreshListener(this)
        applyConcatRecyclerSetup(binding.nearbyRecycler.recycler, true)
    }

    private fun handleEmptyActionClick() {
        fetchContent()
    }

    private fun handleLocationRowClick(viewHolder: RecyclerView.ViewHolder) {
        // The position is taken relative to this row's own adapter, which is the only adapter in
        // the concat adapter in the list state. That lets it index nearbyMountains directly. Rows
        // reporting NO_POSITION, such as during a layout change, are ignored, and forecast index 0
        // is opened by default.
        viewHolder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.run {
            val id = viewModel.nearbyMountains[this].id
            MountainDetailActivity.start(this@NearbyActivity, id, 0)
        }
    }

    private fun handleFavoriteRowClick(id: Long) {
        // With no current user, nothing happens: no local toggle and no request. Otherwise the
        // change is applied locally first, so favoriteLocationIds() already contains it when the
        // full list is sent.
        RepositoryProvider.user.currentUserViewModel()?.also {
            it.toggleLocationFavorite(id)

            showProgress(
                title = "Updating favorites",
                content = "Please wait...",
            )

            lifecycleScope.launch(Dispatchers.IO) {
                val result = mountainClient.setMountainFavorites(it.favoriteLocationIds())
                withContext(Dispatchers.Main) {
                    if (result is ApiResult.Success) {
                        // Do nothing.
                    } else if (result is ApiResult.Error) {
                        handleApiError(result)
                    }

                    // Runs after both success and error, so the progress dialog always closes and
                    // the favorite icons are redrawn from the user's current state.
                    dismissProgress()
                    refreshUi()
                }
            }
        }
    }

    /**
     * Overload used by the forecast tap; it opens the detail screen at the tapped forecast index
     * instead of 0.
     */
    private fun handleLocationRowClick(id: Long, forecastIndex: Int) {
        MountainDetailActivity.start(this, id, forecastIndex)
    }

    private fun fetchContent() {
        // If either check fails, only the redraw happens. The empty-state buttons then offer the
        // permission request or the settings screen.
        if (hasLocationPermissionsGranted() && hasLocationServicesEnabled()) {
            fetchPermissionAndLocation()
        } else {
            refreshUi()
        }
    }

    private fun fetchPermissionAndLocation() {
        requestLocationPermissions { granted, error ->
            // Abort if Activity is no longer active.
            if (isFinishing) {
                return@requestLocationPermissions
            }

            if (!granted) {
                refreshUi()
                // A denial with no error still shows a message, because it falls back to
                // LocationError.Unknown.
                showToast((error ?: LocationError.Unknown).displayError())
            } else {
                locationManager.startLocationUpdates()
            }
        }
    }

    fun fetchNearbyMountains() {
        // With no fix yet there is nothing to query, so the call does nothing and no progress is
        // shown.
        val location = viewModel.currentLocation ?: return
        onApiDispatched(binding.nearbyRecycler.mergeProgress.progressBar)
        lifecycleScope.launch(Dispatchers.IO) {
            val result = mountainClient.fetchMountainsNearby(location, true, 20)
            withContext(Dispatchers.Main) {
                if (result is ApiResult.Success) {
                    // On success the list is replaced by a mutable copy. On error, the previous
                    // list stays as it was.
                    viewModel.nearbyMountains = result.value.toMutableList()
                } else if (result is ApiResult.Error) {
                    onApiError(result)
                }

                onApiComplete(binding.nearbyRecycler.mergeProgress.progressBar)
            }
        }
    }

    override fun refreshUi() {
        // All adapters are cleared and one is rebuilt per call. The branch order sets priority:
        // services off, then missing permission, then no results, then the list. Each subscription
        // replaces those of the earlier adapters.
        concatAdapter.also { concat ->
            concat.clearAdapters()
            // This must happen before the branch below subscribes, or the new subscriptions would
            // be dropped along with the old ones.
            adapterObservers.clear()

            when {
                !hasLocationServicesEnabled() -> {
                    val adapter = EmptyAdapter(
                        hasContent = true,
                        contentCount = 0,
                        bundle = EmptyActionBundle(
                            R.drawable.ic_mountain_empty,
                            "To show nearby locations, please turn on location services in your device settings.",
                            null,
                            fullHeight = true,
                        )
                    )

                    concat.addAdapter(adapter)
                }

                // The primary button re-runs the permission request. The secondary button opens
                // the system location settings for users who denied permission permanently.
                !hasLocationPermissionsGranted() -> {
                    val adapter = EmptyAdapter(
                        hasContent = true,
                        contentCount = 0,
                        bundle = EmptyActionBundle(
                            R.drawable.ic_mountain_empty,
                            "To show nearby locations, allow TorlaDor to use your location.",
                            "Allow Location",
                            "Location Settings",
                            true
                        )
                    )

                    adapter.emptyItemClickEvent()
                        .subscribe {
                            fetchPermissionAndLocation()
                        }.also { adapterObservers.add(it) }

                    adapter.emptySubItemClickEvent()
                        .subscribe {
                            launchLocationSettings()
                        }.also { adapterObservers.add(it) }

                    concat.addAdapter(adapter)
                }

                // The primary action calls fetchContent again, so a retry goes through the full
                // services and permission checks before the API is called.
                viewModel.nearbyMountains.isEmpty() -> {
                    EmptyAdapter(
                        hasContent = hasContent,
                        contentCount = viewModel.nearbyMountains.size,
                        bundle = EmptyActionBundle(
                            R.drawable.ic_mountain_empty,
                            "Unable to find any nearby locations.",
                            null,
                            fullHeight = true,
                        )
                    ).apply {
                        emptyItemClickEvent()
                            .subscribe { handleEmptyActionClick() }
                            .also { adapterObservers.add(it) }

                        concat.addAdapter(this)
                    }
                }

                else -> {
                    // listener = this hands the adapter the conditions-banner callbacks
                    // implemented below. The current user may be null when no one is signed in.
                    val adapter = BaseCampAdapter(
                        hasContent = hasContent,
                        mountains = viewModel.nearbyMountains,
                        currentUser = RepositoryProvider.user.currentUserViewModel(),
                        listener = this,
                        favoriteMode = BaseCampAdapter.BaseCampFavoriteMode.Favorite,
                        unitType = UnitType.current(),
                        currentLocation = viewModel.currentLocation,
                    )

                    adapter.favoriteClickEvent()
                        .subscribe { locationId ->
                            handleFavoriteRowClick(locationId)
                        }
                        .also { adapterObservers.add(it) }

                    adapter.itemClickEvent()
                        .subscribe { viewHolder ->
                            handleLocationRowClick(viewHolder)
                        }
                        .also { adapterObservers.add(it) }

                    adapter.forecastIndexClickEvent()
                        .subscribe { (locationId, forecastIndex) ->
                            handleLocationRowClick(locationId, forecastIndex)
                        }
                        .also { adapterObservers.add(it) }

                    concat.addAdapter(adapter)
                }
            }

            // A full notify is used because the whole set of adapters was replaced, not single
            // items.
            concat.notifyDataSetChanged()
            // The pull-to-refresh spinner stops in every branch, whichever state was built.
            binding.nearbySwipeRefresh.isRefreshing = false
        }
    }

    override fun conditionsBannerButtonTapped(mountain: MountainModel) {
        MountainHistoryActivity.start(this, mountain.id)
    }

    override fun conditionsUpgradeButtonTapped() {
        showUpgrade(screenId)
    }

    override fun onRefresh() {
        // A pull repeats the same checks as onResume. On the location path the spinner keeps going
        // until refreshUi runs again.
        fetchContent()
    }

    companion object {
        internal fun start(
            activity: Activity,
        ) {
            activity.startActivity(intent(activity), AnimationOption.LeftRight)
        }

        internal fun intent(
            context: Context,
        ): Intent =
            Intent(
                context,
                NearbyActivity::class.java
            ).apply {
                // The bundle is empty, so the screen needs no extras to start.
                putExtras(bundleOf())
            }
    }
}
