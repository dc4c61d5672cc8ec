package com.torlador.ui.feature.applinks.instructions

/**
 * Data for a reset-password link: the token the e-mailed link carries.
 */
data class ForgotPasswordInstructions(
    val payload: String,
)
