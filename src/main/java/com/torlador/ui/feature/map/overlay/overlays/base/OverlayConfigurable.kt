package com.torlador.ui.feature.map.overlay.overlays.base

/*
 * Interface containing configuration used to view overlays
 */
interface OverlayConfigurable {
    fun shortNameIdentifier(): String
    fun isAllAccess(): Boolean
    fun image(): Int
    fun credit(): String
}
