/*
 * Screen where a user signs in with email and password, then hands back an activity result. Launch
 * extras go into the view model, and the view model drives the UI through two observers. A login
 * request locks the buttons and shows progress until it completes. Success either opens the
 * upgrade screen or simply closes. Back, toolbar back and sign-up all return a cancelled result.
 */
package com.torlador.ui.feature.authentication.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.viewbinding.library.activity.ActivityViewBindingDelegate
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.torlador.model.domain.user.UserModel
import com.torlador.ui.R
import com.torlador.ui.databinding.ActivityLoginWithPasswordBinding
import com.torlador.ui.extension.finish
import com.torlador.ui.extension.getColorX
import com.torlador.ui.extension.getFontX
import com.torlador.ui.extension.handleApiError
import com.torlador.ui.extension.logScreenEvent
import com.torlador.ui.extension.onSubmit
import com.torlador.ui.extension.showCreateAccount
import com.torlador.ui.extension.showToast
import com.torlador.ui.extension.showUpgrade
import com.torlador.ui.extension.startActivityForResult
import com.torlador.ui.feature.authentication.forgotpassword.ForgotPasswordActivity
import com.torlador.ui.model.AnimationOption
import com.torlador.ui.model.ToastType
import com.torlador.ui.state.ApiState
import com.torlador.ui.state.ValidationState
import dagger.hilt.android.AndroidEntryPoint
import me.gujun.android.span.span
import me.gujun.android.span.style

@AndroidEntryPoint
class LoginWithPasswordActivity : BaseActivity(R.layout.activity_login_with_password) {

    /**
     * Sent with a screen event on every resume.
     */
    override val screenIdentifier: String = "Login_With_Password_Page_View"

    private val viewModel: LoginWithPasswordViewModel by viewModels()
    private val binding: ActivityLoginWithPasswordBinding by ActivityViewBindingDelegate(ActivityLoginWithPasswordBinding::class.java)

    /**
     * Only Invalid states produce an error toast; every other validation state is ignored.
     */
    private val validationObserver = Observer<ValidationState> {
        when (it) {
            is ValidationState.Invalid -> {
                showToast(it.error, ToastType.Error)
            }
            else -> {}
        }
    }

    /**
     * Dispatch disables the buttons and shows progress, and Complete undoes both. Success passes
     * only the user's pro flag on to onLoginSuccess.
     */
    private val loginObserver = Observer<ApiState<UserModel>> {
        when (it) {
            is ApiState.Dispatch -> {
                freeze()
                showProgress("Logging in", "Please wait...")
            }
            is ApiState.Complete -> {
                thaw()
                dismissProgress()
            }
            is ApiState.Success -> {
                onLoginSuccess(it.state.value.isProMember)
            }
            is ApiState.Error -> {
                handleApiError(it.error)
            }
        }
    }

    //region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null outline provider removes the app bar's elevation shadow.
        binding.loginWithPasswordToolbar.appBarClear.outlineProvider = null
        setupBackToolbar(binding.loginWithPasswordToolbar.toolbarClear) {
            navigateBack()
        }
        // Launch parameters are only read while the view model is new
        intent.extras?.takeIf { lastNonConfigurationInstance == null }?.let {
            // A missing source falls back to "unknown", and a missing upgrade flag reads as false.
            viewModel.source = it.getString(PARAM_SOURCE, "unknown")
            viewModel.isUpgradeFlow = it.getBoolean(PARAM_UPGRADE_FLOW)
        }
        // Runs after the extras are copied, so the click handlers see the current source and
        // upgrade flag.
        initialize()
    }

    override fun onResume() {
        super.onResume()
        logScreenEvent(screenIdentifier)
    }
    //endregion

    //region Setup

    override fun onBackPressed() {
        // Matches the toolbar back: a cancelled result and the UpDown exit.
        navigateBack()
    }

    private fun initialize() {
        // Both observers are tied to this activity's lifecycle, so they get updates only while it
        // is active.
        viewModel.loginState.observe(this, loginObserver)
        viewModel.validationState.observe(this, validationObserver)

        binding.loginWithPasswordLoginButton.setOnClickListener {
            loginTapped()
        }
        binding.loginWithPasswordForgotPasswordButton.setOnClickListener {
            forgotPasswordTapped()
        }
        binding.loginWithPasswordSignUpButton.setOnClickListener {
            signUpButtonTapped()
        }

        // Both styles take their size from the forgot-password button's text size in pixels. The
        // sign-up label reuses the same styles.
        val regularStyle = style {
            textColor = getColorX(R.color.TextWhite)
            typeface = getFontX(R.font.font_clear_sans_regular)
            textSize = binding.loginWithPasswordForgotPasswordButton.textSize.toInt()
        }

        val boldStyle = style {
            textColor = getColorX(R.color.TextWhite)
            typeface = getFontX(R.font.font_clear_sans_bold)
            textSize = binding.loginWithPasswordForgotPasswordButton.textSize.toInt()
        }

        // The regular lead-in text is followed by a bold call to action.
        binding.loginWithPasswordForgotPasswordButton.text = span {
            span("Forgot your password?  ") {
                style = regularStyle
            }
            span("Get help here") {
                style = boldStyle
            }
        }
        binding.loginWithPasswordSignUpButton.text = span {
            span("Need an account?  ") {
                style = regularStyle
            }
            span("Sign Up") {
                style = boldStyle
            }
        }
        binding.loginWithPasswordPasswordEditText.typeface = getFontX(R.font.font_clear_sans_regular)
        // Masks the typed password.
        binding.loginWithPasswordPasswordEditText.transformationMethod = PasswordTransformationMethod()
    }

    //endregion

    //region Actions

    private fun navigateBack() {
        setResult(Activity.RESULT_CANCELED)
        finish(AnimationOption.UpDown)
    }

    private fun loginTapped() {
        onSubmit(binding.loginWithPasswordScrollView)
        // Only the email is trimmed, so spaces in a password are sent as typed.
        viewModel.login(
            email = binding.loginWithPasswordEmailEditText.text.toString().trim(),
            password = binding.loginWithPasswordPasswordEditText.text.toString()
        )
    }

    private fun forgotPasswordTapped() {
        // This screen stays open underneath and sets no result.
        ForgotPasswordActivity.start(this)
    }

    private fun signUpButtonTapped() {
        // The result is cancelled before handing off to account creation, which receives the same
        // source and upgrade flag. The screen closes without animation.
        setResult(Activity.RESULT_CANCELED)
        showCreateAccount(viewModel.source, viewModel.isUpgradeFlow)
        finish(AnimationOption.None)
    }

    /**
     * Disabling all three buttons blocks a second submit or navigation while the request runs.
     */
    private fun freeze() {
        binding.loginWithPasswordSignUpButton.isEnabled = false
        binding.loginWithPasswordForgotPasswordButton.isEnabled = false
        binding.loginWithPasswordLoginButton.isEnabled = false
    }

    private fun thaw() {
        binding.loginWithPasswordSignUpButton.isEnabled = true
        binding.loginWithPasswordForgotPasswordButton.isEnabled = true
        binding.loginWithPasswordLoginButton.isEnabled = true
    }

    private fun onLoginSuccess(isProMember: Boolean) {
        // RESULT_OK is set on both paths. For example, an upgrade flow with a user who is not pro
        // opens the upgrade screen and closes without animation. Every other case closes with
        // UpDown.
        setResult(Activity.RESULT_OK)

        if (viewModel.isUpgradeFlow && !isProMember) {
            showUpgrade(viewModel.source)
            finish(AnimationOption.None)
        } else {
            finish(AnimationOption.UpDown)
        }
    }
    //endregion

    companion object {

        /**
         * The same keys are written by intent() and read in onCreate.
         */
        private const val PARAM_SOURCE = "PARAM_SOURCE"
        private const val PARAM_UPGRADE_FLOW = "PARAM_UPGRADE_FLOW"

        /**
         * Request code used by start.
         */
        const val REQUEST_CODE_LOGIN = 5000

        /**
         * Packs the source and the upgrade flag as extras that onCreate reads back.
         */
        internal fun intent(context: Context, source: String, isUpgradeFlow: Boolean): Intent {
            return Intent(context, LoginWithPasswordActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        PARAM_SOURCE to source,
                        PARAM_UPGRADE_FLOW to isUpgradeFlow
                    )
                )
            }
        }

        internal fun start(activity: Activity, source: String, isUpgradeFlow: Boolean) {
            // Opens with UpDown, the same animation used when navigating back.
            activity.startActivityForResult(intent(activity, source, isUpgradeFlow), REQUEST_CODE_LOGIN, AnimationOption.UpDown)
        }
    }
}
