/*
 * Holds a user's account fields and derives the subscription flags and display strings shown for
 * them. Every pro flag starts from isProMember, which is true when proStatus is AllAccess, and
 * then adds tests on proType and paymentType. The date texts format paidUntil with one DateFactory
 * formatter, and their wording is chosen from those same fields. Favorites are stored as
 * MountainModel objects. Toggling one swaps in the whole list that RepositoryProvider.user
 * returns, and lookups match against the derived id list.
 */
package com.torlador.model.domain.user

import com.zalrano.android.core.unit.UnitType
import com.torlador.model.domain.mountain.MountainModel
import com.torlador.model.provider.RepositoryProvider
import com.torlador.utility.utility.DateFactory
import java.util.Date

class UserModel {
    var id: Long = 0L
    var token = ""
    var email = ""
    var proStatus = UserProStatus.Free
    var proType = UserProType.None
    var proParent: String? = null
    /**
     * Set to the current time when the object is built. This is the date every renewal, expiry and
     * trial text prints, not subscriptionExpirationDate.
     */
    var paidUntil = Date()
    var paymentType = UserPaymentType.None
    var paymentSource = UserPaymentSource.None
    var unit = UnitType.Imperial
    var subscriptionExpirationDate: Date? = null
    var subscriptionAutoRenew: Boolean = false
    var favoriteLocations: List<MountainModel> = listOf()
    /**
     * Rebuilt on every call, so it always reflects the current favoriteLocations list, even after
     * toggleLocationFavorite reassigns it.
     */
    fun favoriteLocationIds(): List<Long> = this.favoriteLocations.map { it.id }
    var hasPassword = false
    var banner: UserBannerModel? = null

    // Computed data
    fun displayProfile(): String {
        // An empty email falls back to the fixed label.
        if (this.email.isNotEmpty()) {
            return this.email
        }
        return "Unknown user"
    }

    fun needsBannerDisplay(): Boolean {
        // A null banner means no display. Otherwise the banner's own validity check decides.
        banner?.let { banner ->
            return banner.isValidBanner()
        }
        return false
    }

    // Computed proTypes
    val isProMember: Boolean
        get() = proStatus == UserProStatus.AllAccess
    /**
     * Promo payments are excluded. A Child or None type never counts as paying, even with
     * AllAccess.
     */
    val isPayingUser: Boolean
        get() = isProMember && paymentType != UserPaymentType.Promo &&
                (proType == UserProType.Parent || proType == UserProType.Individual)
    val isGroupParent: Boolean
        get() = isProMember && proType == UserProType.Parent
    val isGroupMember: Boolean
        get() = isProMember && proType == UserProType.Child
    private val isPreviewMember: Boolean
        get() = isProMember && paymentType == UserPaymentType.Promo
    /**
     * Uses the same test as isPreviewMember: AllAccess paid through Promo.
     */
    val isTrialMember: Boolean
        get() = isProMember && paymentType == UserPaymentType.Promo
    /**
     * True for free users and for Promo trials. For example, AllAccess paid via Stripe gives
     * false.
     */
    val isEligibleForUpgrade: Boolean
        get() = !isProMember || paymentType == UserPaymentType.Promo
    /**
     * Free users also get true, because both negated flags require isProMember.
     */
    val isSubscriptionModifiable: Boolean
        get() = !isGroupMember && !isTrialMember
    val isSubscriptionPurchasedLocally: Boolean
        get() {
            // Both parts must hold. An Android purchase whose source is OpenSnow gives false.
            return paymentType == UserPaymentType.Android && paymentSource == UserPaymentSource.TorlaDor
        }

    fun nonLocalSubscriptionManageCopy(): String {
        return when {
            // The group case is checked first, so a Child on Promo gets the group message. Users
            // who are neither get an empty string.
            isGroupMember -> "You are a member of a group plan. Please contact your plan administrator to manage."
            isTrialMember -> "You are a free trial member. Please visit the website to manage your trial."
            else -> ""
        }
    }

    fun displaySubscriptionStatusText(): String {
        // Free users get an empty string rather than any date text.
        if (!isProMember) return ""

        var renewal: String
        val formatter = DateFactory.formatterWith(DateFactory.Config.renewalFormat)
        // Promo wins over subscriptionAutoRenew, so a trial always reads as ending.
        if (paymentType == UserPaymentType.Promo) {
            renewal = "Free trial ends on ${formatter.format(paidUntil)}."
        } else {
            if (subscriptionAutoRenew) {
                renewal = "Renews on ${formatter.format(paidUntil)}."
            } else {
                renewal = "Expires on ${formatter.format(paidUntil)}."
            }
        }
        return renewal
    }

    fun displaySubscriptionText(): String {
        val formatter = DateFactory.formatterWith(DateFactory.Config.renewalFormat)
        if (proStatus == UserProStatus.AllAccess) {
            // Pro subscriber
            if (paymentType == UserPaymentType.Promo) {
                return "All-Access free trial ends on ${formatter.format(paidUntil)}."
            } else {
                // This local shadows the property. The trailing space lets "All-Access group plan
                // renews on …" and "All-Access renews on …" both read correctly.
                val proType = if (proType == UserProType.Parent || proType == UserProType.Child) {
                    "group plan "
                } else {
                    ""
                }
                if (subscriptionAutoRenew) {
                    return "All-Access ${proType}renews on ${formatter.format(paidUntil)}."
                } else {
                    return "All-Access ${proType}expires on ${formatter.format(paidUntil)}."
                }
            }
        }
        // Reached for any proStatus other than AllAccess.
        return "TorlaDor Free Account"
    }

    /**
     * Ignores proStatus and paymentType, so it speaks of All-Access for any user. Only
     * subscriptionAutoRenew picks "renews" or "expires".
     */
    fun displaySubscriptionCompleteText(): String {
        val formatter = DateFactory.formatterWith(DateFactory.Config.renewalFormat)
        // All-Access is only option
        if (subscriptionAutoRenew) {
            return "All-Access renews on ${formatter.format(paidUntil)}."
        } else {
            return "All-Access expires on ${formatter.format(paidUntil)}."
        }
    }

    fun displayAccountTypeText(): String {
        var userProStatusString: String = ""
        var userProTypeString: String = ""
        var paySourceString: String = ""
        // Free returns at once, so the type and payment parts only apply to All-Access. For
        // example, AllAccess with Parent and Stripe gives "All-Access Group Owner (Web Purchase)".
        when (proStatus) {
            UserProStatus.AllAccess -> userProStatusString = "All-Access"

            UserProStatus.Free -> {
                return "Free Account"
            }
        }
        when (proType) {
            UserProType.Parent -> userProTypeString = " Group Owner"
            UserProType.Child -> userProTypeString = " Group Member"
            UserProType.Individual -> userProTypeString = " Member"
            // None gets the same " Member" label as Individual.
            UserProType.None -> userProTypeString = " Member"
        }
        when (paymentType) {
            UserPaymentType.Stripe -> paySourceString = " (Web Purchase)"
            UserPaymentType.IOS -> paySourceString = " (App Store Purchase)"
            UserPaymentType.Android -> paySourceString = " (Google Play Purchase)"
            UserPaymentType.Promo -> paySourceString = " (Free Trial)"
            UserPaymentType.None -> paySourceString = ""
        }

        return userProStatusString + userProTypeString + paySourceString
    }

    fun displayFriendlyPaymentInfo(): String {
        // The result always starts with "with". TorlaDor with Android gives "with TorlaDor
        // Android App", and None with Promo gives just "with".
        var userPayType: String = "with"
        var userSubSource: String = ""
        when (paymentSource) {
            UserPaymentSource.OpenSnow -> userSubSource = " OpenSnow"
            UserPaymentSource.TorlaDor -> userSubSource = " TorlaDor"
            UserPaymentSource.None -> userSubSource = ""
        }
        userPayType += userSubSource

        // Promo and None add nothing. For example, OpenSnow with Stripe gives "with OpenSnow
        // Website".
        when (paymentType) {
            UserPaymentType.Stripe -> userPayType += " Website"
            UserPaymentType.IOS -> userPayType += " iPhone App"
            UserPaymentType.Android -> userPayType += " Android App"
            UserPaymentType.None, UserPaymentType.Promo -> {}
        }

        return userPayType
    }

    fun toggleLocationFavorite(locationId: Long) {
        // The whole list is replaced with the repository's result instead of being edited in
        // place.
        favoriteLocations = RepositoryProvider.user.toggleLocationFavorite(locationId)
    }

    /**
     * Builds the id list and scans it once per check.
     */
    fun isLocationFavorited(locationId: Long): Boolean = locationId in this.favoriteLocationIds()
}
