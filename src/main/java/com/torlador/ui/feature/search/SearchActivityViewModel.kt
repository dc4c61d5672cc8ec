/*
 * Runs debounced searches through SearchClient and keeps a capped list of recent queries in
 * SearchSettings. fetchQuery posts Dispatch, cancels any running job, waits the debounce delay and
 * queries on IO. Back on Main it updates the shared searchResults and posts Success or Error, then
 * Complete. persistSearch moves a query to the front of the stored list and trims it. refresh
 * copies the stored list into searchRecent, which is not updated again until refresh is called.
 */
package com.torlador.ui.feature.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torlador.model.viewmodel.search.SearchViewModel
import com.torlador.network.client.SearchClient
import com.torlador.network.model.ApiResult
import com.torlador.ui.state.ApiState
import com.torlador.utility.extensions.swap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchActivityViewModel @Inject constructor(
    private val searchClient: SearchClient
) : ViewModel() {

    companion object {
        const val Search_Query = "Search_Query"

        /* Analytics */
        const val Param_Search_Query = "search_query"
    }

    //region Variables
    internal var isSearching = false

    //queries
    private var searchJob: Job? = null

    //results
    internal var searchResults = SearchViewModel()
    /**
     * A snapshot of SearchSettings taken by refresh; persistSearch and clearRecentSearches do not
     * change it.
     */
    internal var searchRecent: List<String> = mutableListOf()
    //endregion

    //region User Interface State
    private val _fetchQueryState = MutableLiveData<ApiState<SearchViewModel>>()
    /**
     * A read-only view, so only this class can post states.
     */
    internal val fetchQueryState = _fetchQueryState as LiveData<ApiState<SearchViewModel>>
    //endregion

    //region System Methods
    override fun onCleared() {
        super.onCleared()

        //cleanup jobs
        searchJob?.cancel()
    }
    //endregion

    //region Requests
    internal fun fetchQuery(query: String) {
        // Dispatch is posted immediately, before the debounce delay starts.
        _fetchQueryState.value = ApiState.Dispatch

        //cancel any previous existing
        searchJob?.cancel()

        searchJob = viewModelScope.launch(Dispatchers.IO) {
            delay(SearchConfig.searchDebounce)
            //send request
            val response = searchClient.query(query)

            //first handle response based on result type
            withContext(Dispatchers.Main) {
                when (response) {
                    is ApiResult.Success -> {
                        // The same searchResults instance is updated through swap and posted on
                        // every success, rather than a new object each time.
                        searchResults.locations.swap(response.value.locations)

                        _fetchQueryState.value = ApiState.Success(ApiResult.Success(searchResults))
                    }
                    is ApiResult.Error -> {
                        _fetchQueryState.value = ApiState.Error(response)
                    }
                }

                //notify all requests are complete
                _fetchQueryState.value = ApiState.Complete
            }
        }
    }
    //endregion

    //region Recent Searches
    internal fun persistSearch(query: String) {
        val queries = SearchSettings.recentSearches.toMutableList()
        // indexOf returns -1 when the query has not been stored yet.
        val index = queries.indexOf(query)

        if (index != -1) {
            queries.removeAt(index)
        }

        // The newest query goes first, and because any earlier copy was removed, the list holds no
        // duplicates.
        queries.add(0, query)

        // Example: 8 stored queries plus a new one gives 9, and take keeps the first 8, dropping
        // the oldest; toSet loses nothing because duplicates are already gone.
        SearchSettings.recentSearches = queries.take(SearchConfig.recentSearchResults).toSet()
    }

    internal fun clearRecentSearches() {
        SearchSettings.recentSearches = emptySet()
    }

    internal fun refresh() {
        searchRecent = SearchSettings.recentSearches.toMutableList()
    }
    //endregion
}
