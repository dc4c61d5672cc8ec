/*
 * Stores a trail condition's score, text and color pair from a TrailConditionResult in Realm, and
 * copies them into a TrailConditionModel for display. The class has no primary key, so each map
 * call creates a new object rather than updating an existing one. Mapping must run inside a write
 * transaction.
 */
package com.torlador.model.domain.trail

import com.torlador.model.domain.DatabaseMappable
import com.torlador.model.domain.ViewModelMappable
import com.torlador.model_poko.response.TrailConditionResult
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject

open class TrailCondition: RealmObject(), ViewModelMappable<TrailConditionModel> {

    companion object: DatabaseMappable<TrailCondition, TrailConditionResult, Long> {

        @Throws(Exception::class)
        override fun map(realm: Realm, response: TrailConditionResult): TrailCondition {
            return realm.createObject(TrailCondition::class.java).apply {
                // A missing score becomes 0, which the model draws with the check icon; missing
                // text becomes empty.
                score = response.score ?: 0
                text = response.text ?: ""
                // Each missing color falls back on its own: a color object with only a background
                // still gets the gray text, and no color object at all gives gray on white.
                response.color?.let { trailConditionColor ->
                    textColor = trailConditionColor.text ?: "#78909C"
                    backgroundColor = trailConditionColor.background ?: "#FFFFFF"
                } ?: run {
                    textColor = "#78909C"
                    backgroundColor = "#FFFFFF"
                }
            }
        }

        @Throws(Exception::class)
        override fun map(realm: Realm, responses: List<TrailConditionResult>): RealmList<TrailCondition> {
            return responses.mapTo(RealmList()) { map(realm, it) }
        }
    }

    var score: Int = 0
    var text: String = ""
    // The hex values of the TextGray and White colors.
    var textColor: String = "#78909C"
    var backgroundColor: String = "#FFFFFF"

    override fun toMappedViewModel(options: Map<String, Boolean>): TrailConditionModel {
        return TrailConditionModel().apply {
            score = this@TrailCondition.score
            text = this@TrailCondition.text
            textColor = this@TrailCondition.textColor
            backgroundColor = this@TrailCondition.backgroundColor
        }
    }
}
