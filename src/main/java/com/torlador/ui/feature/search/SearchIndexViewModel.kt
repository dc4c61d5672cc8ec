/*
 * Exposes a featured daily read to the search screen through fetchState. It loads the value from
 * the local repository, the remote client, or both. Remote loads call the client on the IO
 * dispatcher and then switch to Main, so every write to _fetchState goes through setValue on the
 * main thread. A remote load emits Dispatch, then Success, Error, or a local Success when offline,
 * and ends with Complete. featuredDailyRead keeps the last value that either path produced.
 */
package com.torlador.ui.feature.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torlador.model.FetchType
import com.torlador.model.FetchType.All
import com.torlador.model.FetchType.Local
import com.torlador.model.FetchType.Remote
import com.torlador.model.domain.dailyread.DailyReadModel
import com.torlador.model.provider.RepositoryProvider
import com.torlador.network.client.DailyReadClient
import com.torlador.network.exception.NoConnectivityException
import com.torlador.network.model.ApiResult
import com.torlador.ui.state.ApiState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View model for binding UI elements to view state.
 *
 * Dependencies are injected through the constructor.
 */
class SearchIndexViewModel @Inject constructor(
  private val client: DailyReadClient
) : ViewModel() {
  /**
   * Only this class writes the mutable backing state; observers see the read-only fetchState.
   */
  private val _fetchState = MutableLiveData<ApiState<DailyReadModel?>>()
  internal val fetchState: LiveData<ApiState<DailyReadModel?>>
    get() = _fetchState

  /**
   * Starts as null and is overwritten by each local load or successful remote load.
   */
  internal var featuredDailyRead: DailyReadModel? = null

  internal fun fetchExploreRows(): List<SearchIndexExplore> =
    listOf(SearchIndexExplore.HelpfulTips, SearchIndexExplore.Nearby)

  internal fun fetch(fetchType: FetchType) {
    when (fetchType) {
      // Local runs first, so observers get the cached Success at once, followed by Dispatch and
      // then the remote outcome.
      All -> {
        fetchLocal()
        fetchRemote()
      }
      Local -> fetchLocal()
      Remote -> fetchRemote()
    }
  }

  private fun fetchLocal() {
    featuredDailyRead = RepositoryProvider.dailyRead.viewModelRecent()

    // The local read returns directly and is wrapped as a Success even when the value is null.
    _fetchState.value = ApiState.Success(ApiResult.Success(featuredDailyRead))
  }

  private fun fetchRemote() {
    _fetchState.value = ApiState.Dispatch

    viewModelScope.launch(Dispatchers.IO) {
      val response = client.fetchDailyReadByFeatured()

      // The switch to Main is needed because LiveData setValue must be called on the main thread.
      withContext(Dispatchers.Main) {
        when (response) {
          is ApiResult.Success -> {
            featuredDailyRead = response.value

            _fetchState.value = ApiState.Success(response)
          }
          is ApiResult.Error -> {
            // Offline: fall back to the locally stored daily read.
            when (response.error?.throwable) {
              is NoConnectivityException -> fetchLocal()
              else -> _fetchState.value = ApiState.Error(response)
            }
          }
        }

        // Runs after either branch, so Complete is the last state emitted for every remote
        // attempt, including the offline fallback.
        _fetchState.value = ApiState.Complete
      }
    }
  }
}
