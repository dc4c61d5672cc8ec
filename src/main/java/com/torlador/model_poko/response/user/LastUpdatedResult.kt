package com.torlador.model_poko.response.user

import com.torlador.model_poko.ApiResponse

/**
 * When parts of the user last changed.
 */
class LastUpdatedResult : ApiResponse
