/*
 * Loads overlay tile sources and map base layers through MapClient and publishes each request's
 * progress as ApiState LiveData. Each fetch sets Dispatch on the calling thread, runs the network
 * call on the IO dispatcher, then switches to Main to post Success or Error followed by Complete.
 * The two fetches keep separate state and can run independently.
 */
package com.torlador.ui.feature.map.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torlador.model.domain.map.MapBaseLayerModel
import com.torlador.model.domain.map.TileSourceModel
import com.torlador.network.client.MapClient
import com.torlador.network.model.ApiResult
import com.torlador.ui.feature.map.overlay.provider.OverlayProvider
import com.torlador.ui.state.ApiState

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MapNetworkViewModel @Inject constructor( private val mapClient: MapClient ) : ViewModel() {

    // overlays
    private val _fetchOverlaysState: MutableLiveData<ApiState<List<TileSourceModel>>> = MutableLiveData()
    internal val fetchOverlaysState: LiveData<ApiState<List<TileSourceModel>>>
        get() = _fetchOverlaysState

    // base layers
    private val _fetchBaseLayersState: MutableLiveData<ApiState<List<MapBaseLayerModel>>> = MutableLiveData()
    internal val fetchBaseLayersState: LiveData<ApiState<List<MapBaseLayerModel>>>
        get() = _fetchBaseLayersState

    internal fun fetchOverlays() {
        // LiveData.value may only be set on the main thread, so this must be called from Main.
        _fetchOverlaysState.value = ApiState.Dispatch
        // viewModelScope cancels the request when the ViewModel is cleared, and then no outcome or
        // Complete is posted.
        viewModelScope.launch( Dispatchers.IO ) {
            val result: ApiResult<List<TileSourceModel>> = mapClient.fetchMapSources( OverlayProvider.mapSourceParams() )
            // The switch back to Main is needed because the LiveData values are set directly.
            withContext( Dispatchers.Main ) {
                if ( result is ApiResult.Success ) {
                    _fetchOverlaysState.value = ApiState.Success( ApiResult.Success( result.value ) )
                } else if ( result is ApiResult.Error ) {
                    _fetchOverlaysState.value = ApiState.Error( result )
                }
                // Complete is set whatever the result; setValue notifies active observers at once,
                // so they see the outcome first, while an observer that becomes active later sees
                // only Complete.
                _fetchOverlaysState.value = ApiState.Complete
            }
        }
    }

    internal fun fetchBaseLayers() {
        _fetchBaseLayersState.value = ApiState.Dispatch
        viewModelScope.launch( Dispatchers.IO ) {
            // Same flow as fetchOverlays, but without request parameters.
            val result: ApiResult<List<MapBaseLayerModel>> = mapClient.fetchMapBaseLayers()
            withContext( Dispatchers.Main ) {
                if ( result is ApiResult.Success ) {
                    _fetchBaseLayersState.value = ApiState.Success( ApiResult.Success( result.value ) )
                } else if ( result is ApiResult.Error ) {
                    _fetchBaseLayersState.value = ApiState.Error( result )
                }
                _fetchBaseLayersState.value = ApiState.Complete
            }
        }
    }
}
