/*
 * Looks up and creates Hourly Realm objects by their id field; findOrCreate reuses entityWithId,
 * so an existing id is returned instead of being created again.
 */
package com.torlador.model.domain.hourly

import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

class HourlyRepository {

    fun findOrCreate(realm: Realm, id: String): Hourly {
        var hourly = entityWithId(realm, id)
        if (hourly == null) {
            // Realm's createObject with an id as primary key must run inside a write transaction
            // on the given realm.
            hourly = realm.createObject(Hourly::class.java, id)
        }

        return hourly
    }

    fun entityWithId(realm: Realm, id: String): Hourly? {
        return realm.where(Hourly::class.java).equalTo("id", id).findFirst()
    }

    fun entitiesWithIds(realm: Realm, ids: Array<String>, sorted: Boolean): RealmResults<Hourly> {
        val q = realm.where(Hourly::class.java).`in`("id", ids)
        if (sorted) {
            q.sort("date", Sort.ASCENDING)
        }

        return q.findAll()
    }

}
