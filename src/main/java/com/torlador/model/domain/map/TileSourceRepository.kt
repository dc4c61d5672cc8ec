/*
 * Reads tile sources from the default Realm database and turns them into TileSourceModel view
 * models. Each public method opens a Realm with use, runs one of the internal query helpers, and
 * maps the results with toMappedViewModel while the Realm is still open, so only mapped models
 * leave the block. The generic helpers take a Realm from the caller and return live Realm objects.
 * findOrCreate writes through createObject, so it must run inside a write transaction on that
 * Realm.
 */
package com.torlador.model.domain.map

import com.torlador.model.manager.DatabaseManager
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.Sort
import javax.inject.Inject

class TileSourceRepository @Inject constructor() {

    /**
     * Returns the first object whose id matches; otherwise it creates a new object with that id as
     * its primary key.
     */
    internal inline fun <reified T: RealmObject> findOrCreate(realm: Realm, id: Long): T =
            realm.where(T::class.java)
                    .equalTo("id", id)
                    .findFirst() ?: realm.createObject(T::class.java, id)

    internal inline fun <reified T: RealmObject> entityWithId(realm: Realm, id: Long): T? =
            realm.where(T::class.java)
                    .equalTo("id", id)
                    .findFirst()

    internal inline fun <reified T: RealmObject> entities(realm: Realm): RealmResults<T> =
            realm.where(T::class.java)
                    .findAll()

    /**
     * Sorts every source by lastDownloadDate, newest first, and then filters in memory, so when
     * several sources share a short name the most recently downloaded one is returned.
     */
    internal fun recentSourceWithShortName(realm: Realm, shortName: String): TileSource? =
            entities<TileSource>(realm)
                    .sort("lastDownloadDate", Sort.DESCENDING)
                    .firstOrNull { it.shortName == shortName }

    internal fun recentSourceWithSlug(realm: Realm, slug: String): TileSource? =
            entities<TileSource>(realm)
                    .sort("lastDownloadDate", Sort.DESCENDING)
                    .firstOrNull { it.slug == slug }

    // Public methods

    fun recentViewModelSourceWithShortName(shortName: String): TileSourceModel? {
        DatabaseManager.defaultRealm().use {
            return recentSourceWithShortName(it, shortName)?.toMappedViewModel()
        }
    }

    fun recentViewModelSourceWithSlug(slug: String): TileSourceModel? {
        DatabaseManager.defaultRealm().use {
            return recentSourceWithSlug(it, slug)?.toMappedViewModel()
        }
    }

    fun viewModels(): List<TileSourceModel> {
        DatabaseManager.defaultRealm().use {
            return entities<TileSource>(it)
                    .map { it.toMappedViewModel() }
        }
    }

}
