/*
 * Implementers carry a mutable layout resource ID, annotated as a layout resource.
 */
package com.torlador.ui.model

import androidx.annotation.LayoutRes

interface LayoutIdentifiable {
    @get:LayoutRes
    var layoutId: Int
}
