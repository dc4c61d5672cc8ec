/*
 * Holds shared UI constants; currently only the minimum password length, six.
 */
package com.torlador.ui.config

object UiConfig {

    const val passwordLengthMinimum = 6
}
