/*
 * Screen where the user enters a promo code and submits it through PromoViewModel, then shows the
 * request's progress and outcome. A tap passes the field's text to the view model, and two
 * LiveData streams come back. The validation state may set an error on the field. The ApiState
 * sequence drives the rest of the UI: Dispatch disables the button and shows progress, Success or
 * Error shows an alert, and Complete re-enables the button and dismisses the progress. A back
 * press, or dismissing the success alert, finishes the screen with a left-right animation.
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
import androidx.lifecycle.Observer
import com.torlador.model_poko.response.account.SubmitPromoCodeResult
import com.torlador.network.model.ApiResult
import com.torlador.ui.R
import com.torlador.ui.base.BaseActivity
import com.torlador.ui.databinding.ActivityPromoBinding
import com.torlador.ui.extension.finish
import com.torlador.ui.extension.logScreen
import com.torlador.ui.extension.onSubmit
import com.torlador.ui.extension.showAlert
import com.torlador.ui.extension.startActivity
import com.torlador.ui.model.AnimationOption
import com.torlador.ui.state.ApiState
import com.torlador.ui.state.ValidationState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PromoActivity : Hilt_PromoActivity(R.layout.activity_promo) {

    override val screenId = "View_Promo"

    private val viewModel: PromoViewModel by viewModels()
    private val binding by ActivityViewBindingDelegate(ActivityPromoBinding::class.java)

    /**
     * Valid leaves the field untouched; an existing error is cleared only by the text watcher set
     * up in initialize, on the next text change.
     */
    private val validationObserver = Observer<ValidationState> { validationState ->
        when (validationState) {
            is ValidationState.Valid -> {}
            is ValidationState.Invalid -> {
                binding.promoCodeEditTextContainer.error = validationState.error
            }
        }
    }

    /**
     * The view model emits Success or Error and then Complete, both on the main thread, so the
     * alert appears before the button is re-enabled and the progress dismissed.
     */
    private val submitPromoCodeObserver = Observer<ApiState<SubmitPromoCodeResult>> { state ->
        when(state) {
            is ApiState.Dispatch -> onSubmitPromoCode()
            is ApiState.Success -> onSubmitPromoSuccess(state.state.value)
            is ApiState.Error -> onSubmitPromoCodeError(state.error)
            is ApiState.Complete -> onSubmitPromoCodeComplete()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar(binding.promoToolbar.toolbar, true)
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
        // LiveData hands its latest value to a new observer, so a recreated activity replays only
        // the last state, such as Complete.
        viewModel.submitPromoCodeState.observe(this, submitPromoCodeObserver)
        viewModel.validationState.observe(this, validationObserver)

        binding.promoCodeSubmitButton.setOnClickListener { submitPromoTapped() }

        binding.promoCodeEditText.addTextChangedListener(object: TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.promoCodeEditTextContainer.error = null
            }
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })
    }

    private fun freeze() {
        binding.promoCodeSubmitButton.isEnabled = false
    }

    private fun thaw() {
        binding.promoCodeSubmitButton.isEnabled = true
    }

    private fun onSubmitPromoCode() {
        freeze()
        showProgress("Submitting All-Access Code", "Please wait...")
    }

    /**
     * Messages are joined with single spaces, so ["Code applied", "Enjoy"] gives "Code applied
     * Enjoy"; a null list gives a null message.
     */
    private fun onSubmitPromoSuccess(result: SubmitPromoCodeResult) {
        showAlert(
            title = "Success!",
            message = result.messages?.joinToString(" ") { it },
            onDismiss = { navigateBack() }
        )
    }

    private fun onSubmitPromoCodeError(error: ApiResult.Error) {
        showAlert("Oops!", error.error?.displayError())
    }

    private fun onSubmitPromoCodeComplete() {
        thaw()
        dismissProgress()
    }

    private fun submitPromoTapped() {
        onSubmit(binding.promoNestedScrollView)
        // An empty field is rejected in the view model before Dispatch, so the button stays
        // enabled and only the field error appears.
        viewModel.submitPromoCode(binding.promoCodeEditText.text.toString())
    }

    private fun navigateBack() {
        finish(AnimationOption.LeftRight)
    }

    companion object {
        private fun intent(context: Context): Intent {
            return Intent(context, PromoActivity::class.java)
        }

        /**
         * It uses the same left-right animation that navigateBack uses on exit.
         */
        internal fun start(activity: Activity) {
            activity.startActivity(intent(activity), AnimationOption.LeftRight)
        }
    }
}
