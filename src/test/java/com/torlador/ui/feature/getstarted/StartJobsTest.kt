/*
 * Opens ConversionActivity and GetStartedActivity through Robolectric's activity controller and
 * checks what each shows. The conversion test requires the download button to start exactly one
 * ACTION_VIEW intent to a store page. The get-started test runs three cases in order on one shared
 * state: empty, logged in, then logged out. Each case builds a fresh GetStartedActivity and checks
 * which fragment tag it adds.
 */
package com.torlador.ui.feature.getstarted

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.torlador.network.client.AuthClient
import com.torlador.settings.Settings
import com.torlador.testing.logIn
import com.torlador.testing.ApiStandIn
import com.torlador.testing.awaitText
import com.torlador.testing.idleUntil
import com.torlador.testing.startedBy
import com.torlador.ui.R
import com.torlador.ui.feature.authentication.LoginEnterEmailActivity
import com.torlador.version.VersionManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The retired-app conversion screen and get started, as the launcher flow opens them. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {

    @get:Rule
    val api = ApiStandIn()

    /**
     * setup() takes the activity through create, start and resume. Each call builds a new
     * instance, so the fragment it picks reflects the user state at that moment.
     */
    private fun openGetStarted(): GetStartedActivity = Robolectric
        .buildActivity(GetStartedActivity::class.java, GetStartedActivity.intent(RuntimeEnvironment.getApplication()))
        .setup().get()

    private fun GetStartedActivity.shown(tag: String): Fragment? {
        // Fragments may be added after setup returns, so the lookup waits until the tag appears.
        idleUntil { supportFragmentManager.findFragmentByTag(tag) != null }
        return supportFragmentManager.findFragmentByTag(tag)
    }

    @Test
    fun conversionShowsTheRetirementAndSendsToTheStore() {
        val screen = Robolectric
            .buildActivity(ConversionActivity::class.java, ConversionActivity.intent(RuntimeEnvironment.getApplication()))
            .setup().get()
        awaitText(screen, "Retired")

        screen.findViewById<View>(R.id.conversion_download_button)!!.performClick()
        // single() fails if the click starts none or more than one activity.
        val store = startedBy(screen).single()
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString!!.contains("details?id="))
    }

    @Test
    fun getStartedShowsTheFragmentForTheUser() {
        // First launch, empty database: the intro, whose log-in button opens the log-in screen.
        val first = openGetStarted()
        // On an empty database, with no user, the intro fragment is the one added.
        assertNotNull(first.shown("GetStartedIntroFragment"))
        first.findViewById<View>(R.id.get_started_log_in_button)!!.performClick()
        assertTrue(startedBy(first).any { it.component?.className == LoginEnterEmailActivity::class.java.name })

        // A free member who has not seen get started yet.
        VersionManager.updateCurrentBuildVersion()
        // Reset before each of the next openings, so GetStartedShown cannot be what keeps a
        // fragment off screen.
        Settings.getStartedShown = false
        logIn("hiker@example.com", "summit123")
        assertNotNull(openGetStarted().shown("GetStartedLoggedInFragment"))

        // No account, get started not seen yet.
        runBlocking { AuthClient().logout() }
        Settings.getStartedShown = false
        // After the logout the same flag and a fresh activity lead to the not-logged-in fragment,
        // which the tag lookup confirms.
        assertNotNull(openGetStarted().shown("GetStartedNotLoggedInFragment"))
    }
}
