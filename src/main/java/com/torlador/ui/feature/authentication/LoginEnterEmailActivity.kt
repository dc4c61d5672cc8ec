/*
 * Runs the login step where the user enters an email address, which is checked locally, optionally
 * validated by a server call and then submitted. The screen reads the source extra once, forwards
 * it to the view model and later to account creation or the password screen. A tap on login goes
 * through the view model's isValid, then through ValidationClient unless a suggestion is already
 * showing, then to submitEmail. LiveData observers registered in initialize turn submission states
 * into button locking, a progress dialog and navigation. The view model's hasEmailSuggestion flag
 * is shared between the text watcher, the validation result and the tap handler.
 */
package com.torlador.ui.feature.authentication

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.viewbinding.library.activity.viewBinding
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.torlador.model_poko.request.account.EmailValidationRequest
import com.torlador.model_poko.response.authentication.LoginSubmitEmailResult
import com.torlador.network.client.ValidationClient
import com.torlador.network.model.ApiResult
import com.torlador.ui.R
import com.torlador.ui.databinding.ActivityLoginEnterEmailBinding
import com.torlador.ui.extension.finish
import com.torlador.ui.extension.getColorX
import com.torlador.ui.extension.getFontX
import com.torlador.ui.extension.handleApiError
import com.torlador.ui.extension.logScreen
import com.torlador.ui.extension.onSubmit
import com.torlador.ui.extension.replaceActivity
import com.torlador.ui.extension.showCreateAccount
import com.torlador.ui.extension.startActivity
import com.torlador.ui.feature.authentication.deeplink.DeepLinkSentActivity
import com.torlador.ui.feature.authentication.deeplink.DeepLinkSentMode
import com.torlador.ui.model.AnimationOption
import com.torlador.ui.state.ApiState
import com.torlador.ui.state.ValidationState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.gujun.android.span.span
import me.gujun.android.span.style

@AndroidEntryPoint
class LoginEnterEmailActivity : Hilt_LoginEnterEmailActivity(R.layout.activity_login_enter_email) {

    override val screenId: String = "View_Login_Enter_Email"

    private val viewModel: LoginEnterEmailViewModel by viewModels()

    @Inject
    internal lateinit var validationClient: ValidationClient

    private val binding: ActivityLoginEnterEmailBinding by viewBinding()

    companion object {
        // Bundle key for the source extra, written by intent and read once in onCreate.
        private const val PARAM_SOURCE = "PARAM_SOURCE"

        internal fun intent(context: Context, source: String): Intent =
            Intent(context, LoginEnterEmailActivity::class.java).apply {
                putExtras(bundleOf(PARAM_SOURCE to source))
            }

        internal fun start(activity: Activity, source: String, animationOption: AnimationOption) {
            activity.startActivity(intent(activity, source), animationOption)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBackToolbar(binding.loginEnterEmailToolbar.toolbar) { navigateBack() }
        // Extras are only read while the view model is new, not after a configuration change
        intent?.extras?.takeIf { lastNonConfigurationInstance == null }?.let {
            // Falls back to "unknown" when the extra is missing, so viewModel.source is always set
            // on a first creation.
            val source = it.getString(PARAM_SOURCE, "unknown")
            viewModel.source = source
        }
        initialize()
    }

    override fun onResume() {
        super.onResume()
        logScreen(screenId)
    }

    override fun onBackPressed() {
        navigateBack()
    }

    private fun initialize() {
        viewModel.apply {
            // Both observers use the activity as lifecycle owner, so state changes reach the views
            // only while the screen is started.
            submitEmailState.observe(this@LoginEnterEmailActivity, submitEmailObserver)
            validationState.observe(this@LoginEnterEmailActivity, validationObserver)
        }
        binding.apply {
            loginEnterEmailEmailEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) = Unit

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                // Any edit clears the suggestion flag, so the next tap checks the email with the
                // server again, and it removes the error shown under the field.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.hasEmailSuggestion = false
                    binding.loginEnterEmailEmailEditTextContainer.error = null
                }
            })
            loginEnterEmailStartTrialButton.setOnClickListener { startTrialTapped() }
            loginEnterEmailLoginButton.setOnClickListener { submitEmailTapped() }
            // Both styles reuse the button's own text size, so the two parts of the label match
            // the button's regular text.
            val mediumStyleSpan = style {
                textColor = getColorX(R.color.TextRegular)
                typeface = getFontX(R.font.font_family_clear_sans_medium)
                textSize = loginEnterEmailStartTrialButton.textSize.toInt()
            }
            val boldStyleSpan = style {
                textColor = getColorX(R.color.TextDarkest)
                typeface = getFontX(R.font.font_family_clear_sans_bold)
                textSize = loginEnterEmailStartTrialButton.textSize.toInt()
            }
            loginEnterEmailStartTrialButton.text = span {
                span("New to TorlaDor? ") {
                    style = mediumStyleSpan
                }
                span("Start Free Trial") {
                    style = boldStyleSpan
                }
            }
        }
    }

    private fun navigateBack() = finish(AnimationOption.UpDown)

    private fun submitEmailTapped() = prepareLogin()

    /**
     * Opens account creation with the same source and then finishes this screen, so going back
     * from account creation does not return here.
     */
    private fun startTrialTapped() {
        onSubmit(binding.loginEmailScrollView)
        showCreateAccount(
            viewModel.source,
            true,
            AnimationOption.Alpha
        )
        finish(AnimationOption.None)
    }

    private fun prepareLogin() {
        onSubmit(binding.loginEmailScrollView)
        val email = binding.loginEnterEmailEmailEditText.text.toString()
        // Stops on an email the view model rejects, before any network call, and the buttons stay
        // enabled.
        if (!viewModel.isValid(email)) return
        // A suggestion was already shown, so the email is submitted as entered
        if (viewModel.hasEmailSuggestion) {
            binding.loginEnterEmailEmailEditTextContainer.error = null
            login()
        } else {
            val request = EmailValidationRequest(email, "login")
            // Buttons are locked before the request so repeated taps cannot start parallel
            // validations; only the suggestion branch unlocks them here, while the login paths
            // wait for the Complete state.
            freeze()
            // The validation call runs on the IO dispatcher, and its result is applied on Main
            // because it touches views.
            lifecycleScope.launch(Dispatchers.IO) {
                val result = validationClient.validateEmail(request)
                withContext(Dispatchers.Main) {
                    when (result) {
                        is ApiResult.Success -> {
                            val response = result.value
                            if (response.success) {
                                binding.loginEnterEmailEmailEditTextContainer.error = null
                                login()
                            } else {
                                // Marks that a suggestion is showing. If the user taps again
                                // without editing, the email skips validation and is submitted as
                                // typed. For example, the server suggests a different spelling,
                                // the user keeps the text and taps login, and login() runs
                                // directly.
                                viewModel.hasEmailSuggestion = true
                                val error = response.suggestion
                                binding.loginEnterEmailEmailEditTextContainer.error = error
                                thaw()
                            }
                        }
                        is ApiResult.Error -> {
                            binding.loginEnterEmailEmailEditTextContainer.error = null
                            login()
                        }
                    }
                }
            }
        }
    }

    private fun login() {
        // The submitted email is trimmed, while the format check and the validation request used
        // the untrimmed text.
        val email = binding.loginEnterEmailEmailEditText.text.toString().trim()
        viewModel.submitEmail(email)
    }

    /**
     * Disables both actions while a request is in progress; thaw restores them.
     */
    private fun freeze() {
        binding.loginEnterEmailStartTrialButton.isEnabled = false
        binding.loginEnterEmailLoginButton.isEnabled = false
    }

    private fun thaw() {
        binding.loginEnterEmailStartTrialButton.isEnabled = true
        binding.loginEnterEmailLoginButton.isEnabled = true
    }

    private fun onSubmitEmailSuccess(result: LoginSubmitEmailResult) {
        // linkSent chooses the flow. The deep-link screen opens in Login mode through
        // replaceActivity, and otherwise the password screen opens with the email and source.
        if (result.linkSent) {
            val intent = DeepLinkSentActivity.intent(
                this,
                result.email,
                DeepLinkSentMode.Login,
                false
            )
            replaceActivity(intent, AnimationOption.Alpha)
        } else {
            val intent = LoginEnterPasswordActivity.intent(
                this,
                result.email,
                viewModel.source
            )
            startActivity(intent, AnimationOption.Alpha)
        }
    }

    /**
     * A Valid state changes nothing; an Invalid state puts the view model's message under the
     * email field.
     */
    private val validationObserver = Observer<ValidationState> {
        when (it) {
            is ValidationState.Valid -> Unit
            is ValidationState.Invalid -> binding.loginEnterEmailEmailEditTextContainer.error = it.error
        }
    }

    /**
     * A submission is expected to emit Dispatch first and then Complete, which lock and unlock the
     * buttons and show and dismiss progress around Success or Error. Success hands the result to
     * onSubmitEmailSuccess, and Error goes to handleApiError.
     */
    private val submitEmailObserver = Observer<ApiState<LoginSubmitEmailResult>> {
        when (it) {
            is ApiState.Dispatch -> {
                freeze()
                showProgress("Submitting Email", "Please wait...")
            }
            is ApiState.Success -> onSubmitEmailSuccess(it.state.value)
            is ApiState.Error -> handleApiError(it.error)
            is ApiState.Complete -> {
                thaw()
                dismissProgress()
            }
        }
    }
}
