/*
 * Gson builds this ApiResponse from the keys code, access_end_date and duration_message, and every
 * field is nullable.
 */
package com.torlador.model_poko.response.account

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.typeadapters.UtcDateTypeAdapter
import com.torlador.model_poko.ApiResponse
import java.util.Date

/**
 * access_end_date lands in trialEndDate and is parsed by UtcDateTypeAdapter, which reads and
 * writes the date as an ISO 8601 timestamp in UTC.
 */
data class DefaultTrialResult(
    @SerializedName("code")
    var code: String? = null,

    @SerializedName("access_end_date")
    @JsonAdapter(UtcDateTypeAdapter::class)
    var trialEndDate: Date? = null,

    @SerializedName("duration_message")
    var durationMessage: String? = null
) : ApiResponse
