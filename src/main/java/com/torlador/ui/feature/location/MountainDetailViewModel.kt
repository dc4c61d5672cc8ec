/*
 * Holds the state of one mountain's detail screen and runs its two server calls, publishing each
 * call's progress as LiveData. Callers set locationId before fetching or toggling. toggleFavorite
 * and fetchLocation each emit Dispatch, then Success or Error, then Complete. Their network calls
 * run on the IO dispatcher, and their state changes run back on Main. refresh fills the user,
 * location and articles from local repositories, and clear drops the user and articles when the
 * model is cleared.
 */
package com.torlador.ui.feature.location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torlador.model.WeatherType
import com.torlador.model.domain.article.ArticleModel
import com.torlador.model.domain.mountain.LocationRepository
import com.torlador.model.domain.mountain.MountainModel
import com.torlador.model.domain.user.UserModel
import com.torlador.model.domain.user.UserRepository
import com.torlador.model.provider.RepositoryProvider
import com.torlador.network.client.MountainClient
import com.torlador.network.exception.NoConnectivityException
import com.torlador.network.model.ApiResult
import com.torlador.ui.state.ApiState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MountainDetailViewModel @Inject constructor(
	private val locationRepository: LocationRepository,
	private val userRepository: UserRepository,
	private val mountainClient: MountainClient
) : ViewModel() {

    internal var currentUser: UserModel? = null
    /**
     * Defaults to 0. It must be set before fetchLocation, toggleFavorite or refresh, since each of
     * them reads it.
     */
    internal var locationId = 0L
    internal var selectedIndex = 0
    internal var location = MountainModel()
    internal var articles = listOf<ArticleModel>()
    internal var activeType = WeatherType.Precipitation

	/* toggle favorites */

	private val _toggleFavoriteState = MutableLiveData<ApiState<List<MountainModel>>>()
    internal val toggleFavoriteState: LiveData<ApiState<List<MountainModel>>>
        get() = _toggleFavoriteState

    internal fun toggleFavorite() {
        // Without a current user this returns before emitting any state, so observers never see
        // Dispatch. refresh is what loads the user.
        val user = currentUser ?: return
        // The toggle is applied locally before the request, so the favorite ids sent to the server
        // already include the change.
        user.toggleLocationFavorite(locationId)
        _toggleFavoriteState.value = ApiState.Dispatch
        viewModelScope.launch(Dispatchers.IO) {
            val result = mountainClient.setMountainFavorites(user.favoriteLocationIds())
            withContext(Dispatchers.Main) {
                when (result) {
                    is ApiResult.Success -> {
                        _toggleFavoriteState.value = ApiState.Success(ApiResult.Success(result.value))
                    }
                    is ApiResult.Error -> {
                        // The server kept the old set, so the local toggle is undone.
                        user.toggleLocationFavorite(locationId)
                        _toggleFavoriteState.value = ApiState.Error(result)
                    }
                }
                // Complete follows both Success and Error, so observers can end a loading
                // indicator in one place.
                _toggleFavoriteState.value = ApiState.Complete
            }
        }
    }

	/* fetch location details from the server */

	private val _fetchLocationState = MutableLiveData<ApiState<Unit>>()
	internal val fetchLocationState: LiveData<ApiState<Unit>>
		get() = _fetchLocationState

	internal fun fetchLocation() {
		_fetchLocationState.value = ApiState.Dispatch
		viewModelScope.launch(Dispatchers.IO) {
			val result = mountainClient.fetchMountainById(locationId)
			withContext(Dispatchers.Main) {
				when (result) {
					is ApiResult.Success -> {
						location = result.value
						_fetchLocationState.value = ApiState.Success(ApiResult.Success(Unit))
					}
					is ApiResult.Error -> {
						val error = result.error
						// When offline, this falls back to locally stored data through refresh and
						// still reports Success, so the screen shows stored data instead of an
						// error. Any other error, including a null one, is reported as Error.
						if (error?.throwable is NoConnectivityException) {
							refresh()
							_fetchLocationState.value = ApiState.Success(ApiResult.Success(Unit))
						} else {
							_fetchLocationState.value = ApiState.Error(result)
						}
					}
				}
				_fetchLocationState.value = ApiState.Complete
			}
		}
	}

	/* helpers */

    internal fun refresh() {
        currentUser = userRepository.currentUserViewModel()
        // If the repository has no record for this id, an empty MountainModel is used instead of
        // null.
        location = locationRepository.viewModelWithId(locationId)
			?: MountainModel()
		// Picks two articles in random order. If fewer are stored, it takes them all, so one
		// stored article gives a list of one.
		articles = RepositoryProvider.article.viewModels()
			.shuffled()
			.take(2)
			.toMutableList()
    }

    internal fun clear() {
        currentUser = null
        articles = emptyList()
    }

    /**
     * Reports false while no user is loaded.
     */
    internal val isProMember: Boolean get() {
        return currentUser?.isProMember ?: false
    }

    override fun onCleared() {
        super.onCleared()
        clear()
    }

}
