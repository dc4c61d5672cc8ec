/*
 * Fetches a daily read from the server by featured, id, slug or post id through a Retrofit
 * service, stores it in Realm and returns view models. The three read lookups share mapDailyRead,
 * while fetchDailyReadPost repeats its transaction steps but returns only the requested post.
 * Every public method runs inside call, so a network or storage failure comes back as
 * ApiResult.Error.
 */
package com.torlador.network.client

import com.torlador.model.domain.dailyread.DailyRead
import com.torlador.model.domain.dailyread.DailyReadModel
import com.torlador.model.domain.dailyread.DailyReadPost
import com.torlador.model.domain.dailyread.DailyReadPostModel
import com.torlador.model.manager.DatabaseManager
import com.torlador.model_poko.response.dailyread.DailyReadResult
import com.torlador.network.config.NetworkConfig
import com.torlador.network.model.ApiResult
import com.torlador.network.provider.RequestServiceProvider
import javax.inject.Inject
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * API client for daily reads. Each answer is one daily read with one post; it is stored in Realm
 * (posts accumulate on the stored read) and comes back as a view model.
 */
class DailyReadClient @Inject constructor() : BaseClient() {

    interface DailyReadService {
        @GET("dailyreads/featured")
        suspend fun fetchDailyReadByFeatured(): DailyReadResult

        @GET("dailyreads/{id}")
        suspend fun fetchDailyReadById(@Path("id") id: Long): DailyReadResult

        @GET("dailyreads/byslug/{slug}")
        suspend fun fetchDailyReadBySlug(@Path("slug") slug: String): DailyReadResult

        /**
         * The daily read that holds the post, carrying that post.
         */
        @GET("dailyreads/post/{postId}")
        suspend fun fetchDailyReadPost(@Path("postId") postId: Long): DailyReadResult
    }

    /**
     * Built on first use, so NetworkConfig.baseUrl is read once, when the first request runs; a
     * later change of baseUrl does not reach this client.
     */
    private val service: DailyReadService by lazy {
        RequestServiceProvider.createRequestService(NetworkConfig.baseUrl, DailyReadService::class.java)
    }

    /**
     * The three read lookups differ only in endpoint; each answer goes through the same
     * store-and-map step in mapDailyRead.
     */
    suspend fun fetchDailyReadByFeatured(): ApiResult<DailyReadModel> = call {
        mapDailyRead(service.fetchDailyReadByFeatured())
    }

    suspend fun fetchDailyReadById(id: Long): ApiResult<DailyReadModel> = call {
        mapDailyRead(service.fetchDailyReadById(id))
    }

    suspend fun fetchDailyReadBySlug(slug: String): ApiResult<DailyReadModel> = call {
        mapDailyRead(service.fetchDailyReadBySlug(slug))
    }

    suspend fun fetchDailyReadPost(postId: Long): ApiResult<DailyReadPostModel> = call {
        val result = service.fetchDailyReadPost(postId)
        val realm = DatabaseManager.defaultRealm()
        try {
            // Mapping and upsert share one transaction, so a failure in either leaves nothing
            // half-written once the catch cancels it.
            realm.beginTransaction()
            val dailyRead = DailyRead.map(realm, result)
            realm.copyToRealmOrUpdate(dailyRead)
            realm.commitTransaction()
            // The stored read may hold more posts than the answer; the asked-for one is picked.
            // Without it, an unsaved default post is returned.
            val post = dailyRead.posts.where()
                .equalTo("id", postId)
                .findFirst() ?: DailyReadPost()
            val model: DailyReadPostModel = post.toMappedViewModel()
            model
        } catch (e: Throwable) {
            // Cancelled only while still open, because a failure after commit, such as while
            // building the view model, must leave the committed data in place.
            if (realm.isInTransaction) realm.cancelTransaction()
            // Logged here and rethrown, so call still reports it as ApiResult.Error.
            logNetworkMappingException(e)
            throw e
        } finally {
            realm.close()
        }
    }

    private fun mapDailyRead(result: DailyReadResult): DailyReadModel {
        val realm = DatabaseManager.defaultRealm()
        try {
            realm.beginTransaction()
            val dailyRead = DailyRead.map(realm, result)
            realm.copyToRealmOrUpdate(dailyRead)
            realm.commitTransaction()
            // Built before finally closes the realm, since the managed object cannot be read after
            // the close.
            val model: DailyReadModel = dailyRead.toMappedViewModel()
            return model
        } catch (e: Throwable) {
            if (realm.isInTransaction) realm.cancelTransaction()
            logNetworkMappingException(e)
            throw e
        } finally {
            realm.close()
        }
    }
}
