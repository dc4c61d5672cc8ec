/*
 * ViewModel behind a sign-in code screen: it checks an email and code, then calls AuthClient to
 * log in or to resend a code, and reports each step through LiveData. Both request paths follow
 * the same order: validate and publish a ValidationState, post Dispatch, call the client on the IO
 * dispatcher, then switch back to Main to post Success or Error followed by Complete.
 */
package com.torlador.ui.feature.authentication.code

import android.text.TextUtils
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torlador.deviceutility.DeviceManager
import com.torlador.model.domain.user.UserModel
import com.torlador.modelpoko.poko.request.EmailPasscodeRequest
import com.torlador.modelpoko.poko.request.LoginCodeRequest
import com.torlador.network.client.AuthClient
import com.torlador.network.model.ApiResult
import com.torlador.network.model.Empty
import com.torlador.ui.state.ApiState
import com.torlador.ui.state.ValidationState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AuthCodeViewModel @Inject constructor(
  private val authClient: AuthClient
) : ViewModel() {

  internal var isUpgradeFlow: Boolean = false
  internal var email = ""
  internal var authMode: AuthCodeMode = AuthCodeMode.Login
  internal var source: String = "unknown"

  private val _validateLoginState = MutableLiveData<ValidationState>()
  internal val validateLoginState: LiveData<ValidationState> = _validateLoginState

  private val _validateEmailState = MutableLiveData<ValidationState>()
  internal val validateEmailState: LiveData<ValidationState> = _validateEmailState

  private val _loginState = MutableLiveData<ApiState<UserModel>>()
  internal val loginState: LiveData<ApiState<UserModel>> = _loginState

  private val _resendState = MutableLiveData<ApiState<Empty>>()
  internal val resendState: LiveData<ApiState<Empty>> = _resendState

  /**
   * The code is checked before the email, so a bad code and an empty email report only the code
   * message; the length check counts characters, so "12a4" passes.
   */
  internal fun isValid(email: String, code: String): Boolean {
    when {
      TextUtils.isEmpty(code) || code.length != 4 -> {
        _validateLoginState.value = ValidationState.Invalid("Please enter a valid code.")
        return false
      }
      TextUtils.isEmpty(email) -> {
        _validateLoginState.value = ValidationState.Invalid("Please enter a valid email.")
        return false
      }
      else -> {
        _validateLoginState.value = ValidationState.Valid
        return true
      }
    }
  }

  /**
   * Only emptiness is checked, so "x" counts as valid.
   */
  private fun isValidEmail(email: String): Boolean {

    if (TextUtils.isEmpty(email)) {
      _validateEmailState.value = ValidationState.Invalid("Please enter a valid email.")
      return false
    }

    _validateEmailState.value = ValidationState.Valid
    return true
  }

  // Every field must hold exactly one digit.
  internal fun isValidTextFields(fields: List<AppCompatEditText>): Boolean {
    // Stops at the first failing field; an empty list returns true, and null text is treated as an
    // empty string.
    fields.forEach {
      val s = it.text?.toString() ?: ""
      if (!(s.length == 1 && s.toCharArray().first().isDigit())) {
        return false
      }
    }

    return true
  }

  internal fun loginCode(email: String, code: String) {
    // On failed validation only validateLoginState changes; loginState keeps its previous value.
    if (!isValid(email, code)) return

    val request = LoginCodeRequest(
      email,
      code,
      DeviceManager.generateDeviceId(),
      "android"
    )

    // setValue must run on the main thread, so loginCode has to be called from Main.
    _loginState.value = ApiState.Dispatch
    viewModelScope.launch(Dispatchers.IO) {
      val result = authClient.loginCode(request)
      // Switching back to Main is needed because setValue from an IO thread throws.
      withContext(Dispatchers.Main) {
        when (result) {
          is ApiResult.Success -> {
            _loginState.value = ApiState.Success(result)
          }
          is ApiResult.Error -> {
            _loginState.value = ApiState.Error(result)
          }
        }
        // Complete always follows the result, so an observer that subscribes afterwards sees only
        // Complete.
        _loginState.value = ApiState.Complete
      }
    }
  }

  internal fun resendCode(email: String) {
    // Failure updates validateEmailState, not validateLoginState.
    if (!isValidEmail(email)) return

    val request = EmailPasscodeRequest(
      email
    )

    _resendState.value = ApiState.Dispatch
    viewModelScope.launch(Dispatchers.IO) {
      val result = authClient.loginRequestCode(request)
      withContext(Dispatchers.Main) {
        when (result) {
          is ApiResult.Success -> {
            _resendState.value = ApiState.Success(result)
          }
          is ApiResult.Error -> {
            _resendState.value = ApiState.Error(result)
          }
        }
        // As with login, Complete is posted last whether the request succeeded or failed.
        _resendState.value = ApiState.Complete
      }
    }
  }
}
