/*
 * Wraps a call outcome as either a success with an Empty payload or an ApiResult error.
 */
package com.torlador.ui.state

import com.torlador.network.model.ApiResult
import com.torlador.network.model.Empty

sealed class AnalyticsState {
    data class Success(val state: ApiResult.Success<Empty>) : AnalyticsState()
    data class Error(val error: ApiResult.Error) : AnalyticsState()
}
