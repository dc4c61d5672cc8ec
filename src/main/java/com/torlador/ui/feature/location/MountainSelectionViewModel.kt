/*
 * Holds the state for choosing mountains: a nearby list fetched around currentLocation, a search
 * list fetched by text query, and the selected ids saved as favorites. Each request runs on the IO
 * dispatcher, then switches to the main thread to publish through its own LiveData as Dispatch,
 * then Success or Error, then Complete. filterMode picks which list currentMountains returns and
 * whether currentLocationForFilter gives a location, so the screen reads one list whatever the
 * mode. currentLocation must be set before fetchNearbyLocations does anything.
 */
package com.torlador.ui.feature.location

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torlador.model.domain.mountain.MountainModel
import com.torlador.model.domain.user.UserRepository
import com.torlador.network.client.MountainClient
import com.torlador.network.client.SearchClient
import com.torlador.network.model.ApiResult
import com.torlador.ui.state.ApiState
import com.torlador.utility.extensions.swap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MountainSelectionViewModel @Inject constructor(
        private val userRepository: UserRepository,
        private val mountainClient: MountainClient,
        private val searchClient: SearchClient) : ViewModel() {
    /**
     * Only search requests are tracked here, so a new query can cancel the one still running.
     */
    private var searchJob: Job? = null
    /**
     * Sent unchanged to setMountainFavorites by persistFavorites.
     */
    internal var selectedIds = ArrayList<Long>()
    internal var currentLocation: Location? = null

    internal var hasChanges = false

    internal var filterMode = MountainSelectionSearchType.Nearby

    /**
     * Null in Search mode, so search results are not tied to the device position.
     */
    internal val currentLocationForFilter: Location?
        get() = if (filterMode == MountainSelectionSearchType.Nearby) currentLocation else null

    internal var nearbyLocations: MutableList<MountainModel> = mutableListOf()
    internal var filteredLocations: MutableList<MountainModel> = mutableListOf()

    /**
     * Returns the stored list itself, not a copy; in Search mode it is the same object fetchQuery
     * publishes in its success state.
     */
    internal val currentMountains: List<MountainModel>
        get() = when (filterMode) {
            MountainSelectionSearchType.Nearby -> nearbyLocations
            MountainSelectionSearchType.Search -> filteredLocations
        }

    private val _fetchQueryState = MutableLiveData<ApiState<List<MountainModel>>>()
    internal val fetchQueryState: LiveData<ApiState<List<MountainModel>>> = _fetchQueryState

    private val _setFavoriteState = MutableLiveData<ApiState<List<MountainModel>>>()
    internal val setFavoriteState: LiveData<ApiState<List<MountainModel>>> = _setFavoriteState

    private val _fetchNearbyLocationsState = MutableLiveData<ApiState<List<MountainModel>>>()
    internal val fetchNearbyLocationsState: LiveData<ApiState<List<MountainModel>>> = _fetchNearbyLocationsState

    override fun onCleared() {
        super.onCleared()
        searchJob?.cancel()
    }

    internal fun fetchQuery(query: String) {
        // Cancelling first keeps a slow earlier query from publishing its results after a newer
        // one.
        searchJob?.cancel()
        _fetchQueryState.value = ApiState.Dispatch

        searchJob = viewModelScope.launch(Dispatchers.IO) {
            val result = searchClient.query(query)

            // LiveData.value may only be set on the main thread, hence the switch after the
            // network call.
            withContext(Dispatchers.Main) {
                when (result) {
                    is ApiResult.Success -> {
                        filteredLocations.swap(result.value.locations)
                        // The state carries filteredLocations rather than the raw result, so
                        // observers and currentMountains refer to the same list.
                        _fetchQueryState.value = ApiState.Success(ApiResult.Success(filteredLocations))
                    }
                    is ApiResult.Error -> {
                        _fetchQueryState.value = ApiState.Error(result)
                    }
                }

                // Complete is sent after Success or Error, so observers can end loading UI on it.
                _fetchQueryState.value = ApiState.Complete
            }
        }
    }

    internal fun persistFavorites() {
        // With no current user, only Complete is emitted: no Dispatch and no request.
        userRepository.currentUserViewModel() ?: run {
            _setFavoriteState.value = ApiState.Complete
            return
        }

        _setFavoriteState.value = ApiState.Dispatch

        viewModelScope.launch(Dispatchers.IO) {
            // selectedIds is read when the coroutine runs, so changes made before that point are
            // included.
            val result = mountainClient.setMountainFavorites(selectedIds)

            withContext(Dispatchers.Main) {
                when (result) {
                    is ApiResult.Success -> {
                        _setFavoriteState.value = ApiState.Success(ApiResult.Success(result.value))
                    }
                    is ApiResult.Error -> {
                        _setFavoriteState.value = ApiState.Error(result)
                    }
                }

                _setFavoriteState.value = ApiState.Complete
            }
        }
    }

    internal fun fetchNearbyLocations() {
        // Without a location nothing is emitted, not even Dispatch.
        val location = currentLocation ?: return

        _fetchNearbyLocationsState.value = ApiState.Dispatch
        // The job is kept apart from searchJob, so a query and this fetch do not cancel each
        // other. viewModelScope cancels it when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            val result = mountainClient.fetchMountainsNearby(location, false, 25)

            withContext(Dispatchers.Main) {
                when (result) {
                    is ApiResult.Success -> {
                        // Unlike the search list, this assigns a new list, so code holding the old
                        // nearbyLocations reference keeps the earlier contents.
                        nearbyLocations = result.value.toMutableList()
                        _fetchNearbyLocationsState.value = ApiState.Success(ApiResult.Success(nearbyLocations))
                    }
                    is ApiResult.Error -> {
                        _fetchNearbyLocationsState.value = ApiState.Error(result)
                    }
                }

                _fetchNearbyLocationsState.value = ApiState.Complete
            }
        }
    }
}
