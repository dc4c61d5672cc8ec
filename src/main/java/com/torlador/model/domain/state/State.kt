/*
 * Turns a StateResult server response into a stored Realm State, and turns a State into a plain
 * StateModel for the view layer. The companion's single-response map writes to a managed object,
 * which Realm allows only inside a write transaction. The list overload runs that map on each
 * response in order.
 */
package com.torlador.model.domain.state

import com.torlador.model.domain.DatabaseMappable
import com.torlador.model.domain.ViewModelMappable
import com.torlador.model.provider.RepositoryProvider
import com.torlador.model_poko.response.StateResult
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class State: RealmObject(), ViewModelMappable<StateModel> {

    companion object: DatabaseMappable<State, StateResult, Long> {

        @Throws(Exception::class)
        override fun map(realm: Realm, response: StateResult): State {
            // Reusing the row with the response id means a repeated sync updates name and code in
            // place instead of adding a second State; the response's abbr is stored as code.
            return RepositoryProvider.state.findOrCreate(realm, response.id).apply {
                name = response.name
                code = response.abbr
            }
        }

        @Throws(Exception::class)
        override fun map(realm: Realm, responses: List<StateResult>): RealmList<State> {
            return responses.mapTo(RealmList()) { map(realm, it) }
        }
    }

    @PrimaryKey var id: Long = 0
    var name: String = ""
    var code: String = ""

    override fun toMappedViewModel(options: Map<String, Boolean>): StateModel {
        return StateModel().apply {
            id = this@State.id
            name = this@State.name
            code = this@State.code
        }
    }
}
