/*
 * Realm entity for a summit type, filled from DailySummitTypeResult responses and mapped to
 * DailySummitTypeModel for display. The companion upserts each result by id, overwriting name and
 * code. Because it may create objects, it must run inside a write transaction.
 */
package com.torlador.model.domain.dailysummit

import com.torlador.model.domain.DatabaseMappable
import com.torlador.model.domain.ViewModelMappable
import com.torlador.model.provider.RepositoryProvider
import com.torlador.modelpoko.poko.response.DailySummitTypeResult
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class DailySummitType : RealmObject(), ViewModelMappable<DailySummitTypeModel> {

    @PrimaryKey
    open var id: Long = 0
    open var name: String = ""
    open var code: String = ""

    override fun toMappedViewModel(options: Map<String, Boolean>): DailySummitTypeModel {
        val model = DailySummitTypeModel()
        model.id = id
        model.name = name
        // A stored code that matches no category becomes None rather than null.
        model.code = DailySummitCategory.from(code) ?: DailySummitCategory.None
        return model
    }

    companion object : DatabaseMappable<DailySummitType, DailySummitTypeResult, Long> {
        override fun map(realm: Realm, responses: List<DailySummitTypeResult>): RealmList<DailySummitType> {
            val list = RealmList<DailySummitType>()
            // The returned list keeps the order of the responses.
            responses.forEach {
                val summit = map(realm, it)
                list.add(summit)
            }
            return list
        }

        override fun map(realm: Realm, response: DailySummitTypeResult): DailySummitType {
            val repo = RepositoryProvider.dailySummitType

            // An existing type with the same id is updated in place rather than duplicated.
            val obj = repo.findOrCreate<DailySummitType>(realm, response.id)

            with(obj) {
                name = response.name
                code = response.code
            }
            return obj
        }
    }
}
