/*
 * Toast severities, each mapped by color() to a color resource ID, not a resolved color value.
 */
package com.torlador.ui.model

import com.torlador.ui.R

enum class ToastType {
    Error, Warning, Info, Success;

    fun color(): Int {
        return when (this) {
            Error -> R.color.Toast_Error
            Warning -> R.color.Toast_Warning
            Info -> R.color.Toast_Info
            Success -> R.color.Toast_Success
        }
    }
}
