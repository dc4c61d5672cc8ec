package com.torlador.model_poko.request.account

import com.google.gson.annotations.SerializedName

/**
 * Ids of the subscriptions to keep; every other one is dropped.
 */
data class EmailSubscriptionRequest(
    @SerializedName("ids")
    var ids: List<String>,
)
