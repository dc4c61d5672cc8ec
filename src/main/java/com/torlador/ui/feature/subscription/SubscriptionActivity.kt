/*
 * Shows the signed-in user's subscription and group status, and routes taps to purchase, plan,
 * group and web pages. Every resume asks the view model for the user with FetchType.Local. The
 * result arrives through userFetchObserver, which calls refreshUser to redraw the labels and
 * choose which buttons are visible. Leaving a group and fetching the manage URL also report back
 * through LiveData observers that are registered once in onCreate. Privacy and terms URLs are
 * returned directly and opened at once.
 */
package com.torlador.ui.feature.subscription

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.viewbinding.library.activity.ActivityViewBindingDelegate
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.callbacks.onShow
import com.torlador.model.FetchType
import com.torlador.model.domain.user.UserModel
import com.torlador.model.domain.user.UserPaymentSource
import com.torlador.model.domain.user.UserPaymentType
import com.torlador.model_poko.response.user.UserLeaveGroupResult
import com.torlador.ui.R
import com.torlador.ui.databinding.ActivitySubscriptionBinding
import com.torlador.ui.extension.finish
import com.torlador.ui.extension.getColorX
import com.torlador.ui.extension.getFontX
import com.torlador.ui.extension.handleApiError
import com.torlador.ui.extension.iconizedEnd
import com.torlador.ui.extension.launchUrl
import com.torlador.ui.extension.logScreen
import com.torlador.ui.extension.startActivity
import com.torlador.ui.model.AnimationOption
import com.torlador.ui.state.ApiState
import dagger.hilt.android.AndroidEntryPoint
import me.gujun.android.span.span
import me.gujun.android.span.style

@AndroidEntryPoint
class SubscriptionActivity : Hilt_SubscriptionActivity(R.layout.activity_subscription) {

    /**
     * Logged on every resume and passed as the source screen when AllAccessActivity or
     * ChangePlanActivity is started.
     */
    override val screenId = "View_Subscription"

    // region Data Members

    private val viewModel by viewModels<SubscriptionViewModel>()
    private val binding by ActivityViewBindingDelegate(ActivitySubscriptionBinding::class.java)

    // endregion

    // region Lifecycle Events

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar arrow and the system back button both go through navigateBack, so both close
        // the screen with the same UpDown animation.
        setupBackToolbar(binding.subscriptionToolbar.toolbar) { navigateBack() }
        initialize()
        initializeTitle()
    }

    override fun onResume() {
        super.onResume()
        logScreen(screenId)
        // Runs on every resume, not just on create, so returning from the purchase, plan-change or
        // group screens redraws with the current user.
        refreshUi()
    }

    override fun onBackPressed() {
        navigateBack()
    }

    private fun navigateBack() = finish(AnimationOption.UpDown)

    //endregion

    // region Implementation

    private fun initialize() {
        // Observers are tied to this activity's lifecycle, so LiveData only delivers while the
        // screen is started. Registering here, before the first onResume calls fetchUser, means
        // the first fetch result has an observer waiting for it.
        viewModel.leaveGroupState.observe(this, leaveGroupObserver)
        viewModel.fetchUserState.observe(this, userFetchObserver)
        viewModel.manageUrlState.observe(this, manageUrlObserver)

        binding.subscriptionTermsText.text = "Payment will be charged to your Account. You will be charged for a new year of service unless you turn off auto-renewal at least 24 hours before the end of the current year of service, which you can do in your Account Settings after purchase."

        binding.subscriptionBuyNowButton.setOnClickListener { buyNowTapped() }
        binding.subscriptionChangeSubscriptionButton.setOnClickListener { changePlanTapped() }
        binding.subscriptionLeaveGroupButton.setOnClickListener { leaveGroupButtonTapped() }
        binding.subscriptionManageGroupButton.setOnClickListener { manageGroupButtonTapped() }
        binding.subscriptionManageSubscriptionButton.setOnClickListener { manageSubscriptionButtonTapped() }
        binding.subscriptionPrivacyPolicyButton.setOnClickListener { privacyPolicyButtonTapped() }
        binding.subscriptionTermsOfUseButton.setOnClickListener { termsButtonTapped() }
    }

    private fun initializeTitle() {
        supportActionBar?.title = "Your Subscription".iconizedEnd(this, R.drawable.img_logo_small)
    }

    private fun refreshUi() {
        // The user is not returned here. It comes back through userFetchObserver, which passes the
        // value to refreshUser.
        viewModel.fetchUser(FetchType.Local)
    }

    private fun refreshUser(user: UserModel?) {
        // A null user means there is nothing to show, so the screen closes instead of drawing
        // empty fields.
        if (user == null) { navigateBack(); return }

        // Group Label
        if (user.isGroupMember && user.proParent != null) {
            // Copies the label's own colour, typeface and size so only the parent's name, in the
            // bold italic font, stands out. textSize is a float in pixels, and it is truncated to
            // Int for the span.
            val regular = style {
                textColor = binding.subscriptionManageParentLabel.currentTextColor
                typeface = binding.subscriptionManageParentLabel.typeface
                textSize = binding.subscriptionManageParentLabel.textSize.toInt()
            }

            val bold = style {
                textColor = binding.subscriptionManageParentLabel.currentTextColor
                typeface = getFontX(R.font.font_family_clear_sans_bold_italic)
                textSize = binding.subscriptionManageParentLabel.textSize.toInt()
            }

            val text = span {
                span("Your group is managed by: ") { style = regular }
                span("${user.proParent ?: "Unknown"}") { style = bold }
            }

            binding.subscriptionManageParentLabel.text = text
            binding.subscriptionManageParentLabel.visibility = View.VISIBLE

        } else {
            binding.subscriptionManageParentLabel.text = ""
            binding.subscriptionManageParentLabel.visibility = View.GONE
        }

        // Account Type
        binding.subscriptionAccountTypeHeader.text = if (user.isGroupParent || user.isGroupMember) "All-Access Group" else "All-Access"
        binding.subscriptionAccountTypeValue.text = user.displayAccountTypeText()
        binding.subscriptionAccountStatusValue.text = user.displaySubscriptionStatusText()

        // Buttons
        binding.subscriptionManageGroupButton.visibility = if (user.isGroupParent) View.VISIBLE else View.GONE
        binding.subscriptionLeaveGroupButton.visibility = if (user.isGroupMember) View.VISIBLE else View.GONE

        // Subscription Config
        refreshSubscriptionOptions(user)
    }

    /**
     * Chooses one of four layouts. An upgrade-eligible trial member sees only Buy Now. A
     * subscription that can't be modified shows the manage-elsewhere box with the user's own copy.
     * A modifiable local purchase shows Manage and Change Plan. A modifiable purchase made
     * elsewhere shows the box with a sentence built below. Every branch sets all four
     * visibilities, so nothing left over from a previous resume stays visible.
     */
    private fun refreshSubscriptionOptions(currentUser: UserModel) {
        val regular = style {
            textColor = binding.subscriptionManageElsewhereLabel.currentTextColor
            typeface = binding.subscriptionManageElsewhereLabel.typeface
            textSize = binding.subscriptionManageElsewhereLabel.textSize.toInt()
        }

        val bold = style {
            textColor = binding.subscriptionManageElsewhereLabel.currentTextColor
            typeface = getFontX(R.font.font_family_clear_sans_bold_italic)
            textSize = binding.subscriptionManageElsewhereLabel.textSize.toInt()
        }

        // The trial check comes first, so an eligible trial member gets Buy Now even when
        // isSubscriptionModifiable is false.
        if (currentUser.isTrialMember && currentUser.isEligibleForUpgrade) {
            binding.subscriptionBuyNowButton.visibility = View.VISIBLE
            binding.subscriptionManageElsewhereContainer.visibility = View.GONE
            binding.subscriptionManageSubscriptionButton.visibility = View.GONE
            binding.subscriptionChangeSubscriptionButton.visibility = View.GONE
        }
        else {
            if (!currentUser.isSubscriptionModifiable) {
                binding.subscriptionBuyNowButton.visibility = View.GONE
                binding.subscriptionManageElsewhereContainer.visibility = View.VISIBLE
                binding.subscriptionManageSubscriptionButton.visibility = View.GONE
                binding.subscriptionChangeSubscriptionButton.visibility = View.GONE
                binding.subscriptionManageElsewhereLabel.text = currentUser.nonLocalSubscriptionManageCopy()
            }
            else {
                if (currentUser.isSubscriptionPurchasedLocally) {
                    binding.subscriptionBuyNowButton.visibility = View.GONE
                    binding.subscriptionManageElsewhereContainer.visibility = View.GONE
                    binding.subscriptionManageSubscriptionButton.visibility = View.VISIBLE
                    binding.subscriptionChangeSubscriptionButton.visibility = View.VISIBLE
                }
                else {
                    binding.subscriptionBuyNowButton.visibility = View.GONE
                    binding.subscriptionManageElsewhereContainer.visibility = View.VISIBLE
                    binding.subscriptionManageSubscriptionButton.visibility = View.GONE
                    binding.subscriptionChangeSubscriptionButton.visibility = View.GONE

                    // Built from spans so the product, source and platform words are bold. For
                    // example, source OpenSnow and type IOS read "All-Access was purchased on the
                    // OpenSnow iOS app. To manage All-Access, visit the OpenSnow iOS app." A
                    // source or type outside the listed cases adds no words.
                    binding.subscriptionManageElsewhereLabel.text = span {
                        // Line 1
                        span("All-Access") { style = bold }
                        span(" was purchased") { style = regular }
                        when (currentUser.paymentSource) {
                            UserPaymentSource.OpenSnow -> { span(" on the ") { style = regular }; span("OpenSnow") { style = bold } }
                            UserPaymentSource.TorlaDor -> { span(" on the ") { style = regular }; span("TorlaDor") { style = bold } }
                            else -> {}
                        }
                        when (currentUser.paymentType) {
                            UserPaymentType.Android -> { span(" Android") { style = bold }; span(" app.") { style = regular } }
                            UserPaymentType.IOS -> { span(" iOS") { style = bold }; span(" app.") { style = regular } }
                            // Stripe has no platform word, so TorlaDor with Stripe reads
                            // "...purchased on the TorlaDor website."
                            UserPaymentType.Stripe -> span(" website.") { style = regular }
                            else -> {}
                        }

                        // Line 2
                        span(" To manage ") { style = regular }
                        // The second sentence repeats the source and platform, without the "on
                        // the" wording used in the first.
                        span("All-Access,") { style = bold }
                        span(" visit the") { style = regular }
                        when (currentUser.paymentSource) {
                            UserPaymentSource.OpenSnow -> span(" OpenSnow") { style = bold }
                            UserPaymentSource.TorlaDor -> span(" TorlaDor") { style = bold }
                            else -> {}
                        }
                        when (currentUser.paymentType) {
                            UserPaymentType.Android -> { span(" Android") { style = bold }; span(" app.") { style = regular } }
                            UserPaymentType.IOS -> { span(" iOS") { style = bold }; span(" app.") { style = regular } }
                            UserPaymentType.Stripe -> span(" website.") { style = regular }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    // endregion

    // region Actions

    private fun leaveGroupButtonTapped() {
        // Leave is wired to the negative button and Cancel to the positive one. onShow recolours
        // the negative button red once the dialog is displayed. Progress and the result of the
        // leave call come back through leaveGroupObserver.
        MaterialDialog(this)
            .title(text = "Confirm")
            .message(text = "Are you sure you want to leave this group?")
            .negativeButton(text = "Leave") { viewModel.leaveGroup() }
            .positiveButton(text = "Cancel")
            .onShow { it.getActionButton(WhichButton.NEGATIVE).updateTextColor(getColorX(R.color.TextSaturatedRed)) }
            .show()
    }

    private fun buyNowTapped() {
        // Starts the All-Access purchase screen with this screen's id as the source.
        AllAccessActivity.start(this, screenId)
    }

    private fun manageGroupButtonTapped() {
        // Opens group management. This button is only visible to group parents.
        ManageGroupActivity.start(this)
    }

    private fun changePlanTapped() {
        // Only visible when a modifiable subscription was purchased locally.
        ChangePlanActivity.start(this, screenId)
    }

    private fun manageSubscriptionButtonTapped() {
        // Nothing is returned here. The view model publishes a URL and flag pair, and
        // manageUrlObserver opens it.
        viewModel.fetchManageUrl()
    }

    private fun privacyPolicyButtonTapped() {
        // Unlike the manage URL, the privacy URL is returned synchronously and launched straight
        // away with true as the second argument.
        val url = viewModel.fetchPrivacyPolicy()
        launchUrl(url, true)
    }

    private fun termsButtonTapped() {
        // Same pattern as the privacy policy: synchronous URL, launched with true.
        val url = viewModel.fetchTermsOfUse()
        launchUrl(url, true)
    }

    // endregion

    // region Api State

    private val leaveGroupObserver = Observer<ApiState<UserLeaveGroupResult>> { response ->
        when (response) {
            is ApiState.Dispatch -> showProgress("Leaving Group", "Please wait...")
            is ApiState.Success -> finish(AnimationOption.UpDown)
            is ApiState.Error -> handleApiError(response.error)
            is ApiState.Complete -> dismissProgress()
        }
    }

    /**
     * Only Success and Error do anything. Success passes state.value, which may be null, to
     * refreshUser, and a null value closes the screen.
     */
    private val userFetchObserver = Observer<ApiState<UserModel>> { response ->
        when (response) {
            is ApiState.Dispatch -> { }
            is ApiState.Success -> {
                refreshUser(response.state.value)
            }
            is ApiState.Error -> handleApiError(response.error)
            is ApiState.Complete -> { }
        }
    }

    /**
     * The pair's first value is the URL and its second is passed unchanged as launchUrl's second
     * argument.
     */
    private val manageUrlObserver = Observer<Pair<String, Boolean>> { response ->
        launchUrl(response.first, response.second)
    }

    // endregion

    // region Statics

    companion object {
        /**
         * Builds a plain intent with no extras, since the screen loads its user from the view
         * model.
         */
        fun intent(context: Context) = Intent(context, SubscriptionActivity::class.java)
        /**
         * Opens the screen with the UpDown animation, matching the animation navigateBack uses
         * when it closes.
         */
        fun start(activity: Activity) = activity.startActivity(intent(activity), AnimationOption.UpDown)
    }

    // endregion
}
