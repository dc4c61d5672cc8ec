/*
 * Drives the change-email screen: prepareChangeEmail checks the address locally, then either asks
 * the validation service about it or, once a suggestion has been shown, goes straight to
 * requesting the change link. Input problems reach the screen through validationState, and the
 * link request reaches it through changeEmailState. Network calls run on the IO dispatcher and
 * switch back to Main before writing LiveData, because a value must be set on the main thread.
 * hasEmailSuggestion carries state from one submit to the next, so the screen has to reset it when
 * the text changes.
 */
package com.torlador.ui.feature.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torlador.model_poko.request.account.EmailValidationRequest
import com.torlador.model_poko.response.account.ChangeEmailRequestLinkResult
import com.torlador.network.client.UserClient
import com.torlador.network.client.ValidationClient
import com.torlador.network.model.ApiResult
import com.torlador.ui.state.ApiState
import com.torlador.ui.state.ValidationState
import com.torlador.utility.extensions.isValidEmail
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ChangeEmailViewModel @Inject constructor(
    private val userClient: UserClient,
    private val validationClient: ValidationClient
) : ViewModel() {

    /**
     * Once set, the next submit skips the remote check and sends the address as typed. The screen
     * clears it whenever the email is edited.
     */
    internal var hasEmailSuggestion = false

    private val _validationState = MutableLiveData<ValidationState>()
    internal val validationState: LiveData<ValidationState> = _validationState

    private val _changeEmailState = MutableLiveData<ApiState<ChangeEmailRequestLinkResult>>()
    internal val changeEmailState: LiveData<ApiState<ChangeEmailRequestLinkResult>> = _changeEmailState

    /**
     * Writes validationState on both outcomes, so a valid submit replaces an earlier error
     * message; an empty string, for example, posts Invalid and stops the flow.
     */
    private fun isValid(email: String): Boolean {
        if (email.isEmpty() || !email.isValidEmail()) {
            _validationState.value = ValidationState.Invalid("Please enter a valid email address")
            return false
        }

        _validationState.value = ValidationState.Valid
        return true
    }

    internal fun prepareChangeEmail(email: String) {
        if (!isValid(email)) return

        // A returned suggestion sets hasEmailSuggestion, so resubmitting the same text accepts it
        // and skips a second remote check.
        if (hasEmailSuggestion) changeEmail(email) else validateEmail(email)
    }

    private fun validateEmail(email: String) {
        val request = EmailValidationRequest(
            email = email,
            type = "change_email"
        )

        viewModelScope.launch(Dispatchers.IO) {
            val response = validationClient.validateEmail(request)

            withContext(Dispatchers.Main) {
                when (response) {
                    is ApiResult.Success -> {
                        // A false success means the service doubted the address; its suggestion,
                        // or a generic prompt when it gives none, is shown instead of sending the
                        // request.
                        if (response.value.success) {
                            changeEmail(email)
                        } else {
                            hasEmailSuggestion = true
                            _validationState.value =
                                ValidationState.Invalid(response.value.suggestion ?: "Did you mean to enter that email?")
                        }
                    }
                    // If the email validation call fails, go ahead with the change anyhow.
                    is ApiResult.Error -> changeEmail(email)
                }
            }
        }
    }

    private fun changeEmail(email: String) {
        // Dispatch is set before the request starts so the screen can show progress, and Complete
        // always follows the Success or Error result.
        _changeEmailState.value = ApiState.Dispatch
        viewModelScope.launch(Dispatchers.IO) {
            val result = userClient.changeEmailRequestLink(email)
            withContext(Dispatchers.Main) {
                when (result) {
                    is ApiResult.Success -> _changeEmailState.value = ApiState.Success(result)
                    is ApiResult.Error -> _changeEmailState.value = ApiState.Error(result)
                }
                _changeEmailState.value = ApiState.Complete
            }
        }
    }
}
