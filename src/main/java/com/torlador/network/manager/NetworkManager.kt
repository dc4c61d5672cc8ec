package com.torlador.network.manager

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import com.melrator.networkmonitor.ConnectivityStateHolder

/**
 * Tracks the device's connectivity in ConnectivityStateHolder and tells the screens about it with
 * the INTENT_ACTION_CONNECTIVITY broadcast, which BaseActivity and BaseFragment receive.
 */
object NetworkManager {

    private const val INTENT_ACTION_CONNECTIVITY = "INTENT_ACTION_CONNECTIVITY"

    fun isConnected(): Boolean = ConnectivityStateHolder.isConnected

    /**
     * Follows the default network for the life of the process.
     */
    fun initialize(application: Application) {
        val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                refreshNetworkState(application)
            }

            override fun onLost(network: Network) {
                refreshNetworkState(application)
            }
        })
        refreshNetworkState(application)
    }

    /**
     * Reads the active network into ConnectivityStateHolder and broadcasts
     * INTENT_ACTION_CONNECTIVITY within the app, changed or not.
     */
    @Suppress("DEPRECATION")
    fun refreshNetworkState(context: Context) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        ConnectivityStateHolder.update(
            network,
            network?.let { connectivityManager.getLinkProperties(it) },
            network?.let { connectivityManager.getNetworkCapabilities(it) },
            connectivityManager.activeNetworkInfo?.isConnected == true
        )
        context.sendBroadcast(Intent(INTENT_ACTION_CONNECTIVITY).setPackage(context.packageName))
    }
}
