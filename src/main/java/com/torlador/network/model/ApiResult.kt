package com.torlador.network.model

/**
 * Outcome of a network call: the mapped value, or the error to show.
 */
sealed class ApiResult<out T> {
    data class Success<out T>(val value: T) : ApiResult<T>()
    data class Error(val error: NetworkErrorViewModel?) : ApiResult<Nothing>()
}
