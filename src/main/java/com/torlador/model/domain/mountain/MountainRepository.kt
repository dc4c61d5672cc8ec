package com.torlador.model.domain.mountain

import android.location.Location

import io.realm.Case
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.Sort

import javax.inject.Inject

/**
 * MountainRepository is a domain repository for all Mountain related interactions with respect
 * to the model.
 */
class MountainRepository @Inject constructor() {
    /**
     * Returns the entity of type [T] with the given id, creating it when it does not exist.
     */
    internal inline fun <reified T : RealmObject> findOrCreate(realm: Realm, id: Long): T {
        // createObject with an id that already exists throws, so the lookup runs first. Creating
        // needs an open write transaction on realm.
        return realm.where(T::class.java).equalTo("id", id).findFirst()
                ?: realm.createObject(T::class.java, id)
    }

    /**
     * Returns the entity of type [T] with the given id, or null when none exists.
     */
    inline fun <reified T : RealmObject> entityWithId(realm: Realm, id: Long): T? {
        return realm.where(T::class.java).equalTo("id", id).findFirst()
    }

    /**
     * Returns all entities of type [T] whose id is in [ids], optionally sorted by name.
     */
    internal inline fun <reified T : RealmObject> entitiesWithId(realm: Realm, ids: LongArray, sorted: Boolean)
            : RealmResults<T> {
        // Without sorting, results don't follow the order of ids.
        val query = realm.where(T::class.java).`in`("id", ids.toTypedArray())

        return (if (sorted) query.sort("name", Sort.ASCENDING) else query).findAll()
    }

    /**
     * Returns all entities of type [T] sorted by name.
     */
    internal inline fun <reified T : RealmObject> entities(realm: Realm): RealmResults<T> {
        return realm
                .where(T::class.java)
                .sort("name", Sort.ASCENDING)
                .findAll()
    }

    /**
     * Returns the entity of type [T] with the given short name, or null when none exists.
     */
    internal inline fun <reified T : RealmObject> entityWithShortName(realm: Realm, shortName: String): T? {
        val entities = realm.where(T::class.java).equalTo("shortName", shortName)

        return entities.findFirst()
    }

    fun viewModelWithShortName(shortName: String): MountainModel? {
        // The mapping runs inside use because managed Realm objects can't be read once the
        // instance is closed. Only the plain view model leaves the block.
        return Realm.getDefaultInstance().use { realm ->
            entityWithShortName<Mountain>(realm, shortName)?.toMappedViewModel()
        }
    }

    fun viewModelWithId(id: Long): MountainModel? {
        return Realm.getDefaultInstance().use { realm ->
            entityWithId<Mountain>(realm, id)?.toMappedViewModel()
        }
    }

    fun viewModelWithIds(ids: LongArray, sorted: Boolean): List<MountainModel> {
        return Realm.getDefaultInstance().use { realm ->
            entitiesWithId<Mountain>(realm, ids, sorted).map {
                it.toMappedViewModel()
            }
        }
    }

    fun nearbyEntities(realm: Realm, location: Location, take: Int): MutableList<Mountain> {
        // Any entry whose latitude or longitude is exactly 0.0 is never returned here.
        return realm.where(Mountain::class.java)
                .notEqualTo("latitude", 0.0)
                .notEqualTo("longitude", 0.0)
                .findAll()
                .sortedBy {
                    // The provider string only labels the Location. distanceTo uses just the
                    // coordinates.
                    val itemLocation = Location("TorlaDor").apply {
                        latitude = it.latitude
                        longitude = it.longitude
                    }

                    itemLocation.distanceTo(location)
                }.take(take)
                .toMutableList()
    }

    private fun cachedSearch(realm: Realm, query: String)
            : RealmResults<Mountain> {
        // This is a case-insensitive substring match, sorted by name ascending.
        return realm.where(Mountain::class.java)
                .contains("name", query, Case.INSENSITIVE)
                .sort("name")
                .findAll()
    }

    /**
     * Returns the list of all saved mountains from search query.
     *
     * @param query Search query used to filter.
     *
     * @return Returns the view models of all Mountains whose name contains the query.
     */
    fun cachedSearch(query: String): MutableList<MountainModel> {
        return Realm.getDefaultInstance().use { realm ->
            cachedSearch(realm, query).map {
                it.toMappedViewModel()
            }.toMutableList()
        }
    }
}
