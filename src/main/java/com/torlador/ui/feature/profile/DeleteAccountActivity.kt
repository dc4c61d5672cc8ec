/*
 * Shows the account-deletion screen, shapes its warnings and the delete button's enabled state to
 * the current user's membership, and asks the view model to start deletion once the user confirms
 * in a dialog. initialize runs once per creation to wire listeners and build the fixed styled
 * texts, while refreshUi runs on every resume to reapply visibility and button state from
 * viewModel.currentUser(). The view model's deleteAccountState drives the result flow: Dispatch
 * locks the controls and shows progress, Success either hands over to the link-sent screen or
 * shows an error toast, Error goes to the shared API error handler, and Complete unlocks the
 * controls and hides progress.
 */
package com.torlador.ui.feature.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.viewbinding.library.activity.ActivityViewBindingDelegate
import androidx.activity.viewModels
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.callbacks.onShow
import com.torlador.model.domain.user.UserPaymentType
import com.torlador.model_poko.response.account.DeleteAccountRequestLinkResult
import com.torlador.ui.R
import com.torlador.ui.databinding.ActivityDeleteAccountBinding
import com.torlador.ui.extension.finish
import com.torlador.ui.extension.handleApiError
import com.torlador.ui.extension.logScreen
import com.torlador.ui.extension.replaceActivity
import com.torlador.ui.extension.sendFeedback
import com.torlador.ui.extension.showToast
import com.torlador.ui.extension.startActivity
import com.torlador.ui.extension.getColorX
import com.torlador.ui.extension.getDrawableX
import com.torlador.ui.extension.getFontX
import com.torlador.ui.extension.setBackgroundColorX
import com.torlador.ui.feature.authentication.deeplink.DeepLinkSentActivity
import com.torlador.ui.feature.authentication.deeplink.DeepLinkSentMode
import com.torlador.ui.model.AnimationOption
import com.torlador.ui.model.ToastType
import com.torlador.ui.state.ApiState
import com.torlador.utility.text.BetterImageSpan
import com.torlador.utility.utility.DateFactory
import dagger.hilt.android.AndroidEntryPoint
import me.gujun.android.span.span
import me.gujun.android.span.style
import com.torlador.model.domain.user.UserModel

@AndroidEntryPoint
class DeleteAccountActivity : Hilt_DeleteAccountActivity(R.layout.activity_delete_account) {

    /**
     * Passed to logScreen on every resume, so each return to this screen is logged again.
     */
    override val screenId: String = "View_Delete_Account"
    private val viewModel by viewModels<DeleteAccountViewModel>()
    private val binding: ActivityDeleteAccountBinding by ActivityViewBindingDelegate(ActivityDeleteAccountBinding::class.java)

    // region Overrides

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Toolbar setup and initialize run after super.onCreate, so the binding's views exist when
        // they are touched.
        setupToolbar(binding.deleteAccountToolbar.toolbar, true)
        // Runs once per creation because listeners and these texts do not depend on the user,
        // unlike the state applied in refreshUi.
        initialize()
    }

    override fun onResume() {
        super.onResume()
        logScreen(screenId)
        // Membership state is reapplied on each resume rather than once in onCreate, so a change
        // made while the screen was hidden is picked up, and a missing user closes the screen.
        refreshUi()
    }
    // endregion

    // region Initialize Methods
    private fun initialize() {
        // Observing with this activity as lifecycle owner delivers states only while it is
        // started, and a LiveData hands its latest value to a new observer, for example after
        // recreation.
        viewModel.deleteAccountState.observe(this, deleteAccountObserver)
        binding.deleteAccountHaveQuestionButton.setOnClickListener { haveQuestionButtonTapped() }
        binding.deleteAccountCancelButton.setOnClickListener { changeMindButtonTapped() }
        binding.deleteAccountDeleteButton.setOnClickListener { deleteAccountButtonTapped() }
        // Both listener arguments are ignored; the handler re-reads isChecked itself so it can
        // also be called directly from refreshUi.
        binding.deleteAccountDisclaimerSwitch.setOnCheckedChangeListener { _, _ -> subscriptionDisclaimerSwitchChanged() }

        // Configure question button text
        val regularStyle = style {
            // Copying the button's own color and size keeps the plain part looking like ordinary
            // button text; textSize is in pixels and is truncated to Int.
            textColor = binding.deleteAccountHaveQuestionButton.currentTextColor
            typeface = getFontX(R.font.font_family_clear_sans_regular)
            textSize = binding.deleteAccountHaveQuestionButton.textSize.toInt()
        }
        val boldStyle = style {
            // The accent color and medium font set the contact address apart from the lead-in
            // text.
            textColor = getColorX(R.color.Accent)
            typeface = getFontX(R.font.font_family_clear_sans_medium)
            textSize = binding.deleteAccountHaveQuestionButton.textSize.toInt()
        }
        // The span builder joins its children in order, giving one styled string for the button.
        binding.deleteAccountHaveQuestionButton.text = span {
            span("Have any questions? Please email ") {
                style = regularStyle
            }
            span("hello@exampleapp.example") {
                style = boldStyle
            }
        }

        // region Configure subscription disclaimer group text
        val groupChildString = SpannableString("  Your are a member of an All-Access group. You will be removed from their group.")
        // The string starts with two spaces: index 0 is covered by the icon span over the range 0
        // to 1, and index 1 stays as a gap between icon and text.
        val groupChildDrawable = getDrawableX(R.drawable.ic_info_white_18dp)
        if (groupChildDrawable != null) {
            // SRC_IN tinting paints the icon in the text's current color so both match.
            groupChildDrawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(binding.deleteAccountSubscriptionGroupChildText.currentTextColor, BlendModeCompat.SRC_IN)
            // An image span draws the drawable within its bounds, so without setting them to the
            // intrinsic size the icon would not show.
            groupChildDrawable.setBounds(0, 0, groupChildDrawable.intrinsicWidth, groupChildDrawable.intrinsicHeight)
            groupChildString.setSpan(BetterImageSpan(groupChildDrawable, 2), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.deleteAccountSubscriptionGroupChildText.text = groupChildString
        } else {
            // Without an icon the text is set without the two leading spaces, so no empty gap is
            // left at the start.
            binding.deleteAccountSubscriptionGroupChildText.text = "Your are a member of an All-Access group. You will be removed from their group."
        }
        val groupParentString = SpannableString("  You are a parent of an All-Access group. Your group members will continue as ExampleApp users but will no longer be All-Access.")
        val groupParentDrawable = getDrawableX(R.drawable.ic_info_white_18dp)
        // Same construction as the child text, tinted with the parent text's color instead.
        if (groupParentDrawable != null) {
            groupParentDrawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(binding.deleteAccountSubscriptionGroupParentText.currentTextColor, BlendModeCompat.SRC_IN)
            groupParentDrawable.setBounds(0, 0, groupParentDrawable.intrinsicWidth, groupParentDrawable.intrinsicHeight)
            groupParentString.setSpan(BetterImageSpan(groupParentDrawable, 2), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.deleteAccountSubscriptionGroupParentText.text = groupParentString
        } else {
            binding.deleteAccountSubscriptionGroupParentText.text = "You are a parent of an All-Access group. Your group members will continue as ExampleApp users but will no longer be All-Access."
        }
        // endregion
    }
    // endregion

    // region Observers
    private val deleteAccountObserver = Observer<ApiState<DeleteAccountRequestLinkResult>> { response ->
        when (response) {
            is ApiState.Dispatch -> onDeleteAccountDispatch()
            is ApiState.Success -> onDeleteAccountSuccess(response.state.value)
            is ApiState.Error -> handleApiError(response.error)
            is ApiState.Complete -> onDeleteAccountComplete()
        }
    }
    // endregion

    // region Update UI
    private fun navigateBack() {
        // Uses the same left-right animation that start uses to open this screen.
        finish(AnimationOption.LeftRight)
    }

    private fun refreshUi() {
        val user = viewModel.currentUser()
        // With no current user nothing else on the screen is updated; the screen just closes.
        if (user == null) {
            navigateBack()
            return
        }
        // Branch order decides the case: a pro user who is paying takes the first branch even if
        // also a group member, so paying parents see the parent note plus the disclaimer, while
        // paying non-parents see only the disclaimer.
        if (user.isProMember){
            if (user.isPayingUser){
                if (user.isGroupParent) {
                    binding.deleteAccountSubscriptionGroupContainer.visibility = View.VISIBLE
                    binding.deleteAccountSubscriptionGroupChildText.visibility = View.GONE
                    binding.deleteAccountSubscriptionGroupParentText.visibility = View.VISIBLE
                } else {
                    binding.deleteAccountSubscriptionGroupContainer.visibility = View.GONE
                }
                binding.deleteAccountDisclaimerContainer.visibility = View.VISIBLE
                // Applies the switch's current value right away, so on first display with the
                // switch unchecked the delete button starts disabled.
                subscriptionDisclaimerSwitchChanged()
                refreshSubscriptionDisclaimerText(user)
            } else if (user.isTrialMember) {
                binding.deleteAccountSubscriptionGroupContainer.visibility = View.GONE
                binding.deleteAccountDisclaimerContainer.visibility = View.GONE
                enableDelete()
            } else if (user.isGroupMember) {
                binding.deleteAccountSubscriptionGroupContainer.visibility = View.VISIBLE
                binding.deleteAccountSubscriptionGroupChildText.visibility = View.VISIBLE
                binding.deleteAccountSubscriptionGroupParentText.visibility = View.GONE
                binding.deleteAccountDisclaimerContainer.visibility = View.GONE
                enableDelete()
            }
        } else {
            // Users without pro membership see neither container and can delete at once.
            binding.deleteAccountDisclaimerContainer.visibility = View.GONE
            binding.deleteAccountSubscriptionGroupContainer.visibility = View.GONE
            enableDelete()
        }
    }

    /**
     * Enables deletion for users who get no subscription disclaimer; note the red differs from the
     * one used when the switch is checked.
     */
    private fun enableDelete() {
        binding.deleteAccountDeleteButton.setBackgroundColorX(R.color.TextSaturatedRed)
        binding.deleteAccountDeleteButton.isEnabled = true
    }

    private fun disableDelete() {
        binding.deleteAccountDeleteButton.setBackgroundColorX(R.color.LightGray)
        binding.deleteAccountDeleteButton.isEnabled = false
    }

    /**
     * Builds the disclaimer into one spannable, rebuilt from the given user on each resume so
     * payment details stay current.
     */
    private fun refreshSubscriptionDisclaimerText(currentUser: UserModel) {
        val regularStyle = style {
            textColor = binding.deleteAccountDisclaimerWarningText.currentTextColor
            typeface = getFontX(R.font.font_family_clear_sans_regular)
            textSize = binding.deleteAccountDisclaimerWarningText.textSize.toInt()
        }
        val boldStyle = style {
            textColor = binding.deleteAccountDisclaimerWarningText.currentTextColor
            typeface = getFontX(R.font.font_family_clear_sans_bold)
            textSize = binding.deleteAccountDisclaimerWarningText.textSize.toInt()
        }
        // Starts from an empty spannable that the icon and the styled sentence are appended to in
        // turn.
        val mainString = span {
            text = ""
        }
        mainString.append(span {
            val warnDrawable = getDrawableX(R.drawable.ic_info_white_18dp)
            if (warnDrawable != null) {
                warnDrawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(binding.deleteAccountDisclaimerWarningText.currentTextColor, BlendModeCompat.SRC_IN)
                warnDrawable.setBounds(0, 0, warnDrawable.intrinsicWidth, warnDrawable.intrinsicHeight)
                // A single space carries the icon span over range 0 to 1, and the sentence then
                // begins with its own two spaces.
                val warnString = SpannableString(" ")
                warnString.setSpan(BetterImageSpan(warnDrawable, 2), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // The icon goes onto the outer span, ahead of the disclaimer text
                mainString.append(warnString)
            }
            span("  Your ") { style = regularStyle }
            // Payment types other than the three listed add no word, so the text reads "Your
            // subscription ..." in that case.
            when (currentUser.paymentType) {
                UserPaymentType.Android -> span("Android ") { style = boldStyle }
                UserPaymentType.IOS -> span("iOS ") { style = boldStyle }
                UserPaymentType.Stripe -> span("Web ") { style = boldStyle }
                else -> { }
            }
            span("subscription ") { style = regularStyle }
            // With auto-renew on, the text reads for example "Your Android subscription is set to
            // expire on <paidUntil in the renewal format>.", otherwise "... subscription is
            // currently ACTIVE.", and both continue with the NOT-cancelled note.
            if (currentUser.subscriptionAutoRenew) {
                span("is set to expire on ${DateFactory.formatterWith(DateFactory.Config.renewalFormat).format(currentUser.paidUntil)}. ") {
                    style = regularStyle
                }
            } else {
                span("is currently ") { style = regularStyle }
                span("ACTIVE. ") { style = boldStyle }
            }
            span("Deleting your account will ") { style = regularStyle }
            span("NOT ") { style = boldStyle }
            span("cancel your subscription.") { style = regularStyle }
        })
        // Assigned as a whole, so the text from a previous resume is fully replaced.
        binding.deleteAccountDisclaimerWarningText.text = mainString
    }

    /**
     * Delete is allowed only while the disclaimer switch is checked; an unchecked switch greys the
     * button and disables it.
     */
    private fun subscriptionDisclaimerSwitchChanged() {
        val canEdit = binding.deleteAccountDisclaimerSwitch.isChecked
        if (canEdit) {
            binding.deleteAccountDeleteButton.isEnabled = true
            binding.deleteAccountDeleteButton.setBackgroundColorX(R.color.SaturatedRed)
        } else {
            binding.deleteAccountDeleteButton.isEnabled = false
            binding.deleteAccountDeleteButton.setBackgroundColorX(R.color.LightGray)
        }
    }
    // endregion

    // region Handle User Actions
    private fun changeMindButtonTapped() = navigateBack()

    /**
     * Uses the shared feedback action rather than anything specific to this screen.
     */
    private fun haveQuestionButtonTapped() = sendFeedback()

    private fun deleteAccountButtonTapped() = prepareDeleteAccount()

    private fun prepareDeleteAccount() {
        // Only the "Delete" action, placed on the negative button, starts deletion; the "Cancel"
        // positive button just closes the dialog.
        MaterialDialog(this)
            .title(text = "Confirm")
            .message(text = "Are you sure you want to delete your account? This action cannot be undone!")
            .negativeButton(text = "Delete", click = { performDeleteAccount() })
            .positiveButton(text = "Cancel")
            .onShow {
                // Runs once the dialog is shown, when the action buttons exist, to color the
                // destructive choice red.
                it.getActionButton(WhichButton.NEGATIVE).updateTextColor(getColorX(R.color.TextSaturatedRed))
            }
            .show()
    }

    private fun performDeleteAccount() {
        // The outcome arrives through deleteAccountState and is handled by deleteAccountObserver,
        // not returned here.
        viewModel.deleteAccount()
    }

    // endregion

    // region Handle Result
    private fun onDeleteAccountDispatch() {
        // Locking cancel, delete and the switch keeps a second request from starting while one is
        // in flight; onDeleteAccountComplete undoes this.
        binding.deleteAccountCancelButton.isEnabled = false
        binding.deleteAccountDeleteButton.isEnabled = false
        binding.deleteAccountDisclaimerSwitch.isEnabled = false
        showProgress("Submitting Request", "Please wait...")
    }

    private fun onDeleteAccountSuccess(result: DeleteAccountRequestLinkResult) {
        // When no link was sent the user stays on this screen with an error toast and can try
        // again after Complete re-enables the controls.
        if (result.linkSent) {
            // The result's email and the DeleteAccount mode tell the link-sent screen which
            // message and address to show.
            val intent = DeepLinkSentActivity.intent(this, result.email, DeepLinkSentMode.DeleteAccount, false)
            replaceActivity(intent, AnimationOption.Alpha)
        } else {
            showToast("Unable to submit request. Please try again.", ToastType.Error)
        }
    }

    /**
     * Re-enables the three controls locked at Dispatch and hides the progress shown there.
     */
    private fun onDeleteAccountComplete() {
        binding.deleteAccountCancelButton.isEnabled = true
        binding.deleteAccountDeleteButton.isEnabled = true
        binding.deleteAccountDisclaimerSwitch.isEnabled = true
        dismissProgress()
    }
    // endregion

    // region Companion
    companion object {
        /**
         * Opens this screen with the left-right animation that navigateBack mirrors when closing
         * it.
         */
        internal fun start(activity: Activity) {
            val intent = intent(activity)
            activity.startActivity(intent, AnimationOption.LeftRight)
        }

        internal fun intent(context: Context): Intent {
            // The argument list is empty, so bundleOf yields an empty Bundle and the screen reads
            // no extras; new inputs would be added here as key-value pairs.
            val args = listOf<Pair<String, Any?>>(
            ).toTypedArray()
            val intent = Intent(context, DeleteAccountActivity::class.java).apply {
                putExtras(bundleOf(*args))
            }
            return intent
        }
    }
    // endregion
}
