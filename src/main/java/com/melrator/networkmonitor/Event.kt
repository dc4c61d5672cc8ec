/*
 * Defines broadcast events; a connectivity change carries one connected flag.
 */
package com.melrator.networkmonitor

sealed class Event {
    class ConnectivityEvent(val isConnected: Boolean) : Event()
}
