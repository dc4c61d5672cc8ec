/*
 * Gson model of one article taken from a JSON response. Each property reads the JSON key named in
 * its @SerializedName annotation, and post_date is parsed through DateUtcAdapter.
 */
package com.torlador.model_poko.response

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse
import com.torlador.modeladapter.adapter.DateUtcAdapter
import java.util.Date

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor. Keys missing from
 * the JSON keep these defaults, such as an empty title or a postDate taken at construction time.
 */
data class ArticleResult(
    @SerializedName(value = "id")
    var id: Long = 0,

    @SerializedName(value = "title")
    var title: String? = "",

    @SerializedName(value = "slug")
    var slug: String? = "",

    @SerializedName(value = "image_url")
    var imageUrl: String? = "",

    @SerializedName(value = "post_url")
    var postUrl: String? = "",

    @SerializedName(value = "share_url")
    var shareUrl: String? = "",

    @SerializedName(value = "short_text")
    var shortText: String? = "",

    @SerializedName(value = "sponsored")
    var sponsored: Boolean? = false,

    @SerializedName(value = "post_date")
    @JsonAdapter(DateUtcAdapter::class)
    var postDate: Date = Date(),

    ) : ApiResponse
