/*
 * Query helpers for summit types in an open Realm. The caller owns the Realm and any write
 * transaction. Objects come back still managed, so they stay valid only while that Realm is open.
 */
package com.torlador.model.domain.dailysummit

import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.Sort

class DailySummitTypeRepository {
    internal inline fun <reified T : RealmObject> findOrCreate(realm: Realm, id: Long) =
        realm.where(T::class.java).equalTo("id", id).findFirst()
            ?: realm.createObject(T::class.java, id)

    internal inline fun <reified T : RealmObject> entityWithId(realm: Realm, id: Long) =
        realm.where(T::class.java).equalTo("id", id).findFirst()

    /**
     * Matches on id; results are sorted by name only when sorted is true.
     */
    internal inline fun <reified T : RealmObject> entitiesWithIds(realm: Realm, ids: LongArray, sorted: Boolean): RealmResults<T> {
        val query = realm.where(T::class.java).`in`("id", ids.toTypedArray())
        return (if (sorted) query.sort("name", Sort.ASCENDING) else query).findAll()
    }
}
