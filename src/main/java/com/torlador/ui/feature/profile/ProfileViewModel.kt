/*
 * Loads the current user for the profile screen and publishes each step as an ApiState through
 * LiveData: Dispatch at once, then Success or Error, then Complete. The network call runs on the
 * IO dispatcher, and every state is set on the main thread. If the call fails but the repository
 * already holds a current user, that user is published as Success. Error is published only when no
 * user is stored.
 */
package com.torlador.ui.feature.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torlador.model.domain.user.UserModel
import com.torlador.model.provider.RepositoryProvider
import com.torlador.network.client.UserClient
import com.torlador.network.model.ApiResult
import com.torlador.ui.state.ApiState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProfileViewModel @Inject constructor(
    private val userClient: UserClient
) : ViewModel() {
    /**
     * Only this class writes states; the screen reads the read-only fetchUserState.
     */
    private val _fetchUserState = MutableLiveData<ApiState<UserModel>>()
    internal val fetchUserState: LiveData<ApiState<UserModel>> = _fetchUserState

    internal fun fetchProfile() {
        // LiveData's value setter needs the main thread, so fetchProfile must be called from it.
        _fetchUserState.value = ApiState.Dispatch
        viewModelScope.launch(Dispatchers.IO) {
            val result = userClient.fetchUserNeue()
            // The result is switched back to Main because the states are set through the value
            // setter.
            withContext(Dispatchers.Main) {
                when (result) {
                    is ApiResult.Success -> {
                        _fetchUserState.value = ApiState.Success(ApiResult.Success(result.value))
                    }

                    is ApiResult.Error -> {
                        // If we already have a current user, then just use for now
                        val current = RepositoryProvider.user.currentUserViewModel()
                        // For example, when the request fails offline and a user is stored, the
                        // screen shows that user and no error.
                        if (current != null) {
                            _fetchUserState.value = ApiState.Success(ApiResult.Success(current))

                        } else {
                            _fetchUserState.value = ApiState.Error(result)
                        }
                    }
                }
                // Set after either branch, so observers always get a final Complete once the fetch
                // finishes.
                _fetchUserState.value = ApiState.Complete
            }
        }
    }
}
