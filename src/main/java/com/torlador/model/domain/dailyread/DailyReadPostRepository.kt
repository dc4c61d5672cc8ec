/*
 * Looks up daily read posts by id in Realm. The two generic helpers work on a Realm the caller
 * already holds. viewModelWithId opens the default Realm, maps any post it finds to its model and
 * closes the Realm when done.
 */
package com.torlador.model.domain.dailyread

import com.torlador.model.manager.DatabaseManager
import io.realm.Realm
import io.realm.RealmObject
import io.realm.kotlin.where
import javax.inject.Inject

class DailyReadPostRepository @Inject constructor() {

    internal inline fun <reified T : RealmObject> findOrCreate(realm: Realm, id: Long): T {
        val fields = realm.where<T>().equalTo("id", id)
        // createObject with the id as primary key only works inside a write transaction, so
        // callers of findOrCreate must hold one; a row that already exists is returned unchanged.
        return fields.findFirst() ?: realm.createObject(T::class.java, id)
    }

    internal inline fun <reified T : RealmObject> entityWithId(realm: Realm, id: Long): T? {
        val fields = realm.where<T>().equalTo("id", id)
        return fields.findFirst()
    }

    fun viewModelWithId(id: Long): DailyReadPostModel? {
        return DatabaseManager.defaultRealm().use { realm ->
            realm.where<DailyReadPost>().equalTo("id", id).findFirst()?.toMappedViewModel()
        }
    }
}
