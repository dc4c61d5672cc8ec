/*
 * SearchClient sends a search term to the points/search endpoint and turns the returned
 * MountainResult list into one SearchViewModel. It maps the results with SearchViewModel.map
 * inside a Realm transaction, and the whole step runs in the block handed to call. Errors are
 * logged and rethrown, and the Realm is closed afterwards either way.
 */
package com.torlador.network.client

import com.torlador.model.manager.DatabaseManager
import com.torlador.model.viewmodel.search.SearchViewModel
import com.torlador.model_poko.response.MountainResult
import com.torlador.network.config.NetworkConfig
import com.torlador.network.model.ApiResult
import com.torlador.network.provider.RequestServiceProvider
import javax.inject.Inject
import retrofit2.http.GET
import retrofit2.http.QueryMap

class SearchClient @Inject constructor() : BaseClient() {
    private interface SearchService {
        @GET("points/search")
        suspend fun query(@QueryMap params: MutableMap<String, Any>): List<MountainResult>
    }

    private val service: SearchService by lazy {
        RequestServiceProvider.createRequestService(NetworkConfig.baseUrl, SearchService::class.java)
    }

    suspend fun query(term: CharSequence): ApiResult<SearchViewModel> {
        val params = mutableMapOf<String, Any>()
        params["term"] = term

        return call {
            val response = service.query(params)

            DatabaseManager.defaultRealm().run {
                try {
                    beginTransaction()
                    // apply commits only after map returns, and the SearchViewModel itself is the
                    // value of run, so it is built while the Realm is still open.
                    SearchViewModel.map(this, response).apply {
                        commitTransaction()
                    }
                } catch (ex: Throwable) {
                    cancelTransaction()
                    logNetworkMappingException(ex)
                    throw ex
                } finally {
                    close()
                }
            }
        }
    }
}
