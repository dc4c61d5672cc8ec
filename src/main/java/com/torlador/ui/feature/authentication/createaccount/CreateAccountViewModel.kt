package com.torlador.ui.feature.authentication.createaccount

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torlador.deviceutility.DeviceManager
import com.torlador.model.domain.user.UserModel
import com.torlador.modelpoko.poko.request.AnalyticsRequest
import com.torlador.modelpoko.poko.request.CreateUserRequest
import com.torlador.network.client.AnalyticsClient
import com.torlador.network.client.AuthClient
import com.torlador.network.model.ApiResult
import com.torlador.ui.remoteconfig.RemoteConfigManager
import com.torlador.ui.remoteconfig.RemoteKeyConfig
import com.torlador.ui.state.AnalyticsState
import com.torlador.ui.state.ApiState
import com.torlador.ui.state.ValidationState
import com.torlador.utility.extensions.isValidEmail

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The main ViewModel class used to render and manage the
 * actions on the Create Account page.
 *
 * @property authClient The network AuthClient
 * @property analyticsClient The AnalyticsClient
 */
class CreateAccountViewModel @Inject constructor(
    private val authClient: AuthClient,
    private val analyticsClient: AnalyticsClient
) : ViewModel() {

    /** Identifies the flow of registration (Default is Create Account). */
    internal var isUpgradeFlow: Boolean = false

    /** Identifies where this entry point came from. */
    internal var source: String = "unknown"

    /** The LiveData analytic state. */
    private val _analyticState = MutableLiveData<AnalyticsState>()
    internal val analyticState: LiveData<AnalyticsState>
        get() = _analyticState

    /** The LiveData validation state. */
    private val _validationState = MutableLiveData<ValidationState>()
    internal val validationState: LiveData<ValidationState>
        get() = _validationState

    /** The LiveData register state. */
    private val _registerState = MutableLiveData<ApiState<UserModel>>()
    internal val registerState: LiveData<ApiState<UserModel>>
        get() = _registerState

    /**
     * Analytic function that allows a register begin analytic event to be persisted
     * to the server in silence on BG thread.
     *
     * @param source The source of the registration entry.
     */
    internal fun persistRegisterBeginEvent(source: String) {
        // This differs from persistRegisterCompleteEvent only in the event label.
        val request = AnalyticsRequest(eventLabel = "reg_begin", source = source)
        viewModelScope.launch(Dispatchers.IO) {
            val response = analyticsClient.sendEvent(request = request)
            // setValue must run on the main thread. The IO coroutine therefore switches back
            // before publishing the analytics result.
            withContext(Dispatchers.Main) {
                when (response) {
                    is ApiResult.Success -> _analyticState.value = AnalyticsState.Success(response)
                    is ApiResult.Error -> _analyticState.value = AnalyticsState.Error(response)
                }
            }
        }
    }

    /**
     * Analytic function that allows a register complete analytic event to be persisted
     * to the server in silence on BG thread.
     *
     * @param source The source of the registration entry.
     */
    internal fun persistRegisterCompleteEvent(source: String) {
        val request = AnalyticsRequest(eventLabel = "reg_complete", source = source)
        viewModelScope.launch(Dispatchers.IO) {
            val response = analyticsClient.sendEvent(request = request)
            withContext(Dispatchers.Main) {
                when (response) {
                    is ApiResult.Success -> _analyticState.value = AnalyticsState.Success(response)
                    is ApiResult.Error -> _analyticState.value = AnalyticsState.Error(response)
                }
            }
        }
    }

    /**
     * Validates that no field is empty, that the email is valid and that
     * the password is long enough.
     *
     * @return a boolean value. True if input was valid on all fronts, otherwise invalid. <br/>
     */
    internal fun isValid(name: String, email: String, zip: String, password: String): Boolean {

        // Validate inputs for name, email, password and zip are not empty
        if (listOf(name, email, password, zip).any { it.isEmpty() }) {

            // if one item is empty, dispatch invalid state
            _validationState.value = ValidationState.Invalid(message = "All fields are required")

            // Field empty, stop execution invalid
            return false
        }

        // Is valid e-mail?
        if(!email.isValidEmail()){
            // This runs only after the empty check, so an empty email reports "All fields are
            // required" rather than this message.
            _validationState.value = ValidationState.Invalid(message = "Please enter a valid email address")
            // e-mail is invalid, stop execution invalid
            return false
        }

        // Is valid password?
        if(password.length < 5){
            // The length counts UTF-16 characters, so "abcd" fails and "abcde" passes.
            // Whitespace-only fields also pass the earlier isEmpty check.
            _validationState.value = ValidationState.Invalid(message = "Password must be five characters or longer")
            // password is too short, stop execution invalid
            return false
        }

        // Made it this far, valid
        _validationState.value = ValidationState.Valid

        // Every call publishes exactly one validation state: one Invalid message for the first
        // failing rule, or Valid.
        return true
    }

    /**
     * Primary API call to made to create a new account on backend.
     */
    internal fun createAccount(name: String, email: String, zip: String, password: String) {

        // Validate login enter state before sending to API
        if(!isValid(name = name, email = email, zip = zip, password = password))
            // On failure registerState is left untouched. The reason goes out only through
            // validationState, and no loading state is shown.
            return  // Validation failed, exit execution and dispatch error

        // create request to API
        val request = CreateUserRequest(name = name, email = email, password = password, zipCode = zip,
            deviceToken = DeviceManager.generateDeviceId(), os = "android")

        // Set loading indicator, will be set to done once completed
        _registerState.value = ApiState.Dispatch

        // register the user on a background thread
        viewModelScope.launch(Dispatchers.IO) {

            // Send request to API
            val response = authClient.register(request = request)

            // LiveData.value may only be set on the main thread, so the result is handed back from
            // the IO dispatcher before any state is written.
            withContext(Dispatchers.Main) {
                // Both writes happen in one main-thread block, so observers always see Success or
                // Error and then Complete right after it. Only Complete is left as the final
                // value.
                when (response) {

                    // success user created, return object
                    is ApiResult.Success -> _registerState.value = ApiState.Success(response)

                    // Error handling
                    is ApiResult.Error -> _registerState.value = ApiState.Error(error = response)
                }

                // close dispatch
                _registerState.value = ApiState.Complete
            }
        }
    }

    /**
     * Accepts a text color and builds a rich text of Terms and Privacy
     * Policy with links for single presentation showing both links as
     * clickable text.
     */
    fun termsText(textColor: Int): SpannableString {

        // build prefix
        val termsText = "By clicking \"Create Free Account\" you agree to our "

        // build additional text
        val termsTextBuilder = StringBuilder().apply {
            append(termsText)
            // The span offsets below are hard-coded to these literals: "Terms of Use" is 12
            // characters and " and " is 5, so the privacy link starts 12 + 5 = 17 past the prefix.
            // Changing any of these strings means changing those offsets.
            append("Terms of Use")
            append(" and ")
            append("Privacy Policy")
        }.toString()

        // Create spannable string
        val spannable = SpannableString(termsTextBuilder)

        // Fetch both URLs from remote config
        val urlTerms = RemoteConfigManager.fetchStringValue(key = RemoteKeyConfig.urlTermsOfUse)
        // Both URLs are read on every call, so a rebuilt text picks up the current remote config
        // values.
        val urlPrivacyPolicy = RemoteConfigManager.fetchStringValue(key = RemoteKeyConfig.urlPrivacyPolicy)

        // Span url terms
        spannable.setSpan(URLSpan(urlTerms),
            termsText.length,
            termsText.length + 12,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The prefix is 51 characters long, so with the URL span above, "Terms of Use" covers
        // indices 51 to 63 (end exclusive) and gets both the link and the color.
        spannable.setSpan(ForegroundColorSpan(textColor),
            termsText.length,
            termsText.length + 12,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Span url privacy policy
        spannable.setSpan(URLSpan(urlPrivacyPolicy),
            termsText.length + 17,
            spannable.lastIndex + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // "Privacy Policy" runs from 68 to the end of the 82-character text. lastIndex + 1 equals
        // the length, which is the exclusive end.
        spannable.setSpan(ForegroundColorSpan(textColor),
            termsText.length + 17,
            spannable.lastIndex + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // A new SpannableString is built on each call. The textColor is applied to the two link
        // ranges only, and the prefix keeps the view's own color.
        return spannable
    }
}
