package com.torlador.ui.feature.map.layer

import com.torlador.model.domain.map.MapBaseLayerModel

/**
 * Companion-side contract of a map layer type: its shortName and a factory from a downloaded base
 * layer.
 */
interface MapLayerCompanion {
    var shortName: String

    fun fromSource(source: MapBaseLayerModel): MapLayer

    /**
     * Copies the downloaded base layer's fields onto the layer. oldShortName is left as the layer
     * type declares it.
     */
    fun mapStandardProperties(layer: MapLayer, source: MapBaseLayerModel) {
        layer.shortName = source.shortName
        layer.slug = source.slug
        layer.title = source.displayName()
        layer.description = source.displayDescription()
        layer.styleUrl = source.styleUrl
        layer.imageUrl = source.imageUrl
        layer.isActive = source.isActive
        layer.isAllAccess = source.isAllAccess
        layer.isDark = source.isDark
        layer.sortWeight = source.sortWeight
        layer.offlineDownloadMultiplier = source.offlineDownloadMultiplier
    }
}
