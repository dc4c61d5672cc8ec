package com.torlador.model_poko.response

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse
import com.torlador.modeladapter.adapter.DateAdapter
import java.util.Date

/**
 * @class TrailPrecipitationResult Trail precipitation.
 *
 * {
 *     "local_time": "2017-07-27T09:00:00-0600",
 *     "hours_ago": 0,
 *     "precip_amount": 0.0,
 *     "temp": 10
 * }
 */
data class TrailPrecipitationResult(
    @JsonAdapter(DateAdapter::class)
    @SerializedName("local_time") var localTime: Date? = null,
    @SerializedName("hours_ago") var hoursAgo: Int? = null,
    @SerializedName("precip_amount") var precipAmount: Double? = null,
    @SerializedName("precip_type") var precipType: PrecipTypeResult? = null,
    @SerializedName("temp") var temp: Int? = null
) : ApiResponse
