package com.torlador.modelpoko.poko

/**
 * Declares no members, so implementing it adds no obligations. It is also the newer
 * com.torlador.model_poko.ApiResponse, so the domain mappers take these results too.
 */
interface ApiResponse : com.torlador.model_poko.ApiResponse
