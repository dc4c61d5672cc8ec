/*
 * Runs the subscription upgrade screen: a paged set of upgrade images, two purchase buttons, and
 * the steps from product lookup to the server upgrade call. onCreate copies the intent extras into
 * the view model, then builds the pager, the button labels and the title, and finally sets up
 * billing, which immediately queries product details. Those details are stored in
 * viewModel.skuDetails, and a button tap needs them there before upgrade can find its product. A
 * successful store purchase comes back through the PurchaseListener callbacks, which send an
 * UpgradeRequest and finish with RESULT_OK. Leaving without buying may first show a feedback
 * dialog, depending on a SubscriptionManager flag that is set by a six-second timer or by reaching
 * the second page.
 */
package com.torlador.ui.feature.subscription

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.viewbinding.library.activity.ActivityViewBindingDelegate
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.torlador.model_poko.request.account.UpgradeRequest
import com.torlador.network.model.ApiResult
import com.torlador.ui.R
import com.torlador.ui.databinding.ActivityAllAccessBinding
import com.torlador.ui.extension.finish
import com.torlador.ui.extension.getColorX
import com.torlador.ui.extension.getFontX
import com.torlador.ui.extension.iconizedEnd
import com.torlador.ui.extension.launchUrl
import com.torlador.ui.extension.logEvent
import com.torlador.ui.extension.logScreen
import com.torlador.ui.extension.setBackgroundColorFilterX
import com.torlador.ui.extension.showToast
import com.torlador.ui.extension.startActivity
import com.torlador.ui.feature.iap.BillingProvider
import com.torlador.ui.feature.iap.CloudnineBillingProvider
import com.torlador.ui.feature.iap.IapAction
import com.torlador.ui.feature.iap.InAppPurchaseConfig
import com.torlador.ui.feature.iap.PurchaseProduct
import com.torlador.ui.feature.image.LightBoxMarginItemDecoration
import com.torlador.ui.feature.image.LightBoxPageTransformer
import com.torlador.ui.feature.questionnaire.SnackbarDialogFragment
import com.torlador.ui.feature.web.UrlActivity
import com.torlador.ui.model.AnimationOption
import com.torlador.ui.model.ToastType
import com.torlador.ui.remoteconfig.RemoteConfigManager
import com.torlador.ui.remoteconfig.RemoteKeyConfig
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.gujun.android.span.span
import me.gujun.android.span.style

// --------------------------------------------------------------------------
// AllAccessActivity Class
// --------------------------------------------------------------------------

@AndroidEntryPoint
class AllAccessActivity : Hilt_AllAccessActivity(R.layout.activity_all_access), BillingProvider.PurchaseListener
{
    // --------------------------------------------------------------------------
    //
    // Companion
    //
    // --------------------------------------------------------------------------

    companion object
    {
        // Extra key for the onboarding flag; onCreate copies it into viewModel.showOnboard.
        const val PARAM_SHOW_ONBOARD = "PARAM_SHOW_ONBOARD"
        private const val PARAM_SOURCE = "PARAM_SOURCE"

        // Packs both values into the extras; onCreate falls back to "unknown" for a missing source
        // and to false for a missing flag.
        fun intent(context: Context, source: String, showOnboard: Boolean = false): Intent
        {
            val intent = Intent(context, AllAccessActivity::class.java)
            intent.putExtras(bundleOf(
                PARAM_SOURCE to source,
                PARAM_SHOW_ONBOARD to showOnboard)
            )
            return intent
        }

        // Opens the screen with the UpDown transition, the same one onCancel and onSuccess
        // normally use to close it.
        fun start(activity: Activity, source: String, showOnboard: Boolean = false) =
            activity.startActivity(intent(activity, source, showOnboard), AnimationOption.UpDown)
    }

    // --------------------------------------------------------------------------
    //
    // Private Member Variables
    //
    // --------------------------------------------------------------------------

    private lateinit var billingProvider: BillingProvider
    // Sent to logScreen on every resume, so coming back from another screen logs the view again.
    override val screenId = "View_Upgrade"

    // Set in initialize, which must run before refreshUpgradeItem or any other use of the pager.
    private lateinit var pagerAdapter: UpgradeImagePagerAdapter

    // --------------------------------------------------------------------------
    //
    // Private Constant Native Properties
    //
    // --------------------------------------------------------------------------

    private val binding: ActivityAllAccessBinding by ActivityViewBindingDelegate(ActivityAllAccessBinding::class.java)

    // --------------------------------------------------------------------------
    //
    // Private Lazy Properties
    //
    // --------------------------------------------------------------------------

    private val viewModel: AllAccessViewModel by viewModels()

    // --------------------------------------------------------------------------
    //
    // Activity Lifecycle
    //
    // --------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // The toolbar back arrow calls onCancel, and so does the system back button, so both go
        // through the same questionnaire check.
        setupBackToolbar(binding.allAccessToolbarFixed.toolbarFixed) { onCancel() }
        // A null outline provider gives the app bar no outline, so it casts no elevation shadow.
        binding.allAccessToolbarFixed.appbarFixed.outlineProvider = null

        // Intent extras are only read while the view model is new
        intent.extras?.takeIf { lastNonConfigurationInstance == null }?.let { bundle ->
            viewModel.source = bundle.getString(PARAM_SOURCE, "unknown")
            viewModel.showOnboard = bundle.getBoolean(PARAM_SHOW_ONBOARD, false)
        }

        // Order matters: initializeBilling runs last and calls refreshProducts, which changes the
        // button containers that initialize has just wired up.
        initialize()
        initializeButtonText()
        initializeTitle()
        initializeBilling()
    }

    override fun onResume()
    {
        super.onResume()
        logScreen(screenId)
        // Runs on every resume, not once per launch, so each return to the screen records another
        // purchase-begin event.
        persistIapBeginEvent()
    }

    override fun onBackPressed() = onCancel()

    override fun onDestroy()
    {
        // Releases the billing provider that initializeBilling set up with this activity as its
        // listener.
        billingProvider.close()
        super.onDestroy()
    }

    // --------------------------------------------------------------------------
    //
    // Private Instance Methods
    //
    // --------------------------------------------------------------------------

    private fun initialize()
    {
        // Each entry of viewModel.items is expected to be an UpgradeItem, because
        // refreshUpgradeItem casts it.
        pagerAdapter = UpgradeImagePagerAdapter(this, viewModel.items)
        // With a single image there is nothing to peek at, so the margin decoration and page
        // transformer are added only when there are two or more pages.
        if (viewModel.items.size > 1)
        {
            binding.allAccessPager.addItemDecoration(LightBoxMarginItemDecoration())
            binding.allAccessPager.setPageTransformer(LightBoxPageTransformer())
        }
        // Keeps up to three pages on each side of the current one built, so swiping does not have
        // to wait for pages to be created.
        binding.allAccessPager.offscreenPageLimit = 3
        binding.allAccessPager.adapter = pagerAdapter
        binding.allAccessPager.setCurrentItem(0, false)
        binding.allAccessPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback()
        {
            override fun onPageSelected(position: Int)
            {
                super.onPageSelected(position)
                // Each newly selected page replaces the title and detail text below the pager.
                refreshUpgradeItem(position)
            }
        })
        binding.allAccessPagerIndicator.setViewPager(binding.allAccessPager)

        binding.allAccessBestDealLabel.setBackgroundColorFilterX(R.color.SaturatedOrange)
        binding.allAccessSingleUpgradeButton.setOnClickListener { singleButtonTapped() }
        binding.allAccessGroupUpgradeButton.setOnClickListener { groupButtonTapped() }
        binding.allAccessPassTermsButton.setOnClickListener { termsTapped() }
        binding.allAccessPassPrivacyPolicyButton.setOnClickListener { privacyPolicyTapped() }
        // Runs the same product query as initializeBilling, for use after a failed load.
        binding.allAccessReloadButton.setOnClickListener { refreshProducts() }

        // Starts the one-shot timer that marks the questionnaire as needed if the user stays on
        // the screen.
        invokeTimer()
    }

    // Builds two-line button labels in white: a bold first line (for example "Individual"), then
    // "All-Access" in medium and " subscription" in regular, each part with a smaller text size
    // than the one before.
    private fun initializeButtonText()
    {
        val regularStyle = style {
            textColor = getColorX(R.color.TextWhite)
            typeface = getFontX(R.font.font_family_clear_sans_regular)
            textSize = resources.getDimensionPixelSize(R.dimen.text_size_x_small)
        }
        val mediumStyle = style {
            textColor = getColorX(R.color.TextWhite)
            typeface = getFontX(R.font.font_family_clear_sans_medium)
            textSize = resources.getDimensionPixelSize(R.dimen.text_size_small)
        }
        val boldStyle = style {
            textColor = getColorX(R.color.TextWhite)
            typeface = getFontX(R.font.font_family_clear_sans_bold)
            textSize = resources.getDimensionPixelSize(R.dimen.text_size_regular)
        }
        binding.allAccessSingleUpgradeButton.text = span {
            span("Individual\n", boldStyle)
            span("All-Access", mediumStyle)
            span(" subscription", regularStyle)
        }
        binding.allAccessGroupUpgradeButton.text = span {
            span("Group\n", boldStyle)
            span("All-Access", mediumStyle)
            span(" subscription", regularStyle)
        }
    }

    private fun initializeTitle()
    {
        // iconizedEnd adds the small logo drawable after the title text.
        supportActionBar?.title = "Ridgeway All-Access".iconizedEnd(this, R.drawable.img_logo_small)
    }

    private fun initializeBilling()
    {
        // The name is used without a constructor call, so this is one shared object, not a new
        // instance per screen.
        billingProvider = CloudnineBillingProvider
        // Registers this activity both as the purchase context and as the PurchaseListener, along
        // with the view model's user client.
        billingProvider.init(this, this, viewModel.userClient)
        refreshProducts()
    }

    private fun refreshUpgradeItem(position: Int)
    {
        // Position indexes viewModel.items directly, so the pager and the list must stay the same
        // length.
        val item = viewModel.items[position] as UpgradeItem
        binding.allAccessTitle.text = item.title
        binding.allAccessDetail.text = item.detail

        // Reaching the second page (index 1) sets the questionnaire flag, just as the six-second
        // timer does.
        if (position == 1) onUserAction()
        logEvent(item)
    }

    // Success state: only the button container stays visible. The details are stored so upgrade
    // can match a product id against them.
    private fun refreshProductDetails(detailsList: List<BillingProvider.SkuDetails>)
    {
        binding.allAccessUpgradeButtonReloadContainer.visibility = View.GONE
        binding.allAccessUpgradeButtonProgressContainer.visibility = View.GONE
        binding.allAccessUpgradeButtonContainer.visibility = View.VISIBLE
        binding.allAccessProgress.progressBar.visibility = View.GONE
        viewModel.skuDetails = detailsList
    }

    // Failure state: shows the exception message, or a generic text if it is null, and leaves only
    // the reload button visible.
    private fun refreshProductQueryFailedError(exception: BillingProvider.QueryDetailsException)
    {
        showToast(exception.message ?: "Error fetching products. Please try again.")
        binding.allAccessUpgradeButtonReloadContainer.visibility = View.VISIBLE
        binding.allAccessUpgradeButtonProgressContainer.visibility = View.GONE
        binding.allAccessUpgradeButtonContainer.visibility = View.GONE
        binding.allAccessProgress.progressBar.visibility = View.GONE
    }

    // --------------------------------------------------------------------------
    //
    // Actions
    //
    // --------------------------------------------------------------------------

    private fun refreshProducts()
    {
        // Loading state: the reload, progress and button containers are exclusive, so exactly one
        // of them is visible at a time, along with the full-screen progress bar here.
        binding.allAccessUpgradeButtonReloadContainer.visibility = View.GONE
        binding.allAccessUpgradeButtonProgressContainer.visibility = View.VISIBLE
        binding.allAccessUpgradeButtonContainer.visibility = View.GONE
        binding.allAccessProgress.progressBar.visibility = View.VISIBLE
        lifecycleScope.launch(Dispatchers.IO)
        {
            delay(500)
            try
            {
                // Queries the "subs" type for both subscription ids. A null result becomes an
                // empty list, which still shows the buttons but gives upgrade nothing to match.
                val detailsList = billingProvider.queryDetails("subs", listOf(InAppPurchaseConfig.single.id, InAppPurchaseConfig.group.id))
                // The query runs on IO, so view changes are posted back to the main dispatcher.
                lifecycleScope.launch(Dispatchers.Main) { refreshProductDetails(detailsList.orEmpty()) }
            }
            catch (e: BillingProvider.QueryDetailsException)
            {
                lifecycleScope.launch(Dispatchers.Main) { refreshProductQueryFailedError(e) }
            }
        }
    }

    private fun invokeTimer()
    {
        // Fires once after six seconds and delivers on the main thread. The disposable goes into
        // observers so it can be disposed along with the activity's other subscriptions.
        val disposable: Disposable = Completable.timer(6, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onUserAction() }, { it.printStackTrace() })
        observers.add(disposable)
    }

    // --------------------------------------------------------------------------
    //
    // Events
    //
    // --------------------------------------------------------------------------

    private fun onUserAction() =
        SubscriptionManager.setNeedsQuestionnaireShown(true)

    // Sets RESULT_CANCELED first, so every way out of this path reports cancellation to the
    // caller.
    private fun onCancel()
    {
        setResult(RESULT_CANCELED)
        // Handles the dialog's answer. A false or missing "SnackBarResultKey" just closes the
        // screen; true opens the feedback URL from remote config and closes with a fade.
        supportFragmentManager.setFragmentResultListener("SnackbarDialogFragment", this) { _, bundle ->
            if (!bundle.getBoolean("SnackBarResultKey", false))
            {
                finish(AnimationOption.UpDown)
                return@setFragmentResultListener
            }
            UrlActivity.start(this, RemoteConfigManager.fetchStringValue(RemoteKeyConfig.declineQuestionnaireUrl), "Upgrade Feedback")
            finish(AnimationOption.Alpha)
        }

        // Waits until the activity is resumed, so the dialog is never committed while the activity
        // is stopped.
        lifecycleScope.launchWhenResumed {
            if (!SubscriptionManager.needsQuestionnaireShown()) finish(AnimationOption.UpDown)
            else
            {
                // The flags are changed before the dialog is shown, so the questionnaire appears
                // at most once and a later cancel closes the screen directly.
                SubscriptionManager.setHasShownQuestionnaire(true)
                SubscriptionManager.setNeedsQuestionnaireShown(false)
                try
                {
                    SnackbarDialogFragment
                        .newInstance("Could you let us know why you didn't upgrade?", "Yes", "No")
                        .show(supportFragmentManager, "SnackbarDialogFragment")
                }
                catch (ignored: IllegalStateException)
                {
                    // DialogFragment.show throws IllegalStateException if the fragment manager has
                    // already saved its state; in that case the screen simply closes.
                    finish(AnimationOption.UpDown)
                }
            }
        }
    }

    private fun onSuccess()
    {
        // Tells the caller the upgrade worked; this is reached only after the server accepts the
        // upgrade request.
        setResult(RESULT_OK)
        finish(AnimationOption.UpDown)
    }

    private fun singleButtonTapped() = upgrade(InAppPurchaseConfig.single)

    private fun groupButtonTapped() = upgrade(InAppPurchaseConfig.group)

    private fun privacyPolicyTapped() = launchUrl(viewModel.fetchPrivacyPolicyUrl(), true)

    private fun termsTapped() = launchUrl(viewModel.fetchTermsOfUseUrl(), true)

    // --------------------------------------------------------------------------
    //
    // IAP
    //
    // --------------------------------------------------------------------------

    private fun upgrade(product: PurchaseProduct)
    {
        // The reload runs asynchronously, so the list is still empty on the next line and this tap
        // ends there; the user has to tap again once the products have loaded.
        if (viewModel.skuDetails.isEmpty()) refreshProducts()

        // If no loaded detail matches the product id, for example when only the single product
        // came back and Group is tapped, the method returns without showing anything.
        val skuDetails = viewModel.skuDetails.firstOrNull { it.sku == product.id } ?: return
        // The finally block below dismisses this progress dialog whether validation succeeds,
        // throws, or returns false.
        showProgress("Validating user", "Please wait...")

        // Discrete Thread
        lifecycleScope.launch(Dispatchers.IO)
        {
            delay(500)
            try
            {
                // --------------------------------------------------------------------------
                // First attempt to validate user. If valid, start new purchase transaction
                // --------------------------------------------------------------------------
                try
                {
                    // A purchase starts only when validation returns true. False just dismisses
                    // the progress dialog without any message.
                    val isValid = billingProvider.validateUser(IapAction.Purchase)
                    if (isValid) billingProvider.purchase(this@AllAccessActivity, skuDetails)
                }
                catch (e: BillingProvider.AlreadySubscriberException)
                {
                    // AlreadySubscriberException is shown as an info toast, while the other
                    // failures below are shown as errors. A null message shows no toast at all.
                    lifecycleScope.launch(Dispatchers.Main) { e.message?.let { showToast(it, ToastType.Info) } }
                }
                catch (e: BillingProvider.UnsupportedSubscriptionException)
                {
                    lifecycleScope.launch(Dispatchers.Main) { e.message?.let { showToast(it, ToastType.Error) } }
                }
                catch (e: BillingProvider.NotLoggedInException)
                {
                    lifecycleScope.launch(Dispatchers.Main) { e.message?.let { showToast(it, ToastType.Error) } }
                }
                catch (e: Exception)
                {
                    // Catches any other failure from validation or from starting the purchase, so
                    // every error ends in the same toast-and-dismiss path.
                    lifecycleScope.launch(Dispatchers.Main) { e.message?.let { showToast(it, ToastType.Error) } }
                }
            }
            finally
            {
                // The purchase result does not come back here; it arrives later through onPending,
                // onPurchase or onError.
                lifecycleScope.launch(Dispatchers.Main) { dismissProgress() }
            }
        }
    }

    // --------------------------------------------------------------------------
    // PurchaseListener Methods
    // --------------------------------------------------------------------------
    override fun onPending(skus: List<String>)
    {
        // --------------------------------------------------------------------------
        // PURCHASE PROCESSING: Invoked when the transaction is in a pending state.
        // --------------------------------------------------------------------------
        lifecycleScope.launch(Dispatchers.Main) { showToast("We will notify you as soon as we finish processing your payment.", ToastType.Info) }
    }

    override fun onPurchase(skus: List<String>, orderId: String, token: String)
    {
        // --------------------------------------------------------------------------
        // PURCHASE SUCCESS: Purchase completed. Create and push upgrade request.
        // --------------------------------------------------------------------------
        val sku = skus.firstOrNull() ?: ""
        // Takes the first SKU, or an empty string if the list is empty, and proType derives the
        // plan type from it.
        val request = UpgradeRequest(token, orderId, sku, InAppPurchaseConfig.proType(sku))
        showProgress("Updating user", "Please wait...")
        // Discrete Thread
        lifecycleScope.launch(Dispatchers.IO)
        {
            // The server call runs on IO. Only ApiResult.Success records the completion event and
            // finishes with RESULT_OK; any other result shows an error and keeps the screen open.
            val response = viewModel.userClient.upgrade(request)
            withContext(Dispatchers.Main)
            {
                dismissProgress()
                if (response is ApiResult.Success)
                {
                    persistIapCompleteEvent()
                    onSuccess()
                }
                else showToast("Error updating user. Please try again.", ToastType.Error)
            }
        }
    }

    // Billing callbacks are switched to the main dispatcher before showing a toast, whichever
    // thread they arrive on.
    override fun onError(error: String)
    {
        lifecycleScope.launch(Dispatchers.Main) { showToast(error, ToastType.Error) }
    }

    override fun onInfo(info: String)
    {
        lifecycleScope.launch(Dispatchers.Main) { showToast(info, ToastType.Info) }
    }

    // --------------------------------------------------------------------------
    //
    // Analytics
    //
    // --------------------------------------------------------------------------

    private fun persistIapBeginEvent() = viewModel.persistIapBeginEvent()
    // Recorded only after the server confirms the upgrade, unlike the begin event, which is
    // recorded on every resume.
    private fun persistIapCompleteEvent() = viewModel.persistIapCompleteEvent()
}
