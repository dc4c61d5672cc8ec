/*
 * Runs a screen where a subscriber switches between the single and group yearly plans through
 * in-app billing. onCreate records where the screen was opened from, wires the clicks, sets up the
 * billing provider and fetches product details in the background into viewModel.skuDetails.
 * Tapping a plan card toggles viewModel.selection, and the change button validates the user before
 * starting the provider's change flow. The provider reports back through the PurchaseListener
 * methods, and onPurchase sends an UpgradeRequest through userClient, closing the screen on
 * success. The view model holds source, selection and skuDetails across configuration changes, and
 * billingProvider must be initialized in onCreate before any tap and closed in onDestroy.
 */
package com.torlador.ui.feature.subscription

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.viewbinding.library.activity.viewBinding
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.torlador.model_poko.request.account.UpgradeRequest
import com.torlador.network.client.UserClient
import com.torlador.network.model.ApiResult
import com.torlador.ui.R
import com.torlador.ui.databinding.ActivityChangePlanBinding
import com.torlador.ui.extension.finish
import com.torlador.ui.extension.getColorX
import com.torlador.ui.extension.getDrawableX
import com.torlador.ui.extension.getFontX
import com.torlador.ui.extension.iconizedEnd
import com.torlador.ui.extension.launchUrl
import com.torlador.ui.extension.logScreen
import com.torlador.ui.extension.setTextColorX
import com.torlador.ui.extension.showAlert
import com.torlador.ui.extension.showToast
import com.torlador.ui.extension.startActivity
import com.torlador.ui.feature.iap.BillingProvider
import com.torlador.ui.feature.iap.CloudnineBillingProvider
import com.torlador.ui.feature.iap.IapAction
import com.torlador.ui.feature.iap.InAppPurchaseConfig
import com.torlador.ui.feature.iap.PurchaseSelection
import com.torlador.ui.model.AnimationOption
import com.torlador.ui.model.ToastType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.gujun.android.span.span
import me.gujun.android.span.style

/**
 * Implements PurchaseListener so that initializeBilling can register this activity with the
 * billing provider. onPending, onError and onInfo post their toasts to the main dispatcher, so
 * they work whatever thread the provider calls them on.
 */
@AndroidEntryPoint
class ChangePlanActivity : Hilt_ChangePlanActivity(R.layout.activity_change_plan),
    BillingProvider.PurchaseListener {

    companion object {
        private const val PARAM_SOURCE = "PARAM_SOURCE"

        /**
         * Packs the caller-supplied source under PARAM_SOURCE, and onCreate reads it back into the
         * view model.
         */
        private fun intent(context: Context, source: String) =
            Intent(context, ChangePlanActivity::class.java).apply {
                putExtras(bundleOf(PARAM_SOURCE to source))
            }

        /**
         * Opens the screen with the UpDown animation, and navigateBack closes it with the same
         * animation.
         */
        internal fun start(activity: Activity, source: String) {
            activity.startActivity(intent(activity, source), AnimationOption.UpDown)
        }
    }

    /**
     * Name passed to logScreen on every onResume.
     */
    override val screenId = "View_Change_Subscription"

    /**
     * Filled in by Hilt during super.onCreate, before initializeBilling hands it to the billing
     * provider; onPurchase also uses it directly.
     */
    @Inject
    internal lateinit var userClient: UserClient
    /**
     * Assigned only in initializeBilling, so any access before onCreate, including onDestroy's
     * close, throws UninitializedPropertyAccessException.
     */
    private lateinit var billingProvider: BillingProvider

    /**
     * Scoped to the activity's view model store, so selection, product details and source survive
     * rotation while the views are rebuilt.
     */
    private val viewModel: ChangePlanViewModel by viewModels()
    private val binding: ActivityChangePlanBinding by viewBinding()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBackToolbar(binding.changePlanToolbar.toolbar) { navigateBack() }
        // Only while the view model is new. After a configuration change the view model already
        // holds the source. A missing extra falls back to "unknown".
        if (lastNonConfigurationInstance == null) {
            intent.extras?.let { viewModel.source = it.getString(PARAM_SOURCE, "unknown") }
        }
        // Click listeners and texts come first, then the title, then billing. initializeBilling
        // starts an asynchronous product fetch, so skuDetails may still be empty when the first
        // tap arrives.
        initialize()
        initializeTitle()
        initializeBilling()
    }

    /**
     * Runs on every return to the screen, so the begin event is recorded again each time.
     * refreshSelection redraws the selection kept in the view model, and refreshUi may finish the
     * activity if no user is available.
     */
    override fun onResume() {
        super.onResume()
        logScreen(screenId)
        persistIapBeginEvent()
        refreshSelection()
        refreshUi()
    }

    /**
     * Routes the system back action through navigateBack so it uses the same exit animation as the
     * toolbar arrow.
     */
    override fun onBackPressed() {
        navigateBack()
    }

    override fun onDestroy() {
        // The provider is closed before super.onDestroy, while the activity is still valid.
        billingProvider.close()
        super.onDestroy()
    }

    /**
     * Sets the fixed legal texts and the click listeners once per view creation; none of the
     * handlers change these texts.
     */
    private fun initialize() {
        binding.changePlanPurchaseTermsText
            .setText("Payment will be charged to your Account. You will be charged for a new year of service unless you turn off auto-renewal at least 24 hours before the end of the current year of service, which you can do in your Account Settings after purchase.")
        binding.changePlanChangeTermsText
            .setText("Your upgrade will automatically prorate based on your renewal date.")
        binding.changePlanSingleContainer.setOnClickListener { singleContainerTapped() }
        binding.changePlanGroupContainer.setOnClickListener { groupContainerTapped() }
        binding.changePlanChangePlanButton.setOnClickListener { changePlanTapped() }
        binding.changePlanPassTermsButton.setOnClickListener { termsTapped() }
        binding.changePlanPassPrivacyPolicyButton.setOnClickListener { privacyPolicyTapped() }
    }

    private fun initializeTitle() {
        supportActionBar?.title =
            "Modify Your Subscription".iconizedEnd(this, R.drawable.img_logo_small)
    }

    /**
     * CloudnineBillingProvider is referenced as an object, not constructed, so every instance of
     * this screen uses the same provider; init receives this activity both as context and as the
     * listener.
     */
    private fun initializeBilling() {
        billingProvider = CloudnineBillingProvider
        billingProvider.init(this, this, userClient)
        refreshProducts()
    }

    private fun navigateBack() {
        finish(AnimationOption.UpDown)
    }

    /**
     * The Kotlin `return navigateBack()` returns Unit, so a missing user closes the screen and
     * skips the rest. For a group parent (isGroupParent true), the single card is shown, the group
     * card is hidden and the header reads "All-Access Group"; other users see the opposite.
     */
    private fun refreshUi() {
        val currentUser = viewModel.currentUser() ?: return navigateBack()

        // Offer the plan the user is not on.
        binding.changePlanSingleContainer.visibility = if (currentUser.isGroupParent) View.VISIBLE else View.GONE
        binding.changePlanGroupContainer.visibility = if (currentUser.isGroupParent) View.GONE else View.VISIBLE
        binding.changePlanAccountTypeHeader.text =
            if (currentUser.isGroupParent) "All-Access Group" else "All-Access Single"
        binding.changePlanAccountTypeValue.text = currentUser.displayAccountTypeText()
        binding.changePlanAccountStatusValue.text = currentUser.displaySubscriptionStatusText()
    }

    /**
     * Queries the "subs" product type for both configured plan ids on the IO dispatcher, then
     * switches to the main dispatcher for every UI and view model write. A null result becomes an
     * empty list. Only QueryDetailsException is caught here, and it is shown as a toast.
     */
    private fun refreshProducts() {
        val scope = lifecycleScope
        scope.launch(Dispatchers.IO) {
            try {
                val detailsList = billingProvider.queryDetails(
                    "subs",
                    listOf(
                        InAppPurchaseConfig.single.id,
                        InAppPurchaseConfig.group.id
                    ))

                scope.launch(Dispatchers.Main) {
                    refreshProductDetails(detailsList.orEmpty())
                }
            } catch (exception: BillingProvider.QueryDetailsException) {
                scope.launch(Dispatchers.Main) {
                    refreshProductQueryFailedError(exception)
                }
            }
        }
    }

    /**
     * changePlanTapped looks up the chosen plan by sku in this list.
     */
    private fun refreshProductDetails(detailsList: List<BillingProvider.SkuDetails>) {
        viewModel.skuDetails = detailsList
    }

    private fun refreshProductQueryFailedError(exception: BillingProvider.QueryDetailsException) {
        showToast(exception.message ?: "Error fetching products.")
    }

    /**
     * Each branch first resets the card it is not highlighting and then styles the chosen one with
     * white text. Example: switching from Group to Single calls refreshGroupNone and then whitens
     * the single card. None resets both cards and greys out the change button.
     */
    private fun refreshSelection() {
        when (viewModel.selection) {
            PurchaseSelection.Single -> {
                refreshGroupNone()

                binding.changePlanSingleContainer.isSelected = true
                binding.changePlanSingleTitle.setTextColorX(R.color.TextWhite)
                binding.changePlanSingleMeta.setTextColorX(R.color.TextWhite)
                binding.changePlanSingleToggleButton.isSelected = true

                // The plan name is bold and the rest medium, both at the small text size, all
                // white to contrast with the selected card.
                val spanPrimary = style {
                    textColor = getColorX(R.color.TextWhite)
                    typeface = getFontX(R.font.font_family_clear_sans_medium)
                    textSize = resources.getDimensionPixelSize(R.dimen.text_size_small)
                }

                val spanSecondary = style {
                    textColor = getColorX(R.color.TextWhite)
                    typeface = getFontX(R.font.font_family_clear_sans_bold)
                    textSize = resources.getDimensionPixelSize(R.dimen.text_size_small)
                }

                binding.changePlanSingleSubTitle.text = span {
                    span("Single", spanSecondary)
                    span(" yearly subscription", spanPrimary)
                }

                binding.changePlanChangePlanButton.isEnabled = true
                binding.changePlanChangePlanButton.background =
                    getDrawableX(R.drawable.shape_saturated_teal_rounded)
            }

            PurchaseSelection.Group -> {
                refreshSingleNone()

                binding.changePlanGroupContainer.isSelected = true
                binding.changePlanGroupTitle.setTextColorX(R.color.TextWhite)
                binding.changePlanGroupMeta.setTextColorX(R.color.TextWhite)
                binding.changePlanGroupToggleButton.isSelected = true

                val spanPrimary = style {
                    textColor = getColorX(R.color.TextWhite)
                    typeface = getFontX(R.font.font_family_clear_sans_medium)
                    textSize = resources.getDimensionPixelSize(R.dimen.text_size_small)
                }

                val spanSecondary = style {
                    textColor = getColorX(R.color.TextWhite)
                    typeface = getFontX(R.font.font_family_clear_sans_bold)
                    textSize = resources.getDimensionPixelSize(R.dimen.text_size_small)
                }

                // Smaller bold white style for the "Shared access" line, which is teal when the
                // card is unselected.
                val spanTertiary = style {
                    textColor = getColorX(R.color.TextWhite)
                    typeface = getFontX(R.font.font_family_clear_sans_bold)
                    textSize = resources.getDimensionPixelSize(R.dimen.text_size_x_small)
                }

                binding.changePlanGroupSubTitle.text = span {
                    span("Group", spanSecondary)
                    span(" yearly subscription", spanPrimary)
                    span("\nShared access", spanTertiary)
                }
                binding.changePlanChangePlanButton.isEnabled = true
                binding.changePlanChangePlanButton.background =
                    getDrawableX(R.drawable.shape_saturated_teal_rounded)
            }

            else -> { // PurchaseSelection.None
                refreshSingleNone()
                refreshGroupNone()

                // The button can only be pressed once a plan is selected. changePlanTapped still
                // checks for None.
                binding.changePlanChangePlanButton.isEnabled = false
                binding.changePlanChangePlanButton.background =
                    getDrawableX(R.drawable.shape_light_gray_rounded)
            }
        }
    }

    /**
     * Restores the unselected look of the single card with dark text. It mirrors the white styling
     * in refreshSelection, so a change to one usually needs the other.
     */
    private fun refreshSingleNone() {
        val spanPrimaryDark = style {
            textColor = getColorX(R.color.TextDarkest)
            typeface = getFontX(R.font.font_family_clear_sans_medium)
            textSize = resources.getDimensionPixelSize(R.dimen.text_size_small)
        }

        val spanSecondaryDark = style {
            textColor = getColorX(R.color.TextDarkest)
            typeface = getFontX(R.font.font_family_clear_sans_bold)
            textSize = resources.getDimensionPixelSize(R.dimen.text_size_small)
        }

        binding.changePlanSingleSubTitle.text = span {
            span("Single", spanSecondaryDark)
            span(" yearly subscription", spanPrimaryDark)
        }
        binding.changePlanSingleContainer.isSelected = false
        binding.changePlanSingleTitle.setTextColorX(R.color.TextDarkest)
        binding.changePlanSingleMeta.setTextColorX(R.color.TextDarkest)
        binding.changePlanSingleToggleButton.isSelected = false
    }

    /**
     * Unselected counterpart for the group card; here the "Shared access" line uses the teal
     * colour instead of white.
     */
    private fun refreshGroupNone() {
        val spanPrimaryDark = style {
            textColor = getColorX(R.color.TextDarkest)
            typeface = getFontX(R.font.font_family_clear_sans_medium)
            textSize = resources.getDimensionPixelSize(R.dimen.text_size_small)
        }

        val spanSecondaryDark = style {
            textColor = getColorX(R.color.TextDarkest)
            typeface = getFontX(R.font.font_family_clear_sans_bold)
            textSize = resources.getDimensionPixelSize(R.dimen.text_size_small)
        }

        val spanTertiaryDark = style {
            textColor = getColorX(R.color.TextSaturatedTeal)
            typeface = getFontX(R.font.font_family_clear_sans_bold)
            textSize = resources.getDimensionPixelSize(R.dimen.text_size_x_small)
        }

        binding.changePlanGroupSubTitle.text = span {
            span("Group", spanSecondaryDark)
            span(" yearly subscription", spanPrimaryDark)
            span("\nShared access", spanTertiaryDark)
        }
        binding.changePlanGroupContainer.isSelected = false
        binding.changePlanGroupTitle.setTextColorX(R.color.TextDarkest)
        binding.changePlanGroupMeta.setTextColorX(R.color.TextDarkest)
        binding.changePlanGroupToggleButton.isSelected = false
    }

    /**
     * Acts as a toggle. With the selection at Group, a tap gives Single, and a second tap gives
     * None.
     */
    private fun singleContainerTapped() {
        viewModel.selection =
            if (viewModel.selection == PurchaseSelection.Single) PurchaseSelection.None
            else PurchaseSelection.Single
        refreshSelection()
    }

    /**
     * Same toggle for the group card: Group becomes None, and anything else becomes Group.
     */
    private fun groupContainerTapped() {
        viewModel.selection =
            if (viewModel.selection == PurchaseSelection.Group) PurchaseSelection.None
            else PurchaseSelection.Group
        refreshSelection()
    }

    private fun privacyPolicyTapped() {
        launchUrl(viewModel.fetchPrivacyPolicyUrl(), true)
    }

    private fun termsTapped() {
        launchUrl(viewModel.fetchTermsOfUseUrl(), true)
    }

    /**
     * refreshProducts is asynchronous, so when skuDetails is empty the lookup below finds nothing
     * and the tap returns silently. The user must tap again once the products arrive.
     */
    private fun changePlanTapped() {
        // Refresh if we haven't loaded them.
        if (viewModel.skuDetails.isEmpty()) refreshProducts()

        // Get the selection id or short-circuit.
        val selectedId = when (viewModel.selection) {
            // The when expression yields null only for None, and the elvis then shows the "must
            // select a plan" alert and returns.
            PurchaseSelection.Single -> InAppPurchaseConfig.single.id
            PurchaseSelection.Group -> InAppPurchaseConfig.group.id
            PurchaseSelection.None -> null
        } ?: return showAlert("Oops!", "You must select a plan.")

        // Get the selected product or short-circuit.
        val details = viewModel.skuDetails.find { it.sku == selectedId } ?: return

        // Validate user.
        showProgress("Validating user", "Please wait...")
        // The progress dialog is already showing when this IO coroutine starts. It waits 500 ms
        // before validating, and the finally block always posts dismissProgress to the main
        // dispatcher, whether validation succeeds, returns false or throws.
        lifecycleScope.launch(Dispatchers.IO) {
            delay(500)
            try {
                // A false result starts nothing; only the progress dialog is dismissed. On true,
                // change receives this activity and the selected details, and purchase outcomes
                // are handled by the listener methods below.
                val isSuccessful = billingProvider.validateUser(IapAction.Change)
                if (isSuccessful) {
                    billingProvider.change(this@ChangePlanActivity, details) }
            }
            catch (e: BillingProvider.AlreadySubscriberException) {
                lifecycleScope.launch(Dispatchers.Main) {
                    showToast(e.message ?: "Something went wrong.", ToastType.Error)
                }
            }
            catch (e: BillingProvider.UnsupportedSubscriptionException) {
                lifecycleScope.launch(Dispatchers.Main) {
                    showToast(e.message ?: "Something went wrong.", ToastType.Error)
                }
            }
            catch (e: BillingProvider.NotLoggedInException) {
                lifecycleScope.launch(Dispatchers.Main) {
                    showToast(e.message ?: "Something went wrong.", ToastType.Error)
                }
            }
            catch (e: Exception) {
                lifecycleScope.launch(Dispatchers.Main) {
                    showToast(e.message ?: "Something went wrong.", ToastType.Error)
                }
            }
            finally {
                // Hide progress.
                lifecycleScope.launch(Dispatchers.Main) { dismissProgress() }
            }
        }
    }

    /**
     * The sku list is ignored, and the user only gets an informational toast.
     */
    override fun onPending(skus: List<String>) {
        lifecycleScope.launch(Dispatchers.Main) {
            showToast(
                "We will notify you as soon as we finish processing your payment.",
                ToastType.Info
            )
        }
    }

    /**
     * Only the first sku is used, and an empty list gives an empty id. The id picks the plan type
     * through InAppPurchaseConfig.proType, and it is sent to the server with the purchase token
     * and order id.
     */
    override fun onPurchase(skus: List<String>, orderId: String, token: String) {
        val skuId = skus.firstOrNull().orEmpty()
        val request = UpgradeRequest(
            token,
            orderId,
            skuId,
            InAppPurchaseConfig.proType(skuId)
        )
        showProgress("Updating user", "Please wait...")

        lifecycleScope.launch(Dispatchers.IO) {
            // The upgrade call runs on IO, and withContext returns to the main thread, so the
            // progress dialog is dismissed only after the server has answered.
            val result = userClient.upgrade(request)
            withContext(Dispatchers.Main) {
                dismissProgress()
                // Any result other than ApiResult.Success keeps the screen open and shows an error
                // toast naming the sku. Success records the completion event and then closes the
                // screen.
                if (result is ApiResult.Success<*>) {
                    persistIapCompleteEvent()
                    navigateBack()
                } else {
                    showToast("Unable to update subscription for $skuId.", ToastType.Error)
                }
            }
        }
    }

    /**
     * Shows the provider's error text as it is.
     */
    override fun onError(error: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            showToast(error, ToastType.Error)
        }
    }

    override fun onInfo(info: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            showToast(info, ToastType.Info)
        }
    }

    /**
     * Called from onResume, so a begin event is recorded each time the screen comes to the front.
     * The complete event below is recorded only after a successful upgrade.
     */
    private fun persistIapBeginEvent() {
        viewModel.persistIapBeginEvent()
    }

    private fun persistIapCompleteEvent() {
        viewModel.persistIapCompleteEvent()
    }
}
