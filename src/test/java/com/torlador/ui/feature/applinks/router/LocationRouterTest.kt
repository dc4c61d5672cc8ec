package com.torlador.ui.feature.applinks.router

import android.app.Application
import android.os.Looper
import com.torlador.model.domain.mountain.LocationRepository
import com.torlador.network.client.MountainClient
import com.torlador.network.startNetwork
import com.torlador.network.stopNetwork
import com.torlador.stubs.server.ApiServer
import com.torlador.ui.feature.main.MainSegment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** L6: an app link /location/<slug> is resolved through the API stand-in to that location's forecast screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationRouterTest {

    private lateinit var server: ApiServer.Running

    @Before
    fun setUp() {
        server = startNetwork(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() = stopNetwork(server)

    @Test
    fun locationLinkOpensTheLocationUnderFavorites() {
        val router = LocationRouter(MountainClient(), LocationRepository())

        // Not stored yet, so the router asks the server for the slug.
        router.handleUrl(listOf("sable-dome"), clearToRoot = true)
        repeat(200) {
            if (router.mountainDetailInstructions.value == null) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        val instructions = router.mountainDetailInstructions.value!!
        assertEquals(104L, instructions.id)
        assertEquals(MainSegment.Favorites, instructions.instructions.mainSegment)
    }
}
