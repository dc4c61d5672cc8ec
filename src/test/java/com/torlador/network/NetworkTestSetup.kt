package com.torlador.network

import android.app.Application
import com.torlador.analytics.AnalyticsSettings
import com.torlador.model.domain.user.UserSettings
import com.torlador.model.manager.DatabaseManager
import com.torlador.network.config.NetworkConfig
import com.torlador.network.manager.NetworkManager
import com.torlador.network.provider.RequestServiceProvider
import com.torlador.stubs.server.ApiServer

/**
 * What the app's start does for the network layer, pointed at a fresh API stand-in on a free port.
 */
internal fun startNetwork(app: Application): ApiServer.Running {
    val server = ApiServer.start(0)
    System.setProperty(NetworkConfig.BASE_URL_PROPERTY, server.baseUrl())
    UserSettings.initialize(app, "Settings")
    AnalyticsSettings.initialize(app, "Settings")
    // No crash reports from tests (Firebase is not set up here).
    AnalyticsSettings.privacyCrashReportingEnabled = false
    DatabaseManager.initRealm(app)
    RequestServiceProvider.initialize(app)
    NetworkManager.initialize(app)
    return server
}

internal fun stopNetwork(server: ApiServer.Running) {
    server.stop()
    System.clearProperty(NetworkConfig.BASE_URL_PROPERTY)
}
