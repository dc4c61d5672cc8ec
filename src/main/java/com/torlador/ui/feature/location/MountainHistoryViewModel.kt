/*
 * Holds the mountain and user for the history screen and loads the mountain from a local
 * repository or from the network client. fetch chooses the source. Remote loads run on the IO
 * dispatcher and publish Dispatch, then Success or Error, then Complete through fetchState on the
 * main thread. mountainId must be set before any fetch, since every load looks the mountain up by
 * it.
 */
package com.torlador.ui.feature.location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torlador.model.FetchType
import com.torlador.model.domain.mountain.LocationRepository
import com.torlador.model.domain.mountain.MountainModel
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

class MountainHistoryViewModel @Inject constructor(
    private val locationRepository: LocationRepository,
    private val userRepository: UserRepository,
    private val client: MountainClient,
) : ViewModel() {

    /**
     * Runs before the property initializers below, so mountainId still reads 0 here. The lookup
     * mainly ensures the lateinit mountain is assigned before anything reads it.
     */
    init {
        fetchMountainLocal()
        fetchUserLocal()
    }

    internal var mountainId: Long = 0L
    internal lateinit var mountain: MountainModel

    internal var currentUser: UserModel? = null

    private fun fetchUserLocal() {
        currentUser = userRepository.currentUserViewModel()
    }

    internal fun refreshUser() {
        fetchUserLocal()
    }

    internal fun isProMember(): Boolean {
        // False when no user is loaded.
        return currentUser?.isProMember ?: false
    }

    internal fun fetch(fetchType: FetchType) {
        when (fetchType) {
            // Local comes first, so readers get a stored copy at once while the network request is
            // in flight.
            FetchType.All -> {
                fetchMountainLocal()
                fetchMountainRemote()
            }
            FetchType.Local -> {
                fetchMountainLocal()
            }
            FetchType.Remote -> {
                fetchMountainRemote()
            }
        }
    }

    // Mountain

    private val _fetchState: MutableLiveData<ApiState<MountainModel>> = MutableLiveData()
    internal val fetchState: LiveData<ApiState<MountainModel>> = _fetchState

    private fun fetchMountainLocal() {
        // When no stored record matches the id, an empty MountainModel is used instead of null, so
        // readers never see a missing mountain.
        mountain = locationRepository.viewModelWithId(mountainId) ?: MountainModel()
    }

    private fun fetchMountainRemote() {
        // Set synchronously on the caller's thread before launching, so observers show progress
        // immediately.
        _fetchState.value = ApiState.Dispatch
        viewModelScope.launch(Dispatchers.IO) {
            val request = client.fetchMountainById(mountainId)

            // LiveData values are assigned with setValue, which must happen on the main thread, so
            // the coroutine switches back before touching state.
            withContext(Dispatchers.Main) {
                when (request) {
                    is ApiResult.Success -> {
                        mountain = request.value
                        _fetchState.value = ApiState.Success(request)
                    }
                    is ApiResult.Error -> {
                        // Offline is treated as success: the stored copy is reloaded and wrapped
                        // as a Success, so the screen shows local data with no error.
                        if (request.error?.throwable is NoConnectivityException) {
                            fetchMountainLocal()
                            _fetchState.value = ApiState.Success(ApiResult.Success(mountain))
                        } else {
                            _fetchState.value = ApiState.Error(request)
                        }
                    }
                }
                // Emitted after every outcome, so Complete always follows Success or Error.
                _fetchState.value = ApiState.Complete
            }
        }
    }

    /**
     * Reloads only from local storage and emits no state.
     */
    internal fun refreshMountain() {
        fetchMountainLocal()
    }
}
