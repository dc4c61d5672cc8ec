package com.torlador.model_poko.response.authentication

import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse
import com.torlador.model_poko.response.account.DefaultTrialResult

/**
 * linkSent false: no link went out. defaultTrial is the trial the sign-up starts, if any.
 */
data class RegisterSubmitEmailResult(
    @SerializedName("email")
    var email: String = "",

    @SerializedName("link_sent")
    var linkSent: Boolean = false,

    @SerializedName("default_trial")
    var defaultTrial: DefaultTrialResult? = null,
) : ApiResponse
