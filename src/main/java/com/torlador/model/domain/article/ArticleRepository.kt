/*
 * Queries stored articles in Realm and turns them into view models. The generic helpers search by
 * id, id list or slug, or list everything newest first; the public methods open the default Realm,
 * run one helper, map the results to ArticleModel and close the Realm.
 */
package com.torlador.model.domain.article

import com.torlador.model.manager.DatabaseManager

import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.Sort

import javax.inject.Inject

class ArticleRepository @Inject constructor() {

    // Returns the stored entity with this id, creating it when none exists
    internal inline fun <reified T : RealmObject> findOrCreate(realm: Realm, id: Long): T {
        // Creating with the id as primary key needs an open write transaction on this Realm.
        return realm.where(T::class.java).equalTo("id", id).findFirst()
            ?: realm.createObject(T::class.java, id)
    }

    internal inline fun <reified T : RealmObject> entityWithId(realm: Realm, id: Long): T? {
        return realm.where(T::class.java).equalTo("id", id).findFirst()
    }

    internal inline fun <reified T : RealmObject> entitiesWithId(realm: Realm, ids: LongArray): RealmResults<T> {
        // Results are ordered by postDate newest first, not by the order of the given ids.
        return realm.where(T::class.java).`in`("id", ids.toTypedArray()).sort("postDate", Sort.DESCENDING)
            .findAll()
    }

    internal inline fun <reified T : RealmObject> entities(realm: Realm): RealmResults<T> {
        return realm
            .where(T::class.java)
            .sort("postDate", Sort.DESCENDING)
            .findAll()
    }

    internal inline fun <reified T : RealmObject> entityWithSlug(realm: Realm, slug: String): T? {
        // Slug is not the primary key, so with duplicate slugs only the first match is returned.
        return realm.where(T::class.java).equalTo("slug", slug).findFirst()
    }

    fun viewModelWithId(id: Long): ArticleModel? {
        // Mapping happens inside use, before the Realm closes, because managed objects cannot be
        // read afterwards.
        return DatabaseManager.defaultRealm().use { realm ->
            entityWithId<Article>(realm, id)?.toMappedViewModel()
        }
    }

    fun viewModels(): List<ArticleModel> {
        return DatabaseManager.defaultRealm().use { realm ->
            entities<Article>(realm).map {
                it.toMappedViewModel()
            }
        }
    }

    fun viewModelWithSlug(slug: String): ArticleModel? {
        return DatabaseManager.defaultRealm().use { realm ->
            entityWithSlug<Article>(realm, slug)?.toMappedViewModel()
        }
    }

    fun viewModelWithIds(ids: LongArray): List<ArticleModel> {
        return DatabaseManager.defaultRealm().use { realm ->
            entitiesWithId<Article>(realm, ids).map {
                it.toMappedViewModel()
            }
        }
    }
}
