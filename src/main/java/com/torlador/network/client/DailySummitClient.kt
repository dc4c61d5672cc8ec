package com.torlador.network.client

import com.torlador.model.domain.dailysummit.DailySummit
import com.torlador.model.domain.dailysummit.DailySummitModel
import com.torlador.model.domain.dailysummit.DailySummitPost
import com.torlador.model.domain.dailysummit.DailySummitPostModel
import com.torlador.modelpoko.poko.response.DailySummitResult
import com.torlador.network.config.NetworkConfig
import com.torlador.network.model.ApiResult
import com.torlador.network.provider.RequestServiceProvider

import io.realm.Realm

import javax.inject.Inject

import retrofit2.http.GET
import retrofit2.http.Path

/**
 * API Client for daily summit resources.
 */
class DailySummitClient @Inject constructor()
    : BaseClient() {

    /**
     * Retrofit suspend methods return the parsed body and throw an HttpException on a non-2xx
     * response, so each fetch fails before a realm is opened.
     */
    interface DailySummitService {
        @GET("dailysummits/{id}")
        suspend fun fetchDailySummitById(@Path("id") id: Long): DailySummitResult

        @GET("dailysummits/featured")
        suspend fun fetchDailySummitByFeatured(): DailySummitResult

        @GET("dailysummits/byname/{shortName}")
        suspend fun fetchDailySummitByShortName(@Path("shortName") shortName: String): DailySummitResult

        @GET("dailysummits")
        suspend fun fetchDailySummits(): List<DailySummitResult>

        /**
         * The response is the whole parent summit, not only the post, so callers must pick the
         * post out themselves.
         */
        @GET("dailysummits/{id}/post/{postId}")
        suspend fun fetchDailySummitPost(@Path("id") id: Long, @Path("postId") postId: Long): DailySummitResult
    }

    /**
     * Built on first use, so NetworkConfig.baseUrl is read once; later changes to it do not reach
     * this service.
     */
    private val service: DailySummitService by lazy {
        RequestServiceProvider.createRequestService(
                NetworkConfig.baseUrl,
                DailySummitService::class.java)
    }

    /**
     * All summits are written in one transaction, so if mapping any one of them throws, none of
     * the list is stored.
     */
    suspend fun fetchDailySummits(): ApiResult<List<DailySummitModel>> {
        return call {
            // 1. Perform the fetch.
            val result = service.fetchDailySummits()

            // 2. Fetch mapped objects inside of a realm transaction.
            val realm = Realm.getDefaultInstance()
            // Each getDefaultInstance call opens a reference-counted instance that must be closed
            // on the same thread, which is why close sits in finally and runs on every path.
            try {
                realm.beginTransaction()
                // 3a. Insert/update realm models.
                val mappedResult = DailySummit.map(realm, result)
                // Upserts by primary key, so fetching a summit again overwrites the stored copy
                // instead of adding a duplicate.
                realm.copyToRealmOrUpdate(mappedResult)
                // Committed before the view-model mapping, so the stored data is already written
                // when 3b runs.
                realm.commitTransaction()
                // 3b. Map realm models to view models.
                mappedResult.map { it.toMappedViewModel() }
            } catch (ex: Throwable) {
                // 4a. Cancel transaction on error.
                if (realm.isInTransaction) realm.cancelTransaction()
                // Every Throwable from the transaction or mapping is logged here before it is
                // rethrown.
                logNetworkMappingException(ex)
                // 4b. Forward exception to network wrapper.
                throw ex
            } finally {
                // 5. Close realm.
                realm.close()
            }
        }
    }

    suspend fun fetchDailySummitByFeatured(): ApiResult<DailySummitModel> {
        return call {
            // 1. Perform the fetch.
            val result = service.fetchDailySummitByFeatured()

            // 2. Fetch mapped objects inside of a realm transaction.
            val realm = Realm.getDefaultInstance()
            try {
                realm.beginTransaction()
                // 3a. Insert/update realm models.
                val mappedResult = DailySummit.map(realm, result)
                realm.copyToRealmOrUpdate(mappedResult)
                realm.commitTransaction()
                // 3b. Map realm models to view models.
                mappedResult.toMappedViewModel()
            } catch (ex: Throwable) {
                // 4a. Cancel transaction on error.
                if (realm.isInTransaction) realm.cancelTransaction()
                logNetworkMappingException(ex)
                // 4b. Forward exception to network wrapper.
                throw ex
            } finally {
                // 5. Close realm.
                realm.close()
            }
        }
    }

    suspend fun fetchDailySummitById(id: Long): ApiResult<DailySummitModel> {
        return call {
            // 1. Perform the fetch.
            val result = service.fetchDailySummitById(id)

            // 2. Fetch mapped objects inside of a realm transaction.
            val realm = Realm.getDefaultInstance()
            try {
                realm.beginTransaction()
                // 3a. Insert/update realm models.
                val mappedResult = DailySummit.map(realm, result)
                realm.copyToRealmOrUpdate(mappedResult)
                realm.commitTransaction()
                // 3b. Map realm models to view models.
                mappedResult.toMappedViewModel()
            } catch (ex: Throwable) {
                // 4a. Cancel transaction on error.
                if (realm.isInTransaction) realm.cancelTransaction()
                logNetworkMappingException(ex)
                // 4b. Forward exception to network wrapper.
                throw ex
            } finally {
                // 5. Close realm.
                realm.close()
            }
        }
    }

    suspend fun fetchDailySummitByShortName(shortName: String): ApiResult<DailySummitModel> {
        return call {
            // 1. Perform the fetch.
            val result = service.fetchDailySummitByShortName(shortName)

            // 2. Fetch mapped objects inside of a realm transaction.
            val realm = Realm.getDefaultInstance()
            try {
                realm.beginTransaction()
                // 3a. Insert/update realm models.
                val mappedResult = DailySummit.map(realm, result)
                realm.copyToRealmOrUpdate(mappedResult)
                realm.commitTransaction()
                // 3b. Map realm models to view models.
                mappedResult.toMappedViewModel()
            } catch (ex: Throwable) {
                // 4a. Cancel transaction on error.
                if (realm.isInTransaction) realm.cancelTransaction()
                logNetworkMappingException(ex)
                // 4b. Forward exception to network wrapper.
                throw ex
            } finally {
                // 5. Close realm.
                realm.close()
            }
        }
    }

    suspend fun fetchDailySummitPost(id: Long, postId: Long): ApiResult<DailySummitPostModel> {
        return call {
            // 1. Perform the fetch.
            val result = service.fetchDailySummitPost(id, postId)

            // 2. Fetch mapped objects inside of a realm transaction.
            val realm = Realm.getDefaultInstance()
            try {
                realm.beginTransaction()
                // 3a. Insert/update realm models.
                // The post endpoint returns the whole summit, so the parent is mapped.
                val mappedResult = DailySummit.map(realm, result)
                realm.copyToRealmOrUpdate(mappedResult)
                realm.commitTransaction()
                // 3b. Extract the post for the given id and map it to view models.
                val post = mappedResult.posts.where()
                        .equalTo("id", postId)
                        .findFirst() ?: DailySummitPost()
                // When the summit has no post matching postId, post is an unsaved default
                // DailySummitPost, so a missing post yields a default model rather than an error.
                post.toMappedViewModel()
            } catch (ex: Throwable) {
                // 4a. Cancel transaction on error.
                if (realm.isInTransaction) realm.cancelTransaction()
                logNetworkMappingException(ex)
                // 4b. Forward exception to network wrapper.
                throw ex
            } finally {
                // 5. Close realm.
                realm.close()
            }
        }
    }
}
