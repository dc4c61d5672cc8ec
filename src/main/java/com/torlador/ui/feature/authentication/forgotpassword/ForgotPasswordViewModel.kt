/*
 * Validates an email and sends a password-reset request through AuthClient. It reports to the
 * activity through two LiveData streams. resetPassword first calls isValid, which sets
 * validationState on every call. Only an accepted email moves resetState through Dispatch, then
 * Success or Error, then Complete.
 */
package com.torlador.ui.feature.authentication.forgotpassword

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torlador.network.client.AuthClient
import com.torlador.network.model.ApiResult
import com.torlador.network.model.Empty
import com.torlador.ui.state.ApiState
import com.torlador.ui.state.ValidationState
import com.torlador.utility.extensions.isValidEmail
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
internal class ForgotPasswordViewModel @Inject constructor(private val authClient : AuthClient) : ViewModel() {

    // region Variables

    private val _validationState = MutableLiveData<ValidationState>()
    internal val validationState : LiveData<ValidationState> = _validationState

    private val _resetState = MutableLiveData<ApiState<Empty>>()
    internal val resetState : LiveData<ApiState<Empty>> = _resetState

    // endregion

    // region Validation

    internal fun isValid(email: String) : Boolean {
        // The emptiness check comes first, so an empty string is rejected without reaching
        // isValidEmail.
        val isValid = !TextUtils.isEmpty(email) && email.isValidEmail
        if (isValid) {
            _validationState.value = ValidationState.Valid
            return true
        }
        _validationState.value = ValidationState.Invalid("Please enter a valid email address")
        return false
    }

    // endregion

    // region Actions

    internal fun resetPassword(email: String) {
        // A rejected email returns before Dispatch, so no progress is shown and resetState keeps
        // its previous value.
        if (!isValid(email)) return
        _resetState.value = ApiState.Dispatch

        // The request runs on the IO dispatcher, and results are set back on the main thread, as
        // setValue requires.
        viewModelScope.launch(Dispatchers.IO) {
            // Attempt request
            val result = authClient.resetPassword(email)

            // Return to main
            withContext(Dispatchers.Main) {
                if (result is ApiResult.Success) {
                    _resetState.value = ApiState.Success(result)
                } else if (result is ApiResult.Error) {
                    _resetState.value = ApiState.Error(result)
                }
                // Complete is set after either outcome, and also for a result that is neither
                // Success nor Error, so the activity can re-enable its button.
                _resetState.value = ApiState.Complete
            }
        }
    }

    // endregion
}
