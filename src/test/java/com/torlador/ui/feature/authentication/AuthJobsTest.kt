/*
 * Drives the sign-in screens under Robolectric, from entering an email to reaching the main
 * screen, plus account creation, password reset, logout and error messages. Each test opens a
 * screen, types into and taps views by id, then uses awaitStart to read the intent that screen
 * started. It opens the next screen with that intent, so extras pass from screen to screen as they
 * would in the app. Links the server produced are read back from the `api` rule's server and
 * opened as ACTION_VIEW intents on BaseAppLinkActivity. Outcomes are checked on
 * RepositoryProvider.user or with direct AuthClient calls.
 */
package com.torlador.ui.feature.authentication

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.torlador.model.provider.RepositoryProvider
import com.torlador.network.client.AuthClient
import com.torlador.testing.logIn
import com.torlador.testing.open
import com.torlador.testing.restored
import com.torlador.testing.ApiStandIn
import com.torlador.testing.awaitText
import com.torlador.testing.idleUntil
import com.torlador.testing.startedBy
import com.torlador.ui.R
import com.torlador.ui.feature.applinks.BaseAppLinkActivity
import com.torlador.ui.feature.authentication.deeplink.DeepLinkReceivedActivity
import com.torlador.ui.feature.authentication.deeplink.DeepLinkSentActivity
import com.torlador.ui.feature.getstarted.GetStartedActivity
import com.torlador.ui.feature.main.MainActivity
import com.torlador.ui.feature.main.MainSegment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Sign-in screens against the API stand-in, as the app opens them. */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {

    @get:Rule
    val api = ApiStandIn()

    /** Waits until [from] starts an activity of type [T], and returns that intent. */
    private inline fun <reified T : Activity> awaitStart(from: Activity): Intent {
        // The polling lambda stores the first matching intent and returns whether one was found.
        // The match is on the intent's component class name against the reified T. The function
        // must be inline for T::class.java to be available.
        var started: Intent? = null
        idleUntil { started = startedBy(from).firstOrNull { it.component?.className == T::class.java.name }; started != null }
        // Reached with null only if idleUntil returns without a match; the error then names the
        // screen that never started.
        return started ?: error("${T::class.java.simpleName} was not started")
    }

    /**
     * The `!!` makes a wrong or missing view id fail at once with a NullPointerException, rather
     * than the test going on with no text typed.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)

    /**
     * performClick runs the view's click listener synchronously; any work the listener hands to
     * the looper or to coroutines is awaited later through idleUntil-based helpers.
     */
    private fun Activity.tap(id: Int) = findViewById<android.view.View>(id)!!.performClick()

    @Test
    fun logInWithEmailThenPassword() {
        val emailScreen = open<LoginEnterEmailActivity>(LoginEnterEmailActivity.intent(RuntimeEnvironment.getApplication(), "test"))
        emailScreen.type(R.id.login_enter_email_email_edit_text, "hiker@example.com")
        emailScreen.tap(R.id.login_enter_email_login_button)

        // The password screen is opened with the exact intent the email screen built, so it gets
        // the email the first screen put into it.
        val passwordScreen = open<LoginEnterPasswordActivity>(awaitStart<LoginEnterPasswordActivity>(emailScreen))
        passwordScreen.type(R.id.login_enter_password_password_edit_text, "summit123")
        passwordScreen.tap(R.id.login_enter_password_submit_button)

        // awaitStart returns the Intent, not an Activity, so `main.flags` below are the flags the
        // password screen set on its start request.
        val main = awaitStart<MainActivity>(passwordScreen)
        // The signed-in user's stored email must equal the one typed on the first screen, which
        // shows the email travelled through both screens into the repository.
        assertEquals("hiker@example.com", RepositoryProvider.user.currentUserViewModel()?.email)
        // The sign-in screens leave the task, so Back from the main screen does not return to them.
        assertTrue(main.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun createAccountSendsALinkAndResendSendsANewOne() {
        val screen = open<CreateAccountEnterEmailActivity>(CreateAccountEnterEmailActivity.intent(RuntimeEnvironment.getApplication(), "test", false))
        screen.type(R.id.create_account_enter_email_email_edit_text, "newcomer@example.com")
        screen.tap(R.id.create_account_enter_email_start_free_trial_button)

        // awaitStart gives only the intent; `open` turns it into a running DeepLinkSentActivity so
        // its text and resend button can be used.
        val sent = open<DeepLinkSentActivity>(awaitStart<DeepLinkSentActivity>(screen))
        awaitText(sent, "newcomer@example.com")
        // Kept as the baseline; the resend step below counts as done only when the server holds a
        // different link for the same address.
        val first = api.server.lastLink("newcomer@example.com")
        // The link itself is the assertion message, so a failure prints what the server actually
        // produced.
        assertTrue(first, first.contains("/user/register/verify?p="))
        // Restored after the process was killed, it still names the address.
        assertTrue(awaitText(restored(sent), "newcomer@example.com").contains("newcomer@example.com"))

        sent.tap(R.id.deep_link_sent_resend_button)
        // Waits for the server's latest link for this address to change from `first`; the next
        // line then checks that it did.
        idleUntil { api.server.lastLink("newcomer@example.com") != first }
        assertNotEquals(first, api.server.lastLink("newcomer@example.com"))
    }

    @Test
    fun forgottenPasswordIsResetThroughTheEmailedLink() {
        // The reset flow starts on the password screen, opened directly with the email, without
        // going through the email screen first.
        val passwordScreen = open<LoginEnterPasswordActivity>(
            LoginEnterPasswordActivity.intent(RuntimeEnvironment.getApplication(), "hiker@example.com", "test")
        )
        passwordScreen.tap(R.id.login_enter_password_reset_button)
        // Only the start request is awaited; the sent screen is never opened, because the test
        // follows the link straight from the server.
        awaitStart<DeepLinkSentActivity>(passwordScreen)

        val link = api.server.lastLink("hiker@example.com")
        // An ACTION_VIEW intent carrying the link is how the system would hand it to the app;
        // BaseAppLinkActivity then decides which screen to start.
        val linkScreen = open<BaseAppLinkActivity>(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        val reset = open<ForgotPasswordCreatePasswordActivity>(awaitStart<ForgotPasswordCreatePasswordActivity>(linkScreen))
        reset.type(R.id.forgot_password_create_password_edit_text, "newsummit456")
        reset.tap(R.id.forgot_password_create_password_button)
        awaitStart<MainActivity>(reset)

        // Logging out first means the password check below has to succeed against the server with
        // the new password, not through the session the reset created.
        runBlocking { AuthClient().logout() }
        // The check is on the result's string form containing "Success", so any result whose text
        // includes that word passes.
        assertTrue(runBlocking { AuthClient().loginSubmitPassword("hiker@example.com", "newsummit456") }.toString().contains("Success"))
    }

    @Test
    fun logoutBroadcastLogsOutAndReturnsToGetStarted() {
        // Starts from a logged-in state so the broadcast has a session to end.
        logIn("hiker@example.com", "summit123")
        val main = open<MainActivity>(MainActivity.intent(RuntimeEnvironment.getApplication(), MainSegment.Favorites))

        // The action string is matched exactly, so only a receiver registered for
        // "BROADCAST_LOGOUT" in the local broadcast manager sees it.
        LocalBroadcastManager.getInstance(main).sendBroadcast(Intent("BROADCAST_LOGOUT"))
        awaitStart<GetStartedActivity>(main)
        // Logout may finish after the get-started start request, so the logged-in flag is polled
        // before it is asserted.
        idleUntil { !RepositoryProvider.user.isLoggedIn }
        assertFalse(RepositoryProvider.user.isLoggedIn)
    }

    @Test
    fun badEmailWrongPasswordAndForeignLinkShowTheAppsErrors() {
        val emailScreen = open<LoginEnterEmailActivity>(LoginEnterEmailActivity.intent(RuntimeEnvironment.getApplication(), "test"))
        emailScreen.type(R.id.login_enter_email_email_edit_text, "not-an-email")
        emailScreen.tap(R.id.login_enter_email_login_button)
        // "not-an-email" fails the screen's email check, so no password screen starts and the
        // message appears on the same screen.
        assertTrue(awaitText(emailScreen, "valid email").contains("Please enter a valid email address"))

        val passwordScreen = open<LoginEnterPasswordActivity>(
            LoginEnterPasswordActivity.intent(RuntimeEnvironment.getApplication(), "hiker@example.com", "test")
        )
        passwordScreen.type(R.id.login_enter_password_password_edit_text, "wrong-password")
        passwordScreen.tap(R.id.login_enter_password_submit_button)
        val shown = awaitText(passwordScreen, "Incorrect")
        assertTrue(shown, shown.contains("Incorrect e-mail or password."))
        // A rejected password must leave no session behind, not only show the message.
        assertFalse(RepositoryProvider.user.isLoggedIn)

        // The token is not one the server issued, so routing the link ends on
        // DeepLinkReceivedActivity showing the invalid-link message.
        val foreign = "https://mountainwx.example/user/login/verify?p=not-a-token"
        val linkScreen = open<BaseAppLinkActivity>(Intent(Intent.ACTION_VIEW, Uri.parse(foreign)))
        val received = open<DeepLinkReceivedActivity>(awaitStart<DeepLinkReceivedActivity>(linkScreen))
        assertTrue(awaitText(received, "expired").contains("This link is invalid or has expired."))
    }
}
