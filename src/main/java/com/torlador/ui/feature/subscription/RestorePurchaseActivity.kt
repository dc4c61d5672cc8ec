/*
 * Runs the screen that restores earlier in-app purchases and records them on the user's account.
 * The companion's start() launches it with a source string, which onCreate stores in the view
 * model. onCreate also wires the buttons, sets the title and sets up the billing provider, which
 * this activity serves as a BillingProvider.PurchaseListener. The restore button validates the
 * user off the main thread and asks the provider to restore three SKUs. Results come back through
 * the listener callbacks, and onPurchase sends an UpgradeRequest through UserClient. onDestroy
 * closes the provider.
 */
package com.torlador.ui.feature.subscription

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.viewbinding.library.activity.viewBinding
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.torlador.model_poko.request.account.UpgradeRequest
import com.torlador.network.client.UserClient
import com.torlador.network.model.ApiResult
import com.torlador.ui.R
import com.torlador.ui.databinding.ActivityRestorePurchaseBinding
import com.torlador.ui.extension.finish
import com.torlador.ui.extension.getColorX
import com.torlador.ui.extension.handleApiError
import com.torlador.ui.extension.iconizedEnd
import com.torlador.ui.extension.launchUrl
import com.torlador.ui.extension.logScreen
import com.torlador.ui.extension.showAlert
import com.torlador.ui.extension.showToast
import com.torlador.ui.extension.startActivity
import com.torlador.ui.feature.iap.BillingProvider
import com.torlador.ui.feature.iap.CloudnineBillingProvider
import com.torlador.ui.feature.iap.IapAction
import com.torlador.ui.feature.iap.InAppPurchaseConfig
import com.torlador.ui.model.AnimationOption
import com.torlador.ui.model.ToastType
import com.torlador.ui.remoteconfig.RemoteConfigManager
import com.torlador.ui.remoteconfig.RemoteKeyConfig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class RestorePurchaseActivity : Hilt_RestorePurchaseActivity(R.layout.activity_restore_purchase), BillingProvider.PurchaseListener {

    /**
     * Logged with logScreen on every onResume, not just on the first creation.
     */
    override val screenId = "View_Restore"


    companion object {
        private const val PARAM_SOURCE = "PARAM_SOURCE"

        /**
         * Private, so callers go through start(), which always pairs the intent with the up-down
         * animation; the source travels under PARAM_SOURCE.
         */
        private fun intent(context: Context, source: String): Intent =
            Intent(context, RestorePurchaseActivity::class.java).apply {
                putExtras(bundleOf(PARAM_SOURCE to source))
            }

        fun start(activity: Activity, source: String) {
           activity.startActivity(intent = intent(activity, source), animationOption = AnimationOption.UpDown)
        }
    }

    // client
    private lateinit var billingProvider: BillingProvider
    /**
     * Injected by Hilt before onCreate runs; the billing provider receives it in
     * initializeBilling, and onPurchase uses it for the upgrade call.
     */
    @Inject internal lateinit var userClient: UserClient
    /**
     * Outlives configuration changes, so the source set on first creation and the user read in the
     * success alert come from the same instance.
     */
    internal val viewModel: RestorePurchaseViewModel by viewModels()

    private val binding: ActivityRestorePurchaseBinding by viewBinding()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBackToolbar(binding.restorePurchaseToolbar.toolbarFixed) { navigateBack() }

        // Only read while the view model is new; after a configuration change the view model keeps
        // the source it already has, so it is not set again. A missing extra becomes "unknown".
        intent.extras?.takeIf {
            lastNonConfigurationInstance == null
        }?.let { bundle ->
            val source = bundle.getString(PARAM_SOURCE, "unknown")
            viewModel.source = source
        }

        initialize()
        initializeTitle()
        // Assigns the lateinit billingProvider here, in every onCreate, so the close() call in
        // onDestroy always finds it set.
        initializeBilling()
    }

    override fun onResume() {
        super.onResume()
        logScreen(screenId)
        persistIapBeginEvent()
    }

    override fun onBackPressed() {
        navigateBack()
    }

    override fun onDestroy() {
        // Closes the provider before the superclass tears down the activity that was registered
        // with it.
        billingProvider.close()
        super.onDestroy()
    }

    private fun initialize() {
        // Without a LinkMovementMethod, links in this text would be drawn but would not respond to
        // taps.
        binding.restorePurchaseDetailTwo.movementMethod = LinkMovementMethod.getInstance()
        binding.restorePurchaseDetailTwo.setLinksClickable(true)
        binding.restorePurchaseDetailTwo.setLinkTextColor(getColorX(R.color.TextAccent))

        binding.restorePurchaseTermsDetail.text = "Payment will be charged to your Account. You will be charged for a new year of service unless you turn off auto-renewal at least 24 hours before the end of the current year of service, which you can do in your Account Settings after purchase."

        binding.restorePurchaseRestoreButton.setOnClickListener { restoreButtonTapped() }

        binding.restorePurchaseTermsButton.setOnClickListener { termsTapped() }

        binding.restorePurchasePrivacyPolicyButton.setOnClickListener { privacyPolicyTapped() }
    }

    private fun initializeTitle() {
        // The small logo drawable is appended after the title text by iconizedEnd.
        supportActionBar?.title = "Restore All-Access".iconizedEnd(this, R.drawable.img_logo_small)
    }

    private fun initializeBilling() {
        billingProvider = CloudnineBillingProvider
        // The activity is passed in both of the first two positions; the class implements
        // BillingProvider.PurchaseListener, whose callbacks are defined below.
        billingProvider.init(this, this, userClient)
    }

    private fun navigateBack() {
        finish(AnimationOption.UpDown)
    }

    private fun restoreButtonTapped() {
        // Shown on the main thread before the coroutine switches to IO; the finally block below
        // dismisses it.
        showProgress("Validating user", "Please wait...")

        lifecycleScope.launch(Dispatchers.IO) {
            // Waits 500 ms before validating, so the progress dialog is visible before any billing
            // work starts.
            delay(500)
            try {
                // If this returns false, nothing is restored and no alert appears; only the
                // finally block runs and hides the progress.
                val canContinue = billingProvider.validateUser(IapAction.Restore)
                if (canContinue) {
                    // The outcome does not come back from this call; results arrive through
                    // onPurchase, onPending, onError or onInfo.
                    billingProvider.restore(
                        skus = listOf(
                            InAppPurchaseConfig.allAccess.id,
                            InAppPurchaseConfig.single.id,
                            InAppPurchaseConfig.group.id,
                        )
                    )
                }
            } catch (e: BillingProvider.AlreadySubscriberException) {
                // This exception counts as success: after the alert the screen closes, while every
                // other failure leaves it open. UI work is moved to Main because this coroutine
                // runs on IO.
                lifecycleScope.launch(Dispatchers.Main) {
                    showAlert(title = "Success!", message = e.message ?: "") { finish(AnimationOption.UpDown) }
                }
            } catch (e: BillingProvider.UnsupportedSubscriptionException) {
                lifecycleScope.launch(Dispatchers.Main) {
                    showAlert(title = "Oops!", message = e.message ?: "")
                }
            } catch (e: BillingProvider.NotLoggedInException) {
                lifecycleScope.launch(Dispatchers.Main) {
                    showAlert(title = "Oops!", message = e.message ?: "")
                }
            } catch (e: Exception) {
                // Catches any other exception and shows its message, or an empty message when it
                // has none.
                lifecycleScope.launch(Dispatchers.Main) {
                    showAlert(title = "Oops!", message = e.message ?: "")
                }
            } finally {
                // Runs on every path, including a false validateUser, so the progress dialog never
                // stays up.
                lifecycleScope.launch(Dispatchers.Main) {
                    dismissProgress()
                }
            }
        }
    }

    private fun privacyPolicyTapped() {
        // The URL is read from remote config at tap time, not cached when the screen opens.
        launchUrl(url = RemoteConfigManager.fetchStringValue(RemoteKeyConfig.urlPrivacyPolicy), isThemed = true)
    }

    private fun termsTapped() {
        launchUrl(url = RemoteConfigManager.fetchStringValue(RemoteKeyConfig.urlTermsOfUse), isThemed = true)
    }

    override fun onPending(skus: List<String>) {
        // Posted to Main so the toast is shown on the UI thread whichever thread the provider
        // calls from.
        lifecycleScope.launch(Dispatchers.Main) {
            showToast("We will notify you as soon as we finish processing your payment.", ToastType.Info)
        }
    }

    override fun onPurchase(skus: List<String>, orderId: String, token: String) {
        // Only the first SKU is used. An empty list gives "", which is sent as the sku and passed
        // to proType.
        val productId = skus.firstOrNull() ?: ""
        val request = UpgradeRequest(
            token = token,
            orderId = orderId,
            sku = productId,
            proType = InAppPurchaseConfig.proType(productId = productId),
        )
        showProgress("Updating user", "Please wait...")
        lifecycleScope.launch(Dispatchers.IO) {
            // The network call runs on IO, and its result is handled back on Main.
            val result = userClient.upgrade(request)

            withContext(Dispatchers.Main) {
                dismissProgress()

                when (result) {
                    is ApiResult.Success -> {
                        persistIapCompleteEvent()
                        // The message is built from the view model's current user when the alert
                        // is shown.
                        showAlert(title = "Success!", message = InAppPurchaseConfig.restoreSuccessText(user = viewModel.currentUser())) {
                            // A group purchase hands off to ManageGroupActivity, and this screen
                            // finishes without an animation; any other SKU just closes with the
                            // up-down animation.
                            if (productId == InAppPurchaseConfig.group.id) {
                                ManageGroupActivity.start(activity = this@RestorePurchaseActivity)
                                finish(AnimationOption.None)
                            } else {
                                finish(AnimationOption.UpDown)
                            }
                        }
                    }

                    is ApiResult.Error -> {
                        // The error goes to handleApiError. The progress dialog was already
                        // dismissed above, and the screen stays open.
                        handleApiError(result)
                    }
                }
            }
        }
    }

    override fun onError(error: String) {
        // Provider error text is shown unchanged as an error toast.
        lifecycleScope.launch(Dispatchers.Main) {
            showToast(error, ToastType.Error)
        }
    }

    override fun onInfo(info: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            showToast(message = info, type = ToastType.Info)
        }
    }

    // use case
    private fun persistIapBeginEvent() {
    }

    internal fun persistIapCompleteEvent() {
    }
}
