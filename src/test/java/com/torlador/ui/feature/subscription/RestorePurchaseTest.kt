package com.torlador.ui.feature.subscription

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torlador.network.client.AuthClient
import com.torlador.network.config.NetworkConfig
import com.torlador.stubs.server.ApiServer
import com.torlador.ui.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** B6: restoring with the Play Store stand-in (nobody paid) shows that there is nothing to restore. */
@RunWith(RobolectricTestRunner::class)
class RestorePurchaseTest {

    private lateinit var server: ApiServer.Running

    @Before
    fun setUp() {
        server = ApiServer.start(0)
        System.setProperty(NetworkConfig.BASE_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun tearDown() {
        System.clearProperty(NetworkConfig.BASE_URL_PROPERTY)
        server.stop()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun restoreWithNothingBoughtSaysSo() {
        runBlocking { AuthClient().loginSubmitPassword("hiker@example.com", "summit123") }
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), RestorePurchaseActivity::class.java)
        val screen = Robolectric.buildActivity(RestorePurchaseActivity::class.java, intent).setup().get()

        screen.requireViewById<View>(R.id.restore_purchase_restore_button).performClick()
        val end = System.currentTimeMillis() + 10_000
        while ("No purchases to restore." !in texts(screen.window.decorView) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(texts(screen.window.decorView).toString(), "No purchases to restore." in texts(screen.window.decorView))
    }
}
