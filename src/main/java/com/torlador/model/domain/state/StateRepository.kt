/*
 * Reads and creates State rows in a given Realm by primary key; findOrCreate creates a new object
 * only when the id lookup finds none.
 */
package com.torlador.model.domain.state

import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

class StateRepository {

    fun findOrCreate(realm: Realm, id: Long): State {
        // createObject is given the id so the new row gets its primary key at creation.
        return entityWithId(realm, id) ?: realm.createObject(State::class.java, id)
    }

    fun entityWithId(realm: Realm, id: Long): State? {
        return realm.where(State::class.java)
                .equalTo("id", id)
                .findFirst()
    }

    fun entitiesWithIds(realm: Realm, ids: LongArray, sorted: Boolean): RealmResults<State> {
        return realm.where(State::class.java)
                .`in`("id", ids.toTypedArray())
                .apply { if (sorted) { sort("name", Sort.ASCENDING) } }
                .findAll()
    }
}
