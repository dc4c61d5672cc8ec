/*
 * Empty interface with no members, usable as a common type for responses.
 */
package com.torlador.model_poko

interface ApiResponse
