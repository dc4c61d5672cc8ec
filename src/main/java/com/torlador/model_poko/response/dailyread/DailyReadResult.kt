package com.torlador.model_poko.response.dailyread

import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse
import com.torlador.model_poko.response.CoordinatesResult

/**
 * A daily read with one post (its newest, or the one asked for). coordinates.point is
 * [longitude, latitude].
 */
data class DailyReadResult(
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
    var categories: List<DailyReadTypeResult>? = null,
) : ApiResponse
