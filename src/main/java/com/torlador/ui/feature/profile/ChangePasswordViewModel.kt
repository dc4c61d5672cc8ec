/*
 * Validates a new password and, only if it passes, sends it through AuthClient, reporting progress
 * as LiveData. Validation results go to validationState. Request progress goes to
 * changePasswordState as Dispatch first, then Success or Error, then Complete. The network call
 * runs on the IO dispatcher, and every state after Dispatch is set back on the main thread.
 */
package com.torlador.ui.feature.profile

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torlador.model_poko.response.account.ChangePasswordResult
import com.torlador.network.client.AuthClient
import com.torlador.network.model.ApiResult
import com.torlador.ui.state.ApiState
import com.torlador.ui.state.ValidationState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
internal class ChangePasswordViewModel @Inject constructor(
    private val authClient: AuthClient
) : ViewModel() {

    private val _validationState = MutableLiveData<ValidationState>()
    internal val validationState: LiveData<ValidationState> = _validationState

    private val _changePasswordState = MutableLiveData<ApiState<ChangePasswordResult>>()
    internal val changePasswordState: LiveData<ApiState<ChangePasswordResult>> = _changePasswordState

    /**
     * Empty input is reported as required. For other input, "12345" has length 5 and fails the
     * length check, while "123456" passes.
     */
    internal fun isValid(password: String): Boolean {
        return if (TextUtils.isEmpty(password)) {
            _validationState.value = ValidationState.Invalid("Password is required")
            false
        } else if (password.length < 6) {
            _validationState.value = ValidationState.Invalid("Password must be 6 characters or longer")
            false
        } else {
            // Valid is emitted too, so observers see a new value on every check, not only on
            // failure.
            _validationState.value = ValidationState.Valid
            true
        }
    }

    internal fun changePassword(password: String) {
        if (!isValid(password)) {
            return
        }

        // Dispatch is set on the calling thread before the coroutine starts, so the UI can lock
        // before any network work begins.
        _changePasswordState.value = ApiState.Dispatch
        viewModelScope.launch(Dispatchers.IO) {
            val result = authClient.changePassword(password)
            // LiveData.value may only be set on the main thread, so the result is handled on
            // Dispatchers.Main.
            withContext(Dispatchers.Main) {
                when (result) {
                    is ApiResult.Success<ChangePasswordResult> -> _changePasswordState.value = ApiState.Success(ApiResult.Success(result.value))
                    is ApiResult.Error -> _changePasswordState.value = ApiState.Error(result)
                }
                // Complete is set after either branch, closing every request sequence that began
                // with Dispatch.
                _changePasswordState.value = ApiState.Complete
            }
        }
    }

}
