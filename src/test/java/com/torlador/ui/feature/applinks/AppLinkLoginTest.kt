/*
 * Follows the login link through the UI. AuthClient asks the local ApiServer for a link, and
 * BaseAppLinkActivity receives it as a VIEW intent and starts DeepLinkReceivedActivity. That
 * activity logs the user in and then starts MainActivity. Robolectric does not launch started
 * activities, so each hop builds the next activity from the intent the previous one started.
 */
package com.torlador.ui.feature.applinks

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.torlador.model.provider.RepositoryProvider
import com.torlador.network.client.AuthClient
import com.torlador.ui.feature.authentication.deeplink.DeepLinkReceivedActivity
import com.torlador.ui.feature.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import com.torlador.testing.ApiStandIn
import org.junit.runner.RunWith
import com.torlador.testing.idleUntil
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The login link the API stand-in e-mails (writes to its log) completes the login through BaseAppLinkActivity. */
@RunWith(RobolectricTestRunner::class)
class AppLinkLoginTest {

    @get:Rule
    val api = ApiStandIn()

    /**
     * Each call pops pending intents until none are left, so a later call sees only intents
     * started after it.
     */
    private fun startedIntents(activity: android.app.Activity): List<Intent> =
        generateSequence { shadowOf(activity).nextStartedActivity }.toList()

    @Test
    fun emailedLoginLinkLogsTheUserIn() {
        runBlocking { AuthClient().loginRequestLink("hiker@example.com") }
        val link = api.server.lastLink("hiker@example.com")
        // The link itself is the assertion message, shown when it lacks the verify path with its p
        // parameter.
        assertTrue(link, link.contains("/user/login/verify?p="))
        assertFalse(RepositoryProvider.user.isLoggedIn)

        val linkScreen = Robolectric.buildActivity(BaseAppLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            .setup().get()
        // The test allows a single idle before reading the started intents, so the link screen
        // must start DeepLinkReceivedActivity from main-looper work alone.
        shadowOf(Looper.getMainLooper()).idle()
        // single fails if DeepLinkReceivedActivity was started zero times or more than once.
        val received = startedIntents(linkScreen).single { it.component?.className == DeepLinkReceivedActivity::class.java.name }

        val receivedScreen = Robolectric.buildActivity(DeepLinkReceivedActivity::class.java, received).setup().get()
        // A wait bounded by ten seconds. It idles and sleeps until the user is stored or time runs
        // out, and the next assertion reports a timeout as a failure.
        val end = System.currentTimeMillis() + 10_000
        while (!RepositoryProvider.user.isLoggedIn && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(RepositoryProvider.user.isLoggedIn)
        assertEquals("hiker@example.com", RepositoryProvider.user.currentUserViewModel()?.email)
        val started = mutableListOf<Intent>()
        // Intents are gathered across rounds because each startedIntents call drains them.
        // MainActivity is expected once the login has completed.
        idleUntil { started += startedIntents(receivedScreen); started.any { it.component?.className == MainActivity::class.java.name } }
        assertTrue(started.any { it.component?.className == MainActivity::class.java.name })
    }
}
