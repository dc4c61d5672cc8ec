/*
 * Stores one hour of a mountain's forecast as a Realm object and converts it in both directions.
 * The companion's map functions turn HourlyResult responses into Hourly rows looked up by a key
 * built from the response's date string, hour and parent id. They copy each field and write fixed
 * fallback values wherever the response has nulls. emptyHour writes only those fallback values
 * under the same kind of key and flags the row isFake. toMappedViewModel copies a row into an
 * HourlyModel and turns the stored precipitation string back into a PrecipType.
 */
package com.torlador.model.domain.hourly

import com.torlador.model.PrecipType
import com.torlador.model.domain.DatabaseMappable
import com.torlador.model.domain.ViewModelMappable
import com.torlador.model.provider.RepositoryProvider
import com.torlador.model_poko.response.HourlyResult
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date
import kotlin.Pair

/**
 * Realm needs an open class with mutable fields and a no-argument constructor, which is why
 * everything is a var set in init; id is the primary key, one per date string, hour and mountain.
 */
open class Hourly : RealmObject(), ViewModelMappable<HourlyModel> {

    @PrimaryKey
    var id: String
    var date: Date
    var mountainId: Long
    var hourOfDay: Int

    // Weather
    var temperature: Int
    var feelsLike: Int
    var weatherIcon: String
    var weatherText: String
    var precipitationType: String
    var pop: Int
    var thunder: Int

    // Cloud
    var cloudCover: Int

    // Wind info
    var windSpeed: Int
    var windDirection: Int
    var windGust: Int

    // Risk
    var riskSnow: Int
    var riskRain: Int
    var riskThunder: Int
    var riskWind: Int
    var riskPop: Int

    /**
     * Set to false by map for rows filled from a response, and to true by emptyHour for
     * placeholder rows.
     */
    var isFake: Boolean

    /**
     * These defaults match what map writes when a response field is absent: -9999 for weather,
     * cloud and wind numbers, 0 for risk values, empty text and PrecipType.None.
     */
    init {
        this.id = ""
        this.date = Date()

        this.mountainId = 0L

        // Weather
        this.hourOfDay = 0
        this.temperature = -9999
        this.feelsLike = -9999
        this.weatherIcon = ""
        this.weatherText = ""
        this.precipitationType = PrecipType.None.value
        this.pop = -9999
        this.thunder = -9999

        // Cloud
        this.cloudCover = -9999

        // Wind info
        this.windSpeed = -9999
        this.windDirection = -9999
        this.windGust = -9999

        // Risk
        this.riskSnow = 0
        this.riskRain = 0
        this.riskThunder = 0
        this.riskWind = 0
        this.riskPop = 0

        this.isFake = false
    }

    /**
     * precipitationType is stored as a plain String, so a value that PrecipType.from does not
     * recognise, and for which it returns null, comes out as PrecipType.None.
     */
    override fun toMappedViewModel(options: Map<String, Boolean>): HourlyModel {
        return HourlyModel().apply {
            this.id = this@Hourly.id
            this.date = this@Hourly.date
            this.mountainId = this@Hourly.mountainId
            this.hourOfDay = this@Hourly.hourOfDay

            this.temperature = this@Hourly.temperature
            this.feelsLike = this@Hourly.feelsLike
            this.weatherIcon = this@Hourly.weatherIcon
            this.weatherText = this@Hourly.weatherText
            this.windSpeed = this@Hourly.windSpeed
            this.windGust = this@Hourly.windGust
            this.windDirection = this@Hourly.windDirection
            this.cloudCover = this@Hourly.cloudCover
            this.pop = this@Hourly.pop
            this.thunder = this@Hourly.thunder
            this.precipitationType = PrecipType.from(this@Hourly.precipitationType)
                ?: PrecipType.None

            this.riskRain = this@Hourly.riskRain
            this.riskSnow = this@Hourly.riskSnow
            this.riskThunder = this@Hourly.riskThunder
            this.riskWind = this@Hourly.riskWind
            this.riskPop = this@Hourly.riskPop

            this.isFake = this@Hourly.isFake
        }
    }

    /**
     * Builds Hourly rows from network results; every function here takes the caller's Realm and
     * passes it to the repository lookup.
     */
    companion object : DatabaseMappable<Hourly, HourlyResult, Long> {

        @Throws(Exception::class)
        override fun map(realm: Realm, responses: List<HourlyResult>, parentId: Long): RealmList<Hourly> {
            val mapped = RealmList<Hourly>()
            for (response in responses) {
                val object2Map = map(realm, response, parentId)
                mapped.add(object2Map)
            }
            return mapped
        }

        @Throws(Exception::class)
        override fun map(realm: Realm, response: HourlyResult, parentId: Long): Hourly {
            // The key joins the second element of datePair, the hour and parentId with
            // underscores; for example a date string s, hour 14 and parentId 7 give "s_14_7".
            val hourly = RepositoryProvider.hourly.findOrCreate(realm, "${response.datePair.second}_${response.hour}_$parentId")

            hourly.apply {
                this.date = response.datePair.first
                this.mountainId = parentId
                this.hourOfDay = response.hour

                this.temperature = response.temperature ?: -9999
                this.feelsLike = response.temperatureFeelsLike ?: -9999
                this.weatherIcon = response.weatherIcon ?: ""
                this.weatherText = response.weatherText ?: ""
                // A missing wind or risk block is treated like a block whose fields are all null.
                // Every field, isFake included, is assigned on each call, so a row that
                // findOrCreate returns for an existing key keeps nothing from its earlier
                // contents.
                val wind = response.wind
                if (wind != null) {
                    this.windSpeed = wind.speed ?: -9999
                    this.windGust = wind.gust ?: -9999
                    this.windDirection = wind.direction ?: -9999
                } else {
                    this.windSpeed = -9999
                    this.windGust = -9999
                    this.windDirection = -9999
                }
                this.cloudCover = response.cloud ?: -9999
                this.pop = response.pop ?: -9999
                this.thunder = response.thunder ?: -9999
                this.precipitationType = response.precipitationType ?: PrecipType.None.value

                val risk = response.risk
                if (risk != null) {
                    this.riskRain = risk.rain ?: 0
                    this.riskSnow = risk.snow ?: 0
                    this.riskThunder = risk.thunder ?: 0
                    this.riskWind = risk.wind ?: 0
                    this.riskPop = risk.pop ?: 0
                } else {
                    this.riskRain = 0
                    this.riskSnow = 0
                    this.riskThunder = 0
                    this.riskWind = 0
                    this.riskPop = 0
                }

                this.isFake = false
            }

            return hourly
        }

        fun emptyHour(realm: Realm, datePair: Pair<Date, String>, hourOfDay: Int, parentMountainId: Long): Hourly {
            // Builds the key exactly as map does, so a placeholder and a real response for the
            // same date string, hour and mountain resolve to the same id.
            val hourly = RepositoryProvider.hourly.findOrCreate(realm, "${datePair.second}_${hourOfDay}_$parentMountainId")

            hourly.apply {
                this.date = datePair.first
                this.mountainId = parentMountainId
                this.hourOfDay = hourOfDay

                this.temperature = -9999
                this.feelsLike = -9999
                this.weatherIcon = ""
                this.weatherText = ""
                this.windSpeed = -9999
                this.windGust = -9999
                this.windDirection = -9999
                this.cloudCover = -9999
                this.pop = -9999
                this.thunder = -9999
                this.precipitationType = PrecipType.None.value

                this.riskRain = 0
                this.riskSnow = 0
                this.riskThunder = 0
                this.riskWind = 0
                this.riskPop = 0

                // This flag marks the row as a placeholder; map writes false when it fills a row
                // under this key.
                this.isFake = true
            }

            return hourly
        }
    }
}
