/*
 * Validates a deep-link payload and submits it to one of five backend endpoints: login, register,
 * change email, join group or delete account. Each endpoint reports its progress through its own
 * LiveData. Callers set payload, and trialRequested for registration, before calling a submit
 * method. Each submit method first runs isValid, then makes the network call on the IO dispatcher
 * and posts results back on Main in the order Dispatch, then Success or Error, then Complete. A
 * separate method sends a registration-complete analytics event and only logs how it went.
 */
package com.torlador.ui.feature.authentication.deeplink

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrano.android.core.log.LogManager
import com.torlador.model_poko.request.AnalyticsRequest
import com.torlador.model_poko.response.account.ChangeEmailSubmitPayloadResult
import com.torlador.model_poko.response.account.DeleteAccountSubmitPayloadResult
import com.torlador.model_poko.response.account.JoinGroupSubmitPayloadResult
import com.torlador.model_poko.response.authentication.LoginSubmitPayloadResult
import com.torlador.model_poko.response.authentication.RegisterSubmitPayloadResult
import com.torlador.network.client.AnalyticsClient
import com.torlador.network.client.AuthClient
import com.torlador.network.client.GroupClient
import com.torlador.network.client.UserClient
import com.torlador.network.model.ApiResult
import com.torlador.ui.state.ApiState
import com.torlador.ui.state.ValidationState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The clients are injected, and the ViewModel keeps no state besides the fields below and the
 * LiveData it publishes.
 */
class DeepLinkReceivedViewModel @Inject constructor(
    private val authClient: AuthClient,
    private val userClient: UserClient,
    private val groupClient: GroupClient,
    private val analyticsClient: AnalyticsClient
): ViewModel() {

    /**
     * Empty by default, so any submit made before this is set fails validation and posts Invalid
     * without dispatching a request.
     */
    internal var payload = ""
    /**
     * Defaults to Login and is not read by any method in this class.
     */
    internal var linkMode = DeepLinkReceivedMode.Login

    /**
     * Only submitRegisterPayload reads this, forwarding it with the payload. It is read inside the
     * coroutine, so the value at the time the call runs is used.
     */
    internal var trialRequested = false

    /**
     * Written only by isValid, using setValue, so isValid and every submit method must be called
     * on the main thread.
     */
    private val _validationState = MutableLiveData<ValidationState>()
    internal val validationState: LiveData<ValidationState> = _validationState

    private val _submitLoginPayloadState = MutableLiveData<ApiState<LoginSubmitPayloadResult>>()
    internal val submitLoginPayloadState: LiveData<ApiState<LoginSubmitPayloadResult>> = _submitLoginPayloadState

    private val _submitRegisterPayloadState = MutableLiveData<ApiState<RegisterSubmitPayloadResult>>()
    internal val submitRegisterPayloadState: LiveData<ApiState<RegisterSubmitPayloadResult>> = _submitRegisterPayloadState

    private val _submitChangeEmailPayloadState = MutableLiveData<ApiState<ChangeEmailSubmitPayloadResult>>()
    internal val submitChangeEmailPayloadState: LiveData<ApiState<ChangeEmailSubmitPayloadResult>> = _submitChangeEmailPayloadState

    private val _submitJoinGroupPayloadState = MutableLiveData<ApiState<JoinGroupSubmitPayloadResult>>()
    internal val submitJoinGroupPayloadState: LiveData<ApiState<JoinGroupSubmitPayloadResult>> = _submitJoinGroupPayloadState

    private val _submitDeleteAccountPayloadState = MutableLiveData<ApiState<DeleteAccountSubmitPayloadResult>>()
    internal val submitDeleteAccountPayloadState: LiveData<ApiState<DeleteAccountSubmitPayloadResult>> = _submitDeleteAccountPayloadState

    /**
     * TextUtils.isEmpty treats only zero length as empty here, so a whitespace-only payload such
     * as " " passes as Valid.
     */
    internal fun isValid(): Boolean {

        if(TextUtils.isEmpty(payload)) {
            _validationState.value = ValidationState.Invalid("Invalid payload. Missing required components")
            return false
        }

        _validationState.value = ValidationState.Valid
        return true
    }

    /**
     * Running inside with(viewModelScope) lets launch be called directly, and the request is
     * cancelled when the ViewModel is cleared. On an invalid payload return@with exits before
     * Dispatch, so only validationState changes.
     */
    internal fun submitLoginPayload(): Unit = with(viewModelScope) {

        if(!isValid()) return@with

        // Set synchronously before launching, so observers see Dispatch before any result.
        _submitLoginPayloadState.value = ApiState.Dispatch

        launch(Dispatchers.IO) {

            val response = authClient.loginSubmitLinkPayload(payload)

            // Results are set on Main because setValue requires the main thread. Each setValue
            // reaches active observers before the next one. If the response is neither Success nor
            // Error, only Complete is posted.
            withContext(Dispatchers.Main) {
                if(response is ApiResult.Success) {
                    // The value is rewrapped in a new ApiResult.Success rather than passing the
                    // response object through.
                    _submitLoginPayloadState.value = ApiState.Success(ApiResult.Success(response.value))
                } else if(response is ApiResult.Error) {
                    _submitLoginPayloadState.value = ApiState.Error(response)
                }
                // Complete follows on every path, marking the end of the request whatever the
                // outcome.
                _submitLoginPayloadState.value = ApiState.Complete
            }
        }
    }

    /**
     * Follows the same sequence as submitLoginPayload, but also sends trialRequested to the
     * register endpoint.
     */
    internal fun submitRegisterPayload(): Unit = with(viewModelScope) {

        if(!isValid()) return@with

        _submitRegisterPayloadState.value = ApiState.Dispatch

        launch(Dispatchers.IO) {

            val response = authClient.registerSubmitLinkPayload(payload, this@DeepLinkReceivedViewModel.trialRequested)

            withContext(Dispatchers.Main) {
                if(response is ApiResult.Success) {
                    _submitRegisterPayloadState.value = ApiState.Success(ApiResult.Success(response.value))
                } else if(response is ApiResult.Error) {
                    _submitRegisterPayloadState.value = ApiState.Error(response)
                }
                _submitRegisterPayloadState.value = ApiState.Complete
            }
        }
    }

    /**
     * Follows the same sequence, submitting the payload through userClient.
     */
    internal fun submitChangeEmailPayload(): Unit = with(viewModelScope) {

        if(!isValid()) return@with

        _submitChangeEmailPayloadState.value = ApiState.Dispatch

        launch(Dispatchers.IO) {

            val response = userClient.changeEmailSubmitPayload(payload)

            withContext(Dispatchers.Main) {
                if(response is ApiResult.Success) {
                    _submitChangeEmailPayloadState.value = ApiState.Success(ApiResult.Success(response.value))
                } else if(response is ApiResult.Error) {
                    _submitChangeEmailPayloadState.value = ApiState.Error(response)
                }
                _submitChangeEmailPayloadState.value = ApiState.Complete
            }
        }
    }

    /**
     * Follows the same sequence, submitting the payload through groupClient.
     */
    internal fun submitJoinGroupPayload(): Unit = with(viewModelScope) {

        if(!isValid()) return@with

        _submitJoinGroupPayloadState.value = ApiState.Dispatch

        launch(Dispatchers.IO) {

            val response = groupClient.joinGroupSubmitPayload(payload)

            withContext(Dispatchers.Main) {
                if(response is ApiResult.Success) {
                    _submitJoinGroupPayloadState.value = ApiState.Success(ApiResult.Success(response.value))
                } else if(response is ApiResult.Error) {
                    _submitJoinGroupPayloadState.value = ApiState.Error(response)
                }
                _submitJoinGroupPayloadState.value = ApiState.Complete
            }
        }
    }

    /**
     * Follows the same sequence. appContext is passed unchanged to the client together with the
     * payload and is held until the coroutine finishes.
     */
    internal fun submitDeleteAccountPayload(appContext: Context): Unit = with(viewModelScope) {

        if(!isValid()) return@with

        _submitDeleteAccountPayloadState.value = ApiState.Dispatch

        launch(Dispatchers.IO) {

            val response = userClient.deleteAccountSubmitPayload(appContext, payload)

            withContext(Dispatchers.Main) {
                if(response is ApiResult.Success) {
                    _submitDeleteAccountPayloadState.value = ApiState.Success(ApiResult.Success(response.value))
                } else if(response is ApiResult.Error) {
                    _submitDeleteAccountPayloadState.value = ApiState.Error(response)
                }
                _submitDeleteAccountPayloadState.value = ApiState.Complete
            }
        }
    }

    /**
     * Skips isValid and touches no LiveData. The event is named reg_complete with the caller's
     * source, and its outcome is only written to the log.
     */
    internal fun persistRegisterCompleteEvent(source: String): Unit = with(viewModelScope) {
        AnalyticsRequest("reg_complete", source).apply {
            launch(Dispatchers.IO) {
                // this@apply refers to the AnalyticsRequest, because inside launch an unqualified
                // this would be the coroutine scope.
                val response = analyticsClient.sendEvent(this@apply)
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
}
