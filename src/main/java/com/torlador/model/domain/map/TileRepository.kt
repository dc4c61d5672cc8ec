/*
 * Generic Realm lookups on an id field, used by Tile.map to upsert tiles.
 */
package com.torlador.model.domain.map

import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.Sort

class TileRepository {
    /**
     * Returns the first match on id, otherwise creates an object with id as primary key, which
     * needs a write transaction.
     */
    internal inline fun <reified T : RealmObject> findOrCreate(realm: Realm, id: Long): T =
            realm.where(T::class.java).equalTo("id", id).findFirst() ?: realm.createObject(T::class.java, id)

    internal inline fun <reified T : RealmObject> entityWithId(realm: Realm, id: Long): T? =
            realm.where(T::class.java).equalTo("id", id).findFirst()

    internal inline fun <reified T : RealmObject> entities(realm: Realm): RealmResults<T> =
            realm.where(T::class.java).sort("id", Sort.ASCENDING).findAll()
}
