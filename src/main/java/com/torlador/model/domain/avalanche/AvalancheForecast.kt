/*
 * Stores one avalanche forecast as a Realm object and converts it in both directions: the
 * companion's map functions turn network results into stored rows, and toMappedViewModel turns a
 * row into an AvalancheForecastModel. Rows are keyed by id, so mapping a result whose id is
 * already stored updates that row in place. Missing text in a result becomes an empty string. The
 * danger level is stored as an Int and becomes an AvalancheDangerLevel only in the view model. The
 * map functions create objects in the given realm, so Realm requires them to run inside a write
 * transaction.
 */
package com.torlador.model.domain.avalanche

import com.torlador.model.domain.DatabaseMappable
import com.torlador.model.domain.ViewModelMappable
import com.torlador.model.provider.RepositoryProvider
import com.torlador.model_poko.response.avalanche.AvalancheForecastResult
import com.torlador.model_poko.response.avalanche.AvalancheSnapshotResult

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

open class AvalancheForecast: RealmObject(), ViewModelMappable<AvalancheForecastModel> {
    @PrimaryKey var id: Long = 0
    var regionId: Long = 0
    var displayAt = java.util.Date()
    var displayAtLocalLabel: String = ""
    var displayUntil: Date? = null
    var displayUntilLocalLabel: String? = null
    var summary: String = ""
    var avalancheSummary: String = ""
    var snowPackSummary: String = ""
    var weatherSummary: String = ""
    var forecastUrl: String = ""
    /**
     * Holds the raw number and defaults to None's value 0 when the result has no level.
     */
    var dangerLevel: Int = AvalancheDangerLevel.None.value
    var dangerColor: String = ""
    var dangerLabel: String = ""
    var dangerIconUrl: String = ""
    var snapshotLightUrl: String = ""
    var snapshotDarkUrl: String = ""
    var snapshotShareUrl: String = ""
    var isMostRecent: Boolean = false

    /**
     * The options argument is not read; each field is copied as is, except dangerLevel.
     */
    override fun toMappedViewModel(options: Map<String, Boolean>): AvalancheForecastModel {
        val model = AvalancheForecastModel()
        model.id = this.id
        model.regionId = this.regionId
        model.displayAt = this.displayAt
        model.displayAtLocalLabel = this.displayAtLocalLabel
        model.displayUntil = this.displayUntil
        model.displayUntilLocalLabel = this.displayUntilLocalLabel
        model.summary = this.summary
        model.avalancheSummary = this.avalancheSummary
        model.snowPackSummary = this.snowPackSummary
        model.weatherSummary = this.weatherSummary
        model.forecastUrl = this.forecastUrl
        // A stored number outside 0..5, such as 9, falls back to None rather than leaving the
        // field null.
        model.dangerLevel = AvalancheDangerLevel.from(this.dangerLevel) ?: AvalancheDangerLevel.None
        model.dangerColor = this.dangerColor
        model.dangerLabel = this.dangerLabel
        model.dangerIconUrl = this.dangerIconUrl
        model.snapshotLightUrl = this.snapshotLightUrl
        model.snapshotDarkUrl = this.snapshotDarkUrl
        model.snapshotShareUrl = this.snapshotShareUrl
        model.isMostRecent = this.isMostRecent
        return model
    }

    /**
     * The companion holds the result-to-Realm mapping, so callers invoke
     * AvalancheForecast.map(...).
     */
    companion object: DatabaseMappable<AvalancheForecast, AvalancheForecastResult, Long> {

        @Throws(Exception::class)
        override fun map(
            realm: Realm,
            responses: List<AvalancheForecastResult>
        ): RealmList<AvalancheForecast> {
            // Results are mapped in input order. If two results share an id, the second call finds
            // the row the first one made and overwrites it, so the list holds that object twice
            // with the later data.
            val newForecasts = RealmList<com.torlador.model.domain.avalanche.AvalancheForecast>()
            responses.forEach { response ->
                newForecasts.add(map(realm, response))
            }
            return newForecasts
        }

        @Throws(Exception::class)
        override fun map(
            realm: Realm,
            response: AvalancheForecastResult
        ): AvalancheForecast {
            val avalancheForecastRepo = RepositoryProvider.avalancheForecast

            // already existing or new?
            val id = response.id
            // Finds the row with this id, or creates one with the id as primary key, so a repeated
            // sync updates the row instead of adding a duplicate.
            val model = realm
                .where(com.torlador.model.domain.avalanche.AvalancheForecast::class.java)
                .equalTo("id", id)
                .findFirst() ?:  realm.createObject(com.torlador.model.domain.avalanche.AvalancheForecast::class.java, id)!!

            // copy data to dest
            model.regionId = response.regionId
            model.displayAt = response.displayAt
            // Non-null string fields get "" when the result has no value. displayUntil and its
            // label stay nullable and copy null through.
            model.displayAtLocalLabel = response.displayAtLocalLabel ?: ""
            model.displayUntil = response.displayUntil
            model.displayUntilLocalLabel = response.displayUntilLocalLabel
            model.summary = response.summary ?: ""
            model.avalancheSummary = response.avalancheSummary ?: ""
            model.snowPackSummary = response.snowPackSummary ?: ""
            model.weatherSummary = response.weatherSummary ?: ""
            model.forecastUrl = response.forecastUrl ?: ""
            model.dangerLevel = response.dangerLevel ?: AvalancheDangerLevel.None.value
            model.dangerColor = response.dangerColor ?: ""
            model.dangerLabel = response.dangerLabel ?: ""
            model.dangerIconUrl = response.dangerIconUrl ?: ""

            //snapshot
            val snapshotResult: AvalancheSnapshotResult? = response.snapshot
            // Without a snapshot, the three URLs keep the values the existing row already had, or
            // empty strings on a new row.
            if (null != snapshotResult) {
                model.snapshotLightUrl = snapshotResult.snapshotLightUrl ?: ""
                model.snapshotDarkUrl = snapshotResult.snapshotDarkUrl ?: ""
                model.snapshotShareUrl = snapshotResult.snapshotShareUrl ?: ""
            }
            // A missing flag counts as false.
            model.isMostRecent = response.isMostRecent ?: false
            return model
        }
    }
}
