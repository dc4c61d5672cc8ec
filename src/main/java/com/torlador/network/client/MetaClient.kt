/*
 * Fetches pricing from the newer API. Its service is built on baseUrlNeue, its call goes through
 * callNeue rather than call, and the query string is whatever standardParams returns.
 */
package com.torlador.network.client

import com.torlador.model_poko.response.account.MetaPricingResult
import com.torlador.network.config.NetworkConfig
import com.torlador.network.model.ApiResult
import com.torlador.network.provider.RequestServiceProvider
import javax.inject.Inject
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * The app's pricing: the default trial offered on sign-up.
 */
class MetaClient @Inject constructor() : BaseClient() {

    private interface MetaService {
        @GET("meta/pricing")
        suspend fun fetchPricing(@QueryMap standardParams: Map<String, String>): MetaPricingResult
    }

    private val service: MetaService by lazy {
        // baseUrlNeue falls back to baseUrl when its own property is unset.
        RequestServiceProvider.createRequestService(NetworkConfig.baseUrlNeue, MetaService::class.java)
    }

    suspend fun fetchDefaultTrial(): ApiResult<MetaPricingResult> = callNeue {
        service.fetchPricing(standardParams(1))
    }
}
