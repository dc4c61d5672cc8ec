/*
 * Looks up daily summit post rows in Realm by their "id" primary key; one helper returns null on a
 * miss, the other creates the row, and viewModelWithId maps a found row.
 */
package com.torlador.model.domain.dailysummit

import io.realm.Realm
import io.realm.RealmObject

class DailySummitPostRepository {
    /**
     * Creating a row needs an open write transaction on realm.
     */
    internal inline fun <reified T : RealmObject> findOrCreate(realm: Realm, id: Long) =
        realm.where(T::class.java).equalTo("id", id).findFirst()
            ?: realm.createObject(T::class.java, id)

    internal inline fun <reified T : RealmObject> entityWithId(realm: Realm, id: Long) =
        realm.where(T::class.java).equalTo("id", id).findFirst()

    /**
     * Mapped inside `use`, before the Realm instance is closed.
     */
    fun viewModelWithId(id: Long): DailySummitPostModel? = Realm.getDefaultInstance().use { realm ->
        entityWithId<DailySummitPost>(realm, id)?.toMappedViewModel()
    }
}
