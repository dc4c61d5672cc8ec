/*
 * Shows the screen that appears after a login, registration, email change, password reset or
 * account deletion link has been emailed, and lets the user request the link again or start over.
 * The companion builds the launching intent with the email, the link mode and a trial flag.
 * onCreate copies those extras into the view model once, then initialize subscribes to one
 * validation stream and one resend stream per mode and builds the styled texts. A resend tap picks
 * the view-model call by link mode. Each resend stream then goes through the same steps: freeze
 * and show progress on dispatch, alert on success, shared error handling, and thaw on completion.
 */
package com.torlador.ui.feature.authentication.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.viewbinding.library.activity.ActivityViewBindingDelegate
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.torlador.model_poko.response.account.ChangeEmailRequestLinkResult
import com.torlador.model_poko.response.account.DeleteAccountRequestLinkResult
import com.torlador.model_poko.response.authentication.LoginRequestLinkResult
import com.torlador.model_poko.response.authentication.RegisterRequestLinkResult
import com.torlador.model_poko.response.authentication.ResetPasswordRequestLinkResult
import com.torlador.ui.R
import com.torlador.ui.databinding.ActivityDeepLinkSentBinding
import com.torlador.ui.extension.getColorX
import com.torlador.ui.extension.getFontX
import com.torlador.ui.extension.handleApiError
import com.torlador.ui.extension.logScreen
import com.torlador.ui.extension.showAlert
import com.torlador.ui.extension.showToast
import com.torlador.ui.extension.startActivity
import com.torlador.ui.feature.getstarted.GetStartedActivity
import com.torlador.ui.model.AnimationOption
import com.torlador.ui.model.ToastType
import com.torlador.ui.state.ApiState
import com.torlador.ui.state.ValidationState
import dagger.hilt.android.AndroidEntryPoint
import me.gujun.android.span.span
import me.gujun.android.span.style

@AndroidEntryPoint
class DeepLinkSentActivity : Hilt_DeepLinkSentActivity(R.layout.activity_deep_link_sent) {

  companion object {
    private const val PARAM_EMAIL = "PARAM_EMAIL"
    private const val PARAM_LINK_MODE = "PARAM_LINK_MODE"
    private const val PARAM_TRIAL_REQUESTED = "PARAM_TRIAL_REQUESTED"

    /**
     * FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing instance of this screen in
     * the task instead of stacking a second copy on top. The mode goes into the bundle and is read
     * back in onCreate with getSerializable.
     */
    internal fun intent(
      context: Context,
      email: String,
      linkMode: DeepLinkSentMode,
      trialRequested: Boolean
    ): Intent {
      return Intent(context, DeepLinkSentActivity::class.java).apply {
        val params = bundleOf(
          PARAM_EMAIL to email,
          PARAM_LINK_MODE to linkMode,
          PARAM_TRIAL_REQUESTED to trialRequested
        )
        putExtras(params)
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
      }
    }

    /**
     * Wraps intent() and launches it through the startActivity extension with the Alpha animation
     * option; trialRequested is passed through unchanged into the extras.
     */
    internal fun start(
      activity: Activity,
      email: String,
      linkMode: DeepLinkSentMode,
      trialRequested: Boolean
    ) {
      val intent = DeepLinkSentActivity.intent(activity, email, linkMode, trialRequested)
      activity.startActivity(intent, AnimationOption.Alpha)
    }
  }

  // region Properties

  override val screenId: String = "View_Link_Sent"

  /**
   * The viewModels() delegate scopes the view model to this activity, so it survives configuration
   * changes; onCreate relies on this when it skips the extras on recreation.
   */
  private val viewModel: DeepLinkSentViewModel by viewModels()

  private val binding: ActivityDeepLinkSentBinding by ActivityViewBindingDelegate(ActivityDeepLinkSentBinding::class.java)

  /**
   * Only an Invalid state produces output, shown as an error toast with its message; a Valid state
   * shows nothing.
   */
  private val validateResendObserver: Observer<ValidationState> = Observer { state ->
    if (state !is ValidationState.Valid && state is ValidationState.Invalid) {
      showToast(state.error, ToastType.Error)
    }
  }

  /**
   * The five resend observers share one pattern. Dispatch disables the buttons and shows progress,
   * Success shows an alert built from the typed result, Error goes to handleApiError, and Complete
   * re-enables the buttons and hides progress.
   */
  private val resendLoginLinkObserver: Observer<ApiState<LoginRequestLinkResult>> = Observer { response ->
    when (response) {
      is ApiState.Dispatch -> onDispatch()
      is ApiState.Success -> onLoginLinkResent(response.state.value)
      is ApiState.Error -> handleApiError(response.error)
      is ApiState.Complete -> onComplete()
    }
  }

  /**
   * A given tap triggers only the stream that matches the current link mode, so at most one of
   * these observers is active per request.
   */
  private val resendRegisterLinkObserver: Observer<ApiState<RegisterRequestLinkResult>> = Observer { response ->
    when (response) {
      is ApiState.Dispatch -> onDispatch()
      is ApiState.Success -> onRegisterLinkResent(response.state.value)
      is ApiState.Error -> handleApiError(response.error)
      is ApiState.Complete -> onComplete()
    }
  }

  private val resendChangeEmailLinkObserver: Observer<ApiState<ChangeEmailRequestLinkResult>> = Observer { response ->
    when (response) {
      is ApiState.Dispatch -> onDispatch()
      is ApiState.Success -> onChangeEmailLinkResent(response.state.value)
      is ApiState.Error -> handleApiError(response.error)
      is ApiState.Complete -> onComplete()
    }
  }

  private val resendResetPasswordLinkObserver: Observer<ApiState<ResetPasswordRequestLinkResult>> = Observer { response ->
    when (response) {
      is ApiState.Dispatch -> onDispatch()
      is ApiState.Success -> onResetPasswordLinkResent(response.state.value)
      is ApiState.Error -> handleApiError(response.error)
      is ApiState.Complete -> onComplete()
    }
  }

  private val resendDeleteAccountLinkObserver: Observer<ApiState<DeleteAccountRequestLinkResult>> = Observer { response ->
    when (response) {
      is ApiState.Dispatch -> onDispatch()
      is ApiState.Success -> onDeleteAccountLinkResent(response.state.value)
      is ApiState.Error -> handleApiError(response.error)
      is ApiState.Complete -> onComplete()
    }
  }

  // endregion

  // region Methods (Overrides)


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Extras are read only while the view model is new. On a configuration change the ViewModel
    // from viewModels() is retained, so it already holds these values and the intent is not read
    // again.
    intent.extras?.takeIf { lastNonConfigurationInstance == null }?.run {
      // A missing email becomes an empty string, and the description then ends with "sent to "
      // followed by only a bold period.
      viewModel.email = getString(PARAM_EMAIL, "")
      // A missing extra, or a value that is not a DeepLinkSentMode, falls back to Login, so the
      // screen always has a mode to render and resend with.
      viewModel.linkMode = getSerializable(PARAM_LINK_MODE) as? DeepLinkSentMode ?: DeepLinkSentMode.Login
      viewModel.trialRequested = getBoolean(PARAM_TRIAL_REQUESTED, false)
    }

    // This runs after the extras are copied, so the description text is built from the mode and
    // email already stored in the view model.
    initialize()
  }

  override fun onResume() {
    super.onResume()

    // Runs on every resume, so coming back to this screen from the background logs the screen id
    // again.
    logScreen(screenId)
  }

  @Suppress("OVERRIDE_DEPRECATION")
  override fun onBackPressed() {
    // DO NOTHING (BACK NAVIGATION IS DISABLED ON THIS SCREEN)
  }

  // endregion

  // region Methods (Functional)

  private fun initialize() {
    // The activity is the lifecycle owner, so updates arrive only while it is started, and the
    // observers are dropped when it is destroyed. A recreated activity receives the latest value
    // each stream holds.
    this.viewModel.validateEmailState.observe(this, this.validateResendObserver)
    this.viewModel.resendLoginLinkState.observe(this, this.resendLoginLinkObserver)
    this.viewModel.resendRegisterLinkState.observe(this, this.resendRegisterLinkObserver)
    this.viewModel.resendChangeEmailLinkState.observe(this, this.resendChangeEmailLinkObserver)
    this.viewModel.resendResetPasswordLinkState.observe(this, this.resendResetPasswordLinkObserver)
    this.viewModel.resendDeleteAccountLinkState.observe(this, this.resendDeleteAccountLinkObserver)

    this.binding.deepLinkSentResendButton.setOnClickListener { resendLinkTapped() }
    this.binding.deepLinkSentStartOverButton.setOnClickListener { startOverTapped() }

    // BUILD DESCRIPTION TEXT
    val regularStyleText = style {
      textColor = getColorX(R.color.TextRegular)
      typeface = getFontX(R.font.font_family_clear_sans_regular)
      textSize = this@DeepLinkSentActivity.binding.deepLinkSentText.textSize.toInt()
    }
    val boldStyleText = style {
      textColor = getColorX(R.color.TextDarkest)
      typeface = getFontX(R.font.font_family_clear_sans_bold)
      textSize = this@DeepLinkSentActivity.binding.deepLinkSentText.textSize.toInt()
    }

    this.binding.deepLinkSentText.text = span {
      // The when is an expression with no else, so a new DeepLinkSentMode needs a branch here and
      // another in resendLinkTapped.
      val description = when (viewModel.linkMode) {
        DeepLinkSentMode.Login -> "To login, "
        DeepLinkSentMode.Register -> "To confirm your email, "
        DeepLinkSentMode.ChangeEmail -> "To change your email, "
        DeepLinkSentMode.ResetPassword -> "To reset your password, "
        DeepLinkSentMode.DeleteAccount -> "To delete your account, "
      }
      span(description) { style = regularStyleText }
      span("tap the button in the email we sent to ") { style = regularStyleText }
      // With ResetPassword the result reads "To reset your password, tap the button in the email
      // we sent to ", followed by the address and period in bold, darker text.
      span("${viewModel.email}.") { style = boldStyleText }
    }

    // BUILD RESEND BUTTON TEXT
    val regularStyleButton = style {
      textColor = getColorX(R.color.TextRegular)
      typeface = getFontX(R.font.font_family_clear_sans_regular)
      textSize = this@DeepLinkSentActivity.binding.deepLinkSentResendButton.textSize.toInt()
    }
    val boldStyleButton = style {
      textColor = getColorX(R.color.TextDarkest)
      typeface = getFontX(R.font.font_family_clear_sans_bold)
      textSize = this@DeepLinkSentActivity.binding.deepLinkSentResendButton.textSize.toInt()
    }

    // Only the final clause is bold, marking the part of the button that reads as the action.
    this.binding.deepLinkSentResendButton.text = span {
      span("Didn't receive it? ") { style = regularStyleButton }
      span("Check your spam folder or ") { style = regularStyleButton }
      span("click here to resend.") { style = boldStyleButton }
    }

    // BUILD START OVER BUTTON TEXT
    val regularStyleStartOver = style {
      textColor = getColorX(R.color.TextRegular)
      typeface = getFontX(R.font.font_family_clear_sans_regular)
      textSize = this@DeepLinkSentActivity.binding.deepLinkSentStartOverButton.textSize.toInt()
    }
    val boldStartOver = style {
      textColor = getColorX(R.color.TextDarkest)
      typeface = getFontX(R.font.font_family_clear_sans_bold)
      textSize = this@DeepLinkSentActivity.binding.deepLinkSentStartOverButton.textSize.toInt()
    }

    this.binding.deepLinkSentStartOverButton.text = span {
      // The two spaces before "Tap Here" are kept as they are, so the spacing stays wider than a
      // single space.
      span("Need to start over?  ") { style = regularStyleStartOver }
      span("Tap Here") { style = boldStartOver }
    }
  }

  /**
   * Disabling both buttons while a request is in flight prevents a second resend or a start-over
   * navigation until thaw runs on Complete.
   */
  private fun freeze() {
    this.binding.deepLinkSentStartOverButton.isEnabled = false
    this.binding.deepLinkSentResendButton.isEnabled = false
  }

  private fun thaw() {
    this.binding.deepLinkSentStartOverButton.isEnabled = true
    this.binding.deepLinkSentResendButton.isEnabled = true
  }

  private fun onComplete() {
    this.thaw()
    // Pairs with showProgress in onDispatch, so each dispatched request shows exactly one progress
    // dialog, which Complete closes.
    this.dismissProgress()
  }

  private fun onDispatch() {
    this.freeze()
    this.showProgress("Resending link", "Please wait...")
  }

  /**
   * A successful response with linkSent false is not routed to handleApiError; it shows a retry
   * alert instead. The other four result handlers follow the same rule for their result types.
   */
  private fun onLoginLinkResent(result: LoginRequestLinkResult) {
    when {
      result.linkSent -> showAlert("Success!", "Please check your email for your new link.")
      else -> showAlert("Oops!", "Unable to send link. Please try again.")
    }
  }

  private fun onRegisterLinkResent(result: RegisterRequestLinkResult) {
    when {
      result.linkSent -> showAlert("Success!", "Please check your email for your new link.")
      else -> showAlert("Oops!", "Unable to send link. Please try again.")
    }
  }

  private fun onChangeEmailLinkResent(result: ChangeEmailRequestLinkResult) {
    when {
      result.linkSent -> showAlert("Success!", "Please check your email for your new link.")
      else -> showAlert("Oops!", "Unable to send link. Please try again.")
    }
  }

  private fun onResetPasswordLinkResent(result: ResetPasswordRequestLinkResult) {
    when {
      result.linkSent -> showAlert("Success!", "Please check your email for your new link.")
      else -> showAlert("Oops!", "Unable to send link. Please try again.")
    }
  }

  private fun onDeleteAccountLinkResent(result: DeleteAccountRequestLinkResult) {
    when {
      result.linkSent -> showAlert("Success!", "Please check your email for your new link.")
      else -> showAlert("Oops!", "Unable to send link. Please try again.")
    }
  }

  /**
   * Reads linkMode from the view model, so the request always matches the mode fixed at first
   * creation, and its result arrives on the observer registered for that mode.
   */
  private fun resendLinkTapped() {
    when (viewModel.linkMode) {
      DeepLinkSentMode.Login -> this.viewModel.resendLoginLink()
      DeepLinkSentMode.Register -> this.viewModel.resendRegisterLink()
      DeepLinkSentMode.ChangeEmail -> this.viewModel.resendChangeEmailLink()
      DeepLinkSentMode.ResetPassword -> this.viewModel.resendResetPasswordLink()
      DeepLinkSentMode.DeleteAccount -> this.viewModel.resendDeleteAccountLink()
    }
  }

  private fun startOverTapped() {
    // Opens GetStartedActivity without finishing this activity here; the back press override keeps
    // the user from returning to it by the back button.
    GetStartedActivity.start(this@DeepLinkSentActivity)
  }

  // endregion
}
