/*
 * Turns mountain API responses into persisted Realm records and turns stored records into
 * MountainModel view models. The companion's map looks up the mountain by id, creating it if
 * absent, overwrites its scalar fields and then replaces each nested child object that the
 * response carries. Because it creates and deletes Realm objects, map must run inside a write
 * transaction on the given realm. toMappedViewModel then reads the stored graph back into plain
 * models.
 */
package com.torlador.model.domain.mountain

import com.torlador.model.domain.DatabaseMappable
import com.torlador.model.domain.ViewModelMappable
import com.torlador.model.domain.forecast.Forecast
import com.torlador.model.domain.hourly.Hourly
import com.torlador.model.domain.state.State
import com.torlador.model.domain.trail.TrailQuality
import com.torlador.model.provider.RepositoryProvider
import com.torlador.model_poko.response.MountainResult
import com.torlador.utility.extensions.swap

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

open class Mountain : RealmObject(), ViewModelMappable<MountainModel> {
    /**
     * The id is the Realm primary key, so map can find a mountain again and update it in place.
     */
    @PrimaryKey
    var id: Long = 0
    var name: String = ""
    var shortName: String = ""
    var shareUrl: String = ""
    var imageUrl: String? = null
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var elevation: Int = 0
    var state: State? = null
    var sponsor: Sponsor? = null
    var conditions: Hourly? = null
    var quality: TrailQuality? = null
    var forecasts: RealmList<Forecast> = RealmList()
    var forecastUpdatedAt: Date? = null
    var forecastSource: String = ""

    companion object : DatabaseMappable<Mountain, MountainResult, Long> {
        /**
         * Results keep the input order, and two responses with the same id resolve to the same
         * stored mountain.
         */
        override fun map(realm: Realm, responses: List<MountainResult>): RealmList<Mountain> {
            return responses.mapTo(RealmList()) { map(realm, it) }
        }

        override fun map(realm: Realm, response: MountainResult): Mountain {
            RepositoryProvider.mountain

            val modelId = response.id
            // The existing record is reused when found, and otherwise one is created under the
            // response id.
            val mountain = realm.where(Mountain::class.java).equalTo("id", modelId).findFirst() ?: realm.createObject(Mountain::class.java, modelId)

            // Missing text or numbers fall back to empty strings and zeros, so these fields are
            // never null.
            mountain.name = response.name ?: ""
            mountain.shortName = response.slug ?: ""
            mountain.imageUrl = response.imageUrl
            mountain.shareUrl = response.shareUrl ?: ""
            mountain.latitude = response.latitude ?: 0.0
            mountain.longitude = response.longitude ?: 0.0
            mountain.elevation = response.elevation ?: 0

            // Each nested block runs only when the response includes that part, so an absent part
            // keeps the previously stored child. A present part deletes the old child before its
            // replacement is attached, so no orphan is left behind.
            response.current?.let {
                val oldConditions = mountain.conditions
                if (oldConditions != null) {
                    oldConditions.deleteFromRealm()
                }
                val newConditions = Hourly.map(realm, it, mountain.id)
                realm.copyToRealm(newConditions)
                mountain.conditions = newConditions
            }

            // The state is upserted through copyToRealmOrUpdate rather than deleted first.
            response.state?.let { state ->
                val r = State.map(realm, state)
                realm.copyToRealmOrUpdate(r)
                mountain.state = r
            }

            response.trailQuality?.let { trailQuality ->
                val oldQuality = mountain.quality
                if (oldQuality != null) {
                    oldQuality.deleteFromRealm()
                }
                val newQuality = TrailQuality.map(realm, trailQuality)
                realm.copyToRealm(newQuality)
                mountain.quality = newQuality
            }

            response.sponsor?.let {
                val oldSponsor = mountain.sponsor
                if (oldSponsor != null) {
                    oldSponsor.deleteFromRealm()
                }

                val newSponsor = Sponsor.map(realm, it)
                realm.copyToRealm(newSponsor)
                mountain.sponsor = newSponsor
            }

            response.forecasts?.let { forecasts ->
                for (el in mountain.forecasts) {
                    el.hourly.deleteAllFromRealm()
                }
                mountain.forecasts.deleteAllFromRealm()

                // The update time and source change only when the forecasts are present and each
                // value is non-null.
                response.forecastUpdatedAt?.let {
                    mountain.forecastUpdatedAt = it
                }
                response.forecastSource?.let {
                    mountain.forecastSource = it
                }

                val f = Forecast.map(realm, forecasts, mountain.id)
                realm.copyToRealmOrUpdate(f)

                mountain.forecasts.swap(f)
            }

            return mountain
        }
    }

    /**
     * The options map is passed only to the sponsor mapping, and each nested model stays null when
     * its child is absent.
     */
    override fun toMappedViewModel(options: Map<String, Boolean>): MountainModel {
        val m = MountainModel()

        m.id = this.id
        m.name = this.name
        m.shortName = this.shortName
        m.shareUrl = this.shareUrl
        m.imageUrl = this.imageUrl
        m.latitude = this.latitude
        m.longitude = this.longitude
        m.elevation = this.elevation
        m.forecastUpdatedAt = this.forecastUpdatedAt
        m.forecastSource = this.forecastSource

        m.sponsor = this.sponsor?.toMappedViewModel(options)
        m.state = this.state?.toMappedViewModel()
        m.conditions = this.conditions?.toMappedViewModel()
        m.quality = this.quality?.toMappedViewModel()

        // The forecasts are copied into a new ArrayList in stored order.
        m.forecasts = ArrayList(this.forecasts.map { it.toMappedViewModel() })

        return m
    }
}
