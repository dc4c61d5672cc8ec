package com.torlador.modelpoko.poko.response

import com.torlador.modelpoko.poko.ApiResponse

/**
 * The user's membership.
 */
class MembershipResult : ApiResponse
