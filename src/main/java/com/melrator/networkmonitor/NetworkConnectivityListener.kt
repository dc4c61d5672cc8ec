/*
 * Callback contract for connectivity events; defaults opt in to calls and resume checks and read
 * connectivity from ConnectivityStateHolder.
 */
package com.melrator.networkmonitor

interface NetworkConnectivityListener {
    fun networkConnectivityChanged(event: Event)

    val shouldBeCalled: Boolean
        get() = true

    val checkOnResume: Boolean
        get() = true

    val isConnected: Boolean
        get() = ConnectivityStateHolder.isConnected
}
