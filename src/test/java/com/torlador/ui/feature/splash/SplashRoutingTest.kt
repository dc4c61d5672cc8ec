package com.torlador.ui.feature.splash

import com.torlador.network.client.AuthClient
import com.torlador.network.config.NetworkConfig
import com.torlador.stubs.server.ApiServer
import com.torlador.ui.feature.getstarted.ConversionActivity
import com.torlador.ui.feature.getstarted.GetStartedActivity
import com.torlador.ui.feature.main.MainActivity
import com.torlador.version.VersionManager
import com.torlador.version.VersionSettings
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** S2: the launcher screen routes by version, first launch and membership (the app starts from its manifest). */
@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {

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

    private fun launchedBySplash(): String? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test
    fun firstLaunchGoesToGetStarted() {
        assertEquals(GetStartedActivity::class.java.name, launchedBySplash())
    }

    @Test
    fun proMemberGoesToMain() {
        runBlocking { AuthClient().loginSubmitPassword("family@example.com", "basecamp") }
        VersionManager.updateCurrentBuildVersion()
        assertEquals(MainActivity::class.java.name, launchedBySplash())
    }

    @Test
    fun retiredVersionGoesToConversion() {
        VersionSettings.isRetired = true
        assertEquals(ConversionActivity::class.java.name, launchedBySplash())
    }
}
