/*
 * Checks a feedback form, optionally asks a remote service whether the email looks right, then
 * sends the feedback and reports each stage through LiveData. submitFeedback runs the local checks
 * in isValid, then either sends at once, if a suggestion was already shown, or goes through
 * validateEmail. validateEmail sends the feedback when the service accepts the email or when the
 * call fails, and stops to show a suggestion when it rejects it. Network calls run on IO, while
 * every LiveData write and flag change happens on Main.
 */
package com.torlador.ui.feature.feedback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torlador.model.domain.user.UserModel
import com.torlador.model.domain.user.UserRepository
import com.torlador.model_poko.request.SubmitFeedbackRequest
import com.torlador.model_poko.request.account.EmailValidationRequest
import com.torlador.network.client.FeedbackClient
import com.torlador.network.client.ValidationClient
import com.torlador.network.model.ApiResult
import com.torlador.network.model.Empty
import com.torlador.ui.state.ApiState
import com.torlador.ui.state.ValidationState
import com.torlador.utility.extensions.isValidEmail

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SubmitFeedbackViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val feedbackClient: FeedbackClient,
    private val validationClient: ValidationClient
) : ViewModel() {

    /**
     * Becomes true once the service rejects an email, after which submitFeedback skips remote
     * validation, so pressing submit again sends the email as entered; nothing here resets it.
     */
    internal var hasEmailSuggestion = false

    /**
     * Stops a second validation from starting while one is running; it is cleared on Main as soon
     * as the response arrives, before the result is handled.
     */
    private var isValidatingEmail = false

    private val _validationState = MutableLiveData<ValidationState>()
    internal val validationState: LiveData<ValidationState> = _validationState

    /**
     * For each send this goes Dispatch, then Success or Error, then Complete.
     */
    private val _apiState = MutableLiveData<ApiState<Empty>>()
    internal val apiState: LiveData<ApiState<Empty>> = _apiState

    private val _emailValidationState = MutableLiveData<ValidationState>()
    internal val emailValidationState: LiveData<ValidationState> = _emailValidationState

    private val _userState = MutableLiveData<UserModel>()
    internal val userState: LiveData<UserModel> = _userState

    /**
     * The empty check runs before the format check, so an empty email reports the required-fields
     * message rather than the format one; the returned Boolean matches the state it posts.
     */
    internal fun isValid(email: String, feedback: String) : Boolean {
        if (email.isEmpty() || feedback.isEmpty()) {
            _validationState.value = ValidationState.Invalid("All Fields Are Required")
            return false
        }

        if (!email.isValidEmail()) {
            _validationState.value = ValidationState.Invalid("Please enter a valid email")
            return false
        }

        _validationState.value = ValidationState.Valid

        return true
    }

    internal fun submitFeedback(email: String, feedback: String) {
        if (!isValid(email, feedback)) return

        // The email state is set to Valid here too, so the earlier suggestion message is replaced
        // when the user confirms.
        if (hasEmailSuggestion) {
            _emailValidationState.value = ValidationState.Valid
            executeSubmitFeedback(email, feedback)
        } else validateEmail(email, feedback)
    }

    private fun executeSubmitFeedback(email:String, feedback: String) {
        val request = SubmitFeedbackRequest(
            email = email,
            message = feedback
        )

        // Set on the calling thread before the coroutine starts, so observers see Dispatch before
        // any result.
        _apiState.value = ApiState.Dispatch

        viewModelScope.launch(Dispatchers.IO) {
            val result = feedbackClient.sendFeedback(request)

            withContext(Dispatchers.Main) {
                when(result) {
                    is ApiResult.Success -> _apiState.value = ApiState.Success(result)
                    is ApiResult.Error -> _apiState.value = ApiState.Error(result)
                }

                // Posted after either outcome, so observers can rely on Complete to end a loading
                // state.
                _apiState.value = ApiState.Complete

            }
        }
    }

    private fun validateEmail(email: String, feedback: String) {
        // A submit made while validation is running returns without posting any state.
        if (isValidatingEmail) return
        isValidatingEmail = true

        val request = EmailValidationRequest(
            email = email,
            type = "feedback"
        )

        viewModelScope.launch(Dispatchers.IO) {
            val response = validationClient.validateEmail(request)

            withContext(Dispatchers.Main) {
                isValidatingEmail = false

                when(response) {
                    is ApiResult.Success -> {
                        // A rejection with a null suggestion falls back to the generic prompt
                        // below.
                        if (response.value.success) {
                            _emailValidationState.value = ValidationState.Valid
                            executeSubmitFeedback(email, feedback)
                        }
                        else {
                            hasEmailSuggestion = true

                            _emailValidationState.value =
                                ValidationState.Invalid(response.value.suggestion ?: "Did you mean to enter that email?")
                        }
                    }
                    is ApiResult.Error -> {
                        /*
                        If the email validation API call fails, go ahead with the operation
                        anyhow.
                         */
                        _emailValidationState.value = ValidationState.Valid
                        executeSubmitFeedback(email, feedback)
                    }
                }

            }
        }
    }

    /**
     * Starts as FeedbackSummit.
     */
    internal var feedbackOption: FeedbackOption = FeedbackOption.FeedbackSummit

    /**
     * Reads the repository on the calling thread and assigns through value, which LiveData allows
     * only on the main thread.
     */
    internal fun fetchUserLocal() {
        _userState.value = userRepository.currentUserViewModel()
    }


}
