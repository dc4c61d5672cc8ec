/*
 * Gson reads email and link_sent from the JSON reply into the two fields of this ApiResponse.
 */
package com.torlador.model_poko.response.account

import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse

data class DeleteAccountRequestLinkResult(
    @SerializedName("email")
    var email: String,
    @SerializedName("link_sent")
    var linkSent: Boolean
) : ApiResponse
