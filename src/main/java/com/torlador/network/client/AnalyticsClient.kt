/*
 * Sends analytics events to the backend's event endpoint through a lazily created Retrofit
 * service, passing the request through the inherited call helper so the caller gets an ApiResult.
 */
package com.torlador.network.client

import com.torlador.analytics.AnalyticsSettings
import com.torlador.model_poko.request.AnalyticsRequest
import com.torlador.network.BuildConfig
import com.torlador.network.config.NetworkConfig
import com.torlador.network.model.ApiResult
import com.torlador.network.model.Empty
import com.torlador.network.provider.RequestServiceProvider
import javax.inject.Inject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

class AnalyticsClient @Inject constructor() : BaseClient() {
    private val service: AnalyticsService by lazy {
        RequestServiceProvider.createRequestService(NetworkConfig.getBaseUrl(), AnalyticsService::class.java)
    }

    suspend fun sendEvent(request: AnalyticsRequest): ApiResult<Empty> {
        // QA builds and disabled privacy analytics both return a success without making any
        // request, so the caller cannot tell a skipped event from a sent one.
        if (BuildConfig.QA_MODE) return ApiResult.Success(Empty())
        if (!AnalyticsSettings.privacyAnalyticsEnabled) return ApiResult.Success(Empty())
        return call { service.sendEvent(request); Empty() }
    }

    private interface AnalyticsService {
        @POST("event")
        suspend fun sendEvent(@Body request: AnalyticsRequest): Response<Unit>
    }
}
