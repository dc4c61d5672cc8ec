/*
 * Runs MountainClient and UserClient against a local ApiServer started by startNetwork, and checks
 * how failures come back as ApiResult.Error. An HTTP error status carries the server's message. A
 * refused user token also sends a local broadcast with the action BROADCAST_LOGOUT. No active
 * network yields a NoConnectivityException. setUp and tearDown start and stop a fresh server for
 * each test, so the base URL system property is set only while a test runs.
 */
package com.torlador.network

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.torlador.model.domain.user.UserSettings
import com.torlador.network.client.MountainClient
import com.torlador.network.client.UserClient
import com.torlador.network.exception.NoConnectivityException
import com.torlador.network.manager.NetworkManager
import com.torlador.network.model.ApiResult
import com.torlador.stubs.server.ApiServer
import kotlinx.coroutines.runBlocking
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseClientErrorTest {

    private lateinit var app: Application
    private lateinit var server: ApiServer.Running

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        server = startNetwork(app)
    }

    @After
    fun tearDown() = stopNetwork(server)

    @Test
    fun httpErrorBecomesTheServersMessage() {
        // The server holds no mountain with this id, so it answers 404.
        val result = runBlocking { MountainClient().fetchMountainById(999_999) }

        val error = (result as ApiResult.Error).error!!
        assertEquals(404, error.code)
        // displayError is expected to give the message the server sent with the 404, not the
        // status code.
        assertEquals("Not found.", error.displayError())
    }

    @Test
    fun endedSessionIsBroadcastAsLogout() {
        val received = mutableListOf<String?>()
        // Registered before the call, so the broadcast sent while the refused token is handled is
        // caught.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) { received += intent?.action }
        }, IntentFilter("BROADCAST_LOGOUT"))
        // The server does not accept this token, so fetchUserNeue is answered as an ended session.
        UserSettings.userToken = "tok_no_longer_valid"

        val result = runBlocking { UserClient().fetchUserNeue() }
        // LocalBroadcastManager delivers through the main looper, so without idling here received
        // would still be empty.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Please log in.", (result as ApiResult.Error).error?.displayError())
        assertEquals(listOf<String?>("BROADCAST_LOGOUT"), received)
    }

    @Test
    fun noConnectivityIsReportedWithoutCallingTheServer() {
        val connectivityManager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network info the device reads as offline. refreshNetworkState makes
        // NetworkManager pick up that change before the call is made.
        @Suppress("DEPRECATION")
        shadowOf(connectivityManager).setActiveNetworkInfo(null)
        NetworkManager.refreshNetworkState(app)

        val result = runBlocking { MountainClient().fetchMountainById(101) }

        val error = (result as ApiResult.Error).error!!
        assertTrue(error.throwable is NoConnectivityException)
        // The displayed text is the exception's own message, so a default-constructed instance
        // gives the expected string.
        assertEquals(NoConnectivityException().message, error.displayError())
    }
}
