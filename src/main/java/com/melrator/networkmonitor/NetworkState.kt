package com.melrator.networkmonitor

import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_WIFI

/**
 * Each accessor may be null when that detail is unknown. interfaceName follows linkProperties,
 * while isMobile and isWifi report false rather than null when networkCapabilities is missing.
 * Each checks only its own transport, so nothing here makes them mutually exclusive.
 */
interface NetworkState {

    /**
     * The name of the network interface for this particular
     * [NetworkState].
     * @return - the name of the interface
     */
    val interfaceName: String?
        get() = linkProperties?.interfaceName

    /**
     * The [Network] for this current [NetworkState].
     * @return - the network object for this network
     */
    val network: Network?

    /**
     * The [LinkProperties] for this current [NetworkState].
     * @return - the [LinkProperties] for this network
     */
    val linkProperties: LinkProperties?

    /**
     * The [NetworkCapabilities] for this current [NetworkState].
     * @return - the [NetworkCapabilities] for this network
     */
    val networkCapabilities: NetworkCapabilities?

    val isAvailable: Boolean

    /**
     * Whether or not the current [NetworkState] has transport type
     * [TRANSPORT_CELLULAR]
     * If a [NetworkState] contains the [TRANSPORT_CELLULAR] type,
     * it will indicate that the device is connected to a mobile network
     * @return true - if the device is connected to a mobile network, false otherwise
     */
    val isMobile: Boolean
        get() = networkCapabilities?.hasTransport(TRANSPORT_CELLULAR) == true

    /**
     * Whether or not the current [NetworkState] has transport type
     * [TRANSPORT_WIFI]
     * If a [NetworkState] contains the [TRANSPORT_WIFI] type,
     * it will indicate that the device is connected to WiFi
     * @return true - if the device is connected to WiFi, false otherwise
     */
    val isWifi: Boolean
        get() = networkCapabilities?.hasTransport(TRANSPORT_WIFI) == true
}
