/*
 * Holds the subscription screen's user, leave-group and manage-link results as LiveData for the UI
 * to observe. The remote calls run on the IO dispatcher, then switch to Main to post, in order,
 * Dispatch, then Success or Error, then Complete. Local reads post at once from the repository's
 * current user. The link getters read strings from remote config, and fetchManageUrl picks the
 * store page or the web plans page by the user's payment type. Because Dispatch and the local
 * values are set directly, these methods must be called on the main thread.
 */
package com.torlador.ui.feature.subscription

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torlador.model.FetchType
import com.torlador.model.domain.user.UserModel
import com.torlador.model.domain.user.UserPaymentType
import com.torlador.model.domain.user.UserRepository
import com.torlador.model.provider.RepositoryProvider
import com.torlador.model_poko.response.user.UserLeaveGroupResult
import com.torlador.network.client.GroupClient
import com.torlador.network.client.UserClient
import com.torlador.network.model.ApiResult
import com.torlador.ui.remoteconfig.RemoteConfigManager
import com.torlador.ui.remoteconfig.RemoteKeyConfig
import com.torlador.ui.state.ApiState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SubscriptionViewModel @Inject constructor(
    private val repository: UserRepository,
    private val client: UserClient,
    private val groupClient: GroupClient
) : ViewModel() {

    private val _fetchUserState = MutableLiveData<ApiState<UserModel>>()
    internal val fetchUserState: LiveData<ApiState<UserModel>> = _fetchUserState

    private val _leaveGroupState = MutableLiveData<ApiState<UserLeaveGroupResult>>()
    internal val leaveGroupState: LiveData<ApiState<UserLeaveGroupResult>> = _leaveGroupState

    // First: the URL to open; second: whether it is a web plans page rather than the in-app store page
    private val _manageUrlState = MutableLiveData<Pair<String, Boolean>>()
    internal val manageUrlState: LiveData<Pair<String, Boolean>> = _manageUrlState

    /**
     * Returns the remote config string under this key as it is now; nothing is cached here.
     */
    internal fun fetchPrivacyPolicy(): String {
        return RemoteConfigManager.fetchStringValue(RemoteKeyConfig.urlPrivacyPolicy)
    }

    internal fun fetchTermsOfUse(): String {
        return RemoteConfigManager.fetchStringValue(RemoteKeyConfig.urlTermsOfUse)
    }

    /**
     * For All, the cached user is posted first so the screen can fill at once. Dispatch then
     * replaces it while the remote check runs.
     */
    internal fun fetchUser(fetchType: FetchType) {
        when (fetchType) {
            FetchType.Local -> fetchUserLocal()

            FetchType.Remote -> fetchUserRemote()

            FetchType.All -> {
                fetchUserLocal()
                fetchUserRemote()
            }
        }
    }

    private fun fetchUserLocal() {
        val user = repository.currentUserViewModel()
        // Wrapped as an ApiResult.Success so observers handle cached and remote users through the
        // same branch.
        // With no current user nothing is posted, as in fetchManageUrl.
        user?.let { _fetchUserState.value = ApiState.Success(ApiResult.Success(it)) }
    }

    private fun fetchUserRemote() {
        // This is set before the launch, on the caller's thread, so observers see the loading
        // state before any network work starts.
        _fetchUserState.value = ApiState.Dispatch
        viewModelScope.launch(Dispatchers.IO) {

            val apiResult = client.checkUser()

            // LiveData values may only be set on the main thread, so the result is posted after
            // switching back from IO.
            withContext(Dispatchers.Main) {
                when (apiResult) {
                    is ApiResult.Success -> {
                        _fetchUserState.value = ApiState.Success(apiResult)
                    }
                    is ApiResult.Error -> {
                        _fetchUserState.value = ApiState.Error(apiResult)
                    }
                }
                // Complete always follows Success or Error. After a finished call the LiveData
                // holds Complete, so an observer that attaches late sees only Complete and not the
                // result.
                _fetchUserState.value = ApiState.Complete
            }
        }
    }

    /**
     * Uses the same Dispatch, result, Complete sequence as fetchUserRemote, on its own LiveData.
     */
    internal fun leaveGroup() {
        _leaveGroupState.value = ApiState.Dispatch
        viewModelScope.launch(Dispatchers.IO) {

            val apiResult = groupClient.leaveGroup()

            withContext(Dispatchers.Main) {
                when (apiResult) {
                    is ApiResult.Success -> {
                        _leaveGroupState.value = ApiState.Success(apiResult)
                    }
                    is ApiResult.Error -> {
                        _leaveGroupState.value = ApiState.Error(apiResult)
                    }
                }
                _leaveGroupState.value = ApiState.Complete
            }
        }
    }

    /**
     * Example: paymentType Android posts (urlIapManage, false), and any other type posts
     * (urlPlans, true). With no current user nothing is posted.
     */
    internal fun fetchManageUrl() {
        val user = RepositoryProvider.user.currentUserViewModel()
        user?.let {
            if (it.paymentType == UserPaymentType.Android) {
                val url = RemoteConfigManager.fetchStringValue(RemoteKeyConfig.urlIapManage)
                _manageUrlState.value = Pair(url, false)
            } else {
                val url = RemoteConfigManager.fetchStringValue(RemoteKeyConfig.urlPlans)
                _manageUrlState.value = Pair(url, true)
            }
        }
    }
}
