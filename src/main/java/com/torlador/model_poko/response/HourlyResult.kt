/*
 * Holds one hour's reading within a forecast, read from JSON by Gson with the same DateKeyAdapter
 * date handling as ForecastResult. Wind and risk are nested result objects, and the numeric
 * readings are nullable Ints.
 */
package com.torlador.model_poko.response

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse
import com.torlador.modeladapter.adapter.DateKeyAdapter
import java.util.Date

/**
 * hour is the only property without a default, so any construction from Kotlin code must pass it.
 * datePair is read through DateKeyAdapter into a Date paired with a String.
 */
data class HourlyResult(
    @SerializedName("date")
    @JsonAdapter(DateKeyAdapter::class)
    var datePair: Pair<Date, String> = Date() to "",
    @SerializedName("hour")
    var hour: Int,
    @SerializedName("temp")
    var temperature: Int? = null,
    @SerializedName("temp_feels")
    var temperatureFeelsLike: Int? = null,
    @SerializedName("weather_icon")
    var weatherIcon: String? = null,
    @SerializedName("weather_text")
    var weatherText: String? = null,
    @SerializedName("wind")
    var wind: WindResult? = null,
    @SerializedName("cloud")
    var cloud: Int? = null,
    @SerializedName("pop")
    var pop: Int? = null,
    @SerializedName("thunder")
    var thunder: Int? = null,
    @SerializedName("precip_type")
    var precipitationType: String? = null,
    @SerializedName("risk")
    var risk: RiskResult? = null,
) : ApiResponse
