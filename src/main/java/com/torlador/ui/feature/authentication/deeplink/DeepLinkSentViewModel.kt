/*
 * Re-sends one of five kinds of emailed link for the email address held in `email`, using
 * `AuthClient` or `UserClient`. Each resend method first checks the email and publishes the result
 * to `validateEmailState`, and stops there if the email is invalid. Otherwise it publishes
 * Dispatch, runs the network call on the IO dispatcher, then switches to Main to publish Success
 * or Error and then Complete on that link type's own LiveData. The caller must set `email`, and
 * `trialRequested` for registration, before calling a resend method.
 */
package com.torlador.ui.feature.authentication.deeplink

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torlador.model_poko.response.account.ChangeEmailRequestLinkResult
import com.torlador.model_poko.response.account.DeleteAccountRequestLinkResult
import com.torlador.model_poko.response.authentication.LoginRequestLinkResult
import com.torlador.model_poko.response.authentication.RegisterRequestLinkResult
import com.torlador.model_poko.response.authentication.ResetPasswordRequestLinkResult
import com.torlador.network.client.AuthClient
import com.torlador.network.client.UserClient
import com.torlador.network.model.ApiResult
import com.torlador.ui.state.ApiState
import com.torlador.ui.state.ValidationState
import com.torlador.utility.extensions.isValidEmail
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Both clients arrive through constructor injection, and all request work runs in
 * `viewModelScope`. If the ViewModel is cleared mid-request, the coroutine is cancelled and no
 * result or Complete state is published.
 */
class DeepLinkSentViewModel @Inject constructor(
    private val authClient: AuthClient,
    private val userClient: UserClient
): ViewModel() {

    /**
     * Starts empty, so any resend called before the screen sets it fails validation.
     */
    internal var email: String = ""
    internal var linkMode: DeepLinkSentMode = DeepLinkSentMode.Login
    /**
     * Read only by `resendRegisterLink`, which forwards it to the register request.
     */
    internal var trialRequested: Boolean = false

    /**
     * Written on every resend call, before any network state, so the UI can show the email error
     * even when no request is made.
     */
    private val _validateEmailState = MutableLiveData<ValidationState>()
    internal val validateEmailState: LiveData<ValidationState> = _validateEmailState

    private val _resendLoginLinkState = MutableLiveData<ApiState<LoginRequestLinkResult>>()
    internal val resendLoginLinkState: LiveData<ApiState<LoginRequestLinkResult>> = _resendLoginLinkState

    private val _resendRegisterLinkState = MutableLiveData<ApiState<RegisterRequestLinkResult>>()
    internal val resendRegisterLinkState: LiveData<ApiState<RegisterRequestLinkResult>> = _resendRegisterLinkState

    private val _resendChangeEmailLinkState = MutableLiveData<ApiState<ChangeEmailRequestLinkResult>>()
    internal val resendChangeEmailLinkState: LiveData<ApiState<ChangeEmailRequestLinkResult>> = _resendChangeEmailLinkState

    private val _resendResetPasswordLinkState = MutableLiveData<ApiState<ResetPasswordRequestLinkResult>>()
    internal val resendResetPasswordLinkState: LiveData<ApiState<ResetPasswordRequestLinkResult>> = _resendResetPasswordLinkState

    private val _resendDeleteAccountLinkState = MutableLiveData<ApiState<DeleteAccountRequestLinkResult>>()
    internal val resendDeleteAccountLinkState: LiveData<ApiState<DeleteAccountRequestLinkResult>> = _resendDeleteAccountLinkState


    /**
     * Treats an empty string as invalid through `TextUtils.isEmpty` and leaves format checks to
     * the `isValidEmail` extension. For example, "" or "abc" publishes Invalid and returns false.
     * It uses `.value`, so it must be called on the main thread.
     */
    private fun isValidEmail(): Boolean {
        if(TextUtils.isEmpty(email) || !email.isValidEmail()) {
            _validateEmailState.value = ValidationState.Invalid(
                "A valid email address is required"
            )
            return false
        }
        _validateEmailState.value = ValidationState.Valid
        return true
    }

    internal fun resendLoginLink() {
        if(!isValidEmail()) return

        // This is set synchronously on the caller's thread, before the coroutine starts, so
        // observers see the loading state before any result.
        _resendLoginLinkState.value = ApiState.Dispatch
        viewModelScope.launch(Dispatchers.IO) {
            val result = authClient.loginRequestLink(email)
            // LiveData `setValue` must run on the main thread, so results are published only after
            // switching back from IO.
            withContext(Dispatchers.Main) {
                when(result) {
                    is ApiResult.Success -> { _resendLoginLinkState.value = ApiState.Success(result) }
                    is ApiResult.Error -> { _resendLoginLinkState.value = ApiState.Error(result) }
                }
                // `setValue` delivers to active observers synchronously, so they see Success or
                // Error and then Complete. An observer that attaches later only receives Complete.
                _resendLoginLinkState.value = ApiState.Complete
            }
        }
    }

    internal fun resendRegisterLink() {
        if(!isValidEmail()) return

        _resendRegisterLinkState.value = ApiState.Dispatch
        viewModelScope.launch(Dispatchers.IO) {
            // The only request that takes a second argument: `trialRequested` is passed as set by
            // the caller.
            val result = authClient.registerRequestLink(email, trialRequested)
            withContext(Dispatchers.Main) {
                when(result) {
                    is ApiResult.Success -> { _resendRegisterLinkState.value = ApiState.Success(result) }
                    is ApiResult.Error -> { _resendRegisterLinkState.value = ApiState.Error(result) }
                }
                _resendRegisterLinkState.value = ApiState.Complete
            }
        }
    }


    internal fun resendChangeEmailLink() {
        if(!isValidEmail()) return

        _resendChangeEmailLinkState.value = ApiState.Dispatch
        viewModelScope.launch(Dispatchers.IO) {
            val result = userClient.changeEmailRequestLink(email)
            withContext(Dispatchers.Main) {
                when(result) {
                    is ApiResult.Success -> { _resendChangeEmailLinkState.value = ApiState.Success(result) }
                    is ApiResult.Error -> { _resendChangeEmailLinkState.value = ApiState.Error(result) }
                }
                _resendChangeEmailLinkState.value = ApiState.Complete
            }
        }
    }


    internal fun resendResetPasswordLink() {
        if(!isValidEmail()) return

        _resendResetPasswordLinkState.value = ApiState.Dispatch
        viewModelScope.launch(Dispatchers.IO) {
            // Same Dispatch, Success or Error, then Complete sequence as the other links,
            // published on the reset-password LiveData.
            val result = authClient.resetPasswordSubmit(email)
            withContext(Dispatchers.Main) {
                when(result) {
                    is ApiResult.Success -> { _resendResetPasswordLinkState.value = ApiState.Success(result) }
                    is ApiResult.Error -> { _resendResetPasswordLinkState.value = ApiState.Error(result) }
                }
                _resendResetPasswordLinkState.value = ApiState.Complete
            }
        }
    }


    internal fun resendDeleteAccountLink() {
        if(!isValidEmail()) return

        _resendDeleteAccountLinkState.value = ApiState.Dispatch
        viewModelScope.launch(Dispatchers.IO) {
            // This request takes no email argument, but it still runs only after `email` passes
            // validation above.
            val result = userClient.deleteAccountRequestLink()
            withContext(Dispatchers.Main) {
                when(result) {
                    is ApiResult.Success -> { _resendDeleteAccountLinkState.value = ApiState.Success(result) }
                    is ApiResult.Error -> { _resendDeleteAccountLinkState.value = ApiState.Error(result) }
                }
                // Complete follows either outcome, so the UI can clear its loading state no matter
                // how the request ended.
                _resendDeleteAccountLinkState.value = ApiState.Complete
            }
        }
    }

}
