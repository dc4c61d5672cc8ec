package com.torlador.ui.feature.map.layer

import com.torlador.model.provider.RepositoryProvider
import com.torlador.ui.feature.map.config.MapSettings

/**
 * The map base layers: the ones downloaded from the server (MapBaseLayerWorker), or the built-in
 * terrain layer until there are any.
 */
object MapLayerProvider {

    /**
     * Used before any base layer is downloaded, and when the stored layer is no longer offered.
     */
    val defaultLayer: MapLayer = TerrainLayer()

    /**
     * The valid downloaded layers in sort order; only the default layer while none are stored.
     */
    fun availableLayers(): List<MapLayer> {
        val layers = RepositoryProvider.mapBaseLayer.viewModels()
            .map { TerrainLayer.fromSource(it) }
            // Only the terrain layer was renamed; each other layer's old name is its own name.
            .onEach { if (it.shortName != TerrainLayer.shortName) it.oldShortName = it.shortName }
            .filter { it.isValid() }
            .sortedBy { it.sortWeight }

        return layers.ifEmpty { listOf(defaultLayer) }
    }

    /**
     * The layer stored in MapSettings (by its short name or old short name); else the terrain layer,
     * else the first one offered.
     */
    fun currentLayer(): MapLayer {
        val layers = availableLayers()
        val stored = MapSettings.mapLayer

        return layers.firstOrNull { it.shortName == stored || it.oldShortName == stored }
            ?: layers.firstOrNull { it.shortName == TerrainLayer.shortName }
            ?: layers.first()
    }
}
