/*
 * Stores a banner sent by the server in Realm and converts it to UserBannerModel. The companion
 * upserts rows from UserBannerResult by id, and toMappedViewModel turns the stored type code back
 * into UserBannerType.
 */
package com.torlador.model.domain.user

import com.torlador.model.domain.DatabaseMappable
import com.torlador.model.domain.ViewModelMappable
import com.torlador.model.provider.RepositoryProvider
import com.torlador.model_poko.response.user.UserBannerResult
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class UserBanner : RealmObject(), ViewModelMappable<UserBannerModel> {

    @PrimaryKey
    var id: Long = 0
    /**
     * Holds the raw code; the enum is rebuilt only in toMappedViewModel.
     */
    var type: String = UserBannerType.None.value
    var message: String = ""
    var action: String = ""
    var actionUrl: String = ""
    var expiresAt: Date? = null
    var isDismissible: Boolean = false

    companion object : DatabaseMappable<UserBanner, UserBannerResult, Long> {
        /**
         * Maps each result in order into a new RealmList; any exception stops the mapping and
         * propagates.
         */
        @Throws(Exception::class)
        override fun map(realm: Realm, responses: List<UserBannerResult>): RealmList<UserBanner> =
            responses.mapTo(RealmList()) { map(realm, it) }

        /**
         * Upserts by id, so this must run inside a write transaction.
         */
        @Throws(Exception::class)
        override fun map(realm: Realm, response: UserBannerResult): UserBanner =
            RepositoryProvider.userBanner.findOrCreate<UserBanner>(realm, response.id).apply {
                type = response.type ?: UserBannerType.None.value
                message = response.message ?: ""
                action = response.action ?: ""
                actionUrl = response.actionUrl ?: ""
                // Copied even when null, so a response without an expiry clears a stored one and
                // the banner then never expires.
                expiresAt = response.expiresAt
                isDismissible = response.isDismissible ?: false
            }
    }

    /**
     * options is accepted but not read here.
     */
    override fun toMappedViewModel(options: Map<String, Boolean>): UserBannerModel = UserBannerModel().apply {
        id = this@UserBanner.id
        // An unrecognised stored code shows as None instead of failing.
        type = UserBannerType.from(this@UserBanner.type) ?: UserBannerType.None
        message = this@UserBanner.message
        action = this@UserBanner.action
        actionUrl = this@UserBanner.actionUrl
        expiresAt = this@UserBanner.expiresAt
        isDismissible = this@UserBanner.isDismissible
    }
}
