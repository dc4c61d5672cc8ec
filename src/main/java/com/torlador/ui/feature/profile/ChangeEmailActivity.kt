/*
 * Lets the user enter a new email address and request a change-email link. Tapping submit trims
 * the field text and passes it to the view model's prepareChangeEmail. The activity then reacts
 * through two LiveData observers: one for the request's ApiState and one for field validation.
 * Dispatch disables the submit button and shows progress, and Complete re-enables it and hides
 * progress. Success either opens the link-sent screen and closes this task's activities, or shows
 * an alert.
 */
package com.torlador.ui.feature.profile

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
import com.torlador.model_poko.response.account.ChangeEmailRequestLinkResult
import com.torlador.ui.R
import com.torlador.ui.databinding.ActivityChangeEmailBinding
import com.torlador.ui.extension.handleApiError
import com.torlador.ui.extension.logScreen
import com.torlador.ui.extension.onSubmit
import com.torlador.ui.extension.showAlert
import com.torlador.ui.extension.startActivity
import com.torlador.ui.feature.authentication.deeplink.DeepLinkSentActivity
import com.torlador.ui.feature.authentication.deeplink.DeepLinkSentMode
import com.torlador.ui.model.AnimationOption
import com.torlador.ui.state.ApiState
import com.torlador.ui.state.ValidationState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChangeEmailActivity : Hilt_ChangeEmailActivity(R.layout.activity_change_email) {

    /**
     * Logged from onResume, so coming back to this screen logs it again.
     */
    override val screenId = "View_Change_Email"

    private val viewModel: ChangeEmailViewModel by viewModels<ChangeEmailViewModel>()
    private val binding by ActivityViewBindingDelegate(ActivityChangeEmailBinding::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(binding.changeEmailToolbar.toolbar, true)
        initialize()
    }

    override fun onResume() {
        super.onResume()
        logScreen(screenId)
    }

    private fun initialize() {
        // Observed with this activity as lifecycle owner, so updates arrive only while it is
        // started.
        viewModel.changeEmailState.observe(this, changeEmailObserver)
        viewModel.validationState.observe(this, validationObserver)

        binding.changeEmailEmailEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit resets the suggestion flag and clears the shown error, so an old
                // validation message does not stay after the text changes.
                viewModel.hasEmailSuggestion = false
                binding.changeEmailEmailEditTextContainer.error = null
            }
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.changeEmailSubmitButton.setOnClickListener {
            changeEmailButtonTapped()
        }
    }

    private fun changeEmailButtonTapped() {
        onSubmit(binding.changeEmailScrollView)
        // Whitespace around the address is removed before the view model sees it.
        viewModel.prepareChangeEmail(binding.changeEmailEmailEditText.text.toString().trim())
    }

    private fun freeze() {
        binding.changeEmailSubmitButton.isEnabled = false
    }

    private fun thaw() {
        binding.changeEmailSubmitButton.isEnabled = true
    }

    /**
     * Complete is the only branch that re-enables the button and dismisses progress, so the
     * Success and Error paths rely on it arriving afterwards.
     */
    private val changeEmailObserver = Observer<ApiState<ChangeEmailRequestLinkResult>> { response ->
        when (response) {
            is ApiState.Dispatch -> {
                freeze()
                showProgress("Submitting Email", "Please wait...")
            }

            is ApiState.Success -> {
                onChangeEmailSuccess(response.state.value)
            }

            is ApiState.Error -> {
                handleApiError(response.error)
            }

            is ApiState.Complete -> {
                thaw()
                dismissProgress()
            }
        }
    }

    private fun onChangeEmailSuccess(result: ChangeEmailRequestLinkResult) {
        // A successful response with linkSent false keeps the user on this screen to retry.
        if (result.linkSent) {
            DeepLinkSentActivity.start(
                this,
                result.email,
                DeepLinkSentMode.ChangeEmail,
                false
            )
            // Also finishes the activities below this one with the same affinity, so Back from the
            // link-sent screen does not return to the profile flow.
            finishAffinity()
        } else {
            showAlert(
                "Oops!",
                "Unable to send link. Please try again."
            )
        }
    }

    /**
     * Any state other than Valid or Invalid leaves the current error as it is.
     */
    private val validationObserver = Observer<ValidationState>() {
        if (it is ValidationState.Valid) {
            binding.changeEmailEmailEditTextContainer.error = null
        } else if (it is ValidationState.Invalid) {
            binding.changeEmailEmailEditTextContainer.error = it.error
        }
    }

    companion object {
        internal fun start(activity: Activity) {
            activity.startActivity(intent(activity), AnimationOption.LeftRight)
        }

        internal fun intent(context: Context): Intent {
            return Intent(
                context,
                ChangeEmailActivity::class.java
            ).apply {
                // The extras bundle is empty because this screen takes no arguments.
                putExtras(bundleOf())
            }
        }
    }
}
