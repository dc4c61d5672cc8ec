/*
 * Holds explore-map search results and publishes search progress to observers through LiveData.
 * search() sets Dispatch and cancels any earlier request. It then queries the client on the IO
 * dispatcher and switches to Main to update the shared results and post Success or Error, followed
 * by Complete. A connectivity failure falls back to searchCache(), which rebuilds results from
 * cached data. The same SearchViewModel instance is wrapped in every Success state, so observers
 * always read the latest contents.
 */
package com.torlador.ui.feature.explore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torlador.model.viewmodel.search.SearchViewModel
import com.torlador.network.client.AvalancheClient
import com.torlador.network.client.MountainClient
import com.torlador.network.client.SearchClient
import com.torlador.network.exception.NoConnectivityException
import com.torlador.network.model.ApiResult
import com.torlador.ui.remoteconfig.RemoteConfigManager
import com.torlador.ui.remoteconfig.RemoteKeyConfig
import com.torlador.ui.state.ApiState
import com.torlador.utility.extensions.swap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExploreMapViewModel @Inject constructor(
    internal val mountainClient: MountainClient,
    internal val avalancheClient: AvalancheClient,
    private val searchClient: SearchClient
) : ViewModel() {

    internal var isMapReady: Boolean = false

    internal var searchResults: SearchViewModel = SearchViewModel()

    /**
     * Keeps the latest search so that a new query or onCleared can cancel it.
     */
    private var searchJob: Job? = null

    private val _searchState: MutableLiveData<ApiState<SearchViewModel>> = MutableLiveData()
    internal val searchState: LiveData<ApiState<SearchViewModel>> = _searchState

    override fun onCleared() {
        super.onCleared()

        searchJob?.cancel()
    }

    /**
     * Get the submit location URL from remote config
     */
    internal fun fetchSubmitLocationUrl(): String = RemoteConfigManager.fetchStringValue(RemoteKeyConfig.urlSubmitTrail)

    /** Search the cached locations to populate [_searchState] */
    internal fun searchCache(query: CharSequence) {
        // Assigns LiveData.value directly, so callers must be on the main thread, as search() is
        // when it falls back here.
        searchResults.buildFromCache(query)

        _searchState.value = ApiState.Success(ApiResult.Success(searchResults))
    }

    internal fun search(query: CharSequence) {
        // Posted before launching, so observers show loading as soon as the query is submitted.
        _searchState.value = ApiState.Dispatch

        // Cancelling here means a slow response to an earlier query is dropped rather than
        // overwriting newer results.
        searchJob?.cancel()

        searchJob = viewModelScope.launch(Dispatchers.IO) {
            val result = searchClient.query(query)

            // LiveData.value may only be set on the main thread, so the state updates are moved
            // off IO.
            withContext(Dispatchers.Main) {
                when (result) {
                    is ApiResult.Success -> {
                        // Updates the locations of the existing searchResults via swap instead of
                        // replacing the object.
                        searchResults.locations.swap(result.value.locations)

                        _searchState.value = ApiState.Success(ApiResult.Success(searchResults))
                    }
                    is ApiResult.Error -> {
                        // Only NoConnectivityException triggers the cache fallback; any other
                        // throwable, or a null error, is published as Error.
                        when (result.error?.throwable) {
                            is NoConnectivityException -> {
                                searchCache(query)
                            }

                            else -> {
                                _searchState.value = ApiState.Error(result)
                            }
                        }
                    }
                }

                // Sent after every outcome, so observers see Dispatch, then Success or Error, then
                // Complete, even when the results came from the cache.
                _searchState.value = ApiState.Complete
            }
        }
    }
}
