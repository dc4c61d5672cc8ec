/*
 * Holds one mountain as Gson decodes it from a JSON response. Each SerializedName maps a
 * snake_case key onto a property. Nested objects and arrays become the referenced result types,
 * and the forecast timestamp goes through DateUtcAdapter instead of Gson's default date handling.
 * The properties are mutable vars, so they can still be changed after decoding.
 */
package com.torlador.modelpoko.poko.response

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.torlador.modeladapter.adapter.DateUtcAdapter
import com.torlador.model_poko.response.ForecastResult
import com.torlador.model_poko.response.HourlyResult
import com.torlador.model_poko.response.StateResult
import com.torlador.model_poko.response.TrailQualityResult
import com.torlador.modelpoko.poko.ApiResponse
import java.util.Date

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, which Gson uses.
 * Keys missing from the JSON therefore keep these defaults; for example, no "image_url" leaves
 * imageUrl as "". The key "range" fills the list named ranges.
 */
data class MountainResult(
    @SerializedName("id")
    var id: Long = 0,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("slug")
    var slug: String? = null,
    @SerializedName("image_url")
    var imageUrl: String = "",
    @SerializedName("share_url")
    var shareUrl: String? = "",
    @SerializedName("latitude")
    var latitude: Double? = 0.0,
    @SerializedName("longitude")
    var longitude: Double? = 0.0,
    @SerializedName("elevation")
    var elevation: Int? = 0,
    @SerializedName("range")
    var ranges: List<RangeResult>? = null,
    @SerializedName("current")
    var current: HourlyResult? = null,
    @SerializedName("state")
    var state: StateResult? = null,
    @SerializedName("trail_quality")
    var trailQuality: TrailQualityResult? = null,
    @SerializedName("forecast")
    var forecasts: List<ForecastResult>? = null,
    @SerializedName("forecast_updated_at")
    @JsonAdapter(DateUtcAdapter::class)
    var forecastUpdatedAt: Date? = null,
    @SerializedName("forecast_source")
    var forecastSource: String? = "",
) : ApiResponse
