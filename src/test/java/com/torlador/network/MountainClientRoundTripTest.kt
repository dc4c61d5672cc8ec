/*
 * Checks that fetchMountainsNearby asks the local ApiServer and returns the nearest mountains in
 * order, capped at the requested count. It also checks that forecasts come along when they are
 * asked for, and that the results are written to the store, so RepositoryProvider.mountain finds
 * them by id.
 */
package com.torlador.network

import android.app.Application
import android.location.Location
import com.torlador.model.provider.RepositoryProvider
import com.torlador.network.client.MountainClient
import com.torlador.network.model.ApiResult
import com.torlador.stubs.server.ApiServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MountainClientRoundTripTest {

    private lateinit var server: ApiServer.Running

    @Before
    fun setUp() {
        server = startNetwork(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() = stopNetwork(server)

    @Test
    fun nearbyLocationsComeFromTheServerAndAreStored() {
        // Next to Sable Dome; the stand-in answers by distance.
        val location = Location("test").apply {
            latitude = 37.70
            longitude = -119.50
        }

        // limit = 2 caps the list at two entries, and includeForecast = true is why the first
        // entry carries forecasts.
        val result = runBlocking { MountainClient().fetchMountainsNearby(location, includeForecast = true, limit = 2) }

        val nearby = (result as ApiResult.Success).value
        assertEquals(listOf("Sable Dome", "Lindqvist Spire"), nearby.map { it.name })
        assertEquals(7, nearby.first().forecasts.size)
        // Read from the store rather than from the result, to show the response was saved. 104 is
        // the id the server's data gives this mountain.
        assertEquals("Sable Dome", RepositoryProvider.mountain.viewModelWithId(104)?.name)
    }
}
