package com.torlador.model_poko.response.user

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse
import com.torlador.modeladapter.adapter.DateUtcNullAdapter
import java.util.Date

/**
 * A banner the server wants shown to the user, with an optional action link.
 */
data class UserBannerResult(
    @SerializedName("id")
    var id: Long = 0,

    @SerializedName("type")
    var type: String? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("action")
    var action: String? = null,

    @SerializedName("action_url")
    var actionUrl: String? = null,

    @SerializedName("expires_at")
    @JsonAdapter(DateUtcNullAdapter::class)
    var expiresAt: Date? = null,

    @SerializedName("is_dismissible")
    var isDismissible: Boolean? = null,
) : ApiResponse
