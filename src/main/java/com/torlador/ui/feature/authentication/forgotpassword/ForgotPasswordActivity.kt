/*
 * Screen where a user enters an email to request a password reset. A tap on the reset button sends
 * the trimmed email to the view model, and two observers turn its LiveData updates into UI. A
 * rejected email shows an error toast. For an accepted email, Dispatch disables the button and
 * shows progress, Success shows an alert, Error goes to handleApiError, and Complete re-enables
 * the button and dismisses progress.
 */
package com.torlador.ui.feature.authentication.forgotpassword

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.viewbinding.library.activity.viewBinding
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.torlador.network.model.Empty
import com.torlador.ui.R
import com.torlador.ui.databinding.ActivityForgotPasswordBinding
import com.torlador.ui.extension.finish
import com.torlador.ui.extension.handleApiError
import com.torlador.ui.extension.logScreenEvent
import com.torlador.ui.extension.onSubmit
import com.torlador.ui.extension.showAlert
import com.torlador.ui.extension.showToast
import com.torlador.ui.extension.startActivity
import com.torlador.ui.model.AnimationOption
import com.torlador.ui.model.ToastType
import com.torlador.ui.state.ApiState
import com.torlador.ui.state.ValidationState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class ForgotPasswordActivity : Hilt_ForgotPasswordActivity(R.layout.activity_forgot_password) {

    // region Variables

    private val viewModel : ForgotPasswordViewModel by viewModels()
    private val binding : ActivityForgotPasswordBinding by viewBinding()
    override val screenIdentifier = "Forgot_Password_Page_View"

    // endregion

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clearing the outline provider removes the app bar's elevation shadow, because a view
        // with no outline casts none.
        binding.forgotPasswordToolbar.appBarClear.outlineProvider = null
        // The toolbar arrow and the system back button both go through navigateBack, so the screen
        // closes with the UpDown animation either way.
        setupBackToolbar(binding.forgotPasswordToolbar.toolbarClear) { navigateBack() }
        initialize()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only on creation, so coming back to this screen from
        // another activity logs another view.
        logScreenEvent(screenIdentifier)
    }

    override fun onBackPressed() = navigateBack()

    // endregion

    // region Initialization

    private fun initialize() {
        // Observers
        viewModel.resetState.observe(this, resetObserver)
        viewModel.validationState.observe(this, validationObserver)

        // Set button on click listener
        binding.forgotPasswordResetButton.setOnClickListener { resetTapped() }
    }

    // endregion

    // region Navigation

    private fun navigateBack() = finish(this, AnimationOption.UpDown)

    // endregion

    // region UI

    private fun freeze() {
        binding.forgotPasswordResetButton.isEnabled = false
    }

    private fun thaw() {
        binding.forgotPasswordResetButton.isEnabled = true
    }

    // endregion

    // region Callbacks

    private fun onPasswordReset() {
        // The screen closes only after the user dismisses the alert, not as soon as the request
        // succeeds.
        showAlert(this, "Success!", "Please check your email for reset instructions.") {
            finish(this, AnimationOption.UpDown)
        }
    }

    // endregion

    // region Listeners

    private val validationObserver = Observer<ValidationState> {
        // Valid results are ignored, so feedback appears only when the email is rejected.
        if (it is ValidationState.Invalid) showToast(this, it.error, ToastType.Error)
    }

    private val resetObserver = Observer<ApiState<Empty>> {
        when (it) {
            is ApiState.Dispatch -> {
                // Disabling the button while the request is in flight stops repeated taps from
                // sending duplicate reset requests.
                freeze()
                showProgress("Reset password request", "Please wait...")
            }
            is ApiState.Success -> onPasswordReset()
            is ApiState.Error -> handleApiError(this, it.error)
            is ApiState.Complete -> {
                // Complete follows both Success and Error, so this one branch restores the button
                // and removes progress.
                thaw()
                dismissProgress()
            }
        }
    }

    // endregion

    // region Actions

    private fun resetTapped() {
        onSubmit(binding.forgotPasswordScrollView)
        // Surrounding whitespace is removed before validation, so an entry with a trailing space
        // is checked and sent without it.
        viewModel.resetPassword(binding.forgotPasswordEmail.text.toString().trim())
    }

    // endregion

    companion object {

        internal fun start(activity: Activity) {
            val intent = Intent(activity, ForgotPasswordActivity::class.java)
            activity.startActivity(intent, AnimationOption.UpDown)
        }
    }
}
