package com.torlador.ui.feature.basecamp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torlador.model.FetchType
import com.torlador.model.domain.mountain.MountainModel
import com.torlador.model.domain.user.UserRepository
import com.torlador.network.client.MountainClient
import com.torlador.network.exception.NoConnectivityException
import com.torlador.network.model.ApiResult
import com.torlador.ui.state.ApiState
import com.torlador.ui.state.DeleteState
import com.torlador.utility.extensions.swap

import java.util.Collections

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyBaseCampViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val client: MountainClient
) : ViewModel() {

    private var isDeleting = false
    internal var isEditing = false

    internal val mountains: MutableList<MountainModel> = mutableListOf()

    private val _deleteState = MutableLiveData<DeleteState<List<MountainModel>>>()
    internal val deleteState: LiveData<DeleteState<List<MountainModel>>> = _deleteState

    private val _setState = MutableLiveData<ApiState<List<MountainModel>>>()
    internal val setState: LiveData<ApiState<List<MountainModel>>> = _setState

    private val _fetchState = MutableLiveData<ApiState<List<MountainModel>>>()
    internal val fetchState: LiveData<ApiState<List<MountainModel>>> = _fetchState

    fun swap(sourcePos: Int, targetPos: Int) {
        // Both positions must be valid indices of mountains, or Collections.swap throws
        // IndexOutOfBoundsException.
        Collections.swap(mountains, sourcePos, targetPos)
    }

    /** Removes a favorite locally, then syncs the remaining favorites to the remote. */
    internal fun deleteFavorite(id: Long, position: Int) {
        // A second delete is ignored until the first one's sync result has been handled, because
        // the flag is cleared only inside the main-thread block below.
        if (isDeleting) return
        isDeleting = true

        _deleteState.value = DeleteState.Dispatch

        userRepository.currentUserViewModel()?.run {

            // Locally toggle (remove) the requested favorite.
            toggleLocationFavorite(id)

            // Local mountains mirror the ViewModel, update.
            mountains.swap(favoriteLocations.toMutableList())

            // Notify local change.
            _deleteState.value = DeleteState.LocalToggled(position)

            // Ids are read on the main thread, where the list is changed.
            val ids = mountains.map { mountainModel -> mountainModel.id }

            viewModelScope.launch(Dispatchers.IO) {

                // Attempt to sync current changes.
                val result =
                    client.setMountainFavorites(ids)
                // LiveData.value may only be set on the main thread, so the result is handled here
                // rather than in the IO coroutine.
                withContext(Dispatchers.Main) {
                    when (result) {
                        // State is correct. Mirror the returned list.
                        is ApiResult.Success -> {
                            mountains.swap(result.value.toMutableList())
                            _deleteState.value = DeleteState.Success(ApiResult.Success(mountains))
                        }
                        // Something went wrong.
                        is ApiResult.Error -> {
                            _deleteState.value = DeleteState.Error(result)
                        }
                    }

                    // Reset the deleting flag for the next operation.
                    isDeleting = false

                    // Complete the event lifecycle.
                    _deleteState.value = DeleteState.Complete
                }
            }
        } ?: also {
            // Without a current user nothing is removed or synced, so the operation goes straight
            // from Dispatch to Complete.
            isDeleting = false
            _deleteState.value = DeleteState.Complete
        }
    }

    /**
     * The ids are sent in their current list order, so moves made through swap are synced here.
     */
    internal fun setFavorites() {

        // Initialize the state.
        _setState.value = ApiState.Dispatch

        // Ids are read on the main thread, where the list is changed.
        val ids = mountains.map { mountainModel -> mountainModel.id }

        viewModelScope.launch(Dispatchers.IO) {
            // Attempt to sync current changes.
            val result =
                client.setMountainFavorites(ids)
            withContext(Dispatchers.Main) {
                when (result) {
                    // State is correct. Mirror the returned list.
                    is ApiResult.Success -> {
                        mountains.swap(result.value.toMutableList())
                        // Notify complete.
                        _setState.value = ApiState.Success(ApiResult.Success(mountains))
                    }
                    // Something went wrong.
                    is ApiResult.Error -> {
                        _setState.value = ApiState.Error(result)
                    }
                }

                // Tear down.
                _setState.value = ApiState.Complete
            }
        }
    }

    internal fun fetch(fetchType: FetchType) = when (fetchType) {
        FetchType.All -> {
            // Stored favorites are loaded first so the list is filled at once; the remote result
            // replaces them when it arrives.
            fetchLocal()
            fetchRemote()
        }
        FetchType.Local -> fetchLocal()
        FetchType.Remote -> fetchRemote()
        else -> Unit
    }

    private fun fetchLocal() {
        // A missing user or favorites list leaves mountains empty.
        mountains.swap(userRepository.currentUserViewModel()?.favoriteLocations?.toMutableList()
            ?: mutableListOf())
    }

    private fun fetchRemote() {

        // Initialize the state.
        _fetchState.value = ApiState.Dispatch

        viewModelScope.launch(Dispatchers.IO) {

            val result = client.fetchMountainFavorites()

            // Update state on the main thread.
            withContext(Dispatchers.Main) {
                when (result) {
                    is ApiResult.Success -> {
                        mountains.swap(result.value.toMutableList())
                        _fetchState.value = ApiState.Success(ApiResult.Success(mountains))
                    }
                    is ApiResult.Error -> {
                        // Without connectivity, fall back to the locally stored favorites.
                        when (result.error?.throwable) {
                            is NoConnectivityException -> {
                                // A missing connection counts as success with the stored
                                // favorites; only other errors reach observers as Error.
                                fetchLocal()
                                _fetchState.value = ApiState.Success(ApiResult.Success(mountains))
                            }
                            else -> {
                                _fetchState.value = ApiState.Error(result)
                            }
                        }
                    }
                }
                _fetchState.value = ApiState.Complete
            }
        }
    }
}
