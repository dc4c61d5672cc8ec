/*
 * Holds the user for the settings screen, loading it from the network and falling back to the
 * repository's user when that fails. fetchProfile publishes Dispatch, then Success or Error, then
 * Complete through fetchUserState, and stores the user in currentUser. The membership checks read
 * currentUser.
 */
package com.torlador.ui.feature.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torlador.model.domain.user.UserModel
import com.torlador.model.domain.user.UserRepository
import com.torlador.network.client.UserClient
import com.torlador.network.model.ApiResult
import com.torlador.ui.state.ApiState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsViewModel @Inject constructor(
  private val userClient: UserClient,
  private val userRepository: UserRepository
) : ViewModel() {

  internal var currentUser: UserModel? = null
  /**
   * trimIndent strips the shared leading indentation, so each bullet line starts at column zero.
   */
  internal val upgradeText = """
                • Compare Favorite Locations
                • View Air Quality Forecasts
                • Check Estimated Trail Conditions
                • Includes OpenSnow All-Access
            """.trimIndent()

  private val _fetchUserState = MutableLiveData<ApiState<UserModel>>()
  internal val fetchUserState: LiveData<ApiState<UserModel>> = _fetchUserState

  internal fun fetchProfile() {
    // setValue requires the main thread, so fetchProfile must be called from it.
    _fetchUserState.value = ApiState.Dispatch
    viewModelScope.launch(Dispatchers.IO) {
      val result = userClient.fetchUserNeue()
      // The result is handled on Main because LiveData values here are set with setValue.
      withContext(Dispatchers.Main) {
        when (result) {
          is ApiResult.Success -> {
            currentUser = result.value
            _fetchUserState.value = ApiState.Success(ApiResult.Success(result.value))
          }
          is ApiResult.Error -> {
            refresh() // Fall back to the repository's current user, if available
            currentUser?.let { user ->
              _fetchUserState.value = ApiState.Success(ApiResult.Success(user))
            } ?: run {
              // No user available from the repository or the network
              _fetchUserState.value = ApiState.Error(result)
            }
          }
        }
        // Reset the state for future requests
        _fetchUserState.value = ApiState.Complete
      }
    }
  }

  internal fun isProMember(): Boolean {
    // A null user, as before any fetch or after a failed fetch with no repository user, counts as
    // not a member; the other two checks behave the same way.
    return currentUser?.isProMember ?: false
  }

  internal fun isEligibleForUpgrade(): Boolean {
    return currentUser?.isEligibleForUpgrade ?: false
  }

  internal fun isTrialMember(): Boolean {
    return currentUser?.isTrialMember ?: false
  }

  internal fun refresh() {
    // If the repository returns null, this clears any user stored by an earlier fetch.
    currentUser = userRepository.currentUserViewModel()
  }
}
