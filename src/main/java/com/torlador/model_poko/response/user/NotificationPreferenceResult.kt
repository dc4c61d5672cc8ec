package com.torlador.model_poko.response.user

import com.torlador.model_poko.ApiResponse

/**
 * The user's notification settings.
 */
class NotificationPreferenceResult : ApiResponse
