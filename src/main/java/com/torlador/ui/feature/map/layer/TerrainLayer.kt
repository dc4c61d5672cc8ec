/*
 * Describes the terrain base map layer with fixed default metadata; the companion builds an
 * instance from a MapBaseLayerModel by creating a TerrainLayer and passing it with the source to
 * mapStandardProperties. The companion's shortName lets callers identify this layer type without
 * constructing one.
 */
package com.torlador.ui.feature.map.layer

import com.torlador.model.domain.map.MapBaseLayerModel

class TerrainLayer : MapLayer {

    companion object : MapLayerCompanion {
        override var shortName: String = "terrain"

        override fun fromSource(source: MapBaseLayerModel): MapLayer {
            return TerrainLayer().also {
                mapStandardProperties(it, source)
            }
        }
    }

    override var isDark: Boolean = false
    override var shortName: String = Companion.shortName
    override var oldShortName: String = "mb-terrain"
    override var slug: String = "terrain"
    override var title: String = "Terrain"
    override var description: String = "Terrain features and topo contour lines with dark text on a light background."
    override var styleUrl: String = "mapbox://styles/example-account/terrain-style-id?optimize=true"
    override var imageUrl: String = "https://maps.example/maps/thumbs/styles/terrain.jpg"
    override var isActive: Boolean = true
    override var isAllAccess: Boolean = false
    override var sortWeight: Int = 2
    override var offlineDownloadMultiplier: Double = 0.9

    override val logEventName: String = "Toggle_Map_Layer_Type"
    /**
     * Built once at construction from shortName's value then, so a later assignment to shortName,
     * such as one made after construction in fromSource, does not change this map.
     */
    override val logParams: Map<String, String> = mapOf("map_layer_type" to shortName)

    /**
     * All three conditions must hold, so an inactive layer is invalid even with a style URL and
     * short name set.
     */
    override fun isValid(): Boolean {
        return isActive && styleUrl.isNotEmpty() && shortName.isNotEmpty()
    }
}
