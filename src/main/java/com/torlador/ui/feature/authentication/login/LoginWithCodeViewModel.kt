/*
 * Checks an email address and asks AuthClient to send a login passcode to it, publishing the
 * outcome through two LiveData streams. submitEmail first runs isValid, which posts Valid or
 * Invalid to validationState, and only a valid address goes on to build the request.
 * submitEmailState then moves through Dispatch, then Success or Error, then Complete. The network
 * call runs on the IO dispatcher, and every state write happens on the main thread.
 */
package com.torlador.ui.feature.authentication.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torlador.modelpoko.poko.request.EmailPasscodeRequest
import com.torlador.network.client.AuthClient
import com.torlador.network.model.ApiResult
import com.torlador.ui.state.ApiState
import com.torlador.ui.state.ValidationState
import com.torlador.utility.extensions.isValidEmail
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class LoginWithCodeViewModel @Inject constructor(
    private val authClient: AuthClient
) : ViewModel() {

    internal var source: String = "unknown"
    internal var isUpgradeFlow: Boolean = false

    private val _validationState = MutableLiveData<ValidationState>()
    internal val validationState: LiveData<ValidationState> = _validationState

    private val _submitEmailState = MutableLiveData<ApiState<String>>()
    internal val submitEmailState: LiveData<ApiState<String>> = _submitEmailState

    /**
     * An empty string fails before isValidEmail is called, and a missing address and a malformed
     * one give the same Invalid message.
     */
    internal fun isValid(email: String): Boolean {
        return if (email.isEmpty() || !email.isValidEmail()) {
            _validationState.value = ValidationState.Invalid("Email address is required")
            false
        } else {
            _validationState.value = ValidationState.Valid
            true
        }
    }

    internal fun submitEmail(email: String) {

        if (!isValid(email)) return

        val request = EmailPasscodeRequest(email = email)

        _submitEmailState.value = ApiState.Dispatch

        viewModelScope.launch(Dispatchers.IO) {
            val result = authClient.loginRequestCode(request)

            // LiveData.value may only be set on the main thread, so the result is handed back
            // there; observers see Success or Error, followed by Complete.
            withContext(Dispatchers.Main) {
                when (result) {
                    is ApiResult.Success -> _submitEmailState.value = ApiState.Success(ApiResult.Success(email))
                    is ApiResult.Error -> _submitEmailState.value = ApiState.Error(result)
                }

                _submitEmailState.value = ApiState.Complete
            }
        }
    }
}
