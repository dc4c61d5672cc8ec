package com.torlador.model_poko.request.authentication

import com.google.gson.annotations.SerializedName

/**
 * Asks for a sign-up link; trialRequested starts the default trial on sign-up.
 */
data class RegisterRequestLinkRequest(
    @SerializedName("email")
    var email: String,

    @SerializedName("trial_requested")
    var trialRequested: Boolean,
)
