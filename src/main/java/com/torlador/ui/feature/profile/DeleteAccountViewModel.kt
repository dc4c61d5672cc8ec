/*
 * Requests an account-deletion link from the user client on the IO dispatcher and reports progress
 * through one LiveData of ApiState values. The UI sees Dispatch first, then Success or Error, then
 * Complete, and it can also read the repository's current user.
 */
package com.torlador.ui.feature.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torlador.model.domain.user.UserModel
import com.torlador.model.domain.user.UserRepository
import com.torlador.model_poko.response.account.DeleteAccountRequestLinkResult
import com.torlador.network.client.UserClient
import com.torlador.network.model.ApiResult
import com.torlador.ui.state.ApiState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class DeleteAccountViewModel @Inject constructor(private val userClient: UserClient, private val userRepository: UserRepository): ViewModel() {

    /**
     * Only this class writes the state; observers get the read-only deleteAccountState view.
     */
    private val _deleteAccountState = MutableLiveData<ApiState<DeleteAccountRequestLinkResult>>()
    internal val deleteAccountState: LiveData<ApiState<DeleteAccountRequestLinkResult>> get() = _deleteAccountState

    internal fun deleteAccount() {
        // Set synchronously before the coroutine starts, so Dispatch always comes before any
        // result state.
        _deleteAccountState.value = ApiState.Dispatch
        viewModelScope.launch(Dispatchers.IO) {
            val response = userClient.deleteAccountRequestLink()
            // LiveData values set with value= must be set on the main thread, which is why the
            // result is posted from Main. Any ApiResult that is neither Success nor Error skips
            // straight to Complete.
            withContext(Dispatchers.Main) {
                if (response is ApiResult.Success) {
                    _deleteAccountState.value = ApiState.Success(ApiResult.Success(response.value))
                } else if (response is ApiResult.Error) {
                    _deleteAccountState.value = ApiState.Error(response)
                }
                // An observer that is inactive at this point receives only the latest value,
                // Complete.
                _deleteAccountState.value = ApiState.Complete
            }
        }
    }

    internal fun currentUser(): UserModel {
        // Throws a NullPointerException when the repository has no current user.
        return userRepository.currentUserViewModel()!!
    }
}
