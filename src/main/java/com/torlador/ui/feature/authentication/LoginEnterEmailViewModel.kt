/*
 * Checks a typed email and sends it to the login endpoint, reporting both steps through LiveData
 * the screen observes. isValid posts Valid or Invalid and returns the same verdict. submitEmail
 * posts Dispatch, runs the auth call on the IO dispatcher, then posts Success or Error followed by
 * Complete on the main thread.
 */
package com.torlador.ui.feature.authentication

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torlador.model_poko.response.authentication.LoginSubmitEmailResult
import com.torlador.network.client.AuthClient
import com.torlador.network.model.ApiResult
import com.torlador.ui.state.ApiState
import com.torlador.ui.state.ValidationState
import com.torlador.utility.extensions.isValidEmail
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginEnterEmailViewModel @Inject constructor(
    private val authClient: AuthClient
) : ViewModel() {

    internal var source: String = "unknown"

    /**
     * Set by the screen once the server suggested another address; the next submit then goes out
     * as typed. Editing the email clears it.
     */
    internal var hasEmailSuggestion = false

    /**
     * Mutable state stays private, and the screen only reads the LiveData below.
     */
    private val _validationState = MutableLiveData<ValidationState>()
    internal val validationState: LiveData<ValidationState> = _validationState

    private val _submitEmailState = MutableLiveData<ApiState<LoginSubmitEmailResult>>()
    internal val submitEmailState: LiveData<ApiState<LoginSubmitEmailResult>> = _submitEmailState

    /**
     * Every call posts a state. An empty string fails at the first check and gets the same message
     * as a badly formed address.
     */
    internal fun isValid(email: String): Boolean {
        if (email.isEmpty() || !email.isValidEmail()) {
            _validationState.value = ValidationState.Invalid("Please enter a valid email address")
            return false
        }

        _validationState.value = ValidationState.Valid
        return true
    }

    internal fun submitEmail(email: String) {
        // setValue must run on the main thread, so this runs before launching and the call must
        // come from the main thread.
        _submitEmailState.value = ApiState.Dispatch
        viewModelScope.launch(Dispatchers.IO) {
            val result = authClient.loginSubmitEmail(email)
            // Results are posted back on Main because setValue is not allowed from an IO thread.
            withContext(Dispatchers.Main) {
                when (result) {
                    is ApiResult.Success -> _submitEmailState.value = ApiState.Success(result)
                    is ApiResult.Error -> _submitEmailState.value = ApiState.Error(result)
                }
                // Complete follows either outcome so the screen always re-enables its buttons.
                _submitEmailState.value = ApiState.Complete
            }
        }
    }
}
