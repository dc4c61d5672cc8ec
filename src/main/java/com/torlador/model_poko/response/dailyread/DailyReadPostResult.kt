package com.torlador.model_poko.response.dailyread

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse
import com.torlador.model_poko.response.AuthorResult
import com.torlador.modeladapter.adapter.DateUtcNullAdapter
import java.util.Date

/**
 * One post of a daily read; newerId and olderId link its neighbours.
 */
data class DailyReadPostResult(
    @SerializedName("id")
    var id: Long = 0,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("summary")
    var summary: String? = null,

    @SerializedName("url")
    var url: String? = null,

    @SerializedName("share_url")
    var shareUrl: String? = null,

    @SerializedName("image_url")
    var imageUrl: String? = null,

    @SerializedName("posted_at")
    @JsonAdapter(DateUtcNullAdapter::class)
    var postedAt: Date? = null,

    @SerializedName("updated_at")
    @JsonAdapter(DateUtcNullAdapter::class)
    var updatedAt: Date? = null,

    @SerializedName("author")
    var author: AuthorResult? = null,

    @SerializedName("newer_id")
    var newerId: Long? = null,

    @SerializedName("older_id")
    var olderId: Long? = null,
) : ApiResponse
