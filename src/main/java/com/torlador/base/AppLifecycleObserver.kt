package com.torlador.base

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.torlador.network.manager.NetworkManager

/**
 * Observes the process lifecycle: each time the app comes to the foreground the network state is
 * read again, since connectivity may have changed while it was in the background.
 */
class AppLifecycleObserver(private val application: Application) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        NetworkManager.refreshNetworkState(application)
    }
}
