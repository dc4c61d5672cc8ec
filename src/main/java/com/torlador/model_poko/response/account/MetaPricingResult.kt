package com.torlador.model_poko.response.account

import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse

/**
 * The app's pricing: the trial offered on sign-up, if any.
 */
data class MetaPricingResult(
    @SerializedName("default_trial")
    var defaultTrial: DefaultTrialResult? = null,
) : ApiResponse
