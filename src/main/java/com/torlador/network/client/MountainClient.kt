/*
 * MountainClient fetches mountain points from the backend through a Retrofit service and records
 * the results in the default Realm before returning view models. Every public method follows the
 * same path. It makes the network call, opens a Realm and maps the response with Mountain.map
 * inside a transaction. It then commits and converts the results with toMappedViewModel, all
 * inside the block handed to call, which produces the ApiResult. On any failure the transaction is
 * cancelled, the error is logged and rethrown, and the Realm is closed in every case. The two
 * favorites methods also replace the current user's favoriteLocations in that same transaction.
 */
package com.torlador.network.client

import android.location.Location
import com.torlador.model.domain.mountain.Mountain
import com.torlador.model.domain.mountain.MountainModel
import com.torlador.model.manager.DatabaseManager
import com.torlador.model.provider.RepositoryProvider
import com.torlador.model_poko.request.SelectMountainRequest
import com.torlador.model_poko.response.MountainResult
import com.torlador.network.config.NetworkConfig
import com.torlador.network.model.ApiResult
import com.torlador.network.provider.RequestServiceProvider
import com.torlador.utility.extensions.roundTo
import com.torlador.utility.extensions.swap
import javax.inject.Inject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

class MountainClient @Inject constructor() : BaseClient() {
    /**
     * Retrofit endpoints relative to NetworkConfig.baseUrl; every method suspends and returns the
     * decoded MountainResult payload.
     */
    interface MountainService {
        @GET("points/nearby")
        suspend fun fetchMountainsNearby(@QueryMap params: MutableMap<String, String>?): @JvmSuppressWildcards List<MountainResult>

        @GET("points/{point_id}")
        suspend fun fetchMountainById(@Path("point_id") mountainId: Long): MountainResult

        @GET("points/byslug/{short_name}")
        suspend fun fetchMountainByShortName(@Path("short_name") shortName: String): MountainResult

        @GET("user/points")
        suspend fun fetchMountainFavorites(): List<MountainResult>

        @PUT("user/points")
        suspend fun setMountainFavorites(@Body request: SelectMountainRequest): List<MountainResult>
    }
    /**
     * Built on first use, so the Retrofit service is not created until a request is actually made.
     */
    private val service: MountainService by lazy {
        RequestServiceProvider.createRequestService(NetworkConfig.baseUrl, MountainService::class.java)
    }
    /**
     * Only the parameters given are sent: limit and offset are left out of the query entirely when
     * null, and the coordinates are passed through roundTo(3) before being turned into strings.
     */
    suspend fun fetchMountainsNearby(location: Location, includeForecast: Boolean,
                                     limit: Int? = null, offset: Int? = null): ApiResult<List<MountainModel>> {

        val params = hashMapOf<String, String>()
        params["forecast"] = includeForecast.toString()
        params["latitude"] = location.latitude.roundTo(3).toString()
        params["longitude"] = location.longitude.roundTo(3).toString()

        if (limit != null) { params["limit"] = limit.toString() }
        if (offset != null) { params["offset"] = offset.toString() }

        return call {
            val response = service.fetchMountainsNearby(params)
            // The try expression's value is the mapped list, so the view models are built before
            // finally closes the Realm that holds the managed objects.
            DatabaseManager.defaultRealm().run {
                try {
                    beginTransaction()
                    val mountains = Mountain.map(this, response)
                    commitTransaction()

                    mountains.map { it.toMappedViewModel() }
                } catch (ex: Throwable) {
                    // beginTransaction or a later step such as toMappedViewModel can throw when no
                    // transaction is open (before it starts or after commit), so cancelling is
                    // guarded.
                    if (isInTransaction) cancelTransaction()
                    logNetworkMappingException(ex)
                    throw ex
                } finally {
                    close()
                }
            }
        }
    }
    /**
     * Looks up one mountain by numeric id, stores or updates it in Realm and returns its view
     * model.
     */
    suspend fun fetchMountainById(locationId: Long): ApiResult<MountainModel> {
        return call {
            val response = service.fetchMountainById(locationId)
            DatabaseManager.defaultRealm().run {
                try {
                    beginTransaction()
                    val mountain = Mountain.map(this, response)
                    copyToRealmOrUpdate(mountain)
                    commitTransaction()

                    mountain.toMappedViewModel()
                } catch (ex: Throwable) {
                    if (isInTransaction) cancelTransaction()
                    logNetworkMappingException(ex)
                    throw ex
                } finally {
                    close()
                }
            }

        }
    }
    /**
     * Same flow as fetchMountainById, but the mountain is addressed by its slug in the URL path.
     */
    suspend fun fetchMountainBySlug(slug: String): ApiResult<MountainModel> {
        return call {
            val response = service.fetchMountainByShortName(slug)
            DatabaseManager.defaultRealm().run {
                try {
                    beginTransaction()
                    val mountain = Mountain.map(this, response)
                    copyToRealmOrUpdate(mountain)
                    commitTransaction()

                    mountain.toMappedViewModel()
                } catch (ex: Throwable) {
                    if (isInTransaction) cancelTransaction()
                    logNetworkMappingException(ex)
                    throw ex
                } finally {
                    close()
                }
            }

        }
    }
    /**
     * The server's favorites list becomes the local truth: favoriteLocations is replaced via swap
     * with the mapped mountains in the same transaction that saves them.
     */
    suspend fun fetchMountainFavorites(): ApiResult<List<MountainModel>> {
        return call {
            val response = service.fetchMountainFavorites()
            DatabaseManager.defaultRealm().run {
                try {
                    beginTransaction()
                    val mountains = Mountain.map(this, response)

                    // update the relationship in the db as well
                    RepositoryProvider.user.currentUser(this)?.let { user ->
                        user.favoriteLocations.swap(mountains)
                        // When currentUser returns null the relationship update is skipped, but
                        // the mountains are still saved below.
                        copyToRealmOrUpdate(user)
                    }

                    copyToRealmOrUpdate(mountains)
                    commitTransaction()

                    mountains.map { it.toMappedViewModel() }
                } catch (ex: Throwable) {
                    if (isInTransaction) cancelTransaction()
                    logNetworkMappingException(ex)
                    throw ex
                } finally {
                    close()
                }
            }
        }
    }
    /**
     * Sends the chosen ids with PUT and treats the returned list as the new favorites, storing
     * them and relinking the current user exactly as fetchMountainFavorites does.
     */
    suspend fun setMountainFavorites(ids: List<Long>): ApiResult<List<MountainModel>> {
        return call {
            val response = service.setMountainFavorites(SelectMountainRequest(ids))
            DatabaseManager.defaultRealm().run {
                try {
                    beginTransaction()

                    val mountainFavorites = Mountain.map(this, response)

                    // update the relationship in the db as well
                    RepositoryProvider.user.currentUser(this)?.let { user ->
                        user.favoriteLocations.swap(mountainFavorites)
                        copyToRealmOrUpdate(user)
                    }
                    copyToRealmOrUpdate(mountainFavorites)
                    commitTransaction()

                    mountainFavorites.map { it.toMappedViewModel() }
                } catch (ex: Throwable) {
                    if (isInTransaction) cancelTransaction()
                    logNetworkMappingException(ex)
                    throw ex
                } finally {
                    close()
                }
            }
        }
    }
}
