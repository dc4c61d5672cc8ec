/*
 * Holds the mountain id, the loaded mountain and the current user for the history screen, and runs
 * the fetches the activity asks for. Local reads come synchronously from MountainRepository and
 * UserRepository. Remote loads go through MountainClient on an IO coroutine and report back
 * through fetchState as Dispatch, then Success or Error, then Complete. mountainId must be set
 * before a fetch, since every mountain lookup uses it.
 */
package com.torlador.ui.feature.mountain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torlador.model.FetchType
import com.torlador.model.domain.mountain.MountainModel
import com.torlador.model.domain.mountain.MountainRepository
import com.torlador.model.domain.user.UserModel
import com.torlador.model.domain.user.UserRepository
import com.torlador.network.client.MountainClient
import com.torlador.network.exception.NoConnectivityException
import com.torlador.network.model.ApiResult
import com.torlador.ui.state.ApiState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MountainHistoryViewModel
    @Inject
    constructor(
        private val mountainRepository: MountainRepository,
        private val userRepository: UserRepository,
        private val client: MountainClient,
    ) : ViewModel() {

        internal var mountainId = 0L
        internal var currentUser: UserModel? = null
        internal var mountain: MountainModel? = null
        internal val _fetchState =
            MutableLiveData<ApiState<MountainModel>>()
        internal val fetchState: LiveData<ApiState<MountainModel>> get() = _fetchState

        init {
            // At construction mountainId is still 0, so this lookup uses id 0. The activity then
            // sets the real id and calls refreshMountain.
            fetchMountainLocal()
            fetchUserLocal()
        }

        private fun fetchUserLocal() {
            currentUser = userRepository.currentUserViewModel()
        }

        internal fun refreshUser() = fetchUserLocal()

        // Treats a missing user as not a pro member.
        internal fun isProMember() = currentUser?.isProMember() ?: false

        // All reads the local copy first, then starts the network request. Any other FetchType
        // value does nothing.
        internal fun fetch(fetchType: FetchType) {
            when (fetchType) {
                FetchType.All -> {
                    fetchMountainLocal()
                    fetchMountainRemote()
                }
                FetchType.Local -> fetchMountainLocal()
                FetchType.Remote -> fetchMountainRemote()
                else -> Unit
            }
        }

        internal fun fetchMountainLocal() {
            mountain = mountainRepository.viewModelWithId(mountainId)
        }

        private fun fetchMountainRemote() {
            // Set on the calling thread before the coroutine starts, so observers see Dispatch
            // immediately.
            _fetchState.value = ApiState.Dispatch
            viewModelScope.launch(Dispatchers.IO) {
                val response = client.fetchMountainById(mountainId)
                // LiveData.value may only be set on the main thread, so the result is handled back
                // on Main.
                withContext(Dispatchers.Main) {
                    when (response) {
                        is ApiResult.Success -> {
                            mountain = response.value
                            _fetchState.value = ApiState.Success(response)
                        }
                        is ApiResult.Error -> {
                            // Offline: fall back to the locally stored mountain
                            if (response.error?.throwable is NoConnectivityException) {
                                fetchMountainLocal()
                                // Reports success with the local copy, which may be null if
                                // nothing is stored, so the screen still rebuilds when offline.
                                _fetchState.value = ApiState.Success(ApiResult.Success(mountain))
                            } else {
                                _fetchState.value = ApiState.Error(response)
                            }
                        }
                    }
                    // Posted after every outcome, so observers can always end the progress
                    // indicator here.
                    _fetchState.value = ApiState.Complete
                }
            }
        }

        internal fun refreshMountain() = fetchMountainLocal()
    }
