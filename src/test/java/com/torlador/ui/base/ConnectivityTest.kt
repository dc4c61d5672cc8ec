package com.torlador.ui.base

import android.app.Application
import android.net.ConnectivityManager
import android.os.Looper
import com.torlador.network.manager.NetworkManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConnectivityTest {

    class ProbeActivity : BaseActivity(0) {
        override val screenId = "Probe"
        val states = mutableListOf<Boolean>()
        override fun onNetworkStateChanged(isConnected: Boolean) {
            states += isConnected
        }
    }

    @Test
    fun networkStateReachesTheResumedActivity() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(ProbeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, activity.states.lastOrNull())

        // The device goes offline; the next refresh tells the screen.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        NetworkManager.refreshNetworkState(app)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, activity.states.last())
    }
}
