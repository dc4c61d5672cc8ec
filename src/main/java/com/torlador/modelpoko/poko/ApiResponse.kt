package com.torlador.modelpoko.poko

/**
 * Declares no members, so implementing it adds no obligations.
 */
interface ApiResponse
