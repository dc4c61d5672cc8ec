package com.torlador.model_poko.response.avalanche

import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse

/**
 * An avalanche zone with its forecasts, newest first.
 */
data class AvalancheZoneResult(
    @SerializedName("id")
    var id: Long = 0,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("slug")
    var slug: String? = null,

    @SerializedName("time_zone")
    var timeZone: String? = null,

    @SerializedName("center")
    var center: String? = null,

    @SerializedName("center_url")
    var centerUrl: String? = null,

    @SerializedName("region_url")
    var regionUrl: String? = null,

    @SerializedName("share_url")
    var shareUrl: String? = null,

    @SerializedName("geometry")
    var geometry: AvalancheGeometryResult? = null,

    @SerializedName("country_id")
    var countryId: Long? = null,

    @SerializedName("country_name")
    var countryName: String? = null,

    @SerializedName("country_code")
    var countryCode: String? = null,

    @SerializedName("forecast")
    var forecast: List<AvalancheForecastResult>? = null,
) : ApiResponse
