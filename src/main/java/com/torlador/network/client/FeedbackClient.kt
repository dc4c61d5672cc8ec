/*
 * Sends the user's feedback to the API as a POST and reports the outcome as an ApiResult. The
 * Retrofit service is built on first use, and each send runs inside call, which wraps the block's
 * Empty value in that ApiResult.
 */
package com.torlador.network.client

import com.torlador.model_poko.request.SubmitFeedbackRequest
import com.torlador.network.config.NetworkConfig
import com.torlador.network.model.ApiResult
import com.torlador.network.model.Empty
import com.torlador.network.provider.RequestServiceProvider
import javax.inject.Inject
import retrofit2.http.Body
import retrofit2.http.POST

class FeedbackClient @Inject constructor() : BaseClient() {

    private interface FeedbackService {
        /**
         * Unit: the answer's body is not read, but an error status still fails the call.
         */
        @POST("feedback")
        suspend fun sendFeedback(@Body request: SubmitFeedbackRequest)
    }

    /**
     * Built on first use, so NetworkConfig.baseUrl is read once and kept for this client's life.
     */
    private val service: FeedbackService by lazy {
        RequestServiceProvider.createRequestService(NetworkConfig.baseUrl, FeedbackService::class.java)
    }

    suspend fun sendFeedback(request: SubmitFeedbackRequest): ApiResult<Empty> = call {
        service.sendFeedback(request)
        Empty()
    }
}
