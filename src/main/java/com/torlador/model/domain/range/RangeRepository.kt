package com.torlador.model.domain.range

import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

/**
 * RangeRepository is a domain repository for all range related interactions with respect
 * to the model.
 */
class RangeRepository {
    /**
     * Returns the range with the given id, creating it when it does not exist.
     */
    fun findOrCreate(realm: Realm, id: Long): Range {
        // createObject throws for an id that already exists, so this looks up first. Creating
        // requires an open write transaction.
        return entityWithId(realm, id) ?: realm.createObject(Range::class.java, id)
    }

    /**
     * Returns the range with the given id, or null when none exists.
     */
    fun entityWithId(realm: Realm, id: Long): Range? {
        return realm.where(Range::class.java).equalTo("id", id).findFirst()
    }

    /**
     * Returns all ranges whose id is in [ids], optionally sorted by name.
     */
    fun entitiesWithIds(realm: Realm, ids: LongArray, sorted: Boolean): RealmResults<Range> {
        // If sorted is false, the order is not that of ids.
        val query = realm.where(Range::class.java).`in`("id", ids.toTypedArray())

        return (if (sorted) query.sort("name", Sort.ASCENDING) else query).findAll()
    }
}
