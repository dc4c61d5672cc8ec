package com.torlador.network.client

import com.torlador.model_poko.request.account.EmailValidationRequest
import com.torlador.model_poko.response.account.EmailValidationResult
import com.torlador.network.config.NetworkConfig
import com.torlador.network.model.ApiResult
import com.torlador.network.provider.RequestServiceProvider
import javax.inject.Inject
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Asks the server whether an e-mail address looks deliverable; when it does not, the answer may
 * carry a suggestion to show.
 */
class ValidationClient @Inject constructor() : BaseClient() {

    private interface ValidationService {
        @POST("validate/email")
        suspend fun validateEmail(@Body request: EmailValidationRequest): EmailValidationResult
    }

    private val service: ValidationService by lazy {
        RequestServiceProvider.createRequestService(NetworkConfig.baseUrl, ValidationService::class.java)
    }

    suspend fun validateEmail(request: EmailValidationRequest): ApiResult<EmailValidationResult> = call {
        service.validateEmail(request)
    }
}
