/*
 * Lets the user build a set of selected mountain IDs by tapping items in a list, which shows
 * either mountains near the device or search results, and saves that set as favorites on the way
 * out. The screen starts with the IDs passed in the intent. On each resume it rebuilds the list
 * and loads data for the current segment. In Nearby mode it asks for location permission, and the
 * location callback triggers a one-time fetch of nearby mountains. Search text from the header
 * goes to the search client. Selection, mode and mountain lists live in the view model, and back
 * navigation either saves through the mountain client or cancels.
 */
package com.torlador.ui.feature.mountain

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.viewbinding.library.activity.viewBinding
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalrano.android.core.location.extension.hasLocationPermissionsGranted
import com.zalrano.android.core.location.extension.hasLocationServicesEnabled
import com.zalrano.android.core.location.extension.launchLocationSettings
import com.zalrano.android.core.location.extension.requestLocationPermissions
import com.zalrano.android.core.location.model.LocationError
import com.zalrano.android.core.location.observer.OneShotLocationManager
import com.evernote.android.state.State
import com.torlador.network.client.MountainClient
import com.torlador.network.client.SearchClient
import com.torlador.network.model.ApiResult
import com.torlador.ui.R
import com.torlador.ui.base.BaseActivity
import com.torlador.ui.databinding.ActivityMountainSelectionBinding
import com.torlador.ui.extension.clearAdapters
import com.torlador.ui.extension.finish
import com.torlador.ui.extension.getColorX
import com.torlador.ui.extension.getFontX
import com.torlador.ui.extension.hideKeyboard
import com.torlador.ui.extension.logScreenEvent
import com.torlador.ui.extension.showToast
import com.torlador.ui.extension.startActivity
import com.torlador.ui.feature.empty.EmptyActionAdapter
import com.torlador.ui.feature.empty.EmptyActionBundle
import com.torlador.ui.model.AnimationOption
import com.torlador.utility.extensions.displayCount
import com.torlador.utility.extensions.toggle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.gujun.android.span.span
import me.gujun.android.span.style

/**
 * Registers itself as the swipe-refresh listener and as the search header's listener, so
 * pull-to-refresh, query edits and segment taps all arrive here as callbacks.
 */
@AndroidEntryPoint
class MountainSelectionActivity :
    BaseActivity(R.layout.activity_mountain_selection),
    SwipeRefreshLayout.OnRefreshListener,
    MountainSelectionSearchViewHeader.SearchViewHeaderListener {

    /**
     * Logged on every onResume through logScreenEvent.
     */
    override val screenIdentifier = "Select_Mountain_Page_View"

    private val binding: ActivityMountainSelectionBinding by viewBinding()

    @Inject
    lateinit var mountainClient: MountainClient

    @Inject
    lateinit var searchClient: SearchClient

    /**
     * Set by any tap on an item, even one that toggles an ID back to its first state, so leaving
     * after such a tap still saves; the State annotation keeps the flag across activity
     * recreation.
     */
    @State
    var hasChanges = false

    /**
     * Holds only the most recent search coroutine, so each new query can cancel the one before it.
     */
    private var searchJob: Job? = null

    private val viewModel: MountainSelectionViewModel by viewModels()

    /**
     * The lazy manager is first touched in initialize. Its callback stores the location but
     * fetches nearby mountains only if the user is still on the Nearby segment, since a fix can
     * arrive after switching to Search.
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
        setupBackToolbar(binding.mountainSelectionToolbar.toolbar) { navigateBack() }
        // The selection is read from the intent only on first creation
        savedInstanceState ?: intent.extras?.apply {
            // Falls back to an empty list when the extra is absent or is not an ArrayList, so
            // selectedIds is always usable afterwards.
            viewModel.selectedIds = getSerializable(PARAM_SELECTED_IDS) as? ArrayList<Long> ?: arrayListOf()
        }
        // Runs after selectedIds is set, so the first title and list already reflect the passed
        // selection.
        initialize()
    }

    override fun onResume() {
        super.onResume()
        logScreenEvent(screenIdentifier)
        // Rebuilding before fetching shows prompts or cached data at once. Running both on resume
        // also picks up permission or settings changes made while away, such as in the system
        // location settings.
        refreshUi()
        fetchContent()
    }

    override fun onDestroy() {
        super.onDestroy()
        searchJob?.cancel()
    }

    override fun onBackPressed() {
        navigateBack()
    }

    private fun initialize() {
        // Ties the one-shot location manager to this activity's lifecycle.
        lifecycle.addObserver(locationManager)

        supportActionBar?.title = "Select Locations"

        binding.mountainSelectionSwipeRefresh.setOnRefreshListener(this)

        val recycler = binding.mountainSelectionRecycler.recycler
        recycler.applyConcatRecyclerSetup(hasAnimations = true)

        binding.mountainSelectionSearchHeader.setSearchHeaderListener(this)
        observers += binding.mountainSelectionSearchHeader.getSearchObservable().connect()
        // Nearby is the first segment and the initial one, matching the Nearby default the fetch
        // and refresh logic expect.
        binding.mountainSelectionSearchHeader.setupView(
            mutableListOf(MountainSelectionSearchType.Nearby, MountainSelectionSearchType.Search),
            initialState = MountainSelectionSearchType.Nearby
        )
    }

    private fun navigateBack() {
        // When the selection changed, back saves first and the screen closes only after a
        // successful save; without changes it returns RESULT_CANCELED.
        if (hasChanges) {
            handleSaveTapped()
        } else {
            setResult(RESULT_CANCELED)
            finish(animation = AnimationOption.UpDown)
        }
    }

    private fun handleEmptyActionClick() {
        fetchContent()
    }

    private fun handleSaveTapped() {
        showProgress(title = "Updating favorites", message = "Please wait...")

        // The network call runs on IO and the result is handled on Main. On an error the activity
        // stays open so the user can retry.
        lifecycleScope.launch(Dispatchers.IO) {
            val response = mountainClient.setMountainFavorites(viewModel.selectedIds)

            withContext(Dispatchers.Main) {
                when (response) {
                    is ApiResult.Success -> {
                        setResult(Activity.RESULT_OK)
                        finish(animation = AnimationOption.UpDown)
                    }
                    is ApiResult.Error -> onApiError(response)
                }

                // Runs after both outcomes, so the progress dialog never stays up after a failed
                // save.
                dismissProgress()
            }
        }
    }

    private fun handleItemClick(itemId: Long) {
        hasChanges = true
        // Toggle adds a missing ID or removes a present one; with selection [3, 7], tapping 7
        // leaves [3], and the title count updates next.
        viewModel.selectedIds.toggle(itemId)
        refreshSelectionCount()
        // Redraws every row so the checked state matches the changed selection without rebuilding
        // the adapters.
        concatAdapter.notifyDataSetChanged()
    }

    private fun fetchContent() {
        // Nearby needs both permission and enabled services before asking for a location;
        // otherwise refreshUi shows the matching prompt. Search has nothing to load up front.
        when (viewModel.filterMode) {
            MountainSelectionSearchType.Nearby ->
                if (hasLocationPermissionsGranted() && hasLocationServicesEnabled()) {
                    fetchPermissionAndLocation()
                } else {
                    refreshUi()
                }
            MountainSelectionSearchType.Search -> refreshUi()
        }
    }

    private fun fetchPermissionAndLocation() {
        requestLocationPermissions { hasPermissions, error ->
            if (isFinishing) return@requestLocationPermissions

            if (!hasPermissions) {
                refreshUi()
                showToast(error?.displayError() ?: LocationError.Unknown.displayError())
            } else {
                // Fixes are delivered to the callback given to locationManager, which goes on to
                // fetchNearbyMountains.
                locationManager.startLocationUpdates()
            }
        }
    }

    private fun fetchNearbyMountains() {
        // Nearby results are fetched once and then reused. A later refresh with a non-empty cached
        // list redraws it without a new request.
        if (viewModel.nearbyMountains.isEmpty()) {
            // With no fix yet nothing happens; the location callback calls this again once a fix
            // arrives.
            val location = viewModel.currentLocation ?: return
            val indicator = binding.mountainSelectionRecycler.mergeProgress.progressBar
            // The progress bar is handed to onApiDispatched here and released by onApiComplete
            // after either outcome.
            onApiDispatched(indicator)

            lifecycleScope.launch(Dispatchers.IO) {
                val response = mountainClient.fetchMountainsNearby(
                    location = location,
                    onlyFetchFavorites = false,
                    perPage = 25
                )

                withContext(Dispatchers.Main) {
                    when (response) {
                        is ApiResult.Success -> viewModel.nearbyMountains = response.value.toMutableList()
                        is ApiResult.Error -> onApiError(response)
                    }

                    onApiComplete(indicator)
                }
            }
        } else {
            hasContent = true
            refreshUi()
        }
    }

    override fun refreshUi() {
        refreshSelectionCount()

        // Each refresh rebuilds the adapters from scratch, and their click subscriptions replace
        // the earlier ones.
        concatAdapter.clearAdapters()
        adapterObservers.clear()

        // Services are checked before permission, so when both are missing the turn-on-services
        // prompt is the one shown.
        if (viewModel.filterMode == MountainSelectionSearchType.Nearby && (!hasLocationServicesEnabled() || !hasLocationPermissionsGranted())) {
            if (!hasLocationServicesEnabled()) {
                val statusAdapter = EmptyActionAdapter(
                    bindingType = true,
                    currentItemCount = 0,
                    uiState = EmptyActionBundle(
                        icon = R.drawable.ic_mountain_empty,
                        messageInfo = "To show nearby locations, please turn on location services in your device settings.",
                        highlightInfo = null,
                        subItemButton = true
                    )
                )

                // The secondary button opens the device location settings; on return, onResume
                // checks the state again.
                adapterObservers += statusAdapter.emptySubItemClickEvent().subscribe { launchLocationSettings() }

                concatAdapter.addAdapter(statusAdapter)
            } else if (!hasLocationPermissionsGranted()) {
                val statusAdapter = EmptyActionAdapter(
                    bindingType = true,
                    currentItemCount = 0,
                    uiState = EmptyActionBundle(
                        icon = R.drawable.ic_mountain_empty,
                        messageInfo = "To show nearby locations, allow TorlaDor to use your location.",
                        highlightInfo = "Allow Location",
                        subItemButtonInfo = "Location Settings",
                        subItemButton = true
                    )
                )

                // The primary button asks for permission again, and the secondary one opens
                // settings for users who declined it before.
                adapterObservers += statusAdapter.emptyItemClickEvent().subscribe { fetchPermissionAndLocation() }
                adapterObservers += statusAdapter.emptySubItemClickEvent().subscribe { launchLocationSettings() }

                concatAdapter.addAdapter(statusAdapter)
            }
        } else {
            val mountains = viewModel.currentMountains

            val regularStyle = style {
                textColor = getColorX(R.color.TextDarkest)
                typeface = getFontX(R.font.font_clear_sans_regular)
                textSize = resources.getDimensionPixelSize(R.dimen.text_size_search)
            }

            val highlightStyle = style {
                textColor = getColorX(R.color.TextAccent)
                typeface = getFontX(R.font.font_clear_sans_medium)
                textSize = resources.getDimensionPixelSize(R.dimen.text_size_search)
            }

            // Builds a styled message with the query in quotes, e.g. a query of peak gives: We
            // couldn't find any results for the search "peak".
            val emptyMessage = span {
                span("We couldn't find any results for the search ") {
                    style = regularStyle
                }

                span("\"${binding.mountainSelectionSearchHeader.getQuery()}\"") {
                    style = highlightStyle
                }
            }

            val adapter = EmptyActionAdapter(
                bindingType = hasContent && viewModel.filterMode == MountainSelectionSearchType.Search && binding.mountainSelectionSearchHeader.isFiltering(),
                currentItemCount = mountains.size,
                uiState = EmptyActionBundle(
                    icon = R.drawable.ic_search_empty,
                    messageInfo = emptyMessage,
                    highlightInfo = null,
                    subItemButton = false
                )
            )
            adapterObservers += adapter.emptyItemClickEvent().subscribe { handleEmptyActionClick() }
            concatAdapter.addAdapter(adapter)

            val adapter1 = MountainSelectionAdapter(
                showProgress = hasContent,
                mountains = mountains,
                selectedIds = viewModel.selectedIds,
                currentLocation = viewModel.currentLocationForFilter
            )
            // Item taps toggle selection through handleItemClick; the subscription is kept in
            // adapterObservers so the next rebuild clears it.
            adapterObservers += adapter1.mountainItemClickEvent().subscribe { handleItemClick(it) }
            concatAdapter.addAdapter(adapter1)
        }

        concatAdapter.notifyDataSetChanged()

        // Stops the pull-to-refresh spinner after every rebuild, including the ones that only show
        // prompts.
        binding.mountainSelectionSwipeRefresh.isRefreshing = false
    }

    private fun refreshSelectionCount() {
        // Adds the formatted selection count to the fixed title set in initialize.
        supportActionBar?.title = "Select Locations ${viewModel.selectedIds.displayCount()}"
    }

    override fun onRefresh() {
        fetchContent()
    }

    override fun searchQueryChanged(text: String) {
        // Cancelling the earlier search keeps a slow, older response from overwriting results for
        // newer text.
        searchJob?.cancel()

        searchJob = lifecycleScope.launch(Dispatchers.IO) {
            val response = searchClient.query(text)

            withContext(Dispatchers.Main) {
                when (response) {
                    is ApiResult.Success -> {
                        // Marks that a search has returned, which lets the empty-result message
                        // show when the result list is empty.
                        hasContent = true
                        viewModel.filteredMountains = response.value.mountains
                        refreshUi()
                    }
                    is ApiResult.Error -> onApiError(response)
                }
            }
        }
    }

    override fun searchQueryCleared() {
        // Empties the search results so the rebuilt list no longer shows matches for cleared text.
        viewModel.filteredMountains.clear()
        refreshUi()
    }

    override fun segmentWasSelected(type: MountainSelectionSearchType) {
        // Tapping the segment that is already active does nothing.
        if (type == viewModel.filterMode) return

        viewModel.filterMode = type
        fetchContent()

        // Nearby hides the keyboard left from search input, while Search rebuilds the list to show
        // search results in place of nearby ones.
        when (viewModel.filterMode) {
            MountainSelectionSearchType.Nearby -> hideKeyboard()
            MountainSelectionSearchType.Search -> refreshUi()
        }
    }

    override fun searchFocusChanged(hasFocus: Boolean) {

    }

    companion object {
        private const val PARAM_SELECTED_IDS = "PARAM_SELECTED_IDS"

        /**
         * The ID list is stored as a Serializable extra, which onCreate reads back with
         * getSerializable under the same key.
         */
        internal fun intent(context: Context, selectedIds: ArrayList<Long>): Intent =
            Intent(context, MountainSelectionActivity::class.java).apply {
                putExtras(bundleOf(PARAM_SELECTED_IDS to selectedIds))
            }

        /**
         * Opens the screen with the up-down animation that finish also uses when the screen
         * closes.
         */
        internal fun start(activity: Activity, selectedIds: ArrayList<Long>) {
            activity.startActivity(
                intent = intent(activity, selectedIds),
                animation = AnimationOption.UpDown
            )
        }
    }
}
