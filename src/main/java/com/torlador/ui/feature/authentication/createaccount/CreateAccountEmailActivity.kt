/*
 * Runs the sign-up step that collects an email address. Callers launch it through intent or start,
 * passing a source string and an upgrade flag as extras, and onCreate copies them into the view
 * model once. Tapping register sends the trimmed email to the view model. The view model's
 * LiveData states then drive the screen: Dispatch disables the controls and shows progress,
 * Success opens the code screen in sign-up mode and logs completion, Error goes to the shared API
 * error handler, and Complete re-enables the controls. Back and log-in both set RESULT_CANCELED
 * before finishing.
 */
package com.torlador.ui.feature.authentication.createaccount

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer

import com.google.android.material.appbar.AppBarLayout
import com.torlador.ui.R
import com.torlador.ui.extension.finish
import com.torlador.ui.extension.getColorX
import com.torlador.ui.extension.getFontX
import com.torlador.ui.extension.handleApiError
import com.torlador.ui.extension.logEvent
import com.torlador.ui.extension.logScreenEvent
import com.torlador.ui.extension.onSubmit
import com.torlador.ui.extension.showLogin
import com.torlador.ui.extension.showToast
import com.torlador.ui.extension.startActivity
import com.torlador.ui.feature.authentication.code.AuthCodeActivity
import com.torlador.ui.feature.authentication.code.AuthCodeMode
import com.torlador.ui.model.AnimationOption
import com.torlador.ui.model.ToastType
import com.torlador.ui.state.AnalyticsState
import com.torlador.ui.state.ApiState
import com.torlador.ui.state.ValidationState

import dagger.hilt.android.AndroidEntryPoint

import me.gujun.android.span.span
import me.gujun.android.span.style

@AndroidEntryPoint
class CreateAccountEmailActivity :
    BaseActivity(R.layout.activity_create_account_email) {

    /**
     * Logged in onResume, so this name is sent every time the screen comes back to the foreground.
     */
    override val screenIdentifier: String = "Create_Account_Email_Page_View"

    /**
     * The viewModels() instance is scoped to this activity and survives configuration changes,
     * which is why onCreate copies the extras into it only on a fresh start.
     */
    private val viewModel: CreateAccountEmailViewModel by viewModels()

    companion object {
        private const val PARAM_SOURCE = "PARAM_SOURCE"
        private const val PARAM_UPGRADE_FLOW = "PARAM_UPGRADE_FLOW"

        // The bundle keys here must match the ones read in onCreate; a mismatch would silently
        // give the "unknown" source and a false flag.
        internal fun intent(context: Context, source: String, isUpgradeFlow: Boolean): Intent {
            return Intent(context, CreateAccountEmailActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        PARAM_SOURCE to source,
                        PARAM_UPGRADE_FLOW to isUpgradeFlow
                    )
                )
            }
        }

        // Opens with the UpDown animation, the same option navigateBack uses to close, so entry
        // and exit mirror each other.
        internal fun start(activity: Activity, source: String, isUpgradeFlow: Boolean) {
            activity.startActivity(
                intent = intent(activity, source, isUpgradeFlow),
                option = AnimationOption.UpDown
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Clearing the outline provider removes the app bar's elevation shadow.
        findViewById<AppBarLayout>(R.id.app_bar_clear).outlineProvider = null
        setupBackToolbar(findViewById(R.id.toolbar_clear)) {
            navigateBack()
        }

        intent.extras?.also { bundle ->
            if (lastNonConfigurationInstance == null) { // only while the view model is new
                // Extras are read only while the view model is new; the viewModels() instance
                // outlives a configuration change and keeps its values. A missing source falls
                // back to "unknown".
                viewModel.source = bundle.getString(PARAM_SOURCE, "unknown")
                // getBoolean returns false when the key is missing, so a launch without the flag
                // is treated as a normal sign-up.
                viewModel.isUpgradeFlow = bundle.getBoolean(PARAM_UPGRADE_FLOW)
            }
        }

        initialize()

    }

    override fun onResume() {
        super.onResume()
        logScreenEvent(screenIdentifier)
        // Because this runs on every resume, returning from the code screen or from the background
        // records the register-begin event again.
        viewModel.persistRegisterBeginEvent(viewModel.source)
    }

    /**
     * Routes system back through the same path as the toolbar arrow, so the result code and the
     * animation stay consistent.
     */
    override fun onBackPressed() {
        navigateBack()
    }

    private fun initialize() {
        this.viewModel.submitEmailState.observe(this, submitEmailObserver)
        this.viewModel.analyticState.observe(this, analyticObserver)
        this.viewModel.validationState.observe(this, validationObserver)

        findViewById<AppCompatButton>(R.id.create_account_register_button).setOnClickListener {
            registerTapped()
        }
        findViewById<AppCompatTextView>(R.id.create_account_login_button).setOnClickListener {
            loginTapped()
        }

        findViewById<AppCompatTextView>(R.id.create_account_terms_text).isLinksClickable = true
        findViewById<AppCompatTextView>(R.id.create_account_terms_text).setLinkTextColor(
            getColorX(
                R.color.LinkBlue
            )
        )
        // LinkMovementMethod is what makes the link spans in the terms text respond to taps;
        // without it they would only be coloured.
        findViewById<AppCompatTextView>(R.id.create_account_terms_text).movementMethod =
            LinkMovementMethod.getInstance()
        findViewById<AppCompatTextView>(R.id.create_account_terms_text).text =
            viewModel.termsText(getColorX(R.color.TextWhite))

        // Both styles copy the login view's current colour and pixel text size (truncated to Int),
        // so only the font weight differs from the view's own appearance.
        val regularStyle = style {
            textColor = findViewById<AppCompatTextView>(R.id.create_account_login_button).currentTextColor
            typeface = getFontX(R.font.font_clear_sans_regular)
            textSize =
                findViewById<AppCompatTextView>(R.id.create_account_login_button).textSize.toInt()
        }
        val boldStyle = style {
            textColor = findViewById<AppCompatTextView>(R.id.create_account_login_button).currentTextColor
            typeface = getFontX(R.font.font_clear_sans_bold)
            textSize =
                findViewById<AppCompatTextView>(R.id.create_account_login_button).textSize.toInt()
        }
        // The two spans form one string; the whole view reacts through the click listener set
        // above, not through a link span.
        val descText = span {
            span("Already an OpenSnow & TorlaDor member? ") {
                style = regularStyle
            }
            span("Log In instead!") {
                style = boldStyle
            }
        }
        findViewById<AppCompatTextView>(R.id.create_account_login_button).text = descText
    }

    private fun navigateBack() {
        // RESULT_CANCELED tells the caller that no account was created on this screen.
        setResult(RESULT_CANCELED)
        this.finish(AnimationOption.UpDown)
    }

    private fun loginTapped() {
        setResult(RESULT_CANCELED)
        showLogin(viewModel.source, viewModel.isUpgradeFlow)
        // Finishing without animation makes the log-in screen appear to replace this one.
        finish(AnimationOption.None)
    }

    private fun registerTapped() {
        onSubmit(findViewById(R.id.create_account_email_scroll_view))
        val email =
            findViewById<AppCompatEditText>(R.id.create_account_email_email_edit_text).text.toString()
        this.viewModel.submitEmail(email.trim())
    }


    // ---------------------------------------
    //  Utility Functions
    // ---------------------------------------

    // disables UI gently by only disabling subviews that
    // will affect app state, instead of the whole layout
    private fun freeze() {
        findViewById<AppCompatTextView>(R.id.create_account_terms_text).isEnabled = false
        findViewById<AppCompatTextView>(R.id.create_account_login_button).isEnabled = false
        findViewById<AppCompatButton>(R.id.create_account_register_button).isEnabled = false
    }

    /**
     * Reverses freeze. It is called only on Complete, so the controls stay disabled until the
     * request ends, whether it ends in Success or Error.
     */
    private fun thaw() {
        findViewById<AppCompatTextView>(R.id.create_account_terms_text).isEnabled = true
        findViewById<AppCompatTextView>(R.id.create_account_login_button).isEnabled = true
        findViewById<AppCompatButton>(R.id.create_account_register_button).isEnabled = true
    }


    // ---------------------------------------
    //  Submit Email
    // ---------------------------------------

    private fun submitEmailSuccess(email: String) {
        // if success -> then navigate to next activity
        AuthCodeActivity.start(
            this,
            email,
            AuthCodeMode.SignUp,
            viewModel.source,
            viewModel.isUpgradeFlow
        )
        // This screen is not finished here, so backing out of the code screen returns to it with
        // the email still typed.
        logEvent("Account_Created", mapOf("source" to viewModel.source))
        viewModel.persistRegisterCompleteEvent(viewModel.source)
    }


    // ---------------------------------------
    //  State Observers
    // ---------------------------------------

    private val analyticObserver = Observer<AnalyticsState> { state ->
        when (state) {
            is AnalyticsState.Error -> {
            }
            is AnalyticsState.Success -> {

            }
        }
    }

    private val validationObserver = Observer<ValidationState> { state ->
        when (state) {
            is ValidationState.Invalid -> {
                // Only invalid input gets feedback, shown as an error toast.
                showToast(error = state.error, type = ToastType.Error)
            }
            is ValidationState.Valid -> {

            }
        }
    }

    private val submitEmailObserver = Observer<ApiState<String>> { state ->
        when (state) {
            is ApiState.Dispatch -> {
                // Dispatch comes before Success or Error, and Complete comes after them; the
                // progress shown here is dismissed only in the Complete branch.
                freeze()
                showProgress("Submitting Email", "Please wait...")
            }
            is ApiState.Success<*> -> {
                // The success payload is cast to String and passed on as the email for the code
                // screen.
                submitEmailSuccess(state.state.value as String)
            }
            is ApiState.Error -> {
                handleApiError(state.error)
            }
            is ApiState.Complete -> {
                // Re-enables the controls and removes the progress on both outcomes, so a failed
                // submit can be retried.
                thaw()
                dismissProgress()
            }
        }
    }


}
