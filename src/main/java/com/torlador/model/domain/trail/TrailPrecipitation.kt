/*
 * Stores one precipitation reading as a Realm object, filled from a LastPrecipitationResult
 * response and turned into a plain TrailPrecipitationModel for views. The list overload of map
 * calls the single-item overload for each element, so every reading is created inside the given
 * Realm. toMappedViewModel turns the stored type string back into a PrecipType.
 */
package com.torlador.model.domain.trail

import com.torlador.model.PrecipType
import com.torlador.model.domain.DatabaseMappable
import com.torlador.model.domain.ViewModelMappable
import com.torlador.model_poko.response.LastPrecipitationResult
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date

open class TrailPrecipitation: RealmObject(), ViewModelMappable<TrailPrecipitationModel> {

    // region properties

    var localDate: Date

    var hoursAgo: Int

    var amount: Double = 0.0

    var type: String

    var color: String

    // endregion

    // region initialization

    init {
        // Properties without initializers get starting values here; hoursAgo starts at 1, while
        // map stores 0 when the response lacks it.
        localDate = Date()
        hoursAgo = 1
        type = PrecipType.None.value
        color = "#999999"
    }

    // endregion

    // region overrides

    override fun toMappedViewModel(options: Map<String, Boolean>): TrailPrecipitationModel {
        val model = TrailPrecipitationModel()

        model.localDate = localDate
        model.hoursAgo = hoursAgo
        model.amount = amount
        // When PrecipType.from yields null for the stored string, the model gets PrecipType.None
        // instead.
        model.type = PrecipType.from(type) ?: PrecipType.None
        model.color = color

        return model
    }

    // endregion

    // Database mapping / hydration
    companion object : DatabaseMappable<TrailPrecipitation, LastPrecipitationResult, Long> {

        @Throws(Exception::class)
        override fun map(realm: Realm, precipitationList: List<LastPrecipitationResult>): RealmList<TrailPrecipitation> {

            val points = RealmList<TrailPrecipitation>()
            for(precipitation in precipitationList) {
                points.add(map(realm, precipitation))
            }

            return points
        }

        @Throws(Exception::class)
        override fun map(realm: Realm, precipitation: LastPrecipitationResult): TrailPrecipitation {

            // createObject adds a managed object to the Realm, so this needs an open write
            // transaction; a throw here ends the list overload partway, with earlier items already
            // created.
            val item: TrailPrecipitation = realm.createObject(TrailPrecipitation::class.java)

            item.localDate = precipitation.localTime ?: Date()
            item.hoursAgo = precipitation.hoursAgo ?: 0
            item.amount = precipitation.precipAmount ?: 0.0

            // A missing precipType sets both type and color to defaults, while a present one with
            // a null flag or color falls back field by field.
            precipitation.precipType?.let {
                item.type = it.flag ?: PrecipType.None.value
                item.color = it.color ?: "#999999"
            } ?: run {
                item.type = PrecipType.None.value
                item.color = "#999999"
            }

            return item
        }

    }

}
