package com.torlador.model.domain.user

import java.util.Date

class UserBannerModel {
    var id: Long = 0
    var type: UserBannerType = UserBannerType.None
    var message: String = ""
    var action: String = ""
    var actionUrl: String = ""
    var expiresAt: Date? = null
    var isDismissible: Boolean = false

    fun displayMessage(): String = this.message.trim()

    /**
     * An action without a label still gets a button title.
     */
    fun displayAction(): String = this.action.trim().ifEmpty { "Learn More" }

    /**
     * The button is shown only when tapping it leads somewhere.
     */
    fun hasAction(): Boolean = this.actionUrl.isNotEmpty()

    /**
     * Valid with a message and until expiresAt; a banner without an expiry date never expires.
     */
    fun isValidBanner(): Boolean {
        if (this.message.isBlank()) return false
        val expiresAt = this.expiresAt ?: return true
        return Date().time < expiresAt.time
    }
}
