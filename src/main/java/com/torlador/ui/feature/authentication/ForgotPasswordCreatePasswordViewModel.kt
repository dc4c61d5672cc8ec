/*
 * Validates a new password and sends it, together with the reset token, to the auth client's reset
 * verification. The caller first stores the token with setPayload, then calls submitPassword. A
 * rejected password only updates validationState, while an accepted one posts Dispatch, then
 * Success or Error, then Complete to submitPasswordState. The request runs on the IO dispatcher,
 * and its result is posted back on the main thread.
 */
package com.torlador.ui.feature.authentication

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torlador.model_poko.response.authentication.ResetPasswordVerifyResult
import com.torlador.network.client.AuthClient
import com.torlador.network.model.ApiResult
import com.torlador.ui.state.ApiState
import com.torlador.ui.state.ValidationState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ForgotPasswordCreatePasswordViewModel @Inject constructor(
    private val authClient: AuthClient
) : ViewModel() {

    /**
     * The token from the e-mailed reset link; it is sent back with the new password.
     */
    private var payload: String = ""

    private val _validationState = MutableLiveData<ValidationState>()
    internal val validationState: LiveData<ValidationState> = _validationState

    private val _submitPasswordState = MutableLiveData<ApiState<ResetPasswordVerifyResult>>()
    internal val submitPasswordState: LiveData<ApiState<ResetPasswordVerifyResult>> = _submitPasswordState

    /**
     * Must run before submitPassword, which reads payload only once its coroutine starts.
     */
    internal fun setPayload(payload: String) {
        this.payload = payload
    }

    /**
     * The same rules as a password change: required, and 6 characters or longer.
     */
    private fun isValid(password: String): Boolean {
        // TextUtils.isEmpty also treats null as empty; the empty check comes first, so an empty
        // entry gets the required message rather than the length one.
        return if (TextUtils.isEmpty(password)) {
            _validationState.value = ValidationState.Invalid("Password is required")
            false
        } else if (password.length < 6) {
            _validationState.value = ValidationState.Invalid("Password must be 6 characters or longer")
            false
        } else {
            _validationState.value = ValidationState.Valid
            true
        }
    }

    internal fun submitPassword(password: String) {
        if (!isValid(password)) return

        _submitPasswordState.value = ApiState.Dispatch
        viewModelScope.launch(Dispatchers.IO) {
            val result = authClient.resetPasswordVerify(payload, password)
            withContext(Dispatchers.Main) {
                when (result) {
                    is ApiResult.Success -> _submitPasswordState.value = ApiState.Success(result)
                    is ApiResult.Error -> _submitPasswordState.value = ApiState.Error(result)
                }
                _submitPasswordState.value = ApiState.Complete
            }
        }
    }
}
