package com.torlador.ui.feature.avalanche

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torlador.model.domain.avalanche.AvalancheForecastModel
import com.torlador.model.domain.avalanche.AvalancheZoneModel
import com.torlador.model.domain.avalanche.AvalancheZoneRepository
import com.torlador.network.client.AvalancheClient
import com.torlador.network.model.ApiResult
import com.torlador.ui.feature.map.overlay.overlays.standard.AvalancheOverlay
import com.torlador.ui.state.ApiState

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel responsible for handling the data for the [AvalancheZoneActivity].
 *
 * An avalanche zone activity displays the avalanche forecast and other information for the zone
 * and the forecast specified by the provided ID.
 */
class AvalancheZoneActivityViewModel @Inject constructor(
    private val avalancheClient: AvalancheClient,
    private val avalancheZoneRepository: AvalancheZoneRepository,
) : ViewModel() {

    internal var avalancheForecastId: Long = 0
    internal var avalancheForecast: AvalancheForecastModel? = null
    internal var avalancheZoneId: Long = 0L
    internal lateinit var avalancheZone: AvalancheZoneModel
    internal var navigateBack: Boolean = true

    internal val _fetchZoneForecastState = MutableLiveData<ApiState<AvalancheZoneModel>>()
    internal val fetchZoneForecastState: LiveData<ApiState<AvalancheZoneModel>>
        get() = _fetchZoneForecastState

    internal val _fetchLatestZoneForecastState = MutableLiveData<ApiState<AvalancheZoneModel>>()
    internal val fetchLatestZoneForecastState: LiveData<ApiState<AvalancheZoneModel>>
        get() = _fetchLatestZoneForecastState

    internal fun refresh() {
        // A zone not found in the repository becomes an empty model, so avalancheZone is always
        // initialised after this call. Reading it before refresh() or a successful fetch throws.
        avalancheZone = avalancheZoneRepository.viewModelWithId(avalancheZoneId) ?: AvalancheZoneModel()
        avalancheForecast = avalancheZone.forecasts.find { it.id == avalancheForecastId }
    }

    /**
     * Fetches the avalanche zone's content from the server. If an avalanche forecast was provided,
     * then the specific zone and forecast is returned. If not, the latest forecast for the avalanche
     * zone is returned.
     */
    internal fun fetchContent() {
        // A forecast id of 0 counts as "no forecast", so only then does this fall through to
        // fetching the latest one.
        if (avalancheForecastId != 0L) {
            fetchZoneWithForecast()
        } else {
            fetchZoneWithLatestForecast()
        }
    }

    /**
     * Fetches a specific forecast for a zone from the server.
     */
    private fun fetchZoneWithForecast() {
        // setValue must run on the main thread, so fetchContent() must be called from it.
        _fetchZoneForecastState.value = ApiState.Dispatch

        viewModelScope.launch(Dispatchers.IO) {
            val apiResult = avalancheClient.fetchAvalancheZoneByZoneAndForecast(avalancheZoneId, avalancheForecastId)

            // Back on Main because LiveData.setValue throws off the main thread.
            withContext(Dispatchers.Main) {
                if (apiResult is ApiResult.Success) {
                    avalancheZone = apiResult.value
                    avalancheForecast = avalancheZone.forecasts.find { it.id == avalancheForecastId }
                    _fetchZoneForecastState.value = ApiState.Success(ApiResult.Success(apiResult.value))
                } else if (apiResult is ApiResult.Error) {
                    _fetchZoneForecastState.value = ApiState.Error(apiResult)
                }

                // Complete is set right after Success or Error. An observer that isn't active at
                // that moment only receives Complete, since LiveData keeps just the latest value.
                _fetchZoneForecastState.value = ApiState.Complete
            }
        }
    }

    /**
     * Fetches the latest forecasts for a [AvalancheZoneModel].
     */
    internal fun fetchZoneWithLatestForecast() {
        _fetchLatestZoneForecastState.value = ApiState.Dispatch

        viewModelScope.launch(Dispatchers.IO) {
            // The number of forecasts requested matches the avalanche overlay's frame count.
            val avalancheForecastCount = AvalancheOverlay.networkConfig.frameCount
            val apiResult = avalancheClient.fetchAvalancheZoneWithForecastCount(avalancheZoneId, avalancheForecastCount)

            withContext(Dispatchers.Main) {
                if (apiResult is ApiResult.Success) {
                    avalancheZone = apiResult.value
                    // The ids are taken from the response. If there is no current forecast, the
                    // forecast id falls back to 0, so the next fetchContent() takes the
                    // latest-forecast path again.
                    avalancheZoneId = apiResult.value.id
                    avalancheForecast = avalancheZone.currentForecast()
                    avalancheForecastId = avalancheForecast?.id ?: 0
                    _fetchLatestZoneForecastState.value = ApiState.Success(ApiResult.Success(apiResult.value))
                } else if (apiResult is ApiResult.Error) {
                    _fetchLatestZoneForecastState.value = ApiState.Error(apiResult)
                }

                _fetchLatestZoneForecastState.value = ApiState.Complete
            }
        }
    }

    internal val avalancheCenterUrl: String?
        get() {
            val url: String = avalancheZone.centerUrl
            // An empty URL maps to null, so callers only have to check for null.
            return if (url.isNotEmpty()) url else null
        }

    internal val avalancheRegionUrl: String?
        get() {
            val url: String = avalancheZone.regionUrl
            return if (url.isNotEmpty()) url else null
        }
}
