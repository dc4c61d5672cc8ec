/*
 * Backs a create-account email screen: it checks an email, registers it through the auth client
 * and reports progress through LiveData. It also sends registration-begin and
 * registration-complete analytics events and builds the terms consent text with tappable links.
 * Each network call runs on the IO dispatcher, then switches to Main before writing its LiveData,
 * because LiveData.value may only be set on the main thread. The screen watches validationState,
 * submitEmailState and analyticState. Both analytics methods share one analyticState stream, so an
 * observer cannot tell which event a result belongs to.
 */
package com.torlador.ui.feature.authentication.createaccount

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torlador.modelpoko.poko.request.AnalyticsRequest
import com.torlador.modelpoko.poko.request.EmailPasscodeRequest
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

class CreateAccountEmailViewModel @Inject constructor(
  private val authClient: AuthClient,
  private val analyticsClient: AnalyticsClient
) : ViewModel() {

  internal var isUpgradeFlow = false

  internal var source: String = "unknown"

  // Analytic
  internal val _analyticState = MutableLiveData<AnalyticsState>()
  internal val analyticState: LiveData<AnalyticsState>
    get() = _analyticState

  // Validation
  private val _validationState = MutableLiveData<ValidationState>()
  internal val validationState: LiveData<ValidationState>
    get() = _validationState

  // Submit Email

  internal val _submitEmailState = MutableLiveData<ApiState<String>>()
  internal val submitEmailState: LiveData<ApiState<String>>
    get() = _submitEmailState

  /**
   * Sends a "reg_begin" event tagged with the caller's source and writes Success or Error to
   * analyticState. Any other ApiResult leaves the state unchanged.
   */
  internal fun persistRegisterBeginEvent(source: String) {
    val analyticsRequest = AnalyticsRequest(
      event = "reg_begin",
      source = source
    )

    viewModelScope.launch(Dispatchers.IO) {

      val result = analyticsClient.sendEvent(analyticsRequest)

      withContext(Dispatchers.Main) {
        if (result is ApiResult.Success) {
          _analyticState.value = AnalyticsState.Success(result)
        } else if (result is ApiResult.Error) {
          _analyticState.value = AnalyticsState.Error(result)
        }
      }
    }
  }

  /**
   * Same flow as persistRegisterBeginEvent but with the "reg_complete" event, writing to the same
   * analyticState.
   */
  internal fun persistRegisterCompleteEvent(source: String) {
    val analyticsRequest = AnalyticsRequest(
      event = "reg_complete",
      source = source
    )

    viewModelScope.launch(Dispatchers.IO) {

      val result = analyticsClient.sendEvent(analyticsRequest)

      withContext(Dispatchers.Main) {
        if (result is ApiResult.Success) {
          _analyticState.value = AnalyticsState.Success(result)
        } else if (result is ApiResult.Error) {
          _analyticState.value = AnalyticsState.Error(result)
        }
      }
    }
  }

  /**
   * Writes validationState on every call, Invalid with a user-facing message or Valid, so it must
   * run on the main thread. An empty string is rejected before isValidEmail is consulted.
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

    // An invalid email stops here, so submitEmailState is not touched and only validationState
    // reports the problem.
    if (!isValid(email)) return

    val request = EmailPasscodeRequest(email)
    // Dispatch is set synchronously before the coroutine starts, so the UI can show progress at
    // once.
    _submitEmailState.value = ApiState.Dispatch

    viewModelScope.launch(Dispatchers.IO) {

      val result = authClient.registerEmail(request)

      withContext(Dispatchers.Main) {
        if (result is ApiResult.Success) {
          // The submitted email is handed on as the success payload
          _submitEmailState.value = ApiState.Success(ApiResult.Success(email))
        } else if (result is ApiResult.Error) {
          _submitEmailState.value = ApiState.Error(result)
        }

        // Complete always follows Success or Error on the main thread, so observers see Dispatch,
        // then the outcome, then Complete.
        _submitEmailState.value = ApiState.Complete
      }
    }
  }

  fun termsText(textColor: Int): SpannableString {

    val terms = "Terms of Use"
    val privacy = "Privacy Policy"

    // The span offsets below are counted on this exact wording. "Terms of Use" starts at index 51
    // and ends at 63 (51 + 12). " and " fills 63 to 68, and "Privacy Policy" runs from 68 to the
    // end. Any change to the wording has to move those offsets too.
    val message = "By clicking \"Create Free Account\" you agree to our $terms and $privacy"

    val spannable =
      SpannableString(message)

    val termsLink = RemoteConfigManager.fetchStringValue(RemoteKeyConfig.urlTermsOfUse)
    val privacyLink = RemoteConfigManager.fetchStringValue(RemoteKeyConfig.urlPrivacyPolicy)

    // Each link gets a URLSpan for the tap target and a ForegroundColorSpan over the same range so
    // it shows in the given color.
    spannable.setSpan(
      URLSpan(termsLink),
      51,
      63,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannable.setSpan(
      ForegroundColorSpan(textColor),
      51,
      63,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // Ending at message.length ties this span to the end of the string, so it only stays right
    // while "Privacy Policy" is the last phrase.
    spannable.setSpan(
      URLSpan(privacyLink),
      68,
      message.length,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannable.setSpan(
      ForegroundColorSpan(textColor),
      68,
      message.length,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    return spannable
  }
}
