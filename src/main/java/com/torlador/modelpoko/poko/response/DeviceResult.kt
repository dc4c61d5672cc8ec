package com.torlador.modelpoko.poko.response

import com.torlador.modelpoko.poko.ApiResponse

/**
 * A device the user is logged in on.
 */
class DeviceResult : ApiResponse
