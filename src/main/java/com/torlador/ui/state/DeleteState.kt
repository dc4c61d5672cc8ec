/*
 * The same request states as ApiState, plus LocalToggled, which carries a position index rather
 * than a request result.
 */
package com.torlador.ui.state

import com.torlador.network.model.ApiResult

sealed class DeleteState<out T> {
    object Dispatch : DeleteState<Nothing>()
    object Complete : DeleteState<Nothing>()
    data class Success<out T>(val state: ApiResult.Success<T>) : DeleteState<T>()
    data class Error(val error: ApiResult.Error) : DeleteState<Nothing>()

    /**
     * Typed Nothing like the markers, so the out variance lets it fit any DeleteState<T>.
     */
    data class LocalToggled(val position: Int) : DeleteState<Nothing>()
}
