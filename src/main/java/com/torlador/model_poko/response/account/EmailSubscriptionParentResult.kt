/*
 * Wraps the JSON array under subscriptions as a list of EmailSubscriptionResult entries, which is
 * null when the key is missing.
 */
package com.torlador.model_poko.response.account

import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse

data class EmailSubscriptionParentResult(
    @SerializedName("subscriptions")
    var subscriptions: List<EmailSubscriptionResult>? = null,
) : ApiResponse
