/*
 * A validation outcome: Valid, or Invalid with an error message string.
 */
package com.torlador.ui.state

sealed class ValidationState {
    object Valid : ValidationState()
    data class Invalid(val error: String) : ValidationState()
}
