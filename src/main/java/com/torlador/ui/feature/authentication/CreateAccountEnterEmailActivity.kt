/*
 * Collects an email address to begin account creation, either for a free trial or a purchase
 * depending on the trialRequested extra, and sends it to the view model for submission. The
 * companion builds the launching intent. onCreate copies the extras into
 * CreateAccountEnterEmailViewModel, then wires views and observers. The LiveData observers drive
 * the UI: the trial-pricing fetch can prefix the header with a duration message, validation errors
 * show on the email field, and a successful submission replaces this screen with
 * DeepLinkSentActivity. Buttons stay disabled from the submit Dispatch state until its Complete
 * state.
 */
package com.torlador.ui.feature.authentication

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.viewbinding.library.activity.ActivityViewBindingDelegate
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.torlador.model_poko.response.authentication.RegisterSubmitEmailResult
import com.torlador.model_poko.response.account.MetaPricingResult
import com.torlador.network.model.ApiResult
import com.torlador.ui.R
import com.torlador.ui.databinding.ActivityCreateAccountEnterEmailBinding
import com.torlador.ui.extension.finish
import com.torlador.ui.extension.handleApiError
import com.torlador.ui.extension.logScreen
import com.torlador.ui.extension.onSubmit
import com.torlador.ui.extension.replaceActivity
import com.torlador.ui.extension.showAlert
import com.torlador.ui.extension.showLogin
import com.torlador.ui.extension.startActivity
import com.torlador.ui.extension.getColorX
import com.torlador.ui.extension.getFontX
import com.torlador.ui.feature.authentication.deeplink.DeepLinkSentActivity
import com.torlador.ui.feature.authentication.deeplink.DeepLinkSentMode
import com.torlador.ui.model.AnimationOption
import com.torlador.ui.remoteconfig.RemoteConfigManager
import com.torlador.ui.remoteconfig.RemoteKeyConfig
import com.torlador.ui.state.ApiState
import com.torlador.ui.state.ValidationState
import dagger.hilt.android.AndroidEntryPoint
import me.gujun.android.span.span
import me.gujun.android.span.style

@AndroidEntryPoint
class CreateAccountEnterEmailActivity :
    Hilt_CreateAccountEnterEmailActivity(R.layout.activity_create_account_enter_email) {

    /**
     * Extra keys are private, so callers must launch through intent or start for onCreate to find
     * source and trialRequested.
     */
    companion object {
        private const val PARAM_SOURCE = "PARAM_SOURCE"
        private const val PARAM_TRIAL_REQUESTED = "PARAM_TRIAL_REQUESTED"

        /**
         * Used alone when no trial is requested or the pricing fetch fails, and as the suffix when
         * a trial duration message arrives.
         */
        private const val DEFAULT_HEADER =
            "We'll get started by sending you a quick email to confirm your address."

        internal fun intent(context: Context, source: String, trialRequested: Boolean): Intent {
            return Intent(context, CreateAccountEnterEmailActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        PARAM_SOURCE to source,
                        PARAM_TRIAL_REQUESTED to trialRequested
                    )
                )
            }
        }

        internal fun start(activity: Activity, source: String, trialRequested: Boolean, animationOption: AnimationOption) {
            activity.startActivity(intent(activity, source, trialRequested), animationOption)
        }
    }

    /**
     * Passed to logScreen on every onResume.
     */
    override val screenId: String = "View_Create_Account_Enter_Email"

    private val binding: ActivityCreateAccountEnterEmailBinding by ActivityViewBindingDelegate(
        ActivityCreateAccountEnterEmailBinding::class.java
    )
    private val viewModel by viewModels<CreateAccountEnterEmailViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBackToolbar(binding.createAccountEnterEmailToolbar.toolbar) { navigateBack() }
        // Extras are copied into the view model only while it is new. After a configuration change
        // the view model already holds source and trialRequested. A missing source becomes
        // "unknown".
        intent.extras?.let { if (lastNonConfigurationInstance == null) {
            viewModel.source = it.getString(PARAM_SOURCE, "unknown")
            viewModel.trialRequested = it.getBoolean(PARAM_TRIAL_REQUESTED, false)
        } }
        initialize()
        // Runs on every onCreate, including after a configuration change, so pricing is requested
        // again. initialize runs first so the trial observer is registered before the fetch
        // starts.
        if (viewModel.trialRequested) fetchTrialDuration()
    }

    override fun onResume() {
        super.onResume()
        logScreen(screenId)
        // Runs on each resume, not only the first one, so returning from another screen also
        // records a register-begin event.
        persistRegisterBeginEvent()
    }

    /**
     * Routes the system back button through navigateBack so it uses the same UpDown exit animation
     * as the toolbar.
     */
    override fun onBackPressed() {
        navigateBack()
    }

    private fun initialize() {
        // Observers
        viewModel.fetchTrialState.observe(this, fetchTrialObserver)
        viewModel.submitEmailState.observe(this, submitEmailObserver)
        viewModel.validationState.observe(this, validationObserver)

        // Configure views
        binding.createAccountEnterEmailEmailEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                binding.createAccountEnterEmailEmailEditTextContainer.error = null
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
        })
        // The header is set here even when a trial fetch follows; onFetchTrialSuccess later
        // overwrites it.
        setDefaultHeader()
        binding.createAccountEnterEmailStartFreeTrialButton
            .setOnClickListener { signUpButtonTapped() }
        binding.createAccountEnterEmailLogInButton
            .setOnClickListener { loginButtonTapped() }
        // The title is the only text here that differs between the trial and the purchase path.
        binding.createAccountEnterEmailToolbar.toolbar.title = when (viewModel.trialRequested) {
            true -> "Start Free Trial"
            false -> "Buy Now"
        }
        // Configure TERMS AND CONDITIONS text
        val termsText = "By signing up you agree to our Terms of Use and Privacy Policy."
        val spannableString = SpannableString(termsText)
        val termsUrl = RemoteConfigManager.fetchStringValue(RemoteKeyConfig.urlTermsOfUse)
        val privacyUrl = RemoteConfigManager.fetchStringValue(RemoteKeyConfig.urlPrivacyPolicy)
        // The offsets are tied to the literal termsText: 31 to 43 covers "Terms of Use", and 48 to
        // the end covers "Privacy Policy.". Rewording the sentence means updating these numbers.
        spannableString.setSpan(URLSpan(termsUrl), 31, 43, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(URLSpan(privacyUrl), 48, termsText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.createAccountEnterEmailTermsButton.linksClickable = true
        binding.createAccountEnterEmailTermsButton.setLinkTextColor(getColorX(R.color.TextDarkest))
        // Without LinkMovementMethod the URLSpans would be drawn but taps would not open the
        // links.
        binding.createAccountEnterEmailTermsButton.movementMethod = LinkMovementMethod.getInstance()
        binding.createAccountEnterEmailTermsButton.text = spannableString
        // Both styles reuse the login button's own text size so the mixed-style label matches the
        // button's sizing.
        val regularStyle = style {
            textColor = getColorX(R.color.TextRegular)
            typeface = binding.createAccountEnterEmailLogInButton.typeface
            textSize = binding.createAccountEnterEmailLogInButton.textSize.toInt()
        }
        val boldStyle = style {
            textColor = getColorX(R.color.TextDarkest)
            typeface = getFontX(R.font.font_family_clear_sans_bold)
            textSize = binding.createAccountEnterEmailLogInButton.textSize.toInt()
        }
        val loginText = span {
            span("Already have an account? ") { style = regularStyle }
            span("Log In") { style = boldStyle }
        }
        binding.createAccountEnterEmailLogInButton.text = loginText
    }

    private fun navigateBack() {
        finish(AnimationOption.UpDown)
    }

    private fun signUpButtonTapped() {
        onSubmit(binding.createAccountEmailScrollView)
        // Leading and trailing whitespace is trimmed before submission. Validation happens in the
        // view model, and its result comes back through validationState.
        viewModel.submitEmail(binding.createAccountEnterEmailEmailEditText.text.toString().trim())
    }

    private fun loginButtonTapped() {
        onSubmit(binding.createAccountEmailScrollView)
        // The source is forwarded so the login screen keeps the same origin. This screen then
        // finishes without animation, so back from login does not return here.
        showLogin(viewModel.source, AnimationOption.Alpha)
        finish(AnimationOption.None)
    }

    private fun fetchTrialDuration() {
        viewModel.fetchTrial()
    }

    /**
     * The whole content container is hidden while pricing loads, so the user cannot submit before
     * the header is settled.
     */
    private fun onFetchTrialStart() {
        binding.createAccountEnterEmailProgress.progressBar.visibility = View.VISIBLE
        binding.createAccountContentContainer.visibility = View.GONE
    }

    /**
     * For example, a durationMessage of "7-day free trial." produces "7-day free trial. We'll get
     * started by sending you…". A null defaultTrial or a null message leaves only DEFAULT_HEADER.
     */
    private fun onFetchTrialSuccess(result: MetaPricingResult) {
        var headerText = ""
        if (result.defaultTrial?.durationMessage != null) {
            headerText += "${result.defaultTrial?.durationMessage} "
        }
        headerText += DEFAULT_HEADER
        binding.createAccountEnterEmailHeaderText.text = headerText
    }

    /**
     * The error itself is not shown; the screen just falls back to the default header.
     */
    private fun onFetchTrialError(error: ApiResult.Error) {
        setDefaultHeader()
    }

    /**
     * Runs on Complete, which follows both Success and Error, so the content reappears either way.
     */
    private fun onFetchTrialComplete() {
        binding.createAccountEnterEmailProgress.progressBar.visibility = View.GONE
        binding.createAccountContentContainer.visibility = View.VISIBLE
    }

    private fun setDefaultHeader() {
        binding.createAccountEnterEmailHeaderText.text = DEFAULT_HEADER
    }

    /**
     * Disables all three tappable views during submission to stop a second submit or navigation
     * mid-request; thaw restores them on Complete.
     */
    private fun freeze() {
        binding.createAccountEnterEmailStartFreeTrialButton.isEnabled = false
        binding.createAccountEnterEmailLogInButton.isEnabled = false
        binding.createAccountEnterEmailTermsButton.isEnabled = false
    }

    private fun thaw() {
        binding.createAccountEnterEmailStartFreeTrialButton.isEnabled = true
        binding.createAccountEnterEmailLogInButton.isEnabled = true
        binding.createAccountEnterEmailTermsButton.isEnabled = true
    }

    /**
     * When linkSent is true, this screen is replaced by DeepLinkSentActivity in Register mode,
     * carrying the returned email and the trial flag. When it is false, the user stays here with
     * an alert and can submit again.
     */
    private fun onCreateAccountSuccess(result: RegisterSubmitEmailResult) {
        when (result.linkSent) {
            true -> DeepLinkSentActivity.intent(
                this,
                result.email,
                DeepLinkSentMode.Register,
                viewModel.trialRequested
            ).also { replaceActivity(it, AnimationOption.Alpha) }
            false -> showAlert("Oops!", "Unable to send link. Please try again.")
        }
    }

    private fun persistRegisterBeginEvent() {
        viewModel.persistRegisterBeginEvent()
    }

    /**
     * The states map onto a start/finish pair around either a success or an error, as the
     * Dispatch, Success/Error and Complete handlers show.
     */
    private val fetchTrialObserver = Observer<ApiState<MetaPricingResult>> { when (it) {
        is ApiState.Dispatch -> onFetchTrialStart()
        is ApiState.Success -> onFetchTrialSuccess(it.state.value)
        is ApiState.Error -> onFetchTrialError(it.error)
        is ApiState.Complete -> onFetchTrialComplete()
    } }

    /**
     * Valid does nothing, because the text watcher already clears old errors on edit.
     */
    private val validationObserver = Observer<ValidationState> { when (it) {
        is ValidationState.Valid -> Unit
        is ValidationState.Invalid -> binding.createAccountEnterEmailEmailEditTextContainer.error = it.error
    } }

    /**
     * The progress dialog and frozen buttons bracket the request. Errors go to the shared
     * handleApiError, while a successful result goes to onCreateAccountSuccess.
     */
    private val submitEmailObserver = Observer<ApiState<RegisterSubmitEmailResult>> { when (it) {
        is ApiState.Dispatch -> { freeze(); showProgress("Submitting Email", "Please wait...") }
        is ApiState.Success -> onCreateAccountSuccess(it.state.value)
        is ApiState.Error -> handleApiError(it.error)
        is ApiState.Complete -> { thaw(); dismissProgress() }
    } }
}
