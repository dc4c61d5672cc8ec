/*
 * Feedback request body; Gson sends message under the key feedback, next to email.
 */
package com.torlador.model_poko.request

import com.google.gson.annotations.SerializedName

data class SubmitFeedbackRequest(
        @SerializedName("email") var email: String,
        @SerializedName("feedback") var message: String,
)
