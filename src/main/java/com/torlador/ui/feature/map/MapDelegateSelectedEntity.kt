/*
 * Applies a new map selection inside a Completable that runs on the main thread, and collects its
 * disposable in observers. When the selection changes, the runnable stores the entity, recolors
 * the selection in the point and marker layers, and optionally moves the camera to the entity.
 */
package com.torlador.ui.feature.map

import android.content.Context
import com.mapbox.mapboxsdk.style.layers.CircleLayer
import com.torlador.ui.feature.map.activeentity.ActiveEntity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable

/**
 * Select the entity on this map. If no entity is found, it clears the current selection.
 */
fun MapDelegate.adjustSelectedEntity(context: Context,
                                     activeEntity: ActiveEntity?,
                                     adjustPosition: Boolean,
                                     zoom: Double? = null) {

    // runnable
    val disposable = Completable.fromRunnable {
        // Ids that compare equal, including both being null, leave the selection, colors and
        // camera untouched.
        if (activeEntity?.id == selectedEntity?.id) {
            return@fromRunnable
        }
        selectedEntity = activeEntity
        // update selected entity icon color.
        adjustSelectedMarkerColor(context)
        if (adjustPosition) {
            adjustSelectedEntityPosition(zoom)
        }
    }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe(
            { return@subscribe },
            { return@subscribe }
        )

    observers.add(disposable)
}

/**
 * Adjust the selected marker color.
 */
private fun MapDelegate.adjustSelectedMarkerColor(context: Context) {
    // Each layer is adjusted only if it exists in the style under that id and is a CircleLayer.
    map?.getStyle { style ->
        (style.getLayer("single_points") as? CircleLayer)?.also { circle ->
            adjustSelectionForPointLayer(context, circle)
        }
        (style.getLayer("marker_symbol_layer") as? CircleLayer)?.also { circle ->
            adjustSelectionForVectorMarker(context, circle)
        }
    }
}

private fun MapDelegate.adjustSelectedEntityPosition(zoom : Double? = null) {
    selectedEntity?.also { entity ->
        entity.latLng?.also { latLng ->
            zoom?.also { zoomAmount ->
                zoomToLocation(latLng, zoomAmount, true)
            } ?: run {
                // Without an explicit zoom, the current camera zoom is kept, falling back to 10.0
                // when the map or camera is null.
                zoomToLocation(latLng, map?.cameraPosition?.zoom ?: 10.0, true)
            }
        }
        // If the entity has both a location and a bounding box, the bounding-box move is issued
        // after the point zoom.
        entity.boundingBox?.also { boundingBox ->
            zoomToBoundingBox(boundingBox, true)
        }
    }
}
