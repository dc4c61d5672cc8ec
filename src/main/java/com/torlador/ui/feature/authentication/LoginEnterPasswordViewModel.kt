/*
 * Handles the password step of sign-in for the address held in email: it can submit a password,
 * request a sign-in link by e-mail, or request a password-reset e-mail. Each of the three requests
 * runs on the IO dispatcher in viewModelScope. Each posts Dispatch, then Success or Error, then
 * Complete, back on the main thread to its own LiveData, so the requests can run side by side
 * without mixing states. Only submitPassword is validated, and email must be set before any of the
 * three calls.
 */
package com.torlador.ui.feature.authentication

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torlador.model.domain.user.UserModel
import com.torlador.model_poko.response.authentication.LoginRequestLinkResult
import com.torlador.model_poko.response.authentication.ResetPasswordRequestLinkResult
import com.torlador.network.client.AuthClient
import com.torlador.network.model.ApiResult
import com.torlador.ui.state.ApiState
import com.torlador.ui.state.ValidationState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginEnterPasswordViewModel @Inject constructor(
    private val authClient: AuthClient
) : ViewModel() {

    /**
     * The address entered on the previous screen; the password, link and reset requests all go
     * out for it.
     */
    internal var email: String = ""
    internal var source: String = "unknown"

    private val _validationState = MutableLiveData<ValidationState>()
    internal val validationState: LiveData<ValidationState> = _validationState

    private val _submitPasswordState = MutableLiveData<ApiState<UserModel>>()
    internal val submitPasswordState: LiveData<ApiState<UserModel>> = _submitPasswordState

    private val _sendEmailLinkState = MutableLiveData<ApiState<LoginRequestLinkResult>>()
    internal val sendEmailLinkState: LiveData<ApiState<LoginRequestLinkResult>> = _sendEmailLinkState

    private val _resendResetPasswordLinkState = MutableLiveData<ApiState<ResetPasswordRequestLinkResult>>()
    internal val resendResetPasswordLinkState: LiveData<ApiState<ResetPasswordRequestLinkResult>> =
        _resendResetPasswordLinkState

    /**
     * Only emptiness is checked, so any non-empty password, even a single character, is sent on.
     */
    private fun isValid(password: String): Boolean {
        if (TextUtils.isEmpty(password)) {
            _validationState.value = ValidationState.Invalid("Password is required")
            return false
        }

        // Posting Valid clears an earlier "Password is required" message once something is typed.
        _validationState.value = ValidationState.Valid
        return true
    }

    internal fun submitPassword(password: String) {
        // An empty password sends nothing; only validationState reports it.
        if (!isValid(password)) return

        _submitPasswordState.value = ApiState.Dispatch
        viewModelScope.launch(Dispatchers.IO) {
            // email is read when the coroutine runs, so its value at that point is what gets sent.
            val result = authClient.loginSubmitPassword(email, password)
            withContext(Dispatchers.Main) {
                when (result) {
                    is ApiResult.Success -> _submitPasswordState.value = ApiState.Success(result)
                    is ApiResult.Error -> _submitPasswordState.value = ApiState.Error(result)
                }
                // Complete follows either outcome, so observers can end their loading state.
                _submitPasswordState.value = ApiState.Complete
            }
        }
    }

    /**
     * Runs no validation and needs no password; the request goes out for whatever email holds.
     */
    internal fun sendEmailLink() {
        _sendEmailLinkState.value = ApiState.Dispatch
        viewModelScope.launch(Dispatchers.IO) {
            val result = authClient.loginRequestLink(email)
            withContext(Dispatchers.Main) {
                when (result) {
                    is ApiResult.Success -> _sendEmailLinkState.value = ApiState.Success(result)
                    is ApiResult.Error -> _sendEmailLinkState.value = ApiState.Error(result)
                }
                _sendEmailLinkState.value = ApiState.Complete
            }
        }
    }

    /**
     * Also unvalidated; its states go only to resendResetPasswordLinkState, so they never disturb
     * the password or link states.
     */
    internal fun resendResetPasswordLink() {
        _resendResetPasswordLinkState.value = ApiState.Dispatch
        viewModelScope.launch(Dispatchers.IO) {
            val result = authClient.resetPasswordSubmit(email)
            withContext(Dispatchers.Main) {
                when (result) {
                    is ApiResult.Success -> _resendResetPasswordLinkState.value = ApiState.Success(result)
                    is ApiResult.Error -> _resendResetPasswordLinkState.value = ApiState.Error(result)
                }
                _resendResetPasswordLinkState.value = ApiState.Complete
            }
        }
    }
}
