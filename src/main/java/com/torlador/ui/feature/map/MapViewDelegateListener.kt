package com.torlador.ui.feature.map

/** Callbacks for map overlay events. */
interface MapViewDelegateListener {

  fun mapOverlayNeedsRefresh()

  fun mapOverlayDidAnimate(index: Int)
}
