/*
 * Runs the screen where a signed-in user enters a new password and submits it. A tap hides the
 * keyboard context through onSubmit and passes the trimmed text to ChangePasswordViewModel. The
 * activity then reacts to two LiveData streams from it. Validation failures appear as an error on
 * the input container, and typing clears that error. The request stream goes Dispatch, then
 * Success or Error, then Complete; this drives the button's enabled state and the progress dialog,
 * and a confirmed change ends with a toast and a return.
 */
package com.torlador.ui.feature.profile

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
import com.torlador.model_poko.response.account.ChangePasswordResult
import com.torlador.ui.R
import com.torlador.ui.databinding.ActivityChangePasswordBinding
import com.torlador.ui.extension.finish
import com.torlador.ui.extension.handleApiError
import com.torlador.ui.extension.logScreen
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
internal class ChangePasswordActivity : Hilt_ChangePasswordActivity(R.layout.activity_change_password) {

    companion object {
        /**
         * Opens this screen with the left-right transition through the startActivity extension,
         * which takes an AnimationOption.
         */
        internal fun start(activity: Activity) {
            val options = AnimationOption.LeftRight
            val intent = intent(activity)
            activity.startActivity(intent, options)
        }

        private fun intent(context: Context): Intent {
            // The extras bundle is empty because the screen needs no input from its caller.
            val extras: Bundle = bundleOf()
            return Intent(context, ChangePasswordActivity::class.java).apply {
                putExtras(extras)
            }
        }
    }

    /**
     * Passed to logScreen in onResume, so the screen is logged on every return to the foreground,
     * not only when it is created.
     */
    override val screenId: String = "View_Change_Password"

    private val viewModel: ChangePasswordViewModel by viewModels()

    private val binding: ActivityChangePasswordBinding by viewBinding()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(binding.changePasswordToolbar.toolbar, true)
        initialize()
    }

    override fun onResume() {
        super.onResume()
        logScreen(screenId)
    }

    private fun initialize() {
        with(viewModel) {
            val changePasswordState = this.changePasswordState
            // Both observers are property initializers declared lower in the class, but they run
            // during construction, before onCreate, so they are already set here. Tying them to
            // this activity as lifecycle owner stops callbacks once it is destroyed.
            changePasswordState.observe(this@ChangePasswordActivity, changePasswordObserver)
            validationState.observe(this@ChangePasswordActivity, validationObserver)
        }

        with(binding.changePasswordEditText) {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(text: Editable?) {}
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    // Any edit clears the error set by validationObserver, so a message stays only
                    // until the user types again.
                    binding.changePasswordEditTextContainer.setError(null)
                }
            })
        }

        binding.changePasswordButton.setOnClickListener { changePasswordButtonTapped() }
    }

    private fun changePasswordButtonTapped() {
        onSubmit(binding.changePasswordScrollView)
        // Trimming means an input of "  abc123 " is validated and sent as "abc123", which passes
        // the six-character minimum.
        viewModel.changePassword(binding.changePasswordEditText.text.toString().trim())
    }

    private val validationObserver = Observer<ValidationState> { validationState ->
        when (validationState) {
            is ValidationState.Invalid -> {
                binding.changePasswordEditTextContainer.setError(validationState.error)
            }
            else -> {}
        }
    }

    private val changePasswordObserver = Observer<ApiState<ChangePasswordResult>> { response ->
        when (response) {
            is ApiState.Dispatch -> {
                // Disabling the button keeps a second tap from starting another request while one
                // is in flight.
                freeze()
                showProgress("Changing Password", "Please wait...")
            }
            is ApiState.Success -> onChangePasswordSuccess(response.state.value)
            is ApiState.Error -> handleApiError(response.error)
            is ApiState.Complete -> {
                thaw()
                dismissProgress()
            }
        }
    }

    private fun freeze() {
        binding.changePasswordButton.isEnabled = false
    }

    private fun thaw() {
        binding.changePasswordButton.isEnabled = true
    }

    private fun onChangePasswordSuccess(result: ChangePasswordResult) {
        // A request can succeed while passwordChanged is false; that case shows an alert and keeps
        // the user on the screen to retry.
        if (result.passwordChanged) {
            showToast("Your password has been successfully updated.", ToastType.Success) {
                // Finishing happens in the toast's callback, so the screen closes only after the
                // toast step completes.
                finish(AnimationOption.LeftRight)
            }
        }
        else {
            showAlert("Oops!", "Unable to change password. Please try again.")
        }
    }

}
