/*
 * Static overlay type held in each static overlay's supplementalOverlays list.
 */
package com.torlador.ui.feature.map.overlay.overlays.base

interface SupplementalOverlay : StaticOverlay
