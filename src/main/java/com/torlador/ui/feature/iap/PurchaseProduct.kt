/*
 * Describes one purchasable subscription with mutable fields, plus helpers that format its price
 * and user count for display.
 */
package com.torlador.ui.feature.iap

import android.icu.text.NumberFormat
import java.util.Locale

data class PurchaseProduct(

    var id: String,
    var shortTitle: String,
    var title: String,
    var description: String,
    var isActive: Boolean,
    var isGroup: Boolean,

    var userCount: Int,
    var price: Double,
    var duration: PurchaseDuration,
    var product: PurchaseApp,
    var platform: PurchasePlatform
) {

    /**
     * Always formats as US currency regardless of device locale, e.g. 29.99 becomes "$29.99".
     */
    fun displayPrice(): String {
        return NumberFormat.getCurrencyInstance(Locale.US).format(price)
    }

    fun displayShortTitle(): String {
        return if (shortTitle.isNotEmpty()) shortTitle else ""
    }

    /**
     * Only exactly 1 is singular: 4 gives "4 People", and 0 gives "0 People".
     */
    fun countText(): String {
        return if (userCount == 1) "$userCount Person" else "$userCount People"
    }
}
