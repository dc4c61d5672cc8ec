/*
 * Callbacks a purchase flow uses to report a completed product id, an account request, an
 * ApiResult error, an alert, or a persisted completion event.
 */
package com.torlador.ui.feature.subscription

import com.torlador.network.model.ApiResult

interface InAppPurchaseManagerListener {
    fun inAppPurchaseManagerDidComplete(productId: String)
    fun inAppPurchaseManagerDidShowAccount()
    fun inAppPurchaseManagerDidError(error: ApiResult.Error)
    fun inAppPurchaseManagerDidShowAlert(title: String, message: String)
    fun inAppPurchaseManagerDidPersistPurchaseCompleteEvent()
}
