/*
 * Keeps one snapshot of the active network and exposes it as a list of at most one state. update()
 * replaces the snapshot as a whole and compares connectivity before and after the swap.
 */
package com.melrator.networkmonitor

import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities

/**
 * Holds the state of the device's active network. Each change of isConnected is posted to
 * NetworkEvents.
 */
object ConnectivityStateHolder : ConnectivityState {

    /**
     * Null until the first update(), so networkStats starts empty.
     */
    private var activeState: NetworkState? = null

    override val networkStats: Iterable<NetworkState>
        get() = listOfNotNull(activeState)

    internal fun update(
        network: Network?,
        linkProperties: LinkProperties?,
        networkCapabilities: NetworkCapabilities?,
        isAvailable: Boolean
    ) {
        // Read before the swap, so two updates in a row with the same connectivity post nothing.
        val wasConnected = isConnected
        activeState = ActiveNetworkState(network, linkProperties, networkCapabilities, isAvailable)
        if (wasConnected != isConnected) {
            NetworkEvents.notify(Event.ConnectivityEvent(isConnected))
        }
    }

    private class ActiveNetworkState(
        override val network: Network?,
        override val linkProperties: LinkProperties?,
        override val networkCapabilities: NetworkCapabilities?,
        override val isAvailable: Boolean
    ) : NetworkState
}
