/*
 * Finds and creates Forecast objects by id in the Realm passed to each call. findOrCreate reuses
 * entityWithId and needs an open write transaction when it creates.
 */
package com.torlador.model.domain.forecast

import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

class ForecastRepository() {

    fun entityWithId(realm: Realm, id: String) : Forecast? {
        return realm.where(Forecast::class.java)
                .equalTo("id", id)
                .findFirst()
    }

    fun entitiesWithIds(realm: Realm, ids: Array<String>, sorted : Boolean): RealmResults<Forecast> {
        val query = realm.where(Forecast::class.java)
                .`in`("id", ids)
        // Unsorted results keep Realm's own order.
        return if (sorted) query.sort("date", Sort.ASCENDING).findAll() else query.findAll()
    }

    fun findOrCreate(realm: Realm, id: String): Forecast {
        return entityWithId(realm, id) ?: realm.createObject(Forecast::class.java, id)
    }
}
