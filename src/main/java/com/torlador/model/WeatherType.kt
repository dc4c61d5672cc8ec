/*
 * Enumerates weather layers and gives each one a title, its legend entries and a unit-dependent
 * subtitle. The enum is Parcelable and writes only its name to the parcel. Reading rebuilds the
 * entry with valueOf on that name, so a name that no longer matches an entry throws when it is
 * read.
 */
package com.torlador.model

import android.os.Parcel
import android.os.Parcelable
import com.zalrano.android.core.unit.UnitType

enum class WeatherType: Parcelable{
    None,
    Lightning,
    Precipitation,
    Temperature,
    Wind,
    Cloud;

    fun title(): String =
        when(this) {
            None -> { "None" }
            Lightning -> { "Lightning Potential" }
            Precipitation -> { "Chance of Precipitation" }
            Temperature -> { "Temperature" }
            Wind -> { "Wind Speed & Direction" }
            Cloud -> { "Cloud Cover" }
        }

    fun legends(): List<Legend> =
        when(this) {
            None -> { listOf(Legend.None) }
            Lightning -> { listOf(Legend.LightningLow, Legend.LightningMedium, Legend.LightningHigh) }
            Precipitation -> { listOf(Legend.PrecipitationNone, Legend.PrecipitationRain, Legend.PrecipitationMix, Legend.PrecipitationSnow) }
            Temperature -> { listOf(Legend.Temperature) }
            Wind -> { listOf(Legend.WindKey, Legend.WindSustained, Legend.WindGust) }
            Cloud -> { listOf(Legend.Cloud) }
        }

    /**
     * Temperature and Wind take their labels from the UnitType. Precipitation and Cloud use "%",
     * and None and Lightning return an empty string.
     */
    fun subTitle(unitType: UnitType): String =
        when(this) {
            None, Lightning -> { "" }
            Precipitation, Cloud -> { "%" }
            Temperature -> { unitType.temperatureLabel() }
            Wind -> { unitType.speedLabel() }
        }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<WeatherType> {
        override fun createFromParcel(parcel: Parcel): WeatherType {
            // The !! throws if the string read back is null, and valueOf throws
            // IllegalArgumentException for an unknown name.
            return WeatherType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<WeatherType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WeatherType> = Creator()
    }

}
