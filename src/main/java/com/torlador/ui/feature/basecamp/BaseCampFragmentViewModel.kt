/*
 * Loads base camp data for a screen and reports progress through fetchState in a fixed order:
 * Dispatch, then Success or Error, then Complete. The client call runs on the IO dispatcher, and
 * the result is handled back on Main. With no connectivity, the existing baseCamp is rebuilt from
 * cache and still reported as Success. hasFavorites and shouldShowEditButton read whatever
 * baseCamp holds at the moment of the call.
 */
package com.torlador.ui.feature.basecamp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torlador.model.viewmodel.BaseCampViewModel
import com.torlador.network.client.BaseCampClient
import com.torlador.network.exception.NoConnectivityException
import com.torlador.network.model.ApiResult
import com.torlador.ui.state.ApiState

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BaseCampFragmentViewModel @Inject constructor(private val baseCampClient: BaseCampClient) : ViewModel() {

  internal var baseCamp = BaseCampViewModel()

  // LiveData
  internal val _fetchState = MutableLiveData<ApiState<BaseCampViewModel>>()
  internal val fetchState: LiveData<ApiState<BaseCampViewModel>> = _fetchState

  internal fun fetchBaseCamp() {
    // LiveData.setValue only works on the main thread, so fetchBaseCamp must be called from it.
    _fetchState.value = ApiState.Dispatch
    viewModelScope.launch(Dispatchers.IO) {
      val result = baseCampClient.fetchBaseCamp()
      // Moving back to Main is required because the state updates below use setValue.
      withContext(Dispatchers.Main) {
        when (result) {
          is ApiResult.Success -> {
            baseCamp = result.value
            _fetchState.value = ApiState.Success(ApiResult.Success(baseCamp))
          }
          is ApiResult.Error -> {
            // Offline: fall back to the cached base camp
            if (result.error?.throwable is NoConnectivityException) {
              // refresh rebuilds the current baseCamp object from cache rather than replacing it,
              // so the Success below carries the cached data.
              refresh()
              _fetchState.value = ApiState.Success(ApiResult.Success(baseCamp))
            } else {
              _fetchState.value = ApiState.Error(result)
            }
          }
        }
        // Complete follows every outcome, and an observer that is inactive during the fetch
        // receives only this last value.
        _fetchState.value = ApiState.Complete
      }
    }
  }

  internal fun refresh() {
    baseCamp.buildFromCache()
  }

  internal fun hasFavorites(): Boolean {
    return baseCamp.hasFavorites()
  }

  internal fun shouldShowEditButton(): Boolean {
    // The edit button needs both a signed-in user and at least one favorite.
    return baseCamp.currentUser != null && baseCamp.hasFavorites()
  }
}
