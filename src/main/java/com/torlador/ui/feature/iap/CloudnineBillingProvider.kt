/*
 * Implements BillingProvider on the Play Billing library as a process-wide singleton that also
 * receives purchase updates. init must run first: it builds the BillingClient, stores the listener
 * and UserClient, and starts the connection, whose setup outcome completes the connected signal
 * that queryDetails waits on. queryDetails caches the library's SkuDetails by sku so launch can
 * reuse them for purchase and change. Flow outcomes arrive in onPurchasesUpdated and restored ones
 * in the queryPurchasesAsync callback; both pass through report to the listener. close drops the
 * client, listener and UserClient, after which the paths needing them return false, throw or skip
 * the callback.
 */
package com.torlador.ui.feature.iap

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.torlador.model.domain.user.UserSettings
import com.torlador.network.client.UserClient
import com.torlador.network.model.ApiResult
import com.zalrano.android.core.log.LogManager
import kotlin.coroutines.resume
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.suspendCoroutine

/**
 * Copies the stored set, because the instance returned by getStringSet must not be modified; a
 * missing key yields a new empty set.
 */
fun SharedPreferences.getMutableStringSet(key: String): MutableSet<String> {
    return getStringSet(key, null)?.toMutableSet() ?: mutableSetOf()
}

/**
 * The app's BillingProvider on Google Play Billing. Purchase outcomes come back through the
 * PurchaseListener handed to init; purchase, change and restore only start the flows.
 */
object CloudnineBillingProvider : BillingProvider, PurchasesUpdatedListener {

    private var billingClient: BillingClient? = null
    private var listener: BillingProvider.PurchaseListener? = null
    private var userClient: UserClient? = null
    /**
     * Filled only by queryDetails and keyed by sku; launch falls back to parsing originalJSON when
     * a sku has no entry.
     */
    private val skuDetails = mutableMapOf<String, SkuDetails>()
    // The connection to Google Play is made asynchronously; queries wait for its outcome.
    private var connected = CompletableDeferred<Unit>()

    override fun init(context: Context, listener: BillingProvider.PurchaseListener, userClient: UserClient) {
        this.listener = listener
        this.userClient = userClient
        // A fresh deferred for each init, so a later init waits for its own connection rather than
        // an earlier completed one.
        connected = CompletableDeferred()
        billingClient = BillingClient.newBuilder(context.applicationContext)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Completed on any setup result, failure included, which releases waiting queries;
                // a failure is also reported to the listener.
                connected.complete(Unit)
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    CloudnineBillingProvider.listener?.onError("Unable to connect to Google Play: ${billingResult.debugMessage}")
                }
            }

            override fun onBillingServiceDisconnected() {
                LogManager.logInfo("Billing service disconnected")
            }
        })
    }

    override fun close() {
        billingClient?.endConnection()
        billingClient = null
        listener = null
        userClient = null
    }

    override suspend fun queryDetails(type: String, skus: List<String>): List<BillingProvider.SkuDetails>? {
        val client = billingClient ?: throw BillingProvider.QueryDetailsException("Google Play is not connected.")
        // Waits up to 10 seconds for setup; on timeout the query still proceeds, and its result
        // code decides the outcome.
        withTimeoutOrNull(10_000) { connected.await() }
        val params = SkuDetailsParams.newBuilder().setType(type).setSkusList(skus).build()
        // Bridges the library callback into the coroutine; the pair carries both the result and
        // the possibly null list.
        val (result, details) = suspendCoroutine<Pair<BillingResult, List<SkuDetails>?>> { continuation ->
            client.querySkuDetailsAsync(params) { billingResult, list -> continuation.resume(billingResult to list) }
        }
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            throw BillingProvider.QueryDetailsException("Unable to load the subscriptions: ${result.debugMessage}")
        }
        // Returns null when the library gives no list; each returned entry is also cached for
        // launch.
        return details?.map { detail ->
            skuDetails[detail.sku] = detail
            BillingProvider.SkuDetails(sku = detail.sku, price = detail.price, originalJSON = detail.originalJson)
        }
    }

    /**
     * Throws when no user token is stored, before any network call. It returns false when no
     * UserClient is set, and also when checkUser fails, reporting the failure to the listener in
     * that case. For example, a Change by a user whose subscription was not bought locally throws
     * with the user's manage text, or with a default when that text is empty.
     */
    override suspend fun validateUser(purchaseAction: IapAction): Boolean {
        if (UserSettings.userToken.isEmpty()) {
            throw BillingProvider.NotLoggedInException("Please log in or create an account first.")
        }
        val client = userClient ?: return false
        val user = when (val result = client.checkUser()) {
            is ApiResult.Success -> result.value
            is ApiResult.Error -> {
                listener?.onError(result.error?.displayError() ?: "Unable to check your account.")
                return false
            }
        }
        when (purchaseAction) {
            // Restore follows the same rule as Purchase: only users eligible for upgrade may
            // continue.
            IapAction.Purchase, IapAction.Restore -> if (!user.isEligibleForUpgrade) {
                throw BillingProvider.AlreadySubscriberException("Your All-Access membership is already active.")
            }
            IapAction.Change -> if (!user.isSubscriptionModifiable || !user.isSubscriptionPurchasedLocally) {
                throw BillingProvider.UnsupportedSubscriptionException(
                    user.nonLocalSubscriptionManageCopy().ifEmpty { "Your subscription can't be changed in the app." }
                )
            }
            IapAction.None -> Unit
        }
        return true
    }

    override fun purchase(activity: Activity, sku: BillingProvider.SkuDetails): Boolean {
        return launch(activity, sku, oldPurchaseToken = null)
    }

    override fun change(activity: Activity, newSku: BillingProvider.SkuDetails): Boolean {
        val client = billingClient ?: throw BillingProvider.NotLoggedInException("Google Play is not connected.")
        // Runs off the main thread (the plan change is started from a background coroutine).
        val oldToken = client.queryPurchases(BillingClient.SkuType.SUBS).purchasesList?.firstOrNull()?.purchaseToken
        if (oldToken == null) {
            throw BillingProvider.UnsupportedSubscriptionException("No Google Play subscription was found to change.")
        }
        return launch(activity, newSku, oldToken)
    }

    /**
     * Returns true as soon as the query starts. The outcome reaches the listener later: info when
     * no purchase matches, otherwise report for the first purchase with any sku in skus.
     */
    override fun restore(skus: List<String>): Boolean {
        val client = billingClient ?: throw BillingProvider.NotLoggedInException("Google Play is not connected.")
        client.queryPurchasesAsync(BillingClient.SkuType.SUBS) { billingResult, purchases ->
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                listener?.onError("Unable to restore: ${billingResult.debugMessage}")
                return@queryPurchasesAsync
            }
            val purchase = purchases.firstOrNull { purchase -> purchase.skus.any { it in skus } }
            if (purchase == null) {
                listener?.onInfo("No purchases to restore.")
            } else {
                report(purchase)
            }
        }
        return true
    }

    /**
     * Each purchase in an OK result is reported, cancel and already-owned become info, and every
     * other code becomes an error. When debugMessage is empty, a fallback message carries the
     * numeric code.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> purchases?.forEach { report(it) }
            BillingClient.BillingResponseCode.USER_CANCELED -> listener?.onInfo(billingResult.debugMessage.ifEmpty { "The purchase was canceled." })
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> listener?.onInfo("You already own this subscription. Please restore your purchase.")
            else -> listener?.onError(billingResult.debugMessage.ifEmpty { "The purchase failed (${billingResult.responseCode})." })
        }
    }

    /**
     * Only PURCHASED and PENDING reach the listener; any other state is only logged.
     */
    private fun report(purchase: Purchase) {
        when (purchase.purchaseState) {
            Purchase.PurchaseState.PURCHASED -> listener?.onPurchase(purchase.skus, purchase.orderId, purchase.purchaseToken)
            Purchase.PurchaseState.PENDING -> listener?.onPending(purchase.skus)
            else -> LogManager.logInfo("Unknown purchase state ${purchase.purchaseState}")
        }
    }

    /**
     * Shared by purchase and change; a non-null oldPurchaseToken turns the flow into a
     * subscription update. It returns false silently when the client is gone, and false after
     * reporting debugMessage when the flow fails to start.
     */
    private fun launch(activity: Activity, sku: BillingProvider.SkuDetails, oldPurchaseToken: String?): Boolean {
        if (UserSettings.userToken.isEmpty()) {
            throw BillingProvider.NotLoggedInException("Please log in or create an account first.")
        }
        val client = billingClient ?: return false
        // Prefers the cached library object from queryDetails, else rebuilds it from originalJSON;
        // that constructor can throw JSONException, as the interface declares.
        val details = skuDetails[sku.sku] ?: SkuDetails(sku.originalJSON)
        val params = BillingFlowParams.newBuilder().setSkuDetails(details).apply {
            if (oldPurchaseToken != null) {
                setSubscriptionUpdateParams(
                    BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldSkuPurchaseToken(oldPurchaseToken).build()
                )
            }
        }.build()
        val result = client.launchBillingFlow(activity, params)
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            listener?.onError(result.debugMessage)
            return false
        }
        return true
    }
}
