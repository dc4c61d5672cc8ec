/*
 * Holds one day's forecast read from JSON by Gson. Each property's @SerializedName gives its JSON
 * key, the date and sun times go through field-level adapters, and nested result objects plus the
 * hourly list carry finer detail. It is usable wherever an ApiResponse is expected.
 */
package com.torlador.model_poko.response

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse
import com.torlador.modeladapter.adapter.DateAdapter
import com.torlador.modeladapter.adapter.DateKeyAdapter
import java.util.Date

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. When a key is
 * absent from the JSON, its property keeps that default, which is null for all but datePair.
 */
data class ForecastResult(
    @SerializedName("date")
    @JsonAdapter(DateKeyAdapter::class)
    var datePair: Pair<Date, String> = Date() to "",
    @SerializedName("temp")
    var temperature: TempResult? = null,
    @SerializedName("max_pop")
    var maxPop: Int? = null,
    @SerializedName("weather_icon")
    var weatherIcon: String? = null,
    @SerializedName("weather_text")
    var weatherText: String? = null,
    @SerializedName("risk")
    var risk: RiskResult? = null,
    @SerializedName("storm")
    var storm: StormResult? = null,
    @SerializedName("sunrise")
    @JsonAdapter(DateAdapter::class)
    var sunrise: Date? = null,
    @SerializedName("sunset")
    @JsonAdapter(DateAdapter::class)
    var sunset: Date? = null,
    @SerializedName("score")
    var score: ScoreResult? = null,
    @SerializedName("hourly")
    var hourly: List<HourlyResult>? = null,
) : ApiResponse
