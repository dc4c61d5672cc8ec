/*
 * Fetches the base camp from the NetworkConfig.baseUrl host through a lazily built Retrofit
 * service. The result is mapped into a BaseCampViewModel inside a Realm transaction. fetchBaseCamp
 * sends nearby=false and runs both the request and the mapping inside BaseClient's call block,
 * returning the resulting ApiResult. A mapping failure cancels the transaction, is logged and then
 * rethrown, and the Realm is closed in every case.
 */
package com.torlador.network.client

import com.torlador.model.manager.DatabaseManager
import com.torlador.model.viewmodel.BaseCampViewModel
import com.torlador.model_poko.response.BaseCampResult
import com.torlador.network.config.NetworkConfig
import com.torlador.network.model.ApiResult
import com.torlador.network.provider.RequestServiceProvider

import javax.inject.Inject

import retrofit2.http.GET
import retrofit2.http.QueryMap

class BaseCampClient @Inject constructor() : BaseClient() {

    private val service: BaseCampService by lazy {
        RequestServiceProvider.createRequestService(
            NetworkConfig.baseUrl,
            BaseCampService::class.java
        )
    }

    internal interface BaseCampService {
        /**
         * Fetch the base camp.
         */
        @GET("basecamp")
        suspend fun fetchBaseCamp(@QueryMap params: @JvmSuppressWildcards Map<String, Any>): BaseCampResult
    }

    // region Base Camp

    suspend fun fetchBaseCamp(): ApiResult<BaseCampViewModel> {
        val params = mutableMapOf<String, Any>()
        // Retrofit sends map values by their string form, so this entry goes out as nearby=false.
        params["nearby"] = false
        return call {
            val result = service.fetchBaseCamp(params)
            val realm = DatabaseManager.defaultRealm()

            try {
                realm.beginTransaction()
                val database = BaseCampViewModel.map(realm, result)
                realm.commitTransaction()
                // This is the value of the try expression, so the lambda yields the mapped view
                // model once the commit succeeds.
                database
            } catch (cause: Throwable) {
                realm.cancelTransaction()
                logNetworkMappingException(cause)
                throw cause
            } finally {
                realm.close()
            }
        }
    }

    // endregion
}
