package com.torlador.model_poko.response.avalanche

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse
import com.torlador.modeladapter.adapter.DateUtcAdapter
import com.torlador.modeladapter.adapter.DateUtcNullAdapter
import java.util.Date

/**
 * One avalanche forecast of a zone. Times are UTC; the labels are the zone's local times.
 */
data class AvalancheForecastResult(
    @SerializedName("id")
    var id: Long = 0,

    @SerializedName("region_id")
    var regionId: Long = 0,

    @SerializedName("display_at")
    @JsonAdapter(DateUtcAdapter::class)
    var displayAt: Date = Date(),

    @SerializedName("display_at_local_label")
    var displayAtLocalLabel: String? = null,

    @SerializedName("display_until")
    @JsonAdapter(DateUtcNullAdapter::class)
    var displayUntil: Date? = null,

    @SerializedName("display_until_local_label")
    var displayUntilLocalLabel: String? = null,

    @SerializedName("summary")
    var summary: String? = null,

    @SerializedName("avalanche_summary")
    var avalancheSummary: String? = null,

    @SerializedName("snow_pack_summary")
    var snowPackSummary: String? = null,

    @SerializedName("weather_summary")
    var weatherSummary: String? = null,

    @SerializedName("forecast_url")
    var forecastUrl: String? = null,

    @SerializedName("danger_level")
    var dangerLevel: Int? = null,

    @SerializedName("danger_color")
    var dangerColor: String? = null,

    @SerializedName("danger_label")
    var dangerLabel: String? = null,

    @SerializedName("danger_icon_url")
    var dangerIconUrl: String? = null,

    @SerializedName("snapshot")
    var snapshot: AvalancheSnapshotResult? = null,

    @SerializedName("is_most_recent")
    var isMostRecent: Boolean? = null,
) : ApiResponse
