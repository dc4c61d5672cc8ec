/*
 * Holds the fixed subscription catalogue and the user-facing copy for the purchase screens: three
 * annual Android products, terms text and thank-you messages built from the user model.
 */
package com.torlador.ui.feature.iap

import com.torlador.model.domain.user.UserModel

object InAppPurchaseConfig {

    const val GOOGLE_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA5IaSdZS0V1mAPX+zahHttvCqzgAgdWJogmW1UJUgcDIktnhA6iC4fFZP3yj2Yq6k50Pt/GUOhS51+DTVCaRT1ddC9K/0zQrkhHqCAkDa3Tdsk/JboXJIXUSyljQXbzv3KneMkDhS/vCa+21KCZSiRR4mH8CiBYTLSh5LLGXsph16k47VnVy28FhNwFv9er0PuN6ZDK/4oEtSjhJ+7W+rD+U8e4+yXxGnqKRwJIa/Ny0yrHKgV9psZJo6UhG/uJf4ODZE7Jn5hqGQoJjdCcXJCgvLWiKUqyDaiVyvi0qEipvzloC2K75dHOUjPyU43/SuGrRAfY0xLIuXFnE8LLJQawIDAQAB"

    /**
     * Returns "g" only for the group product id and "i" for any other id, unknown ones included.
     */
    fun proType(productId: String): String {
        return if (productId == group.id) "g" else "i"
    }

    /**
     * A null user or null completion text leaves only the lead sentence plus a trailing space,
     * e.g. "Thanks for joining All-Access! ".
     */
    fun purchaseSuccessText(user: UserModel?): String {
        val message = user?.displaySubscriptionCompleteText() ?: ""
        return "Thanks for joining All-Access! $message"
    }

    /**
     * The change and restore texts follow the same pattern with a different lead sentence.
     */
    fun changeSuccessText(user: UserModel?): String {
        val message = user?.displaySubscriptionCompleteText() ?: ""
        return "Thanks for modifying your All-Access! $message"
    }

    fun restoreSuccessText(user: UserModel?): String {
        val message = user?.displaySubscriptionCompleteText() ?: ""
        return "Thanks for restoring All-Access! $message"
    }

    const val purchaseTerms = "Payment will be charged to your Account. You will be charged for a new year of service unless you turn off auto-renewal at least 24 hours before the end of the current year of service, which you can do in your Account Settings after purchase."
    const val changeTerms = "Your upgrade will automatically prorate based on your renewal date."
    const val manageGroupTerms = "Users already registered with a matching email will be automatically upgraded. If a user does not exist with a matching email, we will email them a link to sign up as an All-Access member for free. Due to technical limitations, you cannot add users that are already All-Access members."

    /**
     * Arguments follow PurchaseProduct's order. allAccess is the inactive 19.99 one-user product;
     * single is active at 29.99 for one user; group is active at 39.99 for four users and is the
     * only one with isGroup set.
     */
    val allAccess = PurchaseProduct("com.torlador.allaccess", "Single", "All-Access Single", "All-Access Annual Subscription", false, false, 1, 19.99, PurchaseDuration.Annual, PurchaseApp.TorlaDor, PurchasePlatform.Android)
    val single = PurchaseProduct("com.torlador.allaccess.single", "Single", "All-Access Single", "All-Access Single Subscription", true, false, 1, 29.99, PurchaseDuration.Annual, PurchaseApp.TorlaDor, PurchasePlatform.Android)
    val group = PurchaseProduct("com.torlador.allaccess.group", "Group", "All-Access Group", "All-Access Group Subscription", true, true, 4, 39.99, PurchaseDuration.Annual, PurchaseApp.TorlaDor, PurchasePlatform.Android)
}
