/*
 * Generic lookups of Realm objects of any RealmObject type by their "id" field. findOrCreate
 * creates the object with id as its primary key, which Realm allows only inside a write
 * transaction.
 */
package com.torlador.model.domain.avalanche

import io.realm.Realm
import io.realm.RealmObject

class AvalancheForecastRepository {

    // region Generic Realm Helper Finders

    internal inline fun <reified T: RealmObject> findOrCreate(realm: Realm, id: Long): T {
        return realm.where(T::class.java)
            .equalTo("id", id)
            .findFirst() ?:
            realm.createObject(T::class.java, id)
    }

    internal inline fun <reified T: RealmObject> entityWithId(realm: Realm, id: Long): T? {
        return realm.where(T::class.java)
            .equalTo("id", id)
            .findFirst()
    }

    // endregion
}
