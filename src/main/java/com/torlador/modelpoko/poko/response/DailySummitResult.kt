package com.torlador.modelpoko.poko.response

import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.response.CoordinatesResult
import com.torlador.model_poko.response.dailyread.DailyReadPostResult
import com.torlador.modelpoko.poko.ApiResponse

/**
 * A daily summit (the daily read's other name) with one post; same shape as DailyReadResult.
 */
data class DailySummitResult(
    @SerializedName("id")
    var id: Long = 0,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("slug")
    var slug: String? = null,

    @SerializedName("limit")
    var limit: String? = null,

    @SerializedName("time_zone_identifier")
    var timeZoneIdentifier: String? = null,

    @SerializedName("coordinates")
    var coordinates: CoordinatesResult? = null,

    @SerializedName("admin_sort")
    var adminSort: Int? = null,

    @SerializedName("user_sort")
    var userSort: Int? = null,

    @SerializedName("post")
    var post: DailyReadPostResult? = null,

    @SerializedName("categories")
    var categories: List<DailySummitTypeResult>? = null,
) : ApiResponse
