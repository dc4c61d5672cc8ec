package com.torlador.ui.feature.map.overlay.overlays.base

import com.torlador.model.domain.map.TileSourceModel

/**
 * Factory that builds a static overlay from a tile source model.
 */
interface StaticCompanion {
    /**
     * Crea un objeto desde el modelo del objeto recibido.
     *
     * @param source Modelo de la fuente de la capa.
     *
     * */
    fun fromSource(source: TileSourceModel): StaticOverlay
}
