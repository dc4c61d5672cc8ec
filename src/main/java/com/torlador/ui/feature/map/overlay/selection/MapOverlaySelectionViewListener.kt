/*
 * Callbacks a map overlay selection view sends for layer, play and pause taps and for index
 * selection.
 */
package com.torlador.ui.feature.map.overlay.selection

interface MapOverlaySelectionViewListener {
    fun mapOverlaySelectionViewDidTapLayer()
    fun mapOverlaySelectionViewDidTapPause()
    fun mapOverlaySelectionViewDidTapPlay()
    fun mapOverlaySelectionViewDidSelectIndex( index: Int )
}
