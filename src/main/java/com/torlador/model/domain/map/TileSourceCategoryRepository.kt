/*
 * Looks up Realm objects of any type by a field named id. findOrCreate creates one with that
 * primary key when none exists, while entityWithId returns null.
 */
package com.torlador.model.domain.map

import io.realm.Realm
import io.realm.RealmObject

class TileSourceCategoryRepository {
    inline internal fun <reified T : RealmObject> findOrCreate(realm: Realm, id: Long): T {
        return realm.where(T::class.java)
                .equalTo("id", id)
                .findFirst()
                ?: realm.createObject(T::class.java, id)
    }

    inline internal fun <reified T : RealmObject> entityWithId(realm: Realm, id: Long): T? {
        return realm.where(T::class.java)
                .equalTo("id", id)
                .findFirst()
    }
}
