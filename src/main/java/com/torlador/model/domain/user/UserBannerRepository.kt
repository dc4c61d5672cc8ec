package com.torlador.model.domain.user

import io.realm.Realm
import io.realm.RealmObject
import javax.inject.Inject

class UserBannerRepository @Inject constructor() {

    /**
     * Returns the stored row with this primary key, or creates one. Creating needs an open write
     * transaction.
     */
    internal inline fun <reified T : RealmObject> findOrCreate(realm: Realm, id: Long): T =
        entityWithId<T>(realm, id) ?: realm.createObject(T::class.java, id)

    internal inline fun <reified T : RealmObject> entityWithId(realm: Realm, id: Long): T? =
        realm.where(T::class.java).equalTo("id", id).findFirst()
}
