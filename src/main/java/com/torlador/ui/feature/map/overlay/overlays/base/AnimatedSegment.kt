/*
 * Holds one frame of an animated overlay: its index and identifier, its map source and layer, the
 * tile URL, its time stamp and any supplemental overlays.
 */
package com.torlador.ui.feature.map.overlay.overlays.base

import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.sources.Source
import java.util.Date

data class AnimatedSegment(var index: Int,
                           var identifier: String,
                           var source: Source,
                           var layer: Layer,
                           var url: String,
                           var timeStamp: Date,
                           var supplementalOverlays: List<SupplementalOverlay>)
