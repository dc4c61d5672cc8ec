package com.torlador.model_poko.response.authentication

import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse

/**
 * linkSent false: the account has a password, which is asked next.
 */
data class LoginSubmitEmailResult(
    @SerializedName("email")
    var email: String = "",

    @SerializedName("link_sent")
    var linkSent: Boolean = false,
) : ApiResponse
