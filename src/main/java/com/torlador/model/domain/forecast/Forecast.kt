/*
 * Converts forecast API results into Realm-stored Forecast rows and those rows into ForecastModel
 * view models. The companion's map finds or creates a row keyed by the date string and the
 * mountain id. It copies the response fields in, using -9999, 0 or an empty string when a value is
 * missing. It then rebuilds the hourly list, padded at the front to 24 entries. The map calls must
 * run inside a Realm write transaction, since copyToRealmOrUpdate requires one.
 */
package com.torlador.model.domain.forecast

import com.torlador.model.domain.DatabaseMappable
import com.torlador.model.domain.ViewModelMappable
import com.torlador.model.domain.hourly.Hourly
import com.torlador.model.provider.RepositoryProvider
import com.torlador.model_poko.response.ForecastResult
import com.torlador.utility.extensions.swap

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

open class Forecast : RealmObject(), ViewModelMappable<ForecastModel> {

    companion object : DatabaseMappable<Forecast, ForecastResult, Long> {
        /**
         * Maps each result one by one and keeps the order of the responses.
         */
        override fun map(realm: Realm, responses: List<ForecastResult>, parentId: Long): RealmList<Forecast> {
            val results = RealmList<Forecast>()
            responses.forEach { results.add(map(realm, it, parentId)) }
            return results
        }

        override fun map(realm: Realm, response: ForecastResult, parentId: Long): Forecast {
            // The key is datePair.second, an underscore, then parentId, so a parentId of 42 gives
            // an id ending in "_42".
            val obj = RepositoryProvider.forecast.findOrCreate(realm, "${response.datePair.second}_$parentId")
            obj.date = response.datePair.first
            obj.mountainId = parentId

            // When temperature is absent, both fields keep whatever the row already holds instead
            // of being reset.
            if (response.temperature != null) {
                obj.tempHigh = response.temperature?.high ?: -9999
                obj.tempLow = response.temperature?.low ?: -9999
            }
            obj.maxPop = response.maxPop ?: -9999
            obj.weatherIcon = response.weatherIcon ?: ""
            obj.weatherText = response.weatherText ?: ""

            // Unlike temperature, storm and score, missing risk data resets every risk to 0.
            if (response.risk != null) {
                obj.riskRain = response.risk?.rain ?: 0
                obj.riskSnow = response.risk?.snow ?: 0
                obj.riskThunder = response.risk?.thunder ?: 0
                obj.riskWind = response.risk?.wind ?: 0
                obj.riskPop = response.risk?.pop ?: 0
            } else {
                obj.riskRain = 0
                obj.riskSnow = 0
                obj.riskThunder = 0
                obj.riskWind = 0
                obj.riskPop = 0
            }

            // As with temperature, an absent storm leaves the earlier direction and speed
            // untouched.
            if (response.storm != null) {
                obj.stormDirection = response.storm?.direction ?: -9999
                obj.stormSpeed = response.storm?.speed ?: -9999
            }

            obj.sunrise = response.sunrise
            obj.sunset = response.sunset

            if (response.score != null) {
                obj.scoreColor = response.score?.scoreColor ?: ""
                obj.scoreValue = response.score?.scoreValue ?: 0
            }

            // hourly
            obj.hourly.clear()
            // The list was cleared just above, so a response without hourly data leaves it empty.
            if (response.hourly != null) {
                val hourlies = Hourly.map(realm, response.hourly!!, obj.mountainId)
                // With 20 mapped hours, the loop inserts empty hours for h = 0..3 at the front.
                // With exactly 24 it adds nothing, and lists longer than 24 are kept as they are.
                if (hourlies.size <= 24) {
                    // pad the missing leading hours with empty entries
                    for (h in 0 until 24 - hourlies.size) {
                        hourlies.add(h, Hourly.emptyHour(realm, response.datePair, h, obj.mountainId))
                    }
                }
                // This stores the hourlies, including the newly built empty ones, before swap puts
                // them into the managed list.
                realm.copyToRealmOrUpdate(hourlies)
                obj.hourly.swap(hourlies)
            }

            return obj
        }
    }

    @PrimaryKey var id: String = ""
    var date: Date = Date()

    /**
     * -9999 marks a value the API never supplied.
     */
    var tempLow: Int = -9999
    var tempHigh: Int = -9999

    var maxPop: Int = -9999
    var weatherIcon: String = ""
    var weatherText: String = ""

    var riskSnow: Int = 0
    var riskRain: Int = 0
    var riskThunder: Int = 0
    var riskWind: Int = 0
    var riskPop: Int = 0

    var stormDirection: Int = -9999
    var stormSpeed: Int = -9999

    var sunrise: Date? = null
    var sunset: Date? = null

    var scoreValue: Int = 0
    var scoreColor: String = ""

    var mountainId: Long = 0

    var hourly = RealmList<Hourly>()

    /**
     * Copies each stored field one-to-one and maps every hourly entry to its own model.
     */
    override fun toMappedViewModel(options: Map<String, Boolean>): ForecastModel {
        val model = ForecastModel()
        model.id = this.id
        model.date = this.date
        model.mountainId = this.mountainId
        model.tempHigh = this.tempHigh
        model.tempLow = this.tempLow
        model.maxPop = this.maxPop
        model.weatherIcon = this.weatherIcon
        model.weatherText = this.weatherText
        model.riskRain = this.riskRain
        model.riskSnow = this.riskSnow
        model.riskThunder = this.riskThunder
        model.riskWind = this.riskWind
        model.riskPop = this.riskPop
        model.stormDirection = this.stormDirection
        model.stormSpeed = this.stormSpeed
        model.sunrise = this.sunrise
        model.sunset = this.sunset
        model.scoreColor = this.scoreColor
        model.scoreValue = this.scoreValue
        model.hourly = this.hourly.map { it.toMappedViewModel() }
        return model
    }
}
