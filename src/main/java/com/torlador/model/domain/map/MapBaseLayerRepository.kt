/*
 * Looks up stored base layers by id, short name or slug through generic Realm queries keyed on
 * field names, and turns matches into MapBaseLayerModel copies. The public viewModel functions
 * open the default Realm, copy each match while it is open, then close it, so callers get plain
 * objects with no Realm lifetime to manage.
 */
package com.torlador.model.domain.map

import com.torlador.model.manager.DatabaseManager
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmResults
import javax.inject.Inject

class MapBaseLayerRepository @Inject constructor() {
    /**
     * Queries by the id field and, when no object matches, creates one with that primary key;
     * creation needs an active write transaction.
     */
    internal inline fun <reified T: RealmObject> findOrCreate(realm: Realm, id : Long) : T =
        realm.where(T::class.java).equalTo("id", id).findFirst() ?: realm.createObject(T::class.java, id)
    internal inline fun <reified T: RealmObject> entityWithId(realm: Realm, withId : Long) : T? =
        realm.where(T::class.java).equalTo("id", withId).findFirst()

    internal inline fun <reified T: RealmObject> entityWithShortName(realm: Realm, shortName : String) : T? =
        realm.where(T::class.java).equalTo("shortName", shortName).findFirst()

    internal inline fun <reified T: RealmObject> entityWithSlug(realm: Realm, slug : String) : T? =
            realm.where(T::class.java).equalTo("slug", slug).findFirst()

    internal inline fun <reified T: RealmObject> entities(realm: Realm) : RealmResults<T> =
        realm.where(T::class.java).findAll()

    fun viewModelWithShortName(shortName: String) : MapBaseLayerModel? {
        return DatabaseManager.defaultRealm().use {
            entityWithShortName<MapBaseLayer>(it, shortName)
                ?.run { toMappedViewModel() }
        }
    }

    fun viewModelWithSlug(slug: String) : MapBaseLayerModel? {
        return DatabaseManager.defaultRealm().use {
            entityWithSlug<MapBaseLayer>(it, slug)
                ?.run { toMappedViewModel() }
        }
    }

    fun viewModels() : List<MapBaseLayerModel> {
        return DatabaseManager.defaultRealm().use {
            entities<MapBaseLayer>(it).map { it.toMappedViewModel() }
        }
    }
}
