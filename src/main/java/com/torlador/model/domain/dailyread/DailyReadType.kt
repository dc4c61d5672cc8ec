/*
 * Stores a daily read type as a Realm row and converts it both ways. The companion maps API
 * results onto rows, creating or updating each one by id. toMappedViewModel turns a row into a
 * DailyReadTypeModel.
 */
package com.torlador.model.domain.dailyread

import com.torlador.model.domain.DatabaseMappable
import com.torlador.model.domain.ViewModelMappable
import com.torlador.model.provider.RepositoryProvider
import com.torlador.model_poko.response.dailyread.DailyReadTypeResult
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class DailyReadType: RealmObject(), ViewModelMappable<DailyReadTypeModel> {

    @PrimaryKey
    var id: Long = 0
    var name: String = ""
    var code: String = ""

    companion object: DatabaseMappable<DailyReadType, DailyReadTypeResult, Long> {
        @Throws(Exception::class)
        override fun map(realm: Realm, responses: List<DailyReadTypeResult>): RealmList<DailyReadType> {
            return responses.mapTo(RealmList()) { map(realm, it) }
        }

        @Throws(Exception::class)
        override fun map(realm: Realm, response: DailyReadTypeResult): DailyReadType {

            // Upserts by id through the type repository and overwrites name and code on an
            // existing row; it must run in a write transaction, since a new row may be created.
            return RepositoryProvider.dailyReadType
                .findOrCreate<DailyReadType>(realm, response.id).apply {
                    name = response.name
                    code = response.code
                }
        }
    }

    override fun toMappedViewModel(options: Map<String, Boolean>): DailyReadTypeModel {
        return DailyReadTypeModel().also {
            it.id = id
            it.name = name
            // When from gives null for the stored code, the model gets None.
            it.code = DailyReadCategory.from(code) ?: DailyReadCategory.None
        }
    }
}
