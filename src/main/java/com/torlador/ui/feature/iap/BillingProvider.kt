/*
 * Defines the contract for in-app subscription billing. init wires a context, a PurchaseListener
 * and a UserClient; after that, callers fetch product details with queryDetails, check the account
 * with validateUser, then start purchase, change or restore. Those three only start a flow, and
 * results arrive later through the listener's four callbacks. The nested exceptions are the
 * refusal cases declared on each method.
 */
package com.torlador.ui.feature.iap

import android.app.Activity
import android.content.Context
import com.torlador.network.client.UserClient
import org.json.JSONException

interface BillingProvider {

    /**
     * Keeps the store's original JSON so an implementation can rebuild the store object when it
     * has no cached copy.
     */
    data class SkuDetails(
        val sku: String,
        val price: String,
        val originalJSON: String
    )

    interface PurchaseListener {
        fun onInfo(info: String)
        fun onError(error: String)
        fun onPending(skus: List<String>)
        fun onPurchase(skus: List<String>, orderId: String, token: String)
    }

    class NotLoggedInException(msg: String) : Exception(msg)
    class AlreadySubscriberException(msg: String) : Exception(msg)
    class UnsupportedSubscriptionException(msg: String) : Exception(msg)
    class QueryDetailsException(msg: String) : Exception(msg)

    fun init(context: Context, listener: PurchaseListener, userClient: UserClient)
    fun close()

    @Throws(QueryDetailsException::class)
    suspend fun queryDetails(type: String, skus: List<String>): List<SkuDetails>?

    @Throws(AlreadySubscriberException::class)
    suspend fun validateUser(purchaseAction: IapAction): Boolean

    @Throws(NotLoggedInException::class, UnsupportedSubscriptionException::class, JSONException::class)
    fun purchase(activity: Activity, sku: SkuDetails): Boolean

    @Throws(NotLoggedInException::class, UnsupportedSubscriptionException::class, JSONException::class)
    fun change(activity: Activity, newSku: SkuDetails): Boolean

    @Throws(NotLoggedInException::class, UnsupportedSubscriptionException::class)
    fun restore(skus: List<String>): Boolean
}
