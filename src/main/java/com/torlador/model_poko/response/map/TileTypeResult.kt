package com.torlador.model_poko.response.map

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse
import com.torlador.modeladapter.adapter.DateUtcNullAdapter
import java.util.Date

/**
 * One frame of tiles of an overlay source; url is a {z}/{x}/{y} template.
 */
data class TileTypeResult(
    @SerializedName("id")
    var id: Long = 0,

    @SerializedName("type")
    var type: String? = null,

    @SerializedName("url")
    var url: String? = null,

    @SerializedName("source_layer_id")
    var sourceLayerId: String? = null,

    @SerializedName("source_time_stamp")
    @JsonAdapter(DateUtcNullAdapter::class)
    var sourceTimeStamp: Date? = null,

    @SerializedName("updated_at")
    @JsonAdapter(DateUtcNullAdapter::class)
    var updatedAt: Date? = null,
) : ApiResponse
