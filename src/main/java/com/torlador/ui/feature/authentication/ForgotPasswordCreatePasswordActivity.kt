/*
 * Lets the user choose a new password during a password reset. It takes a payload string from the
 * launching intent and hands it to the view model, then sends the trimmed password text to the
 * view model on submit. Two LiveData observers drive the screen: validation errors appear on the
 * field container, and submission states disable the button and show progress until completion. A
 * response with passwordReset true replaces the task with the main screen on Favorites; otherwise
 * an alert is shown. The toolbar back, the system back and the start-over link all return to
 * login.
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
import com.torlador.model_poko.response.authentication.ResetPasswordVerifyResult
import com.torlador.ui.R
import com.torlador.ui.databinding.ActivityForgotPasswordCreatePasswordBinding
import com.torlador.ui.extension.finish
import com.torlador.ui.extension.getColorX
import com.torlador.ui.extension.getFontX
import com.torlador.ui.extension.handleApiError
import com.torlador.ui.extension.logScreen
import com.torlador.ui.extension.onSubmit
import com.torlador.ui.extension.replaceActivity
import com.torlador.ui.extension.showAlert
import com.torlador.ui.extension.showLogin
import com.torlador.ui.extension.startActivity
import com.torlador.ui.feature.main.MainActivity
import com.torlador.ui.feature.main.MainSegment
import com.torlador.ui.model.AnimationOption
import com.torlador.ui.state.ApiState
import com.torlador.ui.state.ValidationState
import dagger.hilt.android.AndroidEntryPoint
import me.gujun.android.span.span
import me.gujun.android.span.style

@AndroidEntryPoint
class ForgotPasswordCreatePasswordActivity : Hilt_ForgotPasswordCreatePasswordActivity(R.layout.activity_forgot_password_create_password) {
    /**
     * Logged on every resume and passed to showLogin when leaving.
     */
    override val screenId: String = "View_Create_Password"

    /**
     * Activity-scoped by viewModels(), so it survives configuration changes, which the payload
     * check in onCreate relies on.
     */
    private val viewModel: ForgotPasswordCreatePasswordViewModel by viewModels()

    private val binding: ActivityForgotPasswordCreatePasswordBinding by ActivityViewBindingDelegate(ActivityForgotPasswordCreatePasswordBinding::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupBackToolbar(binding.forgotPasswordCreatePasswordToolbar.toolbar) { navigateBack() }

        // Payload is read only while the view model is new; after a configuration change the
        // viewModels() instance keeps it. With extras but no payload key, an empty string is
        // passed; with no extras at all, setPayload is never called.
        intent.extras?.takeIf { lastNonConfigurationInstance == null }
            ?.getString(PARAM_PAYLOAD, "")
            ?.also { viewModel.setPayload(it) }

        // Runs after setPayload, so the observers attach to a view model that already holds the
        // payload.
        initialize()
    }

    override fun onResume() {
        super.onResume()
        // Logged in onResume rather than onCreate, so the screen is logged each time it returns to
        // the foreground.
        logScreen(screenId)
    }

    /**
     * System back goes to login rather than to the previous activity in the stack.
     */
    override fun onBackPressed() = navigateBack()

    private fun initialize() {
        // Observers are bound to this activity's lifecycle and receive updates only while it is
        // started.
        viewModel.submitPasswordState.observe(this, submitPasswordObserver)
        viewModel.validationState.observe(this, validationObserver)

        binding.forgotPasswordCreatePasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit clears the shown validation error, so a stale message disappears as
                // soon as the user types.
                binding.forgotPasswordCreatePasswordEditTextContainer.setError(null)
            }
            override fun afterTextChanged(s: Editable?) { }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
        })

        binding.forgotPasswordCreatePasswordStartOverButton.setOnClickListener { startOverButtonTapped() }

        binding.forgotPasswordCreatePasswordButton.setOnClickListener { submitPasswordButtonTapped() }

        // Set Start Over Button
        val regularStyleStartOver = style {
            textColor = getColorX(R.color.TextRegular)
            typeface = getFontX(R.font.font_family_clear_sans_regular)
            // Both styles take the button's current text size in pixels, so the two spans match
            // the button's size.
            textSize = binding.forgotPasswordCreatePasswordStartOverButton.textSize.toInt()
        }
        val boldStyleStartOver = style {
            textColor = getColorX(R.color.TextDarkest)
            typeface = getFontX(R.font.font_family_clear_sans_bold)
            textSize = binding.forgotPasswordCreatePasswordStartOverButton.textSize.toInt()
        }
        binding.forgotPasswordCreatePasswordStartOverButton.text = span {
            span("Need to start over?  ") { style = regularStyleStartOver }
            span("Tap Here") { style = boldStyleStartOver }
        }
    }

    /**
     * Login is launched with a fade, and this activity finishes with no animation so only the fade
     * is visible.
     */
    private fun navigateBack() { showLogin(screenId, AnimationOption.Alpha); finish(AnimationOption.None) }

    private fun startOverButtonTapped() { navigateBack() }

    private fun submitPasswordButtonTapped() {
        onSubmit(binding.forgotPasswordCreatePasswordScrollView)
        // Leading and trailing whitespace is removed before submitting, e.g. "  secret1 " is sent
        // as "secret1".
        viewModel.submitPassword(binding.forgotPasswordCreatePasswordEditText.text.toString().trim())
    }

    /**
     * freeze and thaw are paired with the Dispatch and Complete states to block repeated taps
     * while a request runs.
     */
    private fun freeze() { binding.forgotPasswordCreatePasswordButton.isEnabled = false }
    private fun thaw() { binding.forgotPasswordCreatePasswordButton.isEnabled = true }

    private fun onResetPasswordSuccess(result: ResetPasswordVerifyResult) {
        if (result.passwordReset) {
            // Shows the main screen on its Favorites segment once the reset succeeds.
            val intent = MainActivity.intent(this, MainSegment.Favorites)
            // CLEAR_TOP removes activities above an existing MainActivity, and NEW_TASK starts it
            // as a new task if needed.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            replaceActivity(intent, AnimationOption.Alpha)
        } else {
            // Reached when the request succeeded but the response reports the password as not
            // reset.
            showAlert("Oops!", "Unable to reset password. Please try again.")
        }
    }

    // Observers

    private val validationObserver: Observer<ValidationState> = Observer<ValidationState> {
        // Only Invalid changes the UI; clearing the error is left to the text watcher.
        when (it) {
            is ValidationState.Invalid -> binding.forgotPasswordCreatePasswordEditTextContainer.setError(it.error)
            else -> {}
        }
    }

    /**
     * The button is re-enabled and the progress dismissed only in the Complete branch, not in the
     * Success or Error branches.
     */
    private val submitPasswordObserver: Observer<ApiState<ResetPasswordVerifyResult>> = Observer<ApiState<ResetPasswordVerifyResult>> { response ->
        when (response) {
            is ApiState.Dispatch -> { freeze(); showProgress("Submitting Password", "Please wait...") }
            is ApiState.Success -> onResetPasswordSuccess(response.state.value)
            is ApiState.Error -> handleApiError(response.error)
            is ApiState.Complete -> { thaw(); dismissProgress() }
            else -> {}
        }
    }

    companion object {
        private const val PARAM_PAYLOAD = "PARAM_PAYLOAD"
        /**
         * Stores the payload under the key that onCreate reads.
         */
        internal fun intent(context: Context, payload: String) = Intent(context, ForgotPasswordCreatePasswordActivity::class.java).apply { putExtras(bundleOf(PARAM_PAYLOAD to payload)) }
        /**
         * Opens with the UpDown animation.
         */
        internal fun start(activity: Activity, payload: String) { activity.startActivity(intent(activity, payload), AnimationOption.UpDown) }
    }
}
