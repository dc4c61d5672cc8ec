package com.torlador.ui.feature.location

import android.app.Application
import android.os.Looper
import com.torlador.model.domain.mountain.LocationRepository
import com.torlador.model.domain.user.UserRepository
import com.torlador.network.client.MountainClient
import com.torlador.network.startNetwork
import com.torlador.network.stopNetwork
import com.torlador.stubs.server.ApiServer
import com.torlador.ui.state.ApiState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** C4: a location's forecast is fetched from the stand-in for the forecast screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MountainDetailViewModelTest {

    private lateinit var server: ApiServer.Running

    @Before
    fun setUp() {
        server = startNetwork(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() = stopNetwork(server)

    @Test
    fun locationForecastIsLoaded() {
        val viewModel = MountainDetailViewModel(LocationRepository(), UserRepository(), MountainClient())
        val states = mutableListOf<ApiState<*>>()
        viewModel.fetchLocationState.observeForever { states.add(it) }

        viewModel.locationId = 104
        viewModel.fetchLocation()
        repeat(200) {
            if (ApiState.Complete !in states) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        assertEquals("Sable Dome", viewModel.location.name)
        assertEquals(7, viewModel.location.forecasts.size)
        // The screen redraws from the stored copy, which now holds the same forecast.
        viewModel.refresh()
        assertEquals(7, viewModel.location.forecasts.size)
    }
}
