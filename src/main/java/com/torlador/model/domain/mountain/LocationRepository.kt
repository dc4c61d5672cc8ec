/*
 * Looks up mountains in the default Realm database and returns them as MountainModel view models.
 * The generic inline helpers take the caller's Realm and return live Realm objects. Each public
 * method opens the default Realm with use, queries Mountain, and maps every hit with
 * toMappedViewModel before the Realm closes, so callers get detached models. Every name sort in
 * this class is ascending.
 */
package com.torlador.model.domain.mountain

import com.torlador.model.manager.DatabaseManager
import io.realm.Case
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.Sort
import javax.inject.Inject

class LocationRepository @Inject constructor() {

    /* -- INNER -- */

    internal inline fun <reified T: RealmObject> findOrCreate(realm: Realm, id: Long): T =
            realm.where(T::class.java)
                    .equalTo("id", id)
                    .findFirst() ?: realm.createObject(T::class.java, id)

    inline fun <reified T: RealmObject> entityWithId(realm: Realm, id: Long): T? =
            realm.where(T::class.java)
                    .equalTo("id", id)
                    .findFirst()

    /**
     * Builds an id IN query from the array. When sorted is false, results come in Realm's own
     * order, not in the order of ids.
     */
    internal inline fun <reified T: RealmObject> entitiesWithId(realm: Realm, ids: LongArray, sorted: Boolean): RealmResults<T> {
        val query = realm.where(T::class.java)
                .`in`("id", ids.toTypedArray())
        return (if (sorted) query.sort("name", Sort.ASCENDING) else query)
                .findAll()
    }

    /**
     * Sorts by name, so T must have a name field or the query fails.
     */
    internal inline fun <reified T: RealmObject> entities(realm: Realm): RealmResults<T> =
            realm
                    .where(T::class.java)
                    .sort("name", Sort.ASCENDING)
                    .findAll()

    internal inline fun <reified T: RealmObject> entityWithShortName(realm: Realm, shortName: String): T? =
            realm.where(T::class.java)
                    .equalTo("shortName", shortName)
                    .findFirst()

    /* -- PUBLIC -- */

    fun viewModelWithShortName(shortName: String): MountainModel? {
        // Mapping happens inside use because Realm objects become invalid once the instance
        // closes.
        DatabaseManager.defaultRealm().use {
            return it.where(Mountain::class.java)
                    .equalTo("shortName", shortName)
                    .findFirst()
                    ?.toMappedViewModel()
        }
    }

    fun viewModelWithId(id: Long): MountainModel? {
        DatabaseManager.defaultRealm().use {
            return it.where(Mountain::class.java)
                    .equalTo("id", id)
                    .findFirst()
                    ?.toMappedViewModel()
        }
    }

    /**
     * Duplicate ids in the array still return each matching mountain once, because the query
     * matches rows rather than ids.
     */
    fun viewModelWithIds(ids: LongArray, sorted: Boolean): List<MountainModel> {
        DatabaseManager.defaultRealm().use {
            val query = it.where(Mountain::class.java)
                    .`in`("id", ids.toTypedArray())
            return (if (sorted) query.sort("name", Sort.ASCENDING) else query)
                    .findAll()
                    .map { it.toMappedViewModel() }
        }
    }

    /**
     * Cached search for already downloaded mountains
     * @param query to search in mountain name
     * @return A list of search results ordered by mountain name
     */
    private fun cachedSearch(realm: Realm, query: String): RealmResults<Mountain> =
            realm.where(Mountain::class.java)
                    .contains("name", query, Case.INSENSITIVE)
                    .sort("name")
                    .findAll()

    /**
     * Opens its own Realm and returns a mutable list of case-insensitive name matches; for
     * example, "ben" finds names containing "Ben" or "BEN".
     */
    fun cachedSearch(query: String): MutableList<MountainModel> {
        DatabaseManager.defaultRealm().use {
            return cachedSearch(it, query)
                    .map { it.toMappedViewModel() }
                    .toMutableList()
        }
    }
}
