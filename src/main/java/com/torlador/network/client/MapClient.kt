/*
 * Fetches map base layers and overlay tile sources from the API and writes each answer into the
 * default Realm before turning it into view models. Every public fetch runs its request inside
 * call, passes the parsed answer to mapBaseLayers or mapSources, and gets back the models those
 * return. Each mapping opens its own Realm, writes in one transaction, builds the models and
 * closes the Realm. A failure cancels any open transaction, is logged and is rethrown to call.
 */
package com.torlador.network.client

import com.torlador.model.domain.map.MapBaseLayer
import com.torlador.model.domain.map.MapBaseLayerModel
import com.torlador.model.domain.map.TileSource
import com.torlador.model.domain.map.TileSourceCategory
import com.torlador.model.domain.map.TileSourceModel
import com.torlador.model.manager.DatabaseManager
import com.torlador.model_poko.request.map.OverlayNetworkConfigRequest
import com.torlador.model_poko.response.map.MapBaseLayerResult
import com.torlador.model_poko.response.map.TileSourceParentResult
import com.torlador.network.config.NetworkConfig
import com.torlador.network.model.ApiResult
import com.torlador.network.provider.RequestServiceProvider
import javax.inject.Inject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Map base layers and overlay tile sources. Every answer is stored in Realm, and the stored
 * objects come back as view models.
 */
class MapClient @Inject constructor() : BaseClient() {

    interface MapService {
        @GET("map/layers")
        suspend fun fetchMapBaseLayers(): List<MapBaseLayerResult>

        /**
         * Zero or one layer.
         */
        @GET("map/layers/byslug/{slug}")
        suspend fun fetchMapBaseLayersWithSlug(@Path("slug") slug: String): List<MapBaseLayerResult>

        /**
         * One request per overlay; the answer holds the sources found and every category.
         */
        @POST("map/sources")
        suspend fun fetchMapSources(@Body request: @JvmSuppressWildcards List<OverlayNetworkConfigRequest>): TileSourceParentResult
    }

    /**
     * Built on first use; the base URL is read then and kept for this client's life.
     */
    private val service: MapService by lazy {
        RequestServiceProvider.createRequestService(NetworkConfig.baseUrl, MapService::class.java)
    }

    suspend fun fetchMapBaseLayers(): ApiResult<List<MapBaseLayerModel>> = call {
        mapBaseLayers(service.fetchMapBaseLayers())
    }

    suspend fun fetchMapBaseLayersWithSlug(slug: String): ApiResult<List<MapBaseLayerModel>> = call {
        mapBaseLayers(service.fetchMapBaseLayersWithSlug(slug))
    }

    /**
     * All overlays go in one POST. For example, two requests yield one answer, and its sources are
     * mapped together in one transaction.
     */
    suspend fun fetchMapSources(requestBody: List<OverlayNetworkConfigRequest>): ApiResult<List<TileSourceModel>> = call {
        mapSources(service.fetchMapSources(requestBody))
    }

    /**
     * Uses the same endpoint as fetchMapSources, with the single request wrapped in a one-element
     * list.
     */
    suspend fun fetchMapSourcesBySlug(requestBody: OverlayNetworkConfigRequest): ApiResult<List<TileSourceModel>> = call {
        mapSources(service.fetchMapSources(listOf(requestBody)))
    }

    /**
     * copyToRealmOrUpdate writes by primary key, so a layer that is already stored is updated
     * rather than added a second time.
     */
    private fun mapBaseLayers(response: List<MapBaseLayerResult>): List<MapBaseLayerModel> {
        val realm = DatabaseManager.defaultRealm()
        try {
            realm.beginTransaction()
            val layers = MapBaseLayer.map(realm, response)
            realm.copyToRealmOrUpdate(layers)
            realm.commitTransaction()
            // View models are built before the realm closes.
            return layers.map { it.toMappedViewModel() }
        } catch (e: Throwable) {
            // A failure after the commit, for example in toMappedViewModel, finds no open
            // transaction, so this check keeps cancelTransaction from running outside one.
            if (realm.isInTransaction) realm.cancelTransaction()
            logNetworkMappingException(e)
            // Rethrown so that call, not this method, decides what the caller gets.
            throw e
        } finally {
            // Runs on success and on failure alike, so the Realm opened above is closed on every
            // path.
            realm.close()
        }
    }

    private fun mapSources(response: TileSourceParentResult): List<TileSourceModel> {
        val realm = DatabaseManager.defaultRealm()
        try {
            realm.beginTransaction()
            // Categories first, so each source links to a filled-in category.
            response.categories?.let { categories ->
                realm.copyToRealmOrUpdate(TileSourceCategory.map(realm, categories))
            }
            // Null sources are treated as an empty list, so the transaction still commits and the
            // result is empty; null categories were skipped above.
            val sources = TileSource.map(realm, response.sources ?: emptyList())
            realm.copyToRealmOrUpdate(sources)
            realm.commitTransaction()
            return sources.map { it.toMappedViewModel() }
        } catch (e: Throwable) {
            if (realm.isInTransaction) realm.cancelTransaction()
            logNetworkMappingException(e)
            throw e
        } finally {
            realm.close()
        }
    }
}
