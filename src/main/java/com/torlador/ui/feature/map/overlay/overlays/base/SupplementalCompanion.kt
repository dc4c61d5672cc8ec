/*
 * Builds a supplemental overlay from one tile, its tile source and an index.
 */
package com.torlador.ui.feature.map.overlay.overlays.base

import com.torlador.model.domain.map.TileModel
import com.torlador.model.domain.map.TileSourceModel

interface SupplementalCompanion {
    fun fromTile(
        tile: TileModel,
        source: TileSourceModel, index: Int
    ): SupplementalOverlay
}
