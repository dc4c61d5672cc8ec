/*
 * Holds one entry of EmailSubscriptionParentResult.subscriptions, and Gson fills id, name and
 * is_subscribed, putting the last into isSubscribed.
 */
package com.torlador.model_poko.response.account

import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse

data class EmailSubscriptionResult(
    @SerializedName("id")
    var id: String,

    @SerializedName("name")
    var name: String,

    @SerializedName("is_subscribed")
    var isSubscribed: Boolean,
) : ApiResponse
