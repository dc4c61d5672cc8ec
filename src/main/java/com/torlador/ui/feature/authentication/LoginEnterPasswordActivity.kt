/*
 * Runs the password step of sign-in for an email and source that arrive as intent extras and are
 * copied into the view model. The user can submit a password, ask for an email-only login link, or
 * ask for a password reset link. Each button calls the view model, which reports progress as
 * LiveData states that the observers here follow. Every request moves through Dispatch, then
 * Success or Error, then Complete: Dispatch disables the buttons and shows progress, and Complete
 * enables them again. Success either starts the main screen in a fresh task or replaces this
 * screen with the link-sent screen.
 */
package com.torlador.ui.feature.authentication

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.viewbinding.library.activity.ActivityViewBindingDelegate
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.torlador.model.domain.user.UserModel
import com.torlador.model_poko.response.authentication.LoginRequestLinkResult
import com.torlador.model_poko.response.authentication.ResetPasswordRequestLinkResult
import com.torlador.ui.R
import com.torlador.ui.databinding.ActivityLoginEnterPasswordBinding
import com.torlador.ui.extension.finish
import com.torlador.ui.extension.getColorX
import com.torlador.ui.extension.getFontX
import com.torlador.ui.extension.handleApiError
import com.torlador.ui.extension.logScreen
import com.torlador.ui.extension.onSubmit
import com.torlador.ui.extension.replaceActivity
import com.torlador.ui.extension.showAlert
import com.torlador.ui.extension.startActivity
import com.torlador.ui.feature.authentication.deeplink.DeepLinkSentActivity
import com.torlador.ui.feature.authentication.deeplink.DeepLinkSentMode
import com.torlador.ui.feature.main.MainActivity
import com.torlador.ui.feature.main.MainSegment
import com.torlador.ui.model.AnimationOption
import com.torlador.ui.state.ApiState
import com.torlador.ui.state.ValidationState
import dagger.hilt.android.AndroidEntryPoint
import me.gujun.android.span.span
import me.gujun.android.span.style

@AndroidEntryPoint
class LoginEnterPasswordActivity : Hilt_LoginEnterPasswordActivity(R.layout.activity_login_enter_password) {

    /**
     * Passed to logScreen on every resume, so each return to this screen is logged again.
     */
    override val screenId: String = "View_Login_Enter_Password"

    /**
     * viewModels() scopes the view model to this activity, so it outlives configuration changes
     * while the activity instance does not.
     */
    private val viewModel: LoginEnterPasswordViewModel by viewModels()
    private val binding: ActivityLoginEnterPasswordBinding by ActivityViewBindingDelegate(ActivityLoginEnterPasswordBinding::class.java)

    companion object {
        // Keys written by intent() and read back in onCreate; the two sides must use the same
        // constants.
        private const val PARAM_EMAIL = "PARAM_EMAIL"
        private const val PARAM_SOURCE = "PARAM_SOURCE"

        internal fun start(activity: Activity, email: String, source: String) {
            // Opens the screen with the left-right transition; intent() builds the same Intent
            // without starting it.
            activity.startActivity(intent(activity, email, source), AnimationOption.LeftRight)
        }

        internal fun intent(context: Context, email: String, source: String): Intent {
            return Intent(context, LoginEnterPasswordActivity::class.java)
                .putExtras(bundleOf(PARAM_EMAIL to email, PARAM_SOURCE to source))
        }
    }

    // region Observers

    private val validationObserver = Observer<ValidationState> {
        // Valid does nothing, so an earlier error stays visible until the text watcher clears it
        // on the next edit.
        when (it) {
            is ValidationState.Valid -> Unit
            is ValidationState.Invalid -> {
                binding.loginEnterPasswordEditTextContainer.setError(it.error)
            }
        }
    }

    /**
     * The three API observers share one pattern: freeze and progress on Dispatch, thaw and dismiss
     * on Complete. The buttons stay disabled until a Complete state arrives.
     */
    private val submitPasswordObserver = Observer<ApiState<UserModel>> {
        when (it) {
            is ApiState.Dispatch -> {
                freeze()
                showProgress("Submitting Password", "Please wait...")
            }
            is ApiState.Success -> {
                // The payload is nested twice, so the model is reached through state.value.
                onSubmitPasswordSuccess(it.state.value)
            }
            is ApiState.Error -> {
                // Errors are only reported here; the later Complete state still re-enables the
                // buttons.
                handleApiError(it.error)
            }
            is ApiState.Complete -> {
                thaw()
                dismissProgress()
            }
        }
    }

    private val sendEmailLinkObserver = Observer<ApiState<LoginRequestLinkResult>> {
        when (it) {
            is ApiState.Dispatch -> {
                freeze()
                showProgress("Generating Login Link", "Please wait...")
            }
            is ApiState.Success -> {
                // A Success here can still mean no link was sent; onEmailLinkSuccess checks
                // linkSent.
                onEmailLinkSuccess(it.state.value)
            }
            is ApiState.Error -> {
                handleApiError(it.error)
            }
            is ApiState.Complete -> {
                thaw()
                dismissProgress()
            }
        }
    }

    private val resendResetPasswordLinkObserver = Observer<ApiState<ResetPasswordRequestLinkResult>> {
        when (it) {
            is ApiState.Dispatch -> {
                freeze()
                showProgress("Resetting Password", "Please wait...")
            }
            is ApiState.Success -> {
                onResetPasswordLinkResent(it.state.value)
            }
            is ApiState.Error -> {
                handleApiError(it.error)
            }
            is ApiState.Complete -> {
                thaw()
                dismissProgress()
            }
        }
    }

    // endregion

    // region Activity Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Toolbar
        setupBackToolbar(binding.loginEnterPasswordToolbar.toolbar) { navigateBack() }

        // Unwrap Screen Parameters
        intent.extras
            ?.takeIf { lastNonConfigurationInstance == null }
            ?.let { bundle ->
                with(viewModel) {
                    // Extras are copied into the view model only while it is new; after a
                    // configuration change the view model keeps its values. A missing key gives an
                    // empty email and the source "unknown".
                    email = bundle.getString(PARAM_EMAIL, "")
                    source = bundle.getString(PARAM_SOURCE, "unknown")
                }
            }

        // One-time Initialization
        initialize()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each onResume, so coming back from another activity logs another view.
        logScreen(screenId)
    }

    override fun onBackPressed() {
        // The system back press and the toolbar arrow both use navigateBack, so they close the
        // screen with the same animation.
        navigateBack()
    }

    // endregion

    // region Initialization

    private fun initialize() {
        // Mediatr Observers
        viewModel.submitPasswordState.observe(this, submitPasswordObserver)
        // The observers are registered on every onCreate with this activity as the lifecycle
        // owner. After a configuration change, the new instance attaches to the surviving view
        // model's LiveData and receives its latest value.
        viewModel.validationState.observe(this, validationObserver)
        viewModel.resendResetPasswordLinkState.observe(this, resendResetPasswordLinkObserver)
        viewModel.sendEmailLinkState.observe(this, sendEmailLinkObserver)

        // Clear the validation error whenever the password changes
        binding.loginEnterPasswordPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // This runs on every character change, so any edit clears the error at once, even
                // before the password is valid again.
                binding.loginEnterPasswordEditTextContainer.setError(null)
            }
        })

        // Tap Handlers
        binding.loginEnterPasswordSubmitButton.setOnClickListener { submitPasswordButtonTapped() }
        // Each listener only forwards to a handler; the handler passes the request to the view
        // model.
        binding.loginEnterPasswordSendLinkButton.setOnClickListener { sendEmailLinkButtonTapped() }
        binding.loginEnterPasswordResetButton.setOnClickListener { resetPasswordTapped() }

        // Labels
        val regularStyle = style {
            textColor = getColorX(R.color.TextRegular)
            typeface = getFontX(R.font.font_family_clear_sans_regular)
            // getTextSize returns pixels as a float; toInt truncates it, so 42.7 becomes 42, and
            // the spans match the button's own size.
            textSize = binding.loginEnterPasswordResetButton.textSize.toInt()
        }
        val boldStyle = style {
            textColor = getColorX(R.color.TextDarkest)
            typeface = getFontX(R.font.font_family_clear_sans_bold)
            textSize = binding.loginEnterPasswordResetButton.textSize.toInt()
        }

        // The two spaces in the first span separate the plain prompt from the bold action text.
        binding.loginEnterPasswordResetButton.text = span {
            span("Forgot your password?  ") {
                style = regularStyle
            }
            span("Get help here") {
                style = boldStyle
            }
        }

        // This is a second pair of styles because the sizes are read from the send-link button,
        // which may not share the reset button's text size.
        val regularStyleLink = style {
            textColor = getColorX(R.color.TextRegular)
            typeface = getFontX(R.font.font_family_clear_sans_regular)
            textSize = binding.loginEnterPasswordSendLinkButton.textSize.toInt()
        }
        val boldStyleLink = style {
            textColor = getColorX(R.color.TextDarkest)
            typeface = getFontX(R.font.font_family_clear_sans_bold)
            textSize = binding.loginEnterPasswordSendLinkButton.textSize.toInt()
        }

        binding.loginEnterPasswordSendLinkButton.text = span {
            span("Email-only login?  ") {
                style = regularStyleLink
            }
            span("Tap Here") {
                style = boldStyleLink
            }
        }
    }

    // endregion

    // region Navigation

    private fun navigateBack() {
        // navigateBack is used by the toolbar and by the back press, so both close this screen
        // with the left-right animation.
        finish(AnimationOption.LeftRight)
    }

    // endregion

    // region Button Handlers

    private fun submitPasswordButtonTapped() {
        onSubmit(binding.loginEnterPasswordScrollView)
        // The password is trimmed before it is sent, so "  abc " is submitted as "abc". Checking
        // it is left to the view model, which reports the result through validationState.
        viewModel.submitPassword(binding.loginEnterPasswordPasswordEditText.text.toString().trim())
    }

    private fun sendEmailLinkButtonTapped() {
        onSubmit(binding.loginEnterPasswordScrollView)
        // No field is read here; the view model sends the link using the email it was given in
        // onCreate.
        viewModel.sendEmailLink()
    }

    private fun resetPasswordTapped() {
        onSubmit(binding.loginEnterPasswordScrollView)
        // This also takes no input; the reset request relies on the email held by the view model.
        viewModel.resendResetPasswordLink()
    }

    // endregion

    // region State Change

    private fun freeze() {
        // Disabling all three buttons stops a second request from starting while one is still
        // running.
        binding.loginEnterPasswordResetButton.isEnabled = false
        binding.loginEnterPasswordSendLinkButton.isEnabled = false
        binding.loginEnterPasswordSubmitButton.isEnabled = false
    }

    private fun thaw() {
        binding.loginEnterPasswordResetButton.isEnabled = true
        binding.loginEnterPasswordSendLinkButton.isEnabled = true
        binding.loginEnterPasswordSubmitButton.isEnabled = true
    }

    // endregion

    // region Handle Responses

    private fun onSubmitPasswordSuccess(result: UserModel) {
        // The user lands on the Favorites segment of the main screen.
        val intent = MainActivity.intent(this, MainSegment.Favorites).apply {
            // CLEAR_TASK removes every activity already in the task before MainActivity starts, so
            // Back cannot return to the login flow.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        replaceActivity(intent, AnimationOption.Alpha)
    }

    private fun onEmailLinkSuccess(result: LoginRequestLinkResult) {
        // When linkSent is false the alert is shown and the user stays on this screen; Complete
        // then re-enables the buttons.
        if (result.linkSent) {
            // The link-sent screen gets the view model's email and Login mode, so it can show
            // where the link went.
            val intent = DeepLinkSentActivity.intent(this, viewModel.email, DeepLinkSentMode.Login, false)
            replaceActivity(intent, AnimationOption.Alpha)
        } else {
            showAlert("Oops!", "Unable to send login link. Please try again.")
        }
    }

    private fun onResetPasswordLinkResent(result: ResetPasswordRequestLinkResult) {
        if (result.linkSent) {
            // This is the same flow as the login link, but in ResetPassword mode, so the link-sent
            // screen shows the reset case.
            val intent = DeepLinkSentActivity.intent(this, viewModel.email, DeepLinkSentMode.ResetPassword, false)
            replaceActivity(intent, AnimationOption.Alpha)
        } else {
            showAlert("Oops!", "Unable to send reset password link. Please try again.")
        }
    }

    // endregion
}
