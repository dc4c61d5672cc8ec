/*
 * Stores one legend step as a Realm object; the companion creates managed steps from network
 * results, and toMappedViewModel copies a stored step into a plain TileSourceLegendStepModel. A
 * missing step becomes 0.0 and a missing color becomes "", while a missing colorDark stays null.
 */
package com.torlador.model.domain.map

import com.torlador.model.domain.DatabaseMappable
import com.torlador.model.domain.ViewModelMappable
import com.torlador.model_poko.response.map.TileSourceLegendStepResult
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.kotlin.createObject

open class TileSourceLegendStep: RealmObject(), ViewModelMappable<TileSourceLegendStepModel> {
    open var step = 0.0
    open var color = ""
    open var colorDark: String? = null

    /**
     * Copies step, color and colorDark into a new model; options is not read.
     */
    override fun toMappedViewModel(options: Map<String, Boolean>) =
        TileSourceLegendStepModel().also {
            it.step = step
            it.color = color
            it.colorDark = colorDark
        }

    companion object: DatabaseMappable<TileSourceLegendStep, TileSourceLegendStepResult, Long> {
        /**
         * Keeps the input order, and an empty input gives an empty RealmList.
         */
        override fun map(realm: Realm, responses: List<TileSourceLegendStepResult>): RealmList<TileSourceLegendStep> =
            responses.mapTo(RealmList()) { map(realm, it) }

        override fun map(realm: Realm, response: TileSourceLegendStepResult): TileSourceLegendStep =
            realm.createObject<TileSourceLegendStep>().apply {
                step = response.step ?: 0.0
                color = response.color ?: ""
                colorDark = response.colorDark
            }
    }
}
