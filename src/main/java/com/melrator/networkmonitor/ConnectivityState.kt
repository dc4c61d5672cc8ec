/*
 * Exposes per-network states and reports connected when any network is available.
 */
package com.melrator.networkmonitor

interface ConnectivityState {
    val networkStats: Iterable<NetworkState>

    val isConnected: Boolean
        get() = networkStats.any { it.isAvailable }
}
