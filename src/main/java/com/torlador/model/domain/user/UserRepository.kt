package com.torlador.model.domain.user

import com.torlador.model.domain.mountain.Mountain
import com.torlador.model.domain.mountain.MountainModel
import com.torlador.model.manager.DatabaseManager
import io.realm.Realm
import io.realm.RealmObject
import javax.inject.Inject

class UserRepository @Inject constructor() {

    /** If a user is logged in on this device. */
    val isLoggedIn: Boolean
        get() = UserSettings.userToken.isNotEmpty() && UserSettings.userId != 0L

    /** If the user on this device is not a paying member. */
    val isFreeMember: Boolean
        get() = when {
            // Logged-out devices count as neither free nor pro, so this returns false and never
            // true without a token and id.
            !isLoggedIn -> false
            else -> currentUserViewModel()?.isProMember == false
        }

    /** If the user on this device is a paying member. */
    val isProMember: Boolean
        get() = DatabaseManager.defaultRealm().use {
            currentUser(it)?.isProMember() ?: false
        }

    /** If the user on this device is in a trial. */
    val isTrialMember: Boolean
        get() = DatabaseManager.defaultRealm().use {
            currentUser(it)?.isTrialMember() ?: false
        }

    /** Gets the current device user. Make sure to close this realm. */
    fun currentUser(realm: Realm): User? {
        val userId = UserSettings.userId
        return realm.where(User::class.java).equalTo("id", userId).findFirst()
    }

    /** Returns the current user view model. */
    fun currentUserViewModel(mapOptions: Map<String, Boolean> = emptyMap()): UserModel? {
        return DatabaseManager.defaultRealm().use {
            // Mapping runs inside use so the model is built before the realm closes and its
            // managed objects become unreadable.
            currentUser(it)?.toMappedViewModel(mapOptions)
        }
    }

    /** Logs the user in locally. */
    fun loginLocal(apiToken: String, userId: Long, deviceId: String) {
        UserSettings.apply {
            userToken = apiToken
            this.userId = userId
            this.deviceId = deviceId
        }
    }

    /** Logs out the device user. */
    fun logoutLocal() {
        // Purge runs before reset because purgeUser finds the user through UserSettings.userId,
        // which reset sets to 0.
        purgeUser()
        UserSettings.reset()
    }

    /** Clears the current user's favorites and deletes their banner from the local database. */
    private fun purgeUser() {
        val realm = DatabaseManager.defaultRealm()
        try {
            realm.beginTransaction()
            currentUser(realm)?.apply {
                this.favoriteLocations.clear()
                this.banner?.deleteFromRealm()
            }
            realm.commitTransaction()
        } catch (e: Throwable) {
            // Any failure rolls back the favorites clear and the banner delete together.
            realm.cancelTransaction()
        } finally {
            realm.close()
        }
    }

    /** Finds an existing local Realm object, otherwise creates a new one. */
    internal inline fun <reified T : RealmObject> findOrCreate(realm: Realm, id: Long): T {
        val entity = entityWithId<T>(realm, id)
        // Realm's createObject with a primary key must run inside a write transaction owned by the
        // caller.
        return entity ?: realm.createObject(T::class.java, id)
    }

    /** Finds a local Realm object. */
    internal inline fun <reified T : RealmObject> entityWithId(realm: Realm, id: Long): T? {
        return realm.where(T::class.java).equalTo("id", id).findFirst()
    }

    /**
     * Toggles the given location as a favorite for the home screen.
     */
    internal fun toggleLocationFavorite(mountainId: Long): List<MountainModel> {
        DatabaseManager.defaultRealm().use {
            // Without a local user no transaction is opened and an empty list is returned.
            val user = currentUser(it) ?: return emptyList()
            try {
                it.beginTransaction()
                if (user.isLocationFavorited(mountainId)) {
                    user.favoriteLocations.find { it.id == mountainId }?.let {
                        user.favoriteLocations.remove(it)
                    }
                } else {
                    val mountain = it.where(Mountain::class.java).equalTo("id", mountainId).findFirst()
                    // New favorites go to the front; an unknown mountain id leaves the list
                    // unchanged.
                    mountain?.let { user.favoriteLocations.add(0, it) }
                }
                it.commitTransaction()
            } catch (e: Throwable) {
                it.cancelTransaction()
            }
            // On a rolled-back write this returns the unchanged list, mapped before the realm
            // closes.
            return user.favoriteLocations.map { it.toMappedViewModel() }
        }
    }

    /** Returns if the location is marked as a favorite in the database. */
    private fun User.isLocationFavorited (locationId: Long): Boolean {
        val favorites = this.favoriteLocations.map { it.id }
        return favorites.contains(locationId)
    }
}
