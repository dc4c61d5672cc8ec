/*
 * Validates an e-mail address, registers it with the auth client, fetches the default trial offer
 * from the meta client, and logs a registration-begin analytics event. Each network call runs on
 * the IO dispatcher in viewModelScope and hands its outcome back to the main thread. There the
 * matching LiveData receives Dispatch, then Success or Error, then Complete. Validation results go
 * to a separate validationState, so a rejected address never touches submitEmailState. The caller
 * sets source and trialRequested before calling persistRegisterBeginEvent and submitEmail, since
 * both read them.
 */
package com.torlador.ui.feature.authentication

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrano.android.core.log.LogManager
import com.torlador.model_poko.request.AnalyticsRequest
import com.torlador.model_poko.response.account.MetaPricingResult
import com.torlador.model_poko.response.authentication.RegisterSubmitEmailResult
import com.torlador.network.client.AnalyticsClient
import com.torlador.network.client.AuthClient
import com.torlador.network.client.MetaClient
import com.torlador.network.model.ApiResult
import com.torlador.ui.state.ApiState
import com.torlador.ui.state.ValidationState
import com.torlador.utility.extensions.isValidEmail
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreateAccountEnterEmailViewModel @Inject constructor(
    private val authClient: AuthClient,
    private val metaClient: MetaClient,
    private val analyticsClient: AnalyticsClient
) : ViewModel() {

    /**
     * Sent as the analytics event source, and stays "unknown" unless the caller sets it before
     * persistRegisterBeginEvent.
     */
    internal var source: String = "unknown"

    /**
     * Sent with the e-mail, so the account starts on a free trial rather than going to purchase.
     */
    internal var trialRequested: Boolean = false

    private val _validationState = MutableLiveData<ValidationState>()
    internal val validationState: LiveData<ValidationState> = _validationState

    private val _fetchTrialState = MutableLiveData<ApiState<MetaPricingResult>>()
    internal val fetchTrialState: LiveData<ApiState<MetaPricingResult>> = _fetchTrialState

    private val _submitEmailState = MutableLiveData<ApiState<RegisterSubmitEmailResult>>()
    internal val submitEmailState: LiveData<ApiState<RegisterSubmitEmailResult>> = _submitEmailState

    private fun isValid(email: String): Boolean {
        // An empty string is rejected before the format check runs.
        if (email.isEmpty() || !email.isValidEmail()) {
            _validationState.value = ValidationState.Invalid("Please enter a valid email address")
            return false
        }

        // Posting Valid replaces any earlier Invalid message, so the error clears once a correct
        // address is entered.
        _validationState.value = ValidationState.Valid
        return true
    }

    /**
     * Takes no input and runs no validation; a repeat call while one is running starts a second
     * request, and each posts its own sequence.
     */
    internal fun fetchTrial() {
        _fetchTrialState.value = ApiState.Dispatch
        viewModelScope.launch(Dispatchers.IO) {
            val result = metaClient.fetchDefaultTrial()
            // LiveData.value may only be set on the main thread, so the result is switched back
            // there before it is posted.
            withContext(Dispatchers.Main) {
                when (result) {
                    is ApiResult.Success -> _fetchTrialState.value = ApiState.Success(result)
                    is ApiResult.Error -> _fetchTrialState.value = ApiState.Error(result)
                }
                // Complete follows either outcome, so observers can end a loading state whatever
                // happened.
                _fetchTrialState.value = ApiState.Complete
            }
        }
    }

    internal fun submitEmail(email: String) {
        // An invalid email posts nothing to submitEmailState. Only validationState carries the error.
        if (!isValid(email)) return

        // Set on the calling thread before the launch, so observers see Dispatch before any result.
        _submitEmailState.value = ApiState.Dispatch
        viewModelScope.launch(Dispatchers.IO) {
            // trialRequested is read here, when the coroutine runs, not at the moment submitEmail
            // was called.
            val result = authClient.registerSubmitEmail(email, trialRequested)
            withContext(Dispatchers.Main) {
                when (result) {
                    is ApiResult.Success -> _submitEmailState.value = ApiState.Success(result)
                    is ApiResult.Error -> _submitEmailState.value = ApiState.Error(result)
                }
                _submitEmailState.value = ApiState.Complete
            }
        }
    }

    /**
     * Fire-and-forget: no LiveData, and the outcome is only logged.
     */
    internal fun persistRegisterBeginEvent() {
        // The request is built before the launch, so it keeps the source value from the time of
        // the call.
        val request = AnalyticsRequest("reg_begin", source)
        viewModelScope.launch(Dispatchers.IO) {
            val response = analyticsClient.sendEvent(request)
            withContext(Dispatchers.Main) {
                if (response is ApiResult.Success) {
                    LogManager.logInfo("Analytics Success")
                } else if (response is ApiResult.Error) {
                    LogManager.logError("Analytics Error")
                }
            }
        }
    }
}
