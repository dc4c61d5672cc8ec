/*
 * Wraps a Retrofit service for the avalanche endpoints on the NetworkConfig.baseUrlNeue host and
 * exposes suspend functions that each return an ApiResult<AvalancheZoneModel>. Each public
 * function calls one service method with standardParams(1) and requires a non-null avalanche field
 * in the response. It then hands that field to mapAvalancheZone, which writes the zone to Realm
 * and returns a view model. All of these steps run inside the callNeue block from BaseClient, so a
 * thrown exception leaves that block. The service is built lazily, so no Retrofit proxy exists
 * until the first request.
 */
package com.torlador.network.client

import android.util.MalformedJsonException

import com.torlador.model.domain.avalanche.AvalancheZoneModel
import com.torlador.model_poko.response.MountainParentResult
import com.torlador.model_poko.response.avalanche.AvalancheZoneParentResult
import com.torlador.network.config.NetworkConfig
import com.torlador.network.model.ApiResult
import com.torlador.network.provider.RequestServiceProvider

import javax.inject.Inject

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

class AvalancheClient @Inject constructor() : BaseClient() {

    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first calls still build a single
     * service instance.
     */
    private val service: AvalancheService by lazy {
        RequestServiceProvider.createRequestService(
            NetworkConfig.baseUrlNeue,
            AvalancheService::class.java
        )
    }

    interface AvalancheService {
        /**
         * Fetch information about a zone identifiable by slug.
         */
        @GET("avalanche/{slug}")
        suspend fun fetchAvalancheZoneBySlug(
            @Path("slug") slug: String,
            @QueryMap standardParams: Map<String, String>
        ): AvalancheZoneParentResult

        /**
         * Fetch information about a zone identifiable by id.
         */
        @GET("avalanche/{zoneId}")
        suspend fun fetchAvalancheZoneByZoneId(
            @Path("zoneId") zoneId: Long,
            @QueryMap standardParams: Map<String, String>
        ): AvalancheZoneParentResult

        /**
         * Fetch information about a zone identifiable by id, with forecast limit value
         */
        @GET("avalanche/{zoneId}/forecasts")
        suspend fun fetchAvalancheZoneWithForecastCount(
            @Path("zoneId") zoneId: Long,
            @Query("limit") count: Int,
            @QueryMap standardParams: Map<String, String>
        ): AvalancheZoneParentResult

        /**
         * Fetch a specific forecast identifiable by zone id & forecast id.
         */
        @GET("avalanche/{zoneId}/forecasts/{forecastId}")
        suspend fun fetchAvalancheZoneByZoneAndForecast(
            @Path("zoneId") zoneId: Long,
            @Path("forecastId") forecastId: Long,
            @QueryMap standardParams: Map<String, String>
        ): AvalancheZoneParentResult

        /**
         * Fetch a zone identifiable by location id.
         */
        @GET("location/{locationId}/avalanche")
        suspend fun fetchAvalancheZoneByLocationId(
            @Path("locationId") locationId: Long,
            @QueryMap standardParams: Map<String, String>
        ): MountainParentResult

        /**
         * Fetch a zone identifiable by location slug.
         */
        @GET("location/{slug}/avalanche")
        suspend fun fetchAvalancheZoneByLocationSlug(
            @Path("slug") slug: String,
            @QueryMap standardParams: Map<String, String>
        ): MountainParentResult
    }

    //region Avalanche Service
    //region Zone

    suspend fun fetchAvalancheZoneByZoneId(zoneId: Long): ApiResult<AvalancheZoneModel> = callNeue {
        // standardParams(1) supplies the common query map, and every function in this class passes
        // the same argument.
        val result = service.fetchAvalancheZoneByZoneId(
            zoneId,
            standardParams(1)
        )
        // A response without an avalanche object becomes a MalformedJsonException, so it fails
        // inside callNeue instead of producing a null model.
        val zoneResult = result.avalanche ?: throw MalformedJsonException("Invalid payload returned.")
        mapAvalancheZone(zoneResult)
    }

    suspend fun fetchAvalancheZoneBySlug(slug: String): ApiResult<AvalancheZoneModel> = callNeue {
        // This uses the same avalanche/{...} template as the id lookup, but with a string in the
        // path segment.
        val result = service.fetchAvalancheZoneBySlug(slug, standardParams(1))
        val zoneResult = result.avalanche ?: throw MalformedJsonException("Invalid payload returned.")
        mapAvalancheZone(zoneResult)
    }

    suspend fun fetchAvalancheZoneWithForecastCount(
        zoneId: Long,
        count: Int
    ): ApiResult<AvalancheZoneModel> = callNeue {
        // count is sent as the limit query parameter; for example, zoneId 12 and count 3 request
        // avalanche/12/forecasts?limit=3 plus the standard parameters.
        val result = service.fetchAvalancheZoneWithForecastCount(zoneId, count, standardParams(1))
        val zoneResult = result.avalanche ?: throw MalformedJsonException("Invalid payload returned.")
        mapAvalancheZone(zoneResult)
    }

    suspend fun fetchAvalancheZoneByZoneAndForecast(
        zoneId: Long,
        forecastId: Long
    ): ApiResult<AvalancheZoneModel> = callNeue {
        // Both ids fill the path, as in avalanche/12/forecasts/40, and the response is still
        // unwrapped and mapped as a whole zone.
        val result = service.fetchAvalancheZoneByZoneAndForecast(zoneId, forecastId, standardParams(1))
        val zoneResult = result.avalanche ?: throw MalformedJsonException("Invalid payload returned.")
        mapAvalancheZone(zoneResult)
    }

    // endregion
    //endregion
}
