/*
 * Collects a feedback message and a contact email for one FeedbackOption, sends them through
 * SubmitFeedbackViewModel, and reflects that view model's LiveData back onto the screen. The
 * option arrives as a serializable extra through start() and sets the title, subtitle, hint and
 * button labels. initialize() attaches text watchers that clear field errors, then observers for
 * the API, validation, email-validation and user states, and finally asks for the local user. A
 * loaded user locks the email field to the stored address. A submission disables the button and
 * shows progress from Dispatch to Complete, and success opens a dialog whose dismissal closes the
 * screen.
 */
package com.torlador.ui.feature.feedback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.viewbinding.library.activity.viewBinding
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.google.android.material.textfield.TextInputLayout
import com.torlador.model.domain.user.UserModel
import com.torlador.network.model.Empty
import com.torlador.ui.R
import com.torlador.ui.databinding.ActivitySubmitFeedbackBinding
import com.torlador.ui.extension.finish
import com.torlador.ui.extension.getColorX
import com.torlador.ui.extension.getFontX
import com.torlador.ui.extension.handleApiError
import com.torlador.ui.extension.logScreen
import com.torlador.ui.extension.onSubmit
import com.torlador.ui.extension.showToast
import com.torlador.ui.extension.startActivity
import com.torlador.ui.model.AnimationOption
import com.torlador.ui.model.ToastType
import com.torlador.ui.state.ApiState
import com.torlador.ui.state.ValidationState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SubmitFeedbackActivity : Hilt_SubmitFeedbackActivity(R.layout.activity_submit_feedback) {
    /**
     * Logged through logScreen on every onResume, so returning to the screen logs it again.
     */
    override val screenId: String = "View_Submit_Feedback"

    companion object {
        private const val PARAM_OPTION = "PARAM_OPTION"

        /**
         * Private, so callers go through start(), which also applies the UpDown transition that
         * onBackPressed and the success dialog reverse.
         */
        private fun intent(context: Context, feedbackOption: FeedbackOption): Intent {
            return Intent(context, SubmitFeedbackActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        PARAM_OPTION to feedbackOption
                    )
                )
            }
        }

        fun start(activity: Activity, option: FeedbackOption) {
            val intent = intent(activity, option)
            activity.startActivity(intent, AnimationOption.UpDown)
        }
    }

    private val viewModel: SubmitFeedbackViewModel by viewModels()
    private val binding: ActivitySubmitFeedbackBinding by viewBinding()
    private var staleValidationState: ValidationState? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBackToolbar(binding.submitFeedbackToolbar.toolbar)
        // The option is only read from the intent while the view model is new
        intent.extras?.run {
            // On a configuration change the retained view model already holds the option, so the
            // extra is skipped; after process recreation nothing is retained and the extra is read
            // again.
            val param = takeIf { lastNonConfigurationInstance == null }
            param?.let {
                // A missing extra, or one that is not a FeedbackOption, falls back to
                // FeedbackSummit.
                viewModel.feedbackOption = getSerializable(PARAM_OPTION) as? FeedbackOption ?: FeedbackOption.FeedbackSummit
            }
        }
        // Labels are read from the view model rather than the extra, so a recreated screen shows
        // the retained option.
        supportActionBar?.title = viewModel.feedbackOption.titleText()
        binding.submitFeedbackSubTitleText.text = viewModel.feedbackOption.subTitleText()
        binding.submitFeedbackFeedbackEditTextContainer.hint =
            viewModel.feedbackOption.placeholderText()
        binding.submitFeedbackSubmitButton.text = viewModel.feedbackOption.buttonText()
        initialize()
    }

    override fun onResume() {
        super.onResume()
        logScreen(screenId)
    }

    override fun onBackPressed() {
        finish(AnimationOption.UpDown)
    }

    private fun initialize() {
        binding.submitFeedbackEmailEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any change resets hasEmailSuggestion and clears the error, including the setText
                // done by userObserver for a signed-in user.
                viewModel.hasEmailSuggestion = false
                binding.submitFeedbackEmailEditTextContainer.error = null
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
        binding.submitFeedbackFeedbackEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.submitFeedbackFeedbackEditTextContainer.error = null
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })

        // All observers are attached before fetchUserLocal runs, so the user lookup's result
        // reaches userObserver.
        viewModel.apiState.observe(this, feedbackObserver)
        // LiveData replays its current value to a new observer. The snapshot lets
        // validationObserver drop that one replay, so an Invalid state kept across a rotation does
        // not show its toast again.
        staleValidationState = viewModel.validationState.value
        viewModel.validationState.observe(this, validationObserver)
        viewModel.emailValidationState.observe(this, emailValidationObserver)
        viewModel.userState.observe(this, userObserver)

        binding.submitFeedbackSubmitButton.setOnClickListener {
            submitFeedback()
        }

        viewModel.fetchUserLocal()
    }

    private fun submitFeedback() {
        onSubmit(binding.submitFeedbackNestedScrollView)
        // The email is trimmed and the feedback text is sent as typed; the view model's validation
        // and API states report the outcome.
        viewModel.submitFeedback(
            binding.submitFeedbackEmailEditText.text.toString().trim(),
            binding.submitFeedbackFeedbackEditText.text.toString()
        )
    }

    /**
     * Makes the field neither editable nor focusable and styles it like placeholder text;
     * userObserver applies the same font and colour again after setting the text.
     */
    private fun disableControl(editText: AppCompatEditText) {
        editText.isEnabled = false
        editText.isFocusable = false
        editText.isFocusableInTouchMode = false
        editText.typeface = getFontX(R.font.font_family_clear_sans_italic)
        editText.setTextColor(getColorX(R.color.TextPlaceholder))
    }

    /**
     * freeze and thaw bracket a request: Dispatch disables the button and only Complete enables it
     * again.
     */
    private fun freeze() {
        binding.submitFeedbackSubmitButton.isEnabled = false
    }

    private fun thaw() {
        binding.submitFeedbackSubmitButton.isEnabled = true
    }

    /**
     * A null user leaves the email field editable; a non-null user fills and locks it.
     */
    private val userObserver = Observer<UserModel?> { response ->
        response?.run {
            disableControl(binding.submitFeedbackEmailEditText)
            binding.submitFeedbackEmailEditText.setText(email)
            binding.submitFeedbackEmailEditText.typeface = getFontX(R.font.font_family_clear_sans_italic)
            binding.submitFeedbackEmailEditText.setTextColor(getColorX(R.color.TextPlaceholder))
            // The email of a signed-in user can't be edited, so its container is locked as well
            for (layout in listOf(binding.submitFeedbackEmailEditTextContainer)) {
                layout.isEndIconVisible = false
                layout.endIconDrawable = null
                layout.endIconMode = TextInputLayout.END_ICON_NONE
                layout.isEnabled = false
                layout.boxStrokeColor = getColorX(R.color.TextPlaceholder)
                layout.typeface = getFontX(R.font.font_family_clear_sans_italic)
            }
        }
    }

    private val validationObserver = Observer<ValidationState?> { response ->
        val stale = staleValidationState
        staleValidationState = null
        // The check is by identity, and only for the first delivery after initialize. For example,
        // if the retained value is Invalid A, its replay is skipped, but a later Invalid B shows a
        // toast. If that first delivery is a different object, it is handled normally because the
        // snapshot is already cleared.
        if (stale != null && response === stale) return@Observer
        when (response) {
            is ValidationState.Valid -> Unit
            is ValidationState.Invalid -> showToast(response.error, ToastType.Error)
            else -> Unit
        }
    }

    /**
     * Shows or clears the error inline on the email container instead of as a toast.
     */
    private val emailValidationObserver = Observer<ValidationState?> { response ->
        when (response) {
            is ValidationState.Valid -> {
                binding.submitFeedbackEmailEditTextContainer.error = null
            }
            is ValidationState.Invalid -> {
                binding.submitFeedbackEmailEditTextContainer.error = response.error
            }
            else -> Unit
        }
    }

    /**
     * Success and Error do not re-enable the button or close the progress; that is left to
     * Complete.
     */
    private val feedbackObserver = Observer<ApiState<Empty?>?> { response ->
        when (response) {
            is ApiState.Dispatch -> {
                freeze()
                showProgress("Submitting Feedback", "Please wait...")
            }
            is ApiState.Success -> {
                onSubmitFeedbackSuccess()
            }
            is ApiState.Error -> handleApiError(response.error)
            is ApiState.Complete -> {
                thaw()
                dismissProgress()
            }
            else -> Unit
        }
    }

    /**
     * The dialog finishes the screen on any dismissal, whether through OK or otherwise.
     */
    private fun onSubmitFeedbackSuccess() {
        MaterialDialog(this).show {
            title(text = "Thanks for reaching out!")
            message(text = "You should hear back from us in the next 48 hours.")
            positiveButton(text = "OK")
            onDismiss {
                finish(AnimationOption.UpDown)
            }
        }
    }
}
