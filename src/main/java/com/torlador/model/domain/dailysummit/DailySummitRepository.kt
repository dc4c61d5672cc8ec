/*
 * Reads DailySummit records from Realm and turns them into DailySummitModel view models. Generic
 * reified helpers build queries on the "id", "name" and "shortName" fields. Each public viewModel
 * method opens the default Realm, runs one helper, maps the result and closes the Realm before
 * returning, so only detached models leave the class. entityRecent loads every summit and its
 * posts into memory to compare them.
 */
package com.torlador.model.domain.dailysummit

import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.Sort
import java.util.Date

class DailySummitRepository {
    /**
     * Returns the object with this primary key, or creates one with that key; Realm allows
     * createObject only inside a write transaction.
     */
    inline internal fun <reified T : RealmObject> findOrCreate(realm: Realm, id: Long) =
        realm.where(T::class.java).equalTo("id", id).findFirst()
            ?: realm.createObject(T::class.java, id)

    inline internal fun <reified T : RealmObject> entityWithId(realm: Realm, id: Long) =
        realm.where(T::class.java).equalTo("id", id).findFirst()

    internal inline fun <reified T : RealmObject> entities(realm: Realm) =
        realm.where(T::class.java).sort("name", Sort.ASCENDING).findAll()

    internal inline fun <reified T : RealmObject> entitiesWithId(realm: Realm, ids: LongArray, sorted: Boolean): RealmResults<T> {
        val query = realm.where(T::class.java).`in`("id", ids.toTypedArray())
        // When sorted is false, results come back in Realm's own order, not in the order of ids.
        return (if (sorted) query.sort("name", Sort.ASCENDING) else query).findAll()
    }

    // The summit whose most recently updated post is the newest of all
    internal fun entityRecent(realm: Realm): DailySummit? {
        // The fold carries the leading summit with its newest post date, and summits without posts
        // leave it unchanged. For example, if A's newest post is at t=5 and B's is at t=9, B wins;
        // because the test is a strict >, a tie keeps the summit seen first.
        return realm.where(DailySummit::class.java).findAll().fold(null as Pair<DailySummit, Date>?, { result, summit ->
            summit.posts.sort("updatedAt", Sort.DESCENDING).firstOrNull()?.let {
                when {
                    result == null -> {
                        Pair(summit, it.updatedAt)
                    }
                    it.updatedAt > result.second -> {
                        Pair(summit, it.updatedAt)
                    }
                    else -> {
                        result
                    }
                }
            } ?: result
        })?.first
    }

    inline internal fun <reified T : RealmObject> entityWithShortName(realm: Realm, shortName: String) =
        realm.where(T::class.java).equalTo("shortName", shortName).findFirst()

    /**
     * Mapping happens inside use because managed objects become invalid once the Realm closes.
     */
    fun viewModelWithId(id: Long): DailySummitModel? = Realm.getDefaultInstance().use { realm ->
        entityWithId<DailySummit>(realm, id)?.toMappedViewModel()
    }

    fun viewModelWithShortName(shortName: String): DailySummitModel? = Realm.getDefaultInstance().use { realm ->
        entityWithShortName<DailySummit>(realm, shortName)?.toMappedViewModel()
    }

    fun viewModelRecent(): DailySummitModel? = Realm.getDefaultInstance().use { realm ->
        entityRecent(realm)?.toMappedViewModel()
    }

    fun viewModelWithIds(ids: LongArray, sorted: Boolean): List<DailySummitModel> = Realm.getDefaultInstance().use { realm ->
        entitiesWithId<DailySummit>(realm, ids, sorted).map { it.toMappedViewModel() }
    }
}
