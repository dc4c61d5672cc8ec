/*
 * Checks where SplashActivity sends each kind of launch by running it and reading the first
 * activity it starts. Each test sets its state before the launch, signing in or marking the
 * version retired, with the ApiStandIn rule in place for every test.
 */
package com.torlador.ui.feature.splash

import com.torlador.ui.feature.getstarted.ConversionActivity
import com.torlador.ui.feature.getstarted.GetStartedActivity
import com.torlador.ui.feature.main.MainActivity
import com.torlador.version.VersionManager
import com.torlador.version.VersionSettings
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import com.torlador.testing.logIn
import com.torlador.testing.ApiStandIn
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The launcher screen routes by version, first launch and membership (the app starts from its manifest). */
@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {

    @get:Rule
    val api = ApiStandIn()

    /**
     * Runs SplashActivity through create to resume with no intent, and returns the class of the
     * activity it started next, or null if it started none.
     */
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
        logIn()
        VersionManager.updateCurrentBuildVersion()
        assertEquals(MainActivity::class.java.name, launchedBySplash())
    }

    @Test
    fun retiredVersionGoesToConversion() {
        VersionSettings.isRetired = true
        assertEquals(ConversionActivity::class.java.name, launchedBySplash())
    }
}
