/*
 * Lets the user pick mountains by toggling their ids, then saves that selection as favorites and
 * returns a result to the caller. The starting ids come in through the intent and live in the view
 * model. Each resume runs fetchContent, which takes one of two paths based on the active segment.
 * Nearby checks location permission and services, then gets a one-shot location whose callback
 * loads nearby mountains. Search sends header text to the view model. LiveData observers react to
 * each request's state, and refreshUi rebuilds the whole concat adapter and its click
 * subscriptions from the current view model state.
 */
package com.torlador.ui.feature.location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.viewbinding.library.activity.viewBinding
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalrano.android.core.location.extension.hasLocationPermissionsGranted
import com.zalrano.android.core.location.extension.hasLocationServicesEnabled
import com.zalrano.android.core.location.extension.launchLocationSettings
import com.zalrano.android.core.location.extension.requestLocationPermissions
import com.zalrano.android.core.location.model.LocationError
import com.zalrano.android.core.location.observer.OneShotLocationManager
import com.torlador.model.domain.mountain.MountainModel
import com.torlador.ui.R
import com.torlador.ui.databinding.ActivityMountainSelectionBinding
import com.torlador.ui.extension.clearAdapters
import com.torlador.ui.extension.finish
import com.torlador.ui.extension.getColorX
import com.torlador.ui.extension.getFontX
import com.torlador.ui.extension.hideKeyboard
import com.torlador.ui.extension.logScreen
import com.torlador.ui.extension.showToast
import com.torlador.ui.extension.startActivity
import com.torlador.ui.feature.empty.EmptyActionBundle
import com.torlador.ui.feature.empty.EmptyAdapter
import com.torlador.ui.model.AnimationOption
import com.torlador.ui.state.ApiState
import com.torlador.utility.extensions.displayCount
import com.torlador.utility.extensions.toggle
import dagger.hilt.android.AndroidEntryPoint
import me.gujun.android.span.span
import me.gujun.android.span.style

/**
 * Implements the swipe-refresh and search-header listener interfaces, so pull-to-refresh, query
 * edits and segment changes all come back to this activity's callbacks.
 */
@AndroidEntryPoint
class MountainSelectionActivity :
    Hilt_MountainSelectionActivity(R.layout.activity_mountain_selection),
    SwipeRefreshLayout.OnRefreshListener,
    MountainSelectionSearchViewHeader.SearchViewHeaderListener {

    companion object {
        /**
         * One key is shared by intent(), which writes the selected ids, and onCreate, which reads
         * them back.
         */
        private const val PARAM_SELECTED_IDS = "PARAM_SELECTED_IDS"

        /**
         * The ids are passed as an ArrayList so the bundle stores them as a Serializable, which
         * matches the getSerializable read in onCreate.
         */
        internal fun intent(context: Context, selectedIds: ArrayList<Long>): Intent {
            return Intent(context, MountainSelectionActivity::class.java)
                .apply {
                    putExtras(bundleOf(PARAM_SELECTED_IDS to selectedIds))
                }
        }

        /**
         * Opens with the UpDown animation, the same one both finish calls in this class use.
         */
        internal fun start(activity: Activity, selectedIds: ArrayList<Long>) {
            val intent = intent(activity, selectedIds)
            activity.startActivity(intent, AnimationOption.UpDown)
        }
    }

    /**
     * Logged again on every onResume, not just on the first creation.
     */
    override val screenId = "Select_Mountain_Page_View"

    private val viewModel: MountainSelectionViewModel by viewModels()

    private val binding: ActivityMountainSelectionBinding by viewBinding()

    /**
     * Lazy, so the instance is built when initialize registers it as a lifecycle observer. The
     * callback always stores the location, but it only loads mountains while Nearby is selected,
     * so a location that arrives after the user has switched to Search does not replace the search
     * list.
     */
    private val locationManager: OneShotLocationManager by lazy {
        OneShotLocationManager(this, this) { location ->
            viewModel.currentLocation = location
            if (viewModel.filterMode == MountainSelectionSearchType.Nearby) {
                fetchNearbyMountains()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBackToolbar(binding.mountainSelectionToolbar.toolbar) {
            navigateBack()
        }
        // The ids are seeded from the intent only while the view model is new. After a
        // configuration change the ViewModel keeps the selection the user has already toggled, and
        // reseeding would overwrite it.
        intent.extras?.also { extras ->
            if (lastNonConfigurationInstance == null) {
                // The safe cast gives null when the extra is missing or has another type, and the
                // selection then starts as an empty list.
                val mountainIds = extras.getSerializable(PARAM_SELECTED_IDS) as? ArrayList<Long>
                viewModel.selectedIds = mountainIds ?: arrayListOf()
            }
        }
        initialize()
    }

    /**
     * Runs every time the screen returns, for example after the permission dialog or the system
     * location settings. Permission and services state are therefore checked again, and the list
     * is redrawn from whatever the view model holds.
     */
    override fun onResume() {
        super.onResume()
        logScreen(screenId)
        fetchContent()
        refreshUi()
    }

    override fun onBackPressed() {
        navigateBack()
    }

    /**
     * Wires the view model states, the location manager and the search header. It runs from
     * onCreate, so all of this is in place before the first fetchContent in onResume.
     */
    private fun initialize() {
        viewModel.setFavoriteState.observe(this, setFavoriteObserver)
        viewModel.fetchQueryState.observe(this, queryLocationsObserver)
        viewModel.fetchNearbyLocationsState.observe(this, nearbyLocationsObserver)

        // This is the first use of the lazy locationManager, so the manager is created here.
        lifecycle.addObserver(locationManager)

        supportActionBar?.title = "Select Locations"

        binding.mountainSelectionSwipeRefresh.setOnRefreshListener(this)

        val recycler = binding.mountainSelectionRecycler.recycler
        applyConcatRecyclerSetup(recycler, true)

        binding.mountainSelectionSearchHeader.setSearchHeaderListener(this)
        // The connected search subscription is kept in observers together with the activity's
        // other subscriptions.
        observers.add(
            binding.mountainSelectionSearchHeader.searchObservable
                .connect()
        )

        // Only two segments are offered, and Nearby starts selected, which matches the view
        // model's default filter path on the first resume.
        binding.mountainSelectionSearchHeader.setupView(
            searchFilters = mutableListOf(
                MountainSelectionSearchType.Nearby,
                MountainSelectionSearchType.Search
            ),
            initialFilter = MountainSelectionSearchType.Nearby
        )
    }

    /**
     * With unsaved toggles, back does not close the screen right away. It starts the save, and
     * setFavoriteObserver finishes with RESULT_OK only on Success, so after an error the screen
     * stays open. With no toggles, the screen closes as cancelled.
     */
    private fun navigateBack() {
        if (viewModel.hasChanges) {
            handleSaveTapped()
        } else {
            setResult(RESULT_CANCELED)
            finish(AnimationOption.UpDown)
        }
    }

    private fun handleEmptyActionClick() {
        fetchContent()
    }

    private fun handleSaveTapped() {
        viewModel.persistFavorites()
    }

    /**
     * hasChanges stays true even if the same mountain is toggled twice back to where it started,
     * so back will still save. Every row is redrawn so its check state follows selectedIds.
     */
    private fun handleItemClick(mountainId: Long) {
        viewModel.hasChanges = true

        viewModel.selectedIds.toggle(mountainId)
        refreshSelectionCount()

        concatAdapter.notifyDataSetChanged()
    }

    /**
     * On Nearby without permission or services, nothing is requested here. refreshUi shows the
     * prompt, and a tap on its button calls fetchPermissionAndLocation. On Search, the current
     * results are only redrawn.
     */
    private fun fetchContent() {
        when (viewModel.filterMode) {
            MountainSelectionSearchType.Nearby -> {
                if (hasLocationPermissionsGranted() &&
                    hasLocationServicesEnabled()
                ) {
                    fetchPermissionAndLocation()
                } else {
                    refreshUi()
                }
            }

            MountainSelectionSearchType.Search -> {
                refreshUi()
            }
        }
    }

    /**
     * The isFinishing guard skips UI work when the answer arrives while the activity is closing.
     * On failure, a missing error falls back to LocationError.Unknown for the toast.
     */
    private fun fetchPermissionAndLocation() {
        requestLocationPermissions { hasLocation, error ->
            if (isFinishing) return@requestLocationPermissions

            if (!hasLocation) {
                refreshUi()
                showToast(error?.displayError() ?: LocationError.Unknown.displayError())
                return@requestLocationPermissions
            }

            // The result comes back through the callback set up in locationManager.
            locationManager.startLocationUpdates()
        }
    }

    /**
     * Nearby results already held by the view model are shown again without a new request.
     * Otherwise, the request's states arrive at nearbyLocationsObserver.
     */
    fun fetchNearbyMountains() {
        if (viewModel.nearbyLocations.isNotEmpty()) {
            hasContent = true
            refreshUi()
        } else {
            viewModel.fetchNearbyLocations()
        }
    }

    /**
     * Rebuilds the whole list each time. Clearing the adapters and adapterObservers first means
     * click subscriptions from the discarded adapters are not kept next to the new ones.
     */
    override fun refreshUi() {
        refreshSelectionCount()

        concatAdapter.clearAdapters()
        adapterObservers.clear()

        if (viewModel.filterMode == MountainSelectionSearchType.Nearby &&
            (!hasLocationServicesEnabled() ||
                !hasLocationPermissionsGranted())
        ) {
            // Services are checked before permission. With both off, the user first sees the
            // message about turning on location services, which has no button.
            when {
                !hasLocationServicesEnabled() -> {
                    val bundle = EmptyActionBundle(
                        imageRes = R.drawable.ic_mountain_empty,
                        text = "To show nearby locations, please turn on location services " +
                            "in your device settings.",
                        buttonText = null,
                        fullHeight = true
                    )

                    val adapter = EmptyAdapter(
                        hasContent = true,
                        contentCount = 0,
                        bundle = bundle
                    )

                    concatAdapter.addAdapter(adapter)
                }

                // The main button asks for permission again, and the second button opens the
                // system settings. Returning from the settings triggers onResume, which checks
                // both again.
                !hasLocationPermissionsGranted() -> {
                    val bundle = EmptyActionBundle(
                        imageRes = R.drawable.ic_mountain_empty,
                        text = "To show nearby locations, allow TorlaDor to use your location.",
                        buttonText = "Allow Location",
                        subButtonText = "Location Settings",
                        fullHeight = true
                    )

                    val adapter = EmptyAdapter(
                        hasContent = true,
                        contentCount = 0,
                        bundle = bundle
                    )

                    adapterObservers.add(
                        adapter.emptyItemClickEvent()
                            .subscribe {
                                fetchPermissionAndLocation()
                            }
                    )

                    adapterObservers.add(
                        adapter.emptySubItemClickEvent()
                            .subscribe {
                                launchLocationSettings()
                            }
                    )

                    concatAdapter.addAdapter(adapter)
                }
            }
        } else {
            val mountainItems = viewModel.currentMountains

            val regularStyle =
                style {
                    textColor = getColorX(R.color.TextDarkest)
                    typeface = getFontX(R.font.font_clear_sans_regular)
                    textSize = resources.getDimensionPixelSize(R.dimen.text_size_search)
                }

            val emphasisStyle =
                style {
                    textColor = getColorX(R.color.TextAccent)
                    typeface = getFontX(R.font.font_clear_sans_medium)
                    textSize = resources.getDimensionPixelSize(R.dimen.text_size_search)
                }

            // The query is quoted in the accent style. For a query of Peak, the text reads: We
            // couldn't find any results for the search "Peak".
            val emptyMsg =
                span {
                    span("We couldn't find any results for the search ") {
                        style = regularStyle
                    }

                    span("\"${binding.mountainSelectionSearchHeader.getQuery()}\"") {
                        style = emphasisStyle
                    }
                }

            val actionBundle = EmptyActionBundle(
                imageRes = R.drawable.ic_search_empty,
                text = emptyMsg,
                buttonText = null,
                fullHeight = false
            )

            // Empty state adapter, shown when a search has no results
            val mountainEmptyAdapter =
                EmptyAdapter(
                    hasContent = hasContent && viewModel.filterMode == MountainSelectionSearchType.Search &&
                        binding.mountainSelectionSearchHeader.isFiltering(),
                    contentCount = mountainItems.size,
                    bundle = actionBundle
                )

            // Observing on an click events for empty state adapter
            adapterObservers.add(
                mountainEmptyAdapter.emptyItemClickEvent()
                    .subscribe {
                        handleEmptyActionClick()
                    }
            )

            // Adding the _empty states_ adapter to our concat adapter
            concatAdapter.addAdapter(mountainEmptyAdapter)

            // The adapter gets the view model's selected ids and its currentLocationForFilter
            // along with the mountains.
            val mountainAdapter = MountainSelectionAdapter(
                hasContent = hasContent,
                mountains = mountainItems,
                selectedIds = viewModel.selectedIds,
                currentLocation = viewModel.currentLocationForFilter
            )

            adapterObservers.add(
                mountainAdapter.mountainItemClickEvent()
                    .subscribe { mountainId ->
                        handleItemClick(mountainId)
                    }
            )

            // Adding our mountain adapter to our concat adapter
            concatAdapter.addAdapter(mountainAdapter)
        }

        // Called once after all adapters are added, so the recycler redraws from the new adapter
        // set.
        concatAdapter.notifyDataSetChanged()

        // Since our layout maintains a SwipeContainer, we need to notify
        // this element that the refresh has completed
        binding.mountainSelectionSwipeRefresh.isRefreshing = false
    }

    /**
     * Shows the selection count next to the fixed title. It runs on every toggle and every redraw,
     * so the count keeps up with selectedIds.
     */
    private fun refreshSelectionCount() {
        supportActionBar?.title = "Select Locations ${viewModel.selectedIds.displayCount()}"
    }

    // region Response Observers

    private val setFavoriteObserver =
        Observer<ApiState<List<MountainModel>>> { response ->
            when (response) {
                is ApiState.Dispatch -> {
                    showProgress(
                        title = "Updating favorites",
                        content = "Please wait..."
                    )
                }

                is ApiState.Success -> {
                    setResult(RESULT_OK)
                    finish(AnimationOption.UpDown)
                }

                is ApiState.Error -> {
                    onApiError(response.error)
                }

                is ApiState.Complete -> {
                    dismissProgress()
                }
            }
        }

    /**
     * Only Success redraws the list, and it marks hasContent so the empty and mountain adapters
     * treat the results as loaded. Dispatch does nothing here.
     */
    private val queryLocationsObserver =
        Observer<ApiState<List<MountainModel>>> { response ->
            when (response) {
                is ApiState.Success -> {
                    hasContent = true
                    refreshUi()
                }

                is ApiState.Error -> {
                    onApiError(response.error)
                }

                is ApiState.Complete -> {
                    onApiComplete(null)
                }

                is ApiState.Dispatch -> {}
            }
        }

    /**
     * Progress for the nearby request uses the progress bar inside the recycler layout, not a
     * dialog.
     */
    private val nearbyLocationsObserver =
        Observer<ApiState<List<MountainModel>>> { response ->
            when (response) {
                is ApiState.Dispatch -> {
                    onApiDispatched(binding.mountainSelectionRecycler.mergeProgress.progressBar)
                }

                is ApiState.Success -> {
                }

                is ApiState.Error -> {
                    onApiError(response.error)
                }

                is ApiState.Complete -> {
                    onApiComplete(binding.mountainSelectionRecycler.mergeProgress.progressBar)
                }
            }
        }

    // endregion

    // region Search Header Callback

    override fun searchQueryChanged(text: String) {
        // Every text change from the header is passed to the view model, and the results come back
        // through queryLocationsObserver.
        viewModel.fetchQuery(text)
    }

    /**
     * The filtered results are emptied before redrawing, so the list does not keep showing matches
     * for the query that was cleared.
     */
    override fun searchQueryCleared() {
        viewModel.filteredLocations.clear()
        refreshUi()
    }

    override fun searchFocusChanged(hasFocus: Boolean) {
    }

    /**
     * Selecting the segment that is already active does nothing. On a real change, the mode is
     * stored before fetchContent, because fetchContent branches on it. Nearby then hides the
     * keyboard, and Search redraws the list.
     */
    override fun segmentWasSelected(type: MountainSelectionSearchType) {
        if (type != viewModel.filterMode) {
            viewModel.filterMode = type
            fetchContent()

            when (viewModel.filterMode) {
                MountainSelectionSearchType.Nearby -> {
                    hideKeyboard()
                }
                MountainSelectionSearchType.Search -> {
                    refreshUi()
                }
            }
        }
    }

    /**
     * A pull-to-refresh runs the same path as a resume, based on the current segment.
     */
    override fun onRefresh() {
        fetchContent()
    }

    // endregion
}
