/*
 * Declares a factory that builds an AnimatedOverlay from a context and a tile source model.
 */
package com.torlador.ui.feature.map.overlay.overlays.base

import android.content.Context
import com.torlador.model.domain.map.TileSourceModel

interface AnimatedCompanion {
    fun fromSource(context: Context, source: TileSourceModel): AnimatedOverlay
}
