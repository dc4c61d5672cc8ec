package com.torlador.ui.feature.subscription

import androidx.lifecycle.ViewModel
import com.torlador.network.client.UserClient
import javax.inject.Inject

/**
 * Holds what a purchase flow shares between its screens: the client that posts receipts and the
 * listener that hears the flow's outcome.
 */
class InAppPurchaseManager @Inject constructor(
    internal val userClient: UserClient
) : ViewModel() {

    var listener: InAppPurchaseManagerListener? = null
}
