/*
 * Request states: Dispatch and Complete markers with no data, or Success and Error wrapping an
 * ApiResult.
 */
package com.torlador.ui.state

import com.torlador.network.model.ApiResult

sealed class ApiState<out T> {
    object Dispatch : ApiState<Nothing>()
    object Complete : ApiState<Nothing>()
    data class Success<out T>(val state: ApiResult.Success<T>) : ApiState<T>()
    data class Error(val error: ApiResult.Error) : ApiState<Nothing>()
}
