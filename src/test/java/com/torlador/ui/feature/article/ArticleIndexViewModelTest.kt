package com.torlador.ui.feature.article

import android.app.Application
import android.os.Looper
import com.torlador.model.FetchType
import com.torlador.model.domain.article.ArticleRepository
import com.torlador.network.client.ArticleClient
import com.torlador.network.startNetwork
import com.torlador.network.stopNetwork
import com.torlador.stubs.server.ApiServer
import com.torlador.ui.state.ApiState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** C8: the articles list shows the stand-in's articles, and keeps them for offline use. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ArticleIndexViewModelTest {

    private lateinit var server: ApiServer.Running

    @Before
    fun setUp() {
        server = startNetwork(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() = stopNetwork(server)

    @Test
    fun articlesAreListedFromTheServer() {
        val viewModel = ArticleIndexViewModel(ArticleRepository(), ArticleClient())
        val states = mutableListOf<ApiState<*>>()
        viewModel.fetchState.observeForever { states.add(it) }

        viewModel.fetch(FetchType.Remote)
        repeat(200) {
            if (ApiState.Complete !in states) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        assertTrue(viewModel.articles.any { it.title == "Temperature Inversions Explained" })
        // Offline, the list comes from what was stored.
        viewModel.fetch(FetchType.Local)
        assertEquals(viewModel.articles.size, ArticleRepository().viewModels().take(25).size)
        assertTrue(viewModel.articles.isNotEmpty())
    }
}
