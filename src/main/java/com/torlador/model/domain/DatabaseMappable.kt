/*
 * Declares how Realm entity companions turn API responses into stored objects, singly or as lists,
 * with or without a parent id; each overload throws unless an implementer overrides it.
 */
package com.torlador.model.domain

import com.torlador.model_poko.ApiResponse

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject

interface DatabaseMappable<T : RealmObject, U : ApiResponse, V> {

    fun map(realm: Realm, response: U): T {
        throw IllegalStateException("map must be impl")
    }

    fun map(realm: Realm, responses: List<U>): RealmList<T> {
        throw IllegalStateException("map must be impl")
    }

    fun map(realm: Realm, response: U, parentId: V): T {
        throw IllegalStateException("map must be impl")
    }

    fun map(realm: Realm, responses: List<U>, parentId: V): RealmList<T> {
        throw IllegalStateException("map must be impl")
    }
}
