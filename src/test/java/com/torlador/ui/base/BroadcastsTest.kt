/*
 * Opens ArticleIndexActivity against the local ApiServer from ApiStandIn and changes conditions
 * under it. Dropping the active network and refreshing NetworkManager makes the screen's network
 * banner appear. A server answering 410 to a MountainClient call marks VersionSettings as retired
 * and makes the screen start ConversionActivity. Each test waits with idleUntil, because these
 * changes reach the screen only after main-looper work runs.
 */
package com.torlador.ui.base

import android.net.ConnectivityManager
import android.view.View
import com.sun.net.httpserver.HttpServer
import com.torlador.network.client.MountainClient
import com.torlador.network.config.NetworkConfig
import com.torlador.network.manager.NetworkManager
import com.torlador.testing.ApiStandIn
import com.torlador.testing.idleUntil
import com.torlador.testing.startedBy
import com.torlador.ui.R
import com.torlador.ui.feature.article.ArticleIndexActivity
import com.torlador.ui.feature.getstarted.ConversionActivity
import com.torlador.version.VersionSettings
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

/** The app's broadcasts reach a running screen (connectivity from NetworkManager, shut-down from the client). */
@RunWith(RobolectricTestRunner::class)
class BroadcastsTest {

    @get:Rule
    val api = ApiStandIn()

    private fun openArticles(): ArticleIndexActivity = Robolectric
        .buildActivity(ArticleIndexActivity::class.java, ArticleIndexActivity.intent(RuntimeEnvironment.getApplication()))
        .setup().get()

    @Test
    fun lostConnectionShowsTheNetworkBanner() {
        val app = RuntimeEnvironment.getApplication()
        val screen = openArticles()
        val banner = screen.findViewById<View>(R.id.article_index_network)!!.findViewById<View>(R.id.network_banner)!!
        // First waits for the banner to hide while online, so a later VISIBLE can only come from
        // the connectivity change.
        idleUntil { banner.visibility == View.GONE }
        assertEquals(View.GONE, banner.visibility)

        @Suppress("DEPRECATION")
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // Makes NetworkManager re-read the state, which the screen learns of through the app's
        // broadcast.
        NetworkManager.refreshNetworkState(app)
        idleUntil { banner.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, banner.visibility)
    }

    @Test
    fun retiredVersionAnswerSendsTheRunningScreenToConversion() {
        // A server that no longer serves this app version answers 410 Gone.
        val gone = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // Any path gets status 410 with no body (-1 as the response length), and the exchange
            // is closed at once.
            createContext("/") { it.sendResponseHeaders(410, -1); it.close() }
            start()
        }
        try {
            // Opened before the base URL is switched, so the screen's own startup calls still go
            // to the ApiStandIn server.
            val screen = openArticles()
            // Overrides the property ApiStandIn set, so requests after this go to the 410 server.
            // ApiStandIn clears the property after the test.
            System.setProperty(NetworkConfig.BASE_URL_PROPERTY, "http://127.0.0.1:${gone.address.port}/")
            runBlocking { MountainClient().fetchMountainById(101) }
            idleUntil { VersionSettings.isRetired }
            assertTrue(VersionSettings.isRetired)
            // startedBy drains every intent the screen has started so far. ConversionActivity only
            // needs to be among them.
            assertTrue(startedBy(screen).any { it.component?.className == ConversionActivity::class.java.name })
        } finally {
            // stop(0) shuts the server down without waiting for open exchanges.
            gone.stop(0)
        }
    }
}
