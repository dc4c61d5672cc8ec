/*
 * Describes an overlay category, with a default for every field, and maps a tile source category
 * model into one field by field.
 */
package com.torlador.ui.feature.map.overlay.overlays.base

import com.torlador.model.domain.map.TileSourceCategoryModel

data class OverlayCategory(
        var id: Long = 0L,
        var name: String = "",
        var description: String = "",
        var sortWeight: Int = 0,
        var isVisible: Boolean = false) {

    /**
     * An empty name is shown as "Overlay".
     */
    val displayName get() = if (name.isEmpty()) "Overlay" else name
}

fun TileSourceCategoryModel.toOverlayCategory(): OverlayCategory {
    return OverlayCategory(id, name, description, sortWeight, isVisible)
}
