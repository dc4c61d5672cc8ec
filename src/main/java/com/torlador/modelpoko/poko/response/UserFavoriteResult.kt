package com.torlador.modelpoko.poko.response

import com.torlador.modelpoko.poko.ApiResponse

/**
 * The user's favourite locations.
 */
class UserFavoriteResult : ApiResponse
