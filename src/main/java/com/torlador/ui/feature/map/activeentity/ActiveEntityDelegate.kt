/*
 * Tracks one selected map entity, either a mountain location or an avalanche zone with one chosen
 * forecast, and shows it in a RecyclerView backed by a ConcatAdapter. Selecting an entity first
 * uses the repository copy and moves the map to it through MapDelegate, then fetches a fresh copy
 * on an IO coroutine and applies it on the main thread. Content is redrawn only by
 * refreshActiveEntity, which clears the adapter and calls the caller-supplied handlers; it runs
 * whenever isLoadingActiveEntity is assigned. initialize must run before any setter, since the
 * listener and clients are lateinit, and onDestroy cancels the coroutine scope.
 */
package com.torlador.ui.feature.map.activeentity

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torlador.model.domain.avalanche.AvalancheForecastModel
import com.torlador.model.domain.avalanche.AvalancheZoneModel
import com.torlador.model.domain.mountain.MountainModel
import com.torlador.model.provider.RepositoryProvider
import com.torlador.network.client.AvalancheClient
import com.torlador.network.client.MountainClient
import com.torlador.network.model.ApiResult
import com.torlador.ui.extension.clearAdapters
import com.torlador.ui.feature.map.MapDelegate
import com.torlador.ui.feature.map.adjustSelectedEntity
import com.torlador.ui.feature.map.overlay.overlays.standard.AvalancheOverlay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ActiveEntityDelegate {
    /**
     * Parent of every fetch; once onDestroy cancels the scope, later launches start already
     * cancelled and never fetch.
     */
    private val parentJob = Job()
    private val coroutineContext: CoroutineScope = CoroutineScope(Dispatchers.IO + parentJob)
    val activeEntityAdapter: ConcatAdapter by lazy { ConcatAdapter() }

    var isLoadingActiveEntity: Boolean = false
        set(value) {
            field = value
            refreshActiveEntity()
        }

    private var recycler: RecyclerView? = null

    private var activeLocation: MountainModel? = null
    private var activeAvalancheZone: AvalancheZoneModel? = null
    private var activeAvalancheForecast: AvalancheForecastModel? = null
    /**
     * Holds the single in-flight fetch; each setter cancels it so an older response cannot
     * overwrite a newer selection.
     */
    private var fetchJob: Job? = null

    /**
     * Read only in fetch callbacks, so a fetch before initialize would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: ActiveEntityDelegateListener
    private var mapDelegate: MapDelegate? = null

    private lateinit var mountainClient: MountainClient
    private lateinit var avalancheClient: AvalancheClient

    private var locationUiHandler: ((location: MountainModel) -> Unit)? = null
    private var avalancheUiHandler: ((zone: AvalancheZoneModel, forecast: AvalancheForecastModel?) -> Unit)? = null

    fun initialize(
        recycler: RecyclerView,
        listener: ActiveEntityDelegateListener,
        activeEntity: ActiveEntity?,
        mountainClient: MountainClient,
        avalancheClient: AvalancheClient,
        locationHandler: ((MountainModel) -> Unit)?,
        avalancheHandler: ((AvalancheZoneModel, AvalancheForecastModel?) -> Unit)?
    ) {
        this.recycler = recycler
        this.listener = listener
        this.mountainClient = mountainClient
        this.avalancheClient = avalancheClient
        this.locationUiHandler = locationHandler
        this.avalancheUiHandler = avalancheHandler

        setupRecycler()
        setupEntity(activeEntity)
    }

    private fun setupEntity(activeEntity: ActiveEntity?) {
        // Only seeds the field from the repository without fetching or redrawing; a missing id
        // leaves it null, and other entity types are ignored.
        if (activeEntity == null) return
        if (activeEntity.type == ActiveEntityType.Location) {
            activeLocation = RepositoryProvider.mountain.viewModelWithId(activeEntity.id)
        } else if (activeEntity.type == ActiveEntityType.AvalancheZone) {
            activeAvalancheZone = RepositoryProvider.avalancheZone.viewModelWithId(activeEntity.id)
        }
    }

    private fun setupRecycler() {
        recycler?.apply {
            // Horizontal scrolling is turned off so the user cannot swipe between the concatenated
            // adapters.
            layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                override fun canScrollHorizontally(): Boolean {
                    return false
                }
            }
            adapter = activeEntityAdapter
        }
    }

    fun setMapDelegate(mapDelegate: MapDelegate?) {
        this.mapDelegate = mapDelegate
    }

    fun onDestroy() {
        recycler = null
        coroutineContext.cancel()
    }

    fun clearActiveEntity(context: Context) {
        // Both clears cancel the fetch, null the fields and hide the recycler.
        clearActiveZone(context = context)
        clearActiveLocation(context = context)
    }

    fun refreshActiveEntity() {
        // The setters null the other kind of entity, so normally at most one handler runs here and
        // rebuilds the adapters it needs.
        activeEntityAdapter.clearAdapters()
        activeLocation?.let { locationUiHandler?.invoke(it) }
        activeAvalancheZone?.let { avalancheUiHandler?.invoke(it, activeAvalancheForecast) }
        activeEntityAdapter.notifyDataSetChanged()
    }

    /** Active Zone **/

    private fun clearActiveZone(context: Context) {
        setActiveZone(context, zoneId = null, forecastId = null)
    }

    /**
     * Both ids are required: for example zoneId 5 with forecastId null clears the zone instead of
     * selecting it.
     */
    fun setActiveZone(context: Context, zoneId: Long?, forecastId: Long?) {
        fetchJob?.cancel()
        activeLocation = null
        if (zoneId == null || forecastId == null) {
            if (isLoadingActiveEntity) {
                isLoadingActiveEntity = false
            }
            activeAvalancheZone = null
            activeAvalancheForecast = null
            adjustViewForActiveAvalanche(context, adjustPosition = false)
            return
        }

        val entity = RepositoryProvider.avalancheZone.viewModelWithId(zoneId)
        activeAvalancheZone = entity
        // Null when the cached zone is missing or has no forecast with that id.
        activeAvalancheForecast = entity?.forecasts?.firstOrNull { it.id == forecastId }
        adjustViewForActiveAvalanche(context, adjustPosition = true)
        if (!isLoadingActiveEntity) {
            // This assignment redraws with the cached zone while the fetch runs.
            isLoadingActiveEntity = true
        }
        fetchJob = coroutineContext.launch {
            val response = avalancheClient.fetchAvalancheZoneWithForecastCount(
                zoneId,
                AvalancheOverlay.networkConfig.frameCount
            )
            // Field updates and view changes happen on the main thread; if fetchJob was cancelled
            // meanwhile, this switch throws and the stale result is dropped.
            withContext(Dispatchers.Main) {
                when (response) {
                    is ApiResult.Success -> {
                        activeAvalancheZone = response.value
                        // Re-resolved against the fresh forecast list, since the cached one may
                        // differ.
                        activeAvalancheForecast = activeAvalancheZone?.forecasts?.firstOrNull { it.id == forecastId }
                        adjustViewForActiveAvalanche(context, adjustPosition = true)
                    }
                    is ApiResult.Error -> listener.handleActiveEntityNetworkError(response)
                }
                // Resetting the flag triggers the redraw that shows the fetched data, on success
                // and on error alike.
                if (isLoadingActiveEntity) {
                    isLoadingActiveEntity = false
                }
            }
        }
    }

    private fun adjustViewForActiveAvalanche(context: Context, adjustPosition: Boolean) {
        activeAvalancheZone?.let {
            mapDelegate?.adjustSelectedEntity(
                context = context,
                activeEntity = ActiveEntity(it),
                adjustPosition = adjustPosition,
                zoom = null
            )
        }
        // With no zone the map is not adjusted and the recycler is hidden.
        recycler?.visibility = if (activeAvalancheZone == null) View.GONE else View.VISIBLE
    }

    /** Active Location **/

    private fun clearActiveLocation(context: Context) {
        setActiveLocation(context, id = null, zoom = false)
    }

    fun setActiveLocation(context: Context, id: Long?, zoom: Boolean) {
        // Clears both entity kinds first so only a location can be active afterwards.
        fetchJob?.cancel()
        activeAvalancheZone = null
        activeLocation = null
        if (id == null) {
            if (isLoadingActiveEntity) {
                isLoadingActiveEntity = false
            }
            activeLocation = null
            adjustViewForActiveLocation(context, zoom = zoom)
            return
        }

        val entity = RepositoryProvider.mountain.viewModelWithId(id)
        activeLocation = entity
        // Zooms when the caller asked or when a cached copy exists; with no cached copy the map is
        // left alone until the fetch returns.
        adjustViewForActiveLocation(context, zoom = zoom || entity != null)
        if (!isLoadingActiveEntity) {
            isLoadingActiveEntity = true
        }
        fetchJob = coroutineContext.launch {
            val response = mountainClient.fetchMountainById(id)
            withContext(Dispatchers.Main) {
                when (response) {
                    is ApiResult.Success -> {
                        activeLocation = response.value
                        // After a successful fetch the map always zooms, whatever the caller
                        // passed.
                        adjustViewForActiveLocation(context, zoom = true)
                    }
                    is ApiResult.Error -> listener.handleActiveEntityNetworkError(response)
                }
                if (isLoadingActiveEntity) {
                    isLoadingActiveEntity = false
                }
            }
        }
    }

    private fun adjustViewForActiveLocation(context: Context, zoom: Boolean) {
        activeLocation?.let {
            mapDelegate?.adjustSelectedEntity(
                context = context,
                activeEntity = ActiveEntity(it),
                adjustPosition = true,
                zoom = if (zoom) 10.0 else null
            )
        }
        // Hidden when there is no location, including after a clear.
        recycler?.visibility = if (activeLocation == null) View.GONE else View.VISIBLE
    }

    fun handleCameraMove(context: Context) {
        // Clearing a location also nulls the zone, so at most one of these clears does work per
        // call.
        if (activeLocation?.id != null) {
            clearActiveLocation(context)
        }
        if (activeAvalancheZone?.id != null) {
            clearActiveZone(context)
        }
    }

    /**
     * Receives fetch errors on the main thread; the loading flag is reset right after it returns.
     */
    interface ActiveEntityDelegateListener {
        fun handleActiveEntityNetworkError(error: ApiResult.Error)
    }
}
