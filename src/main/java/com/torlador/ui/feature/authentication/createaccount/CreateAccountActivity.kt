/*
 * Runs the create-account screen: it reads the user's name, email, zip code and password, sends
 * them to CreateAccountViewModel, and reacts to the LiveData states that the view model publishes.
 * For the register request, Dispatch freezes the controls and shows progress, and Complete undoes
 * both. Success logs and persists a completion event, then shows a dialog; closing that dialog
 * sets RESULT_OK. The source and upgrade flag arrive as intent extras built by the companion
 * helpers. They are kept on the view model and passed on to the login or upgrade screen, and the
 * back and login paths finish with RESULT_CANCELED.
 */
package com.torlador.ui.feature.authentication.createaccount

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.viewbinding.library.activity.viewBinding
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.torlador.model.domain.user.UserModel
import com.torlador.ui.R
import com.torlador.ui.databinding.ActivityCreateAccountBinding
import com.torlador.ui.extension.finish
import com.torlador.ui.extension.getColorX
import com.torlador.ui.extension.getFontX
import com.torlador.ui.extension.handleApiError
import com.torlador.ui.extension.logEvent
import com.torlador.ui.extension.logScreenEvent
import com.torlador.ui.extension.onSubmit
import com.torlador.ui.extension.showLogin
import com.torlador.ui.extension.showToast
import com.torlador.ui.extension.showUpgrade
import com.torlador.ui.extension.startActivityForResult
import com.torlador.ui.model.AnimationOption
import com.torlador.ui.model.ToastType
import com.torlador.ui.state.AnalyticsState
import com.torlador.ui.state.ApiState
import com.torlador.ui.state.ValidationState
import dagger.hilt.android.AndroidEntryPoint
import me.gujun.android.span.span
import me.gujun.android.span.style

@AndroidEntryPoint
class CreateAccountActivity : Hilt_CreateAccountActivity(R.layout.activity_create_account) {
    /// region Observer(s)

    private val viewModel: CreateAccountViewModel by viewModels()

    private val binding: ActivityCreateAccountBinding by viewBinding()

    /**
     * Passed to logScreenEvent on every resume.
     */
    override val screenIdentifier = "Create_Account_Page_View"

    private val analyticObserver = Observer<AnalyticsState> { state ->
        when (state) {
            is AnalyticsState.Success -> {
            }
            is AnalyticsState.Error -> {
            }
            else -> Unit
        }
    }

    private val validationObserver = Observer<ValidationState> { state ->
        when (state) {
            is ValidationState.Valid -> {
            }
            is ValidationState.Invalid -> {
                // Invalid is the only validation state that gives the user feedback, as an error
                // toast.
                showToast(state.error, ToastType.Error)
            }
            else -> Unit
        }
    }

    private val registerObserver = Observer<ApiState<UserModel>> { state ->
        when (state) {
            is ApiState.Dispatch -> {
                // Dispatch and Complete surround each request. Disabling the terms link and both
                // buttons stops a second submit or a switch to login while the request is running.
                // Complete turns them back on after either success or error.
                freeze()
                showProgress("Creating Account", "Please wait...")
            }
            is ApiState.Success -> createAccountSuccess()
            is ApiState.Error -> handleApiError(state.error)
            is ApiState.Complete -> {
                thaw()
                dismissProgress()
            }
            else -> Unit
        }
    }

    /// endregion

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Remove Toolbar elevation
        binding.createAccountToolbar.appBarClear.outlineProvider = null
        setupBackToolbar(binding.createAccountToolbar.toolbarClear) {
            navigateBack()
        }

        // Extras are read only on first creation. When savedInstanceState is present, let yields
        // null and run is skipped, so the view model keeps the values it already holds. A missing
        // source becomes "unknown" and a missing flag becomes false.
        intent.extras?.let { bundle ->
            if (null == savedInstanceState) bundle else null
        }?.run {
            viewModel.source = getString(PARAM_SOURCE, "unknown")
            viewModel.isUpgradeFlow = getBoolean(PARAM_UPGRADE_FLOW)
        }

        initialize()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so a register-begin event is persisted every time the screen comes
        // back to the foreground, not just once.
        logScreenEvent(screenIdentifier)
        // Persist a "Register Begin"
        viewModel.persistRegisterBeginEvent(viewModel.source)
    }

    // Overridden back-press behaviour.
    override fun onBackPressed() {
        // The system back press follows the same cancel-and-slide path as the toolbar back arrow.
        navigateBack()
    }

    // region Initialization

    private fun initialize() {
        // Setup listener
        viewModel.registerState.observe(this, registerObserver)
        viewModel.analyticState.observe(this, analyticObserver)
        viewModel.validationState.observe(this, validationObserver)
        // Bind UI interaction
        binding.createAccountRegisterButton.setOnClickListener { registerTapped() }
        binding.createAccountLoginButton.setOnClickListener { loginTapped() }
        // Other misc UI tweaks
        binding.createAccountPasswordEditText.typeface = getFontX(R.font.font_clear_sans_regular)
        // Hides the typed password characters.
        binding.createAccountPasswordEditText.transformationMethod = PasswordTransformationMethod()
        binding.createAccountTermsText.apply {
            setLinksClickable(true)
            setLinkTextColor(getColorX(R.color.LinkBlue))
            // Needed so that the clickable spans in the terms text respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
            text = viewModel.termsText(getColorX(R.color.TextWhite))
        }
        // Create text style for button
        val regular = style {
            // Both styles copy the button's current text colour and size, so the spans match the
            // button and differ only in typeface.
            textColor = binding.createAccountLoginButton.currentTextColor
            typeface = getFontX(R.font.font_clear_sans_regular)
            textSize = binding.createAccountLoginButton.textSize.toInt()
        }
        val bold = style {
            textColor = binding.createAccountLoginButton.currentTextColor
            typeface = getFontX(R.font.font_clear_sans_bold)
            textSize = binding.createAccountLoginButton.textSize.toInt()
        }
        // create details text
        val descText = span {
            // Joins a regular prompt with a bold call to action in the single label of the login
            // button.
            span("Already an OpenSnow & TorlaDor member? ") {
                style = regular
            }
            span("Log In instead!") {
                style = bold
            }
        }
        // show text
        binding.createAccountLoginButton.text = descText
    }

    // endregion

    // region Navigation

    private fun navigateBack() {
        // Tells the caller that no account was created before closing with the up-down animation.
        setResult(Activity.RESULT_CANCELED)
        finish(AnimationOption.UpDown)
    }

    /**
     * Forwards the source and upgrade flag so the login screen can continue the same flow. This
     * screen cancels and closes without animation, so the login screen appears in its place.
     */
    private fun loginTapped() {
        setResult(Activity.RESULT_CANCELED)
        showLogin(viewModel.source, viewModel.isUpgradeFlow)
        finish(AnimationOption.None)
    }

    private fun registerTapped() {
        // Called with the scroll view before the fields are read and sent.
        onSubmit(binding.createAccountScrollView)
        // Only the email is trimmed; the name, zip code and password are sent exactly as typed.
        // Validation results come back through validationState.
        viewModel.createAccount(
            name = binding.createAccountNameEditText.text.toString(),
            email = binding.createAccountEmailEditText.text.toString().trim(),
            zipCode = binding.createAccountZipEditText.text.toString(),
            password = binding.createAccountPasswordEditText.text.toString()
        )
    }

    // endregion

    // region UI

    private fun freeze() {
        binding.createAccountTermsText.isEnabled = false
        binding.createAccountLoginButton.isEnabled = false
        binding.createAccountRegisterButton.isEnabled = false
    }

    private fun thaw() {
        binding.createAccountTermsText.isEnabled = true
        binding.createAccountLoginButton.isEnabled = true
        binding.createAccountRegisterButton.isEnabled = true
    }

    private fun createAccountSuccess() {
        // Records the account creation along with the source that opened this screen.
        logEvent("Account_Created", mapOf("source" to viewModel.source))
        // Persist a "Register Complete"
        viewModel.persistRegisterCompleteEvent(viewModel.source)

        MaterialDialog(this).show {
            title(text = "Success!")
            message(text = "Thanks for signing up as a free user. Now you can begin to customize the app.")
            positiveButton(text = "OK")
            // Runs whenever the dialog closes, by OK or by any other dismissal, so RESULT_OK is
            // always set before finishing.
            onDismiss {
                setResult(Activity.RESULT_OK)
                // In the upgrade flow, the upgrade screen opens with the same source, and this
                // screen closes without animation.
                if (viewModel.isUpgradeFlow) {
                    showUpgrade(viewModel.source)
                    finish(AnimationOption.None)
                } else {
                    finish(AnimationOption.UpDown)
                }
            }
        }
    }

    // endregion

    companion object {
        private const val PARAM_SOURCE = "PARAM_SOURCE"
        private const val PARAM_UPGRADE_FLOW = "PARAM_UPGRADE_FLOW"

        /**
         * The request code used by start, which callers can match when they receive the result.
         */
        const val REQUEST_CODE_CREATE_ACCOUNT = 5001

        /**
         * Packs the source and upgrade flag under the private keys that onCreate reads back.
         */
        internal fun intent(context: Context, source: String, isUpgradeFlow: Boolean): Intent {
            return Intent(context, CreateAccountActivity::class.java).putExtras(
                bundleOf(
                    PARAM_SOURCE to source,
                    PARAM_UPGRADE_FLOW to isUpgradeFlow
                )
            )
        }

        /**
         * Opens the screen for a result with the up-down animation, which matches the animation
         * used when navigateBack closes it.
         */
        internal fun start(activity: Activity, source: String, isUpgradeFlow: Boolean) {
            activity.startActivityForResult(
                intent(activity, source, isUpgradeFlow), REQUEST_CODE_CREATE_ACCOUNT, AnimationOption.UpDown
            )
        }
    }
}
