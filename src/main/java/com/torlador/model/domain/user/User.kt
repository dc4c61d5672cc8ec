/*
 * Maps user responses from the server into Realm `User` records and turns a stored `User` into a
 * `UserModel` for the view layer. The companion's `map` and `mapNeue` look up the record by id,
 * create it if missing, then copy over account, membership and related data. `mapNeue` also
 * replaces the stored banner and sets the global unit setting. `toMappedViewModel` goes the other
 * way, turning stored integer codes back into enums and leaving out the banner or favorites when
 * the options ask for it.
 */
package com.torlador.model.domain.user

import com.zalrano.android.core.unit.UnitSettings
import com.zalrano.android.core.unit.UnitType
import com.torlador.model.domain.DatabaseMappable
import com.torlador.model.domain.ViewModelMappable
import com.torlador.model.domain.mountain.Mountain
import com.torlador.model.provider.RepositoryProvider
import com.torlador.model_poko.response.user.UserResult
import com.torlador.model_poko.response.user.UserResultNeue
import com.torlador.utility.extensions.swap

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

@Suppress("KDocMissingDocumentation", "MissingPropertyDocumentation")
open class User : RealmObject(), ViewModelMappable<UserModel> {

    /* Inner Types */

    companion object : DatabaseMappable<User, UserResult, Long> {
        /**
         * Option keys for `toMappedViewModel`; only whether the key is present counts, so a key
         * mapped to false still excludes.
         */
        const val EXCLUDE_BANNER = "EXCLUDE_BANNER"
        const val EXCLUDE_LOCATIONS = "EXCLUDE_LOCATIONS"

        /**
         * Maps each response in order into one list; duplicate ids resolve to the same managed
         * record, so it can appear twice.
         */
        override fun map(realm: Realm, responses: List<UserResult>): RealmList<User> {
            val realmList = RealmList<User>()

            responses.forEach {
                realmList.add(map(realm, it))
            }

            return realmList
        }

        /**
         * Looks up the user by primary key or creates one, so repeated calls update rather than
         * duplicate; `createObject` needs the caller to be inside a Realm write transaction.
         */
        override fun map(realm: Realm, response: UserResult): User {
            RepositoryProvider.user
            val id = response.id
            var user = realm.where(User::class.java).equalTo("id", id).findFirst()

            if (user == null) {
                user = realm.createObject(User::class.java, id)
            }

            // Makes the compiler treat `user` as non-null for the rest of the method.
            user!!

            response.let {
                user.email = it.email
                user.token = it.token
                user.hasPassword = it.hasPassword ?: false

                // Membership fields change only when a membership block is present; missing codes
                // fall back to Free/None defaults.
                it.membership?.let { membershipResult ->
                    user.proStatus = membershipResult.proStatus ?: UserProStatus.Free.value
                    user.proType = membershipResult.proType ?: UserProType.None.value
                    user.proParent = membershipResult.proParent
                    user.paidUntil = membershipResult.paidUntil
                    user.paymentType = membershipResult.paymentType ?: UserPaymentType.None.value
                    user.paymentSource = membershipResult.paymentSource ?: UserPaymentSource.None.value
                    // This response sends auto-renew as a number: 1 gives true, while 0, any other
                    // value or null gives false.
                    user.subscriptionAutoRenew = membershipResult.isAutoRenewing == 1
                    user.subscriptionExpirationDate = membershipResult.expiredAt
                }

                // Favorites change only when both `favorites` and its `points` are present;
                // otherwise the stored list is left as it is.
                it.favorites?.let { faveResult ->
                    faveResult.points?.let { locationResults ->
                        val faveLocations = Mountain.map(realm, locationResults)
                        user.favoriteLocations.swap(faveLocations)
                        realm.copyToRealmOrUpdate(faveLocations)
                    }
                }
            }

            return user
        }

        fun mapNeue(realm: Realm, response: UserResultNeue): User {
            RepositoryProvider.user
            var user = realm.where(User::class.java).equalTo("id", response.id).findFirst()

            if (user == null) {
                user = realm.createObject(User::class.java, response.id)
            }

            user!!

            response.let {
                user.email = it.email
                user.token = it.token
                user.hasPassword = it.hasPassword ?: false

                it.membership?.let { membershipResult ->
                    user.proStatus = membershipResult.proStatus ?: UserProStatus.Free.value
                    user.proType = membershipResult.proType ?: UserProType.None.value
                    user.proParent = membershipResult.proParent
                    user.paidUntil = membershipResult.paidUntil
                    user.paymentType = membershipResult.paymentType ?: UserPaymentType.None.value
                    user.paymentSource = membershipResult.paymentSource ?: UserPaymentSource.None.value
                    // Unlike `map`, this response gives auto-renew as a nullable boolean, and null
                    // becomes false.
                    user.subscriptionAutoRenew = membershipResult.isAutoRenewing ?: false
                    user.subscriptionExpirationDate = membershipResult.expiredAt
                }

                // The old banner is deleted before the response is read, so a response without a
                // banner leaves the user with none.
                user.banner?.deleteFromRealm()
                it.banner?.let { bannerResult ->
                    val banner = UserBanner.map(realm, bannerResult)
                    user.banner = banner
                    realm.copyToRealmOrUpdate(banner)
                }

                // Besides storing the unit code, this updates the app-wide `UnitSettings`; an
                // unknown code falls back to Imperial.
                it.units?.let { units ->
                    user.unit = units
                    val unitType = UnitType.from(user.unit) ?: UnitType.Imperial
                    UnitSettings.unitType = unitType
                }
            }

            return user
        }
    }

    /* Properties */

    @PrimaryKey
    var id: Long = 0
    var token = ""
    var email = ""
    var hasPassword: Boolean = false
    var proStatus = UserProStatus.Free.value
    var proType = UserProType.None.value
    var proParent: String? = null
    /**
     * Defaults to the time the object is built until a membership response sets it.
     */
    var paidUntil: Date = Date()
    var paymentType = UserPaymentType.None.value
    var paymentSource = UserPaymentSource.None.value
    var subscriptionAutoRenew: Boolean = false
    var subscriptionExpirationDate: Date? = null
    var banner: UserBanner? = null
    var unit = UnitType.Imperial.value
    var favoriteLocations = RealmList<Mountain>()

    /* Accessors */

    fun isProMember(): Boolean { return proStatus == UserProStatus.AllAccess.value }
    /**
     * A trial is a pro member whose payment type is Promo, so a non-pro promo user is not a trial.
     */
    fun isTrialMember(): Boolean { return isProMember() && paymentType == UserPaymentType.Promo.value }

    /* Methods */

    public override fun toMappedViewModel(options: Map<String, Boolean>): UserModel {
        val model = UserModel()
        model.id = id
        model.email = email
        model.token = token
        model.hasPassword = hasPassword
        // Stored codes that `from` can't match fall back to defaults, e.g. an unknown pro status
        // becomes Free.
        model.proStatus = UserProStatus.from(proStatus) ?: UserProStatus.Free
        model.proType = UserProType.from(proType) ?: UserProType.None
        model.proParent = proParent
        model.paidUntil = paidUntil
        model.paymentType = UserPaymentType.from(paymentType) ?: UserPaymentType.None
        model.paymentSource = UserPaymentSource.from(paymentSource) ?: UserPaymentSource.None
        model.subscriptionAutoRenew = subscriptionAutoRenew
        model.subscriptionExpirationDate = subscriptionExpirationDate
        if (!options.containsKey(EXCLUDE_BANNER)) {
            model.banner = banner?.toMappedViewModel(options)
        }
        model.unit = UnitType.from(unit) ?: UnitType.Imperial
        if (!options.containsKey(EXCLUDE_LOCATIONS)) {
            // Each favorite is mapped with the same options map, so exclusion keys pass down to
            // the nested models.
            model.favoriteLocations = favoriteLocations.map { it.toMappedViewModel(options) }
        }
        return model
    }
}
