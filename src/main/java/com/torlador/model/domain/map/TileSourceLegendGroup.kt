/*
 * Stores one legend group as a Realm object and converts it both ways: the companion builds
 * managed objects from network results, and toMappedViewModel copies a stored object into a plain
 * TileSourceLegendGroupModel. Missing label and maxValue in a result become "" and 0.0, while a
 * missing shortLabel stays null.
 */
package com.torlador.model.domain.map

import com.torlador.model.domain.DatabaseMappable
import com.torlador.model.domain.ViewModelMappable
import com.torlador.model_poko.response.map.TileSourceLegendGroupResult
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.kotlin.createObject

open class TileSourceLegendGroup: RealmObject(), ViewModelMappable<TileSourceLegendGroupModel> {
    open var label = ""
    open var shortLabel: String? = null
    open var maxValue = 0.0

    /**
     * Builds a new detached model from the three fields; the options map is not read.
     */
    override fun toMappedViewModel(options: Map<String, Boolean>) =
        TileSourceLegendGroupModel().also {
            it.label = label
            it.shortLabel = shortLabel
            it.maxValue = maxValue
        }

    companion object: DatabaseMappable<TileSourceLegendGroup, TileSourceLegendGroupResult, Long> {
        /**
         * Maps each result in order to a new managed object; an empty list gives an empty
         * RealmList.
         */
        override fun map(realm: Realm, responses: List<TileSourceLegendGroupResult>): RealmList<TileSourceLegendGroup> =
            responses.mapTo(RealmList()) { map(realm, it) }

        override fun map(realm: Realm, response: TileSourceLegendGroupResult): TileSourceLegendGroup =
            realm.createObject<TileSourceLegendGroup>().apply {
                maxValue = response.maxValue ?: 0.0
                label = response.label ?: ""
                shortLabel = response.shortLabel
            }
    }
}
