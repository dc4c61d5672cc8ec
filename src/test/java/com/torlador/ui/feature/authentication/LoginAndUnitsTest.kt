/*
 * Checks password login through LoginEnterPasswordViewModel alone, with no screens. The test runs
 * on a plain Application, so setUp wires everything by hand before each test. It starts an
 * ApiServer, points NetworkConfig's base-URL system property at it, and then initializes settings,
 * Realm, the request services and the network state. tearDown clears the property and stops the
 * server. `login` builds a view model, submits a password and collects every state the view model
 * posts until Complete.
 */
package com.torlador.ui.feature.authentication

import android.app.Application
import android.os.Looper
import com.torlador.model.domain.user.UserSettings
import com.torlador.model.manager.DatabaseManager
import com.torlador.model.provider.RepositoryProvider
import com.torlador.network.client.AuthClient
import com.torlador.network.config.NetworkConfig
import com.torlador.network.manager.NetworkManager
import com.torlador.network.provider.RequestServiceProvider
import com.torlador.stubs.server.ApiServer
import com.torlador.ui.state.ApiState
import com.zalrano.android.core.unit.UnitSettings
import androidx.lifecycle.LiveData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Log in by password, through the app's view model against the API stand-in (units: SettingsJobsTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginAndUnitsTest {

    private lateinit var server: ApiServer.Running

    @Before
    fun setUp() {
        server = ApiServer.start(0)
        // Set before the providers below are initialized, and cleared in tearDown so a later test
        // never sees this server's URL.
        System.setProperty(NetworkConfig.BASE_URL_PROPERTY, server.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        UserSettings.initialize(app, "Settings")
        UnitSettings.initialize(app, "Settings")
        DatabaseManager.initRealm(app)
        RequestServiceProvider.initialize(app)
        NetworkManager.refreshNetworkState(app)
    }

    @After
    fun tearDown() {
        System.clearProperty(NetworkConfig.BASE_URL_PROPERTY)
        server.stop()
    }

    /** Runs the main looper until the state's last value is Complete. */
    private fun <T> awaitComplete(state: LiveData<T>): List<T> {
        val seen = mutableListOf<T>()
        state.observeForever { seen += it }
        val end = System.currentTimeMillis() + 10_000
        // Robolectric's main looper runs only when told to. Each pass runs the posted work,
        // letting queued values reach the observer, then sleeps 20 ms so background work can move
        // on. The loop ends on Complete or after 10 000 ms.
        while (seen.lastOrNull() != ApiState.Complete && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The list is returned even after a timeout; the caller's assertions then report what was
        // seen.
        return seen
    }

    private fun login(password: String): List<ApiState<*>> {
        // The email must be set before submitPassword, since the view model submits it together
        // with the password.
        val viewModel = LoginEnterPasswordViewModel(AuthClient()).apply { email = "hiker@example.com" }
        viewModel.submitPassword(password)
        return awaitComplete(viewModel.submitPasswordState)
    }

    @Test
    fun passwordLoginLogsTheUserIn() {
        // Precondition: the test relies on starting logged out, so a leftover session fails here
        // rather than passing the later checks falsely.
        assertFalse(RepositoryProvider.user.isLoggedIn)
        val right = login("summit123")
        // Any Success in the recorded sequence counts; Complete is always the last state, because
        // awaitComplete stops on it.
        assertTrue(right.any { it is ApiState.Success<*> })
        assertTrue(RepositoryProvider.user.isLoggedIn)
        assertEquals("hiker@example.com", RepositoryProvider.user.currentUserViewModel()?.email)
    }
}
