/*
 * Holds the most recent precipitation record decoded from JSON: when it fell, how many hours ago,
 * its amount and its type. Every field is nullable and defaults to null when its key is absent.
 */
package com.torlador.model_poko.response

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse
import com.torlador.modeladapter.adapter.DateAdapter
import java.util.Date

/**
 * local_time is read through DateAdapter instead of Gson's default date handling, and precip_type
 * nests a PrecipTypeResult.
 */
data class LastPrecipitationResult(
        @SerializedName("local_time")
        @JsonAdapter(DateAdapter::class)
        var localTime: Date? = null,

        @SerializedName("hours_ago")
        var hoursAgo: Int? = null,

        @SerializedName("precip_amount")
        var precipAmount: Double? = null,

        @SerializedName("precip_type")
        var precipType: PrecipTypeResult? = null
) : ApiResponse
