/*
 * Generic Realm lookups for daily read types keyed by id, run on a Realm that the caller opens and
 * owns. findOrCreate creates the row with the id as primary key when it is missing, so it needs a
 * write transaction.
 */
package com.torlador.model.domain.dailyread

import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort
import io.realm.kotlin.where

class DailyReadTypeRepository {

    internal inline fun <reified T : RealmObject> findOrCreate(realm: Realm, id: Long): T {
        val fields = realm.where<T>().equalTo("id", id)
        return fields.findFirst() ?: realm.createObject(T::class.java, id)
    }

    internal inline fun <reified T : RealmObject> entityWithId(realm: Realm, id: Long): T? {
        val fields = realm.where<T>().equalTo("id", id)
        return fields.findFirst()
    }

    internal inline fun <reified T : RealmObject> entitiesWithIds(realm: Realm, ids: LongArray, sorted: Boolean): RealmResults<T> {
        // With sorted true the matches come ordered by name, ascending; otherwise no sort is
        // requested.
        var fields: RealmQuery<T> = realm.where<T>().`in`("id", ids.toTypedArray())
        if (sorted) { fields = fields.sort("name", Sort.ASCENDING) }

        return fields.findAll()
    }
}
