package com.torlador.model_poko.response.authentication

import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse

/**
 * linkSent false: no link went out.
 */
data class RegisterRequestLinkResult(
    @SerializedName("email")
    var email: String = "",

    @SerializedName("link_sent")
    var linkSent: Boolean = false,
) : ApiResponse
