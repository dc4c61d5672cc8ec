/*
 * Exercises the e-mailed login link with AuthClient against a local ApiServer. A link request
 * succeeds without logging anyone in, and the server records the link it would send. Submitting
 * that link's p query parameter logs the user in, and the user is then read back through
 * RepositoryProvider.user. setUp initializes UnitSettings next to the network start.
 */
package com.torlador.network

import android.app.Application
import android.net.Uri
import com.torlador.model.provider.RepositoryProvider
import com.torlador.network.client.AuthClient
import com.torlador.network.model.ApiResult
import com.torlador.stubs.server.ApiServer
import com.zalrano.android.core.unit.UnitSettings
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginLinkTest {

    private lateinit var server: ApiServer.Running

    @Before
    fun setUp() {
        server = startNetwork(RuntimeEnvironment.getApplication())
        UnitSettings.initialize(RuntimeEnvironment.getApplication(), "Settings")
    }

    @After
    fun tearDown() = stopNetwork(server)

    @Test
    fun anEmailedLinkLogsTheUserIn() {
        val client = AuthClient()
        val sent = runBlocking { client.loginRequestLink("demo@example.com") }
        assertTrue((sent as ApiResult.Success).value.linkSent == true)
        // Requesting a link must not log the user in by itself.
        assertFalse(RepositoryProvider.user.isLoggedIn)

        // lastLink reads back the link the server recorded for that address.
        val link = Uri.parse(server.lastLink("demo@example.com"))
        assertEquals("/user/login/verify", link.path)
        // Only the p parameter is submitted, not the whole link.
        val payload = link.getQueryParameter("p")!!

        assertTrue(runBlocking { client.loginSubmitLinkPayload(payload) } is ApiResult.Success)
        assertTrue(RepositoryProvider.user.isLoggedIn)
        assertEquals("demo@example.com", RepositoryProvider.user.currentUserViewModel()?.email)

        // The link's token was used up: a second submit is refused with the server's error.
        assertTrue(runBlocking { client.loginSubmitLinkPayload(payload) } is ApiResult.Error)
    }
}
