/*
 * Names the two overlay legend kinds, Solid and Gradient.
 */
package com.torlador.ui.feature.map.legend

enum class OverlayLegendType {
    Solid, Gradient
}
