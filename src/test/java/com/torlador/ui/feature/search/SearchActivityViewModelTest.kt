package com.torlador.ui.feature.search

import android.app.Application
import android.os.Looper
import com.torlador.network.client.SearchClient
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

/** C2: searching locations by name shows the stand-in's matches. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchActivityViewModelTest {

    private lateinit var server: ApiServer.Running

    @Before
    fun setUp() {
        server = startNetwork(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() = stopNetwork(server)

    @Test
    fun queryByNameListsTheMatchingLocations() {
        val viewModel = SearchActivityViewModel(SearchClient())
        val states = mutableListOf<ApiState<*>>()
        viewModel.fetchQueryState.observeForever { states.add(it) }

        viewModel.fetchQuery("Sable")
        repeat(200) {
            if (ApiState.Complete !in states) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        assertEquals(listOf("Sable Dome"), viewModel.searchResults.locations.map { it.name })
    }
}
