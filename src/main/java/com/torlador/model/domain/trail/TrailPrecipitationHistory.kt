/*
 * Holds one hourly entry of a trail's precipitation history, including temperature, as a Realm
 * object built from TrailPrecipitationResult responses and mapped to
 * TrailPrecipitationHistoryModel for views. The companion's list map creates each entry through
 * the single-item map inside the given Realm. emptyHistory builds an unmanaged entry flagged
 * isFake for an hour without data. Both paths share the same type and color defaults and store
 * -9999 as the temperature that the view model treats as absent.
 */
package com.torlador.model.domain.trail

import com.torlador.model.PrecipType
import com.torlador.model.domain.DatabaseMappable
import com.torlador.model.domain.ViewModelMappable
import com.torlador.model_poko.response.TrailPrecipitationResult
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date

open class TrailPrecipitationHistory: RealmObject(), ViewModelMappable<TrailPrecipitationHistoryModel> {

    // region properties

    var localDate: Date

    var hoursAgo: Int

    var temp: Int

    var amount: Double = 0.0

    var type: String

    var color: String

    /**
     * True only for entries built by emptyHistory, because map always sets it to false.
     */
    var isFake: Boolean = false

    // endregion

    // region initialization

    init {
        localDate = Date()
        hoursAgo = 1
        // -9999 is the value that TrailPrecipitationHistoryModel checks to show no temperature.
        temp = -9999
        type = PrecipType.None.value
        color = "#999999"
    }

    // endregion

    // region overrides

    override fun toMappedViewModel(options: Map<String, Boolean>): TrailPrecipitationHistoryModel {
        val model = TrailPrecipitationHistoryModel()

        model.localDate = localDate
        model.hoursAgo = hoursAgo

        model.amount = amount
        model.type = PrecipType.from(type) ?: PrecipType.None
        model.color = color

        model.temp = temp
        model.isFake = isFake

        return model
    }

    // endregion

    // Database mapping / hydration
    companion object : DatabaseMappable<TrailPrecipitationHistory, TrailPrecipitationResult, Long> {

        @Throws(Exception::class)
        override fun map(realm: Realm, precipitationList: List<TrailPrecipitationResult>): RealmList<TrailPrecipitationHistory> {

            val points = RealmList<TrailPrecipitationHistory>()
            for(precipitation in precipitationList) {
                points.add(map(realm, precipitation))
            }

            return points
        }

        @Throws(Exception::class)
        override fun map(realm: Realm, precipitation: TrailPrecipitationResult): TrailPrecipitationHistory {

            // This needs an open Realm write transaction; an exception stops the list overload
            // with earlier entries already created.
            val item: TrailPrecipitationHistory = realm.createObject(TrailPrecipitationHistory::class.java)

            item.localDate = precipitation.localTime ?: Date()
            item.hoursAgo = precipitation.hoursAgo ?: 0

            item.amount = precipitation.precipAmount ?: 0.0
            precipitation.precipType?.let {
                item.type = it.flag ?: PrecipType.None.value
                item.color = it.color ?: "#999999"
            } ?: run {
                item.type = PrecipType.None.value
                item.color = "#999999"
            }

            // A null temp stores -9999, so displayTemperature later returns an empty string for
            // this hour.
            item.temp = precipitation.temp ?: -9999
            item.isFake = false

            return item
        }

        // Builds an unmanaged placeholder entry for an hour without data.
        fun emptyHistory(date: Date, hoursAgo: Int): TrailPrecipitationHistory {
            // It is constructed directly rather than through createObject, so it belongs to no
            // Realm until a caller adds it.
            val item = TrailPrecipitationHistory()

            item.localDate = date
            item.hoursAgo = hoursAgo
            item.temp = -9999
            item.amount = 0.0
            item.type = PrecipType.None.value
            item.color = "#999999"
            item.isFake = true

            return item
        }

    }

}
