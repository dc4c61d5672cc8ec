/*
 * Reads Realm entities by primary key or slug and turns avalanche zones into view models. The
 * generic helpers work on a Realm the caller supplies, while viewModelWithId and viewModelWithSlug
 * open the default Realm themselves.
 */
package com.torlador.model.domain.avalanche

import com.torlador.model.manager.DatabaseManager
import io.realm.Realm
import io.realm.RealmObject
import javax.inject.Inject

class AvalancheZoneRepository @Inject constructor() {

    // Returns the stored entity with this id, creating it when it does not exist yet
    internal inline fun <reified T : RealmObject> findOrCreate(realm: Realm, id: Long): T =
        realm.where(T::class.java).equalTo("id", id).findFirst() ?: realm.createObject(T::class.java, id)

    /**
     * Returns null when no row matches, unlike findOrCreate.
     */
    internal inline fun <reified T : RealmObject> entityWithId(realm: Realm, id: Long): T? =
        realm.where(T::class.java).equalTo("id", id).findFirst()

    internal inline fun <reified T : RealmObject> entityWithSlug(realm: Realm, slug: String): T? =
        realm.where(T::class.java).equalTo("slug", slug).findFirst()

    /**
     * Mapping happens inside use, because the Realm is closed afterwards and managed entities can
     * no longer be read.
     */
    fun viewModelWithId(id: Long): AvalancheZoneModel? =
        DatabaseManager.defaultRealm().use {
            entityWithId<AvalancheZone>(it, id)?.toMappedViewModel()
        }

    fun viewModelWithSlug(slug: String): AvalancheZoneModel? =
        DatabaseManager.defaultRealm().use {
            entityWithSlug<AvalancheZone>(it, slug)?.toMappedViewModel()
        }
}
