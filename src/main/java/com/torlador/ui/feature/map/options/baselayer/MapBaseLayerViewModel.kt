/*
 * Holds the list of available base layers and the current choice, and decides which layers the
 * user may pick. Picking a layer updates the in-memory choice and writes its short name into the
 * shared MapSettings.
 */
package com.torlador.ui.feature.map.options.baselayer

import androidx.lifecycle.ViewModel
import com.torlador.model.domain.user.UserRepository
import com.torlador.ui.feature.map.config.MapSettings
import com.torlador.ui.feature.map.layer.MapLayer
import com.torlador.ui.feature.map.layer.MapLayerProvider
import javax.inject.Inject

internal class MapBaseLayerViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    internal var allLayers: List<MapLayer> = MapLayerProvider.availableLayers()
    internal var selectedLayer: MapLayer = MapLayerProvider.currentLayer()

    internal fun refreshSelectedLayer(layer: MapLayer) {
        selectedLayer = layer
        MapSettings.mapLayer = selectedLayer.shortName
    }

    /**
     * A layer marked all-access needs a pro membership; any other layer can always be selected.
     */
    internal fun canSelectLayer(layer: MapLayer): Boolean = if (layer.isAllAccess) userRepository.isProMember else true

    internal fun isProMember(): Boolean = userRepository.isProMember
}
