/*
 * Queries daily reads stored in Realm. The generic helpers run on a Realm the caller holds and
 * return live entities or results. Each viewModel method opens the default Realm, runs one lookup,
 * maps the hits to DailyReadModel inside the use block, and then closes the Realm.
 */
package com.torlador.model.domain.dailyread

import com.torlador.model.manager.DatabaseManager
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort
import io.realm.kotlin.where
import java.util.Date
import javax.inject.Inject

class DailyReadRepository @Inject constructor() {

    internal inline fun <reified T : RealmObject> findOrCreate(realm: Realm, id: Long): T {
        val fields = realm.where<T>().equalTo("id", id)
        return fields.findFirst() ?: realm.createObject(T::class.java, id)
    }

    internal inline fun <reified T : RealmObject> entityWithId(realm: Realm, id: Long): T? {
        val fields = realm.where<T>().equalTo("id", id)
        return fields.findFirst()
    }

    internal inline fun <reified T : RealmObject> entities(realm: Realm): RealmResults<T> {
        // Returns every row of T ordered by name, A to Z.
        return realm.where<T>().sort("name", Sort.ASCENDING).findAll()
    }

    internal inline fun <reified T : RealmObject> entitiesWithId(realm: Realm, ids: LongArray, sorted: Boolean): RealmResults<T> {
        // The ids are boxed into an array for the in filter; the name sort is added only when
        // sorted is true, and otherwise no order is requested.
        var fields: RealmQuery<T> = realm.where<T>().`in`("id", ids.toTypedArray())
        if (sorted) {
            fields = fields.sort("name", Sort.ASCENDING)
        }

        return fields.findAll()
    }

    // The most recent read is the one whose latest post was updated last
    internal fun entityRecent(realm: Realm): DailyRead? {
        val fields = realm.where<DailyRead>().findAll()

        var recentRead: DailyRead? = null
        var recentDate: Date? = null

        for (read in fields) {
            // Sorting each read's posts by updatedAt, newest first, makes the first element its
            // latest post; a read with no posts gives null and is skipped.
            val recentPost = read.posts.sort("updatedAt", Sort.DESCENDING).firstOrNull()
            if (recentPost != null) {
                // The first read that has a post seeds the running maximum. Later reads replace it
                // only when strictly newer, so on a tie the read seen first wins; for example,
                // latest posts at t=5 in A and t=9 in B give B.
                if (recentDate == null) {
                    recentDate = recentPost.updatedAt
                    recentRead = read
                }
                if (recentPost.updatedAt.compareTo(recentDate) > 0) {
                    recentDate = recentPost.updatedAt
                    recentRead = read
                }
            }
        }

        // Null when no read has any post.
        return recentRead
    }

    internal inline fun <reified T : RealmObject> entityWithSlug(realm: Realm, shortName: String): T? {
        return realm.where<T>().equalTo("slug", shortName).findFirst()
    }

    fun viewModelWithId(id: Long): DailyReadModel? {
        return DatabaseManager.defaultRealm().use { realm ->
            realm.where<DailyRead>().equalTo("id", id).findFirst()?.toMappedViewModel()
        }
    }

    fun viewModelWithSlug(slug: String): DailyReadModel? {
        return DatabaseManager.defaultRealm().use { realm ->
            realm.where<DailyRead>().equalTo("slug", slug).findFirst()?.toMappedViewModel()
        }
    }

    fun viewModelRecent(): DailyReadModel? {
        return DatabaseManager.defaultRealm().use { realm ->
            entityRecent(realm)?.toMappedViewModel()
        }
    }

    fun viewModelWithIds(ids: LongArray, sorted: Boolean): List<DailyReadModel> {
        // The results are mapped to a list before use closes the Realm, because live results
        // cannot be read after it closes.
        return DatabaseManager.defaultRealm().use { realm ->
            entitiesWithId<DailyRead>(realm, ids, sorted).map { it.toMappedViewModel() }
        }
    }
}
