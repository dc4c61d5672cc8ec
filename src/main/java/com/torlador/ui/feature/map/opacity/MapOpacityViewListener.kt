/*
 * Callback that MapOpacityView uses to report opacity values the user has chosen.
 */
package com.torlador.ui.feature.map.opacity

interface MapOpacityViewListener {
    fun mapOpacityViewDidChangeValue(value: Float)
}
