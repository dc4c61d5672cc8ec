/*
 * Drives a password login screen. login first checks that both fields are non-empty and publishes
 * the outcome on validationState. It then sends a request carrying a generated device id and the
 * platform "android" off the main thread. loginState moves through Dispatch, then Success or
 * Error, then Complete, each set on the main thread, so observers see every step and should treat
 * Complete as the end of a request.
 */
package com.torlador.ui.feature.authentication.login

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torlador.deviceutility.DeviceManager
import com.torlador.model.domain.user.UserModel
import com.torlador.modelpoko.poko.request.LoginPasswordRequest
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
class LoginWithPasswordViewModel @Inject constructor(
    private val authClient: AuthClient
) : ViewModel() {

    // -------------------------------------------------------------------------------------- //
    // Properties
    // -------------------------------------------------------------------------------------- //

    internal var source: String = "unknown"
    internal var isUpgradeFlow: Boolean = false

    private val _validationState = MutableLiveData<ValidationState>()
    internal val validationState: LiveData<ValidationState> = _validationState

    private val _loginState = MutableLiveData<ApiState<UserModel>>()
    internal val loginState: LiveData<ApiState<UserModel>> = _loginState

    // -------------------------------------------------------------------------------------- //
    // Validation
    // -------------------------------------------------------------------------------------- //

    internal fun isValid(email: String, password: String): Boolean {
        // TextUtils.isEmpty is true only for null or zero length, so a whitespace-only value such
        // as " " passes and is sent.
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
            _validationState.value = ValidationState.Invalid("All fields are required")
            return false
        }

        _validationState.value = ValidationState.Valid
        return true
    }

    // -------------------------------------------------------------------------------------- //
    // Logins
    // -------------------------------------------------------------------------------------- //

    internal fun login(email: String, password: String) {
        // Invalid input stops here, before any loginState change, so the screen gets only a
        // validationState update.
        if (!isValid(email, password)) return

        val request = LoginPasswordRequest(
            email,
            password,
            DeviceManager.generateDeviceId(),
            "android"
        )

        // setValue must run on the main thread, so login is meant to be called from it; observers
        // see Dispatch before the network call starts.
        _loginState.value = ApiState.Dispatch
        viewModelScope.launch(Dispatchers.IO) {
            val result = authClient.loginPassword(request)
            // Switched back to Main because LiveData.setValue throws on other threads.
            withContext(Dispatchers.Main) {
                if (result is ApiResult.Success) {
                    _loginState.value = ApiState.Success(result)
                } else if (result is ApiResult.Error) {
                    _loginState.value = ApiState.Error(result)
                }

                // Set after either outcome; a result that is neither Success nor Error produces
                // Complete alone.
                _loginState.value = ApiState.Complete
            }
        }
    }
}
