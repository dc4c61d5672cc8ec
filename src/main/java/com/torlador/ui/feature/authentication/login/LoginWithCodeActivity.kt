/*
 * Shows an email form that starts a code-based login and also lets the user switch to password
 * login or to account creation. onCreate copies the source and upgrade-flow extras into the view
 * model, then initialize wires three buttons and subscribes to the view model's submit and
 * validation states. Tapping login trims the typed email and hands it to the view model. The
 * submit observer disables the buttons and shows progress on Dispatch, opens the code screen on
 * Success and re-enables everything on Complete. Every way forward passes source and isUpgradeFlow
 * on and finishes this activity.
 */
package com.torlador.ui.feature.authentication.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import com.google.android.material.appbar.AppBarLayout
import com.torlador.ui.R
import com.torlador.ui.extension.finish
import com.torlador.ui.extension.getColorX
import com.torlador.ui.extension.getFontX
import com.torlador.ui.extension.handleApiError
import com.torlador.ui.extension.logScreenEvent
import com.torlador.ui.extension.onSubmit
import com.torlador.ui.extension.showCreateAccount
import com.torlador.ui.extension.showLogin
import com.torlador.ui.extension.showToast
import com.torlador.ui.extension.startActivity
import com.torlador.ui.feature.authentication.code.AuthCodeActivity
import com.torlador.ui.feature.authentication.code.AuthCodeMode
import com.torlador.ui.model.AnimationOption
import com.torlador.ui.model.ToastType
import com.torlador.ui.state.ApiState
import com.torlador.ui.state.ValidationState
import dagger.hilt.android.AndroidEntryPoint
import me.gujun.android.span.span
import me.gujun.android.span.style

@AndroidEntryPoint
class LoginWithCodeActivity :
    BackToolbarActivity(R.layout.activity_login_with_code) {

    /**
     * Logged through logScreenEvent on every onResume, not just on first creation.
     */
    override val screenIdentifier = "Login_With_Code_Page_View"

    private val viewModel by viewModels<LoginWithCodeViewModel>()
    /**
     * Only Invalid results reach the user, as an error toast carrying the state's message.
     */
    private val validationObserver = Observer<ValidationState> {
        when (it) {
            is ValidationState.Valid -> {
                // Nothing to show
            }
            is ValidationState.Invalid ->
                showToast(it.error, ToastType.Error)
        }
    }
    /**
     * Dispatch and Complete bracket a request. The buttons are re-enabled only when a Complete
     * state arrives, so a request that ends without one leaves them disabled.
     */
    private val submitEmailObserver = Observer<ApiState<String>> {
        when (it) {
            is ApiState.Dispatch -> {
                freeze()
                showProgress("Submitting Email", "Please wait...")
            }
            is ApiState.Success -> {
                onLoginSuccess(it.state.value)
            }
            is ApiState.Error -> handleApiError(it.error)
            is ApiState.Complete -> {
                thaw()
                dismissProgress()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes the app bar's elevation shadow
        findViewById<AppBarLayout>(R.id.app_bar_clear).outlineProvider = null

        setupBackToolbar(
            findViewById<Toolbar>(R.id.toolbar_clear)
        ) { navigateBack() }
        // Extras are only read while the view model is new
        intent.extras?.takeIf { lastNonConfigurationInstance == null }?.let { bundle ->
            viewModel.source = bundle.getString(PARAM_SOURCE, "unknown")
            viewModel.isUpgradeFlow = bundle.getBoolean(PARAM_UPGRADE_FLOW)
        }
        initialize()
    }

    override fun onResume() {
        super.onResume()

        logScreenEvent(screenIdentifier)
    }

    /**
     * Sends the system back action through navigateBack so it gets the same UpDown exit as the
     * toolbar arrow.
     */
    override fun onBackPressed() {
        navigateBack()
    }

    private fun initialize() {
        // The activity is the lifecycle owner here, so each observer is removed on destroy. After
        // recreation, a new observer receives the latest state again.
        viewModel.submitEmailState.observe(this, submitEmailObserver)
        viewModel.validationState.observe(this, validationObserver)
        findViewById<AppCompatButton>(R.id.login_with_code_login_button).setOnClickListener {
            loginTapped()
        }
        findViewById<AppCompatButton>(R.id.login_with_code_sign_up_button).setOnClickListener {
            signUpButtonTapped()
        }
        findViewById<AppCompatButton>(R.id.login_with_code_password_button).setOnClickListener {
            loginPasswordTapped()
        }

        val baseStyle = style {
            textColor = getColorX(R.color.TextWhite)
            typeface = getFontX(R.font.font_clear_sans_regular)
            // Copies the sign-up button's current text size, truncated to Int, so the styled text
            // matches the button's own size.
            textSize = findViewById<AppCompatButton>(R.id.login_with_code_sign_up_button).textSize.toInt()
        }
        val boldStyle = style {
            textColor = getColorX(R.color.TextWhite)
            typeface = getFontX(R.font.font_clear_sans_bold)
            textSize = findViewById<AppCompatButton>(R.id.login_with_code_sign_up_button).textSize.toInt()
        }
        // Two segments so only "Sign Up" is bold. The same two styles are reused below.
        val spannableStringBuilder = span {
            span("Need an account?  ") {
                style = baseStyle
            }
            span("Sign Up") {
                style = boldStyle
            }
        }
        // Alternates regular and bold, so "Log In" and "Password" are emphasized.
        val loginPasswordStringBuilder = span {
            span("Or ") {
                style = baseStyle
            }
            span("Log In ") {
                style = boldStyle
            }
            span("with a ") {
                style = baseStyle
            }
            span("Password") {
                style = boldStyle
            }
        }
        findViewById<AppCompatButton>(R.id.login_with_code_sign_up_button).text = spannableStringBuilder
        findViewById<AppCompatButton>(R.id.login_with_code_password_button).text = loginPasswordStringBuilder
    }

    private fun navigateBack() {
        // UpDown matches the animation used in start, so the screen leaves the way it came in.
        finish(AnimationOption.UpDown)
    }

    private fun loginPasswordTapped() {
        // Carries the same source and flag into the password login screen, then finishes this one
        // with no animation so it drops off the back stack.
        showLogin(viewModel.source, viewModel.isUpgradeFlow, LoginType.Password)
        finish(AnimationOption.None)
    }

    private fun loginTapped() {
        onSubmit(findViewById<NestedScrollView>(R.id.login_email_scroll_view))

        val email =
            findViewById<AppCompatEditText>(R.id.login_with_code_email_edit_text)
                .text
                .toString()
                .trim()
        viewModel.submitEmail(email)
    }

    private fun signUpButtonTapped() {
        showCreateAccount(viewModel.source, viewModel.isUpgradeFlow)
        finish(AnimationOption.None)
    }

    /**
     * Disables all three buttons while a submit is in flight. thaw reverses exactly the same set.
     */
    private fun freeze() {
        findViewById<AppCompatButton>(R.id.login_with_code_password_button).isEnabled = false
        findViewById<AppCompatButton>(R.id.login_with_code_sign_up_button).isEnabled = false
        findViewById<AppCompatButton>(R.id.login_with_code_login_button).isEnabled = false
    }

    private fun thaw() {
        findViewById<AppCompatButton>(R.id.login_with_code_password_button).isEnabled = true
        findViewById<AppCompatButton>(R.id.login_with_code_sign_up_button).isEnabled = true
        findViewById<AppCompatButton>(R.id.login_with_code_login_button).isEnabled = true
    }

    private fun onLoginSuccess(email: String) {
        // The email comes from the Success state's value, not from the edit text.
        AuthCodeActivity.start(this, email, AuthCodeMode.Login, viewModel.source, viewModel.isUpgradeFlow)
        finish(AnimationOption.None)
    }

    companion object {
        private const val PARAM_SOURCE = "PARAM_SOURCE"
        private const val PARAM_UPGRADE_FLOW = "PARAM_UPGRADE_FLOW"

        /**
         * Puts both extras under the keys that onCreate reads back.
         */
        internal fun intent(context: Context, source: String, isUpgradeFlow: Boolean): Intent {
            return Intent(context, LoginWithCodeActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        PARAM_SOURCE to source,
                        PARAM_UPGRADE_FLOW to isUpgradeFlow
                    )
                )
            }
        }

        /**
         * Opens the screen with the UpDown animation that navigateBack mirrors on exit.
         */
        internal fun start(activity: Activity, source: String, isUpgradeFlow: Boolean) {
            activity.startActivity(
                intent(activity, source, isUpgradeFlow),
                AnimationOption.UpDown
            )
        }
    }
}
