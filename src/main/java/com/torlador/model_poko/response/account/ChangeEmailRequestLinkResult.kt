/*
 * Gson reads a JSON reply into this ApiResponse, taking the keys email and link_sent into email
 * and linkSent.
 */
package com.torlador.model_poko.response.account

import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse

data class ChangeEmailRequestLinkResult(
    @SerializedName("email")
    var email: String,
    @SerializedName("link_sent")
    var linkSent: Boolean
) : ApiResponse
