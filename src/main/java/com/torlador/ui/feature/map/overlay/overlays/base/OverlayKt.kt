/*
 * Copies display and behaviour properties from a tile source model onto an overlay. An overlay
 * built from a source then shows that source's name, description, staleness, category, access
 * flags, image, credit, default opacity and sort weight.
 */
@file:JvmName("OverlayKt")

package com.torlador.ui.feature.map.overlay.overlays.base

import com.torlador.model.domain.map.TileSourceModel

fun Overlay.mapStandardProperties(source: TileSourceModel) {
    this.slug = source.slug
    this.title = source.displayName()
    this.description = source.displayDescription()
    this.isStale = source.isOldSource
    this.timeStampTextColor = source.textColorForSource()
    // Stays null when the source has no category.
    this.category = source.category?.toOverlayCategory()
    this.isActive = source.isActive
    this.isEstimated = source.isEstimated
    this.isAllAccess = source.isAllAccess
    this.imageUrl = source.imageUrl
    this.credit = source.credit
    this.opacityDefault = source.defaultOpacity
    this.sortWeight = source.sortWeight
}
