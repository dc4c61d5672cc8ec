/*
 * Drives the settings tab and each screen it leads to through Robolectric, signed in as one hiker
 * before every test, with ApiStandIn as the JUnit rule whose server hands back the last link sent
 * to an address and the stored feedback. Screens are opened with open and started, then worked as
 * a user would: tap finds a visible TextView by its exact text and clicks its nearest clickable
 * ancestor, type fills an EditText by id, and awaitDialog reads the latest dialog that is showing.
 * Outcomes are checked on screen and also against server state, through AuthClient and UserClient
 * calls run with runBlocking, or through the local settings objects.
 */
package com.torlador.ui.feature.settings

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.torlador.analytics.AnalyticsSettings
import com.torlador.model.provider.RepositoryProvider
import com.torlador.network.client.AuthClient
import com.torlador.network.client.UserClient
import com.torlador.network.config.NetworkConfig
import com.torlador.network.manager.NetworkManager
import com.torlador.network.model.ApiResult
import com.torlador.testing.logIn
import com.torlador.testing.open
import com.torlador.testing.started
import com.torlador.testing.ApiStandIn
import com.torlador.testing.awaitText
import com.torlador.testing.idleUntil
import com.torlador.testing.screenText
import com.torlador.testing.startedBy
import com.torlador.ui.R
import com.torlador.ui.feature.about.AboutActivity
import com.torlador.ui.feature.applinks.BaseAppLinkActivity
import com.torlador.ui.feature.authentication.deeplink.DeepLinkReceivedActivity
import com.torlador.ui.feature.authentication.deeplink.DeepLinkSentActivity
import com.torlador.ui.feature.basecamp.MyBasecampActivity
import com.torlador.ui.feature.debug.DebugActivity
import com.torlador.ui.feature.feedback.FeedbackActivity
import com.torlador.ui.feature.feedback.SubmitFeedbackActivity
import com.torlador.ui.feature.getstarted.GetStartedActivity
import com.torlador.ui.feature.main.MainActivity
import com.torlador.ui.feature.map.offline.OfflineMapIndexActivity
import com.torlador.ui.feature.preferences.InAppPreferencesActivity
import com.torlador.ui.feature.preferences.theme.AppTheme
import com.torlador.ui.feature.profile.ChangeEmailActivity
import com.torlador.ui.feature.profile.ChangePasswordActivity
import com.torlador.ui.feature.profile.DeleteAccountActivity
import com.torlador.ui.feature.profile.ManageEmailActivity
import com.torlador.ui.feature.profile.ProfileActivity
import com.torlador.ui.feature.profile.PromoActivity
import com.torlador.ui.feature.whatsnew.WhatsNewActivity
import com.torlador.ui.remoteconfig.RemoteKeyConfig
import com.torlador.version.VersionManager
import com.torlador.version.VersionSettings
import com.zalrano.android.core.unit.UnitSettings
import com.zalrano.android.core.unit.UnitType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The settings tab and the account, preference, feedback and info screens it opens, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class SettingsJobsTest {

    @get:Rule
    val api = ApiStandIn()

    /**
     * A getter, so each use gets the application of the test now running, since Robolectric sets
     * up a new one for every test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs before every test, so each starts signed in as this account; later tests log in with
     * this same password to check server changes.
     */
    @Before
    fun hikerLoggedIn() = logIn("hiker@example.com", "summit123")

    /** Taps the view showing [text] (or the row holding it), as a user would. */
    private fun tap(root: View, text: String) {
        // Matches the whole text, not a part of it, and only among visible views, because find
        // skips hidden subtrees.
        var view: View? = find(root) { it is TextView && it.text.toString() == text }
            ?: throw AssertionError("\"$text\" not shown")
        // Labels inside a row usually have no listener of their own, so climb to the first
        // ancestor that has one; the cast yields null at the window root, whose parent is not a
        // View, and view!! then throws if nothing on the way was clickable.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        // The condition is never true, so nothing cuts the wait short and work posted by the click
        // gets the whole span to run.
        idleUntil(300) { false }
    }

    /**
     * Depth-first, parent before children, returning the first match; a view that is INVISIBLE or
     * GONE hides itself and its whole subtree.
     */
    private fun find(view: View, match: (View) -> Boolean): View? {
        if (view.visibility != View.VISIBLE) return null
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    /**
     * Collects visible text in layout order, one line per TextView, which takes in buttons and
     * edit fields too since both are TextViews; a dialog with the title Oops! over a message
     * yields "Oops!\n" followed by the message and "\n".
     */
    private fun texts(view: View): String =
        if (view.visibility != View.VISIBLE) "" else when (view) {
            is TextView -> view.text.toString() + "\n"
            is ViewGroup -> (0 until view.childCount).joinToString("") { texts(view.getChildAt(it)) }
            else -> ""
        }

    /**
     * The latest dialog may already be dismissed; the isShowing check turns that case into null.
     */
    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /**
     * Waits until a showing dialog contains text, then returns all of that dialog's text so
     * callers can check other parts of it, or an empty string if no dialog is showing by then.
     */
    private fun awaitDialog(text: String): String {
        idleUntil { dialog()?.let { texts(it.window!!.decorView).contains(text) } == true }
        return dialog()?.let { texts(it.window!!.decorView) } ?: ""
    }

    /**
     * Sets the text directly, with no key events; requireViewById throws if the screen has no view
     * with that id.
     */
    private fun type(screen: Activity, id: Int, text: String) = screen.requireViewById<EditText>(id).setText(text)

    /** Opens an e-mailed link the way Android does (BaseAppLinkActivity) and the screen it routes to. */
    private fun openLink(link: String): DeepLinkReceivedActivity {
        // BaseAppLinkActivity takes the VIEW intent, and the screen it starts is then opened from
        // the intent it fired.
        val router = open<BaseAppLinkActivity>(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        return open(started(router, DeepLinkReceivedActivity::class.java))
    }

    @Test
    fun settingsTabFromItsLinkShowsItsRowsAndOpensThem() {
        // The settings link must be routed on to MainActivity; awaiting Log Out, the last row
        // listed, lets every row be checked against one snapshot of the text.
        val router = open<BaseAppLinkActivity>(Intent(Intent.ACTION_VIEW, Uri.parse("https://${NetworkConfig.APP_HOST}/user/settings")))
        val main = open<MainActivity>(started(router, MainActivity::class.java))
        val shown = awaitText(main, "Log Out")
        for (row in listOf("Your Profile", "Your Favorites", "Your Offline Maps", "Restore All-Access Purchase", "Preferences",
                "Feedback & Support", "About Peakview", "What's New", "Log Out")) assertTrue(row, shown.contains(row))
        // The debug row is there only in QA builds.
        assertFalse(shown.contains("Debug Options"))

        val root = main.window.decorView
        // Iterated in insertion order, each row tapped on the same main screen; Restore All-Access
        // Purchase and Log Out are not in the map, so only their presence is checked.
        mapOf("Your Profile" to ProfileActivity::class.java, "Your Favorites" to MyBasecampActivity::class.java,
            "Your Offline Maps" to OfflineMapIndexActivity::class.java, "Preferences" to InAppPreferencesActivity::class.java,
            "Feedback & Support" to FeedbackActivity::class.java, "About Peakview" to AboutActivity::class.java,
            "What's New" to WhatsNewActivity::class.java).forEach { (row, screen) ->
            tap(root, row)
            // Names the screen this tap is expected to have launched from main.
            started(main, screen)
        }
    }

    @Test
    fun profileShowsTheAccountAndOpensItsEditors() {
        // Opened directly rather than through the settings tab; the address shown is that of the
        // account signed in before the test.
        val profile = open<ProfileActivity>()
        awaitText(profile, "hiker@example.com")
        val root = profile.window.decorView
        // Each editor button is clicked by id, then checked against the screen it should start
        // from profile.
        mapOf(R.id.profile_change_email_button to ChangeEmailActivity::class.java, R.id.profile_change_password_button to ChangePasswordActivity::class.java,
            R.id.profile_manage_email_button to ManageEmailActivity::class.java, R.id.profile_delete_button to DeleteAccountActivity::class.java)
            .forEach { (button, screen) ->
                root.requireViewById<View>(button).performClick()
                started(profile, screen)
            }
    }

    @Test
    fun changeEmailSendsALinkThatCompletesTheChange() {
        val screen = open<ChangeEmailActivity>()
        type(screen, R.id.change_email_email_edit_text, "hiker.new@example.com")
        screen.requireViewById<View>(R.id.change_email_submit_button).performClick()
        // Submitting hands off to DeepLinkSentActivity, which must show the new address the link
        // went to.
        val sent = open<DeepLinkSentActivity>(started(screen, DeepLinkSentActivity::class.java))
        assertTrue(awaitText(sent, "hiker.new@example.com").contains("hiker.new@example.com"))

        // The last link the server sent to the new address is opened through the router, as if
        // tapped in the e-mail.
        val router = open<BaseAppLinkActivity>(Intent(Intent.ACTION_VIEW, Uri.parse(api.server.lastLink("hiker.new@example.com"))))
        // Built with Robolectric.buildActivity rather than open so the controller stays at hand
        // for the recreate below.
        val received = Robolectric.buildActivity(DeepLinkReceivedActivity::class.java, started(router, DeepLinkReceivedActivity::class.java)).setup()
        assertTrue(awaitText(received.get(), "Email Confirmed!").contains("Email Confirmed!"))
        // The signed-in user held locally must carry the new address, not only the server.
        assertEquals("hiker.new@example.com", RepositoryProvider.user.currentUserViewModel()?.email)
        // Turning the device does not send the used link again.
        assertFalse(awaitText(received.recreate().get(), "expired", 2_000).contains("expired"))
    }

    @Test
    fun changePasswordChangesItOnTheServer() {
        val screen = open<ChangePasswordActivity>()
        type(screen, R.id.change_password_edit_text, "newpeak456")
        screen.requireViewById<View>(R.id.change_password_button).performClick()
        assertTrue(awaitText(screen, "successfully updated").contains("Your password has been successfully updated."))
        // Logging in through AuthClient with the new password shows the server took it, not just
        // the screen.
        assertTrue(runBlocking { AuthClient().loginSubmitPassword("hiker@example.com", "newpeak456") } is ApiResult.Success)
    }

    @Test
    fun emailSubscriptionToggleIsSavedOnTheServer() {
        val screen = open<ManageEmailActivity>()
        awaitText(screen, "Daily Summit Updates")
        tap(screen.window.decorView, "Daily Summit Updates")
        // Reads the server on every call and keeps the ids of subscribed entries; subscriptions!!
        // throws if the response carries none.
        val subscribed = { (runBlocking { UserClient().fetchEmailSubscriptions() } as ApiResult.Success).value.subscriptions!!.filter { it.isSubscribed }.map { it.id } }
        // Saving is asynchronous, so poll the server until the one tapped subscription shows as
        // on.
        idleUntil { subscribed() == listOf("daily-summit") }
        assertEquals(listOf("daily-summit"), subscribed())

        // With no connection the screen says it could not load them and lists none.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // NetworkManager is refreshed after the network is removed and before a fresh
        // ManageEmailActivity is opened, so that screen loads in the offline state.
        NetworkManager.refreshNetworkState(app)
        val offline = awaitText(open<ManageEmailActivity>(), "unable to load your email preferences")
        // The screen text is the assertion message, so a failure prints what was shown.
        assertTrue(offline, "unable to load your email preferences" in offline && "Daily Summit Updates" !in offline)
    }

    @Test
    fun deleteAccountLinkDeletesItAndGoesBackToGetStarted() {
        val screen = open<DeleteAccountActivity>()
        screen.requireViewById<View>(R.id.delete_account_delete_button).performClick()
        // The delete button asks first; the test clicks the NEGATIVE action, and that is the
        // choice that goes on to send the link.
        awaitDialog("Are you sure you want to delete your account?")
        (dialog() as MaterialDialog).getActionButton(WhichButton.NEGATIVE).performClick()
        val sent = open<DeepLinkSentActivity>(started(screen, DeepLinkSentActivity::class.java))
        awaitText(sent, "hiker@example.com")

        // openLink routes the deletion link to DeepLinkReceivedActivity, which completes it.
        val received = openLink(api.server.lastLink("hiker@example.com"))
        assertTrue(awaitText(received, "Account Deleted!").contains("Account Deleted!"))
        // After deletion the user is sent back to GetStartedActivity.
        started(received, GetStartedActivity::class.java)
        // The old password no longer logs in, so the account is gone on the server as well.
        assertTrue(runBlocking { AuthClient().loginSubmitPassword("hiker@example.com", "summit123") } is ApiResult.Error)
    }

    @Test
    fun validPromoCodeUpgradesTheUser() {
        val screen = open<PromoActivity>()
        type(screen, R.id.promo_code_edit_text, "SUMMIT30")
        screen.requireViewById<View>(R.id.promo_code_submit_button).performClick()
        // The result comes in a dialog, not on the screen, hence awaitDialog.
        assertTrue(awaitDialog("Success!").contains("30 days of All-Access"))
        // Membership is checked on the local user after the code is redeemed.
        assertTrue(RepositoryProvider.user.currentUserViewModel()!!.isProMember)
    }

    @Test
    fun preferencesSaveUnitsThemeAndPrivacy() {
        val screen = open<InAppPreferencesActivity>()
        val root = screen.window.decorView
        // Waits for the unit choices to render before any tap.
        awaitText(screen, "Imperial")

        tap(root, "Imperial")
        // Saving is asynchronous: wait until the local user has the new unit, then check the
        // stored setting and the server's copy.
        idleUntil { RepositoryProvider.user.currentUserViewModel()?.unit == UnitType.Imperial }
        assertEquals(UnitType.Imperial, UnitSettings.unitType)
        assertEquals(UnitType.Imperial, (runBlocking { UserClient().fetchUserNeue() } as ApiResult.Success).value.unit)

        // Captured first so the test holds for either default; each tap below flips its switch
        // once.
        val analytics = AnalyticsSettings.privacyAnalyticsEnabled
        val crashes = AnalyticsSettings.privacyCrashReportingEnabled
        tap(root, "Analytics")
        tap(root, "Crash Reporting")
        assertEquals(!analytics, AnalyticsSettings.privacyAnalyticsEnabled)
        assertEquals(!crashes, AnalyticsSettings.privacyCrashReportingEnabled)

        // Counts theme-change broadcasts on the local bus, so the check below shows the choice
        // sends exactly one.
        var broadcasts = 0
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) { broadcasts++ }
        }, IntentFilter("BROADCAST_THEME_CHANGE"))
        // Light, not Dark: the host is in day mode, so no open screen is recreated by the switch.
        tap(root, "Light")
        assertEquals(1, broadcasts)
        assertEquals(AppTheme.Light, AppTheme.current())
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        // The default night mode is process-wide static state, so it is set back to following the
        // system for the tests that run after this one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    @Test
    fun feedbackHubOpensTheFormAndTheStore() {
        val hub = open<FeedbackActivity>()
        val root = hub.window.decorView
        // The rating row's label holds the stars after a newline, and tap matches that exact text.
        awaitText(hub, "Rate the App\n★★★★★")
        // The e-mail row opens the in-app form, checked with started.
        tap(root, "Email feedback@company.example")
        started(hub, SubmitFeedbackActivity::class.java)
        tap(root, "Rate the App\n★★★★★")
        // The last intent from the hub must have this app's package name in its data.
        assertTrue(startedBy(hub).last().data.toString().contains(app.packageName))
    }

    @Test
    fun submittedFeedbackIsStoredByTheServer() {
        val form = open<SubmitFeedbackActivity>()
        // The form is filled in ahead with the signed-in address.
        assertTrue(screenText(form).contains("hiker@example.com"))
        type(form, R.id.submit_feedback_feedback_edit_text, "The wind forecast was spot on.")
        form.requireViewById<View>(R.id.submit_feedback_submit_button).performClick()
        awaitDialog("Thanks for reaching out!")
        // The server keeps each message as the sender's address, a space, then the text.
        assertEquals(listOf("hiker@example.com The wind forecast was spot on."), api.server.feedback())
    }

    @Test
    fun aboutShowsTheAppAndItsLinks() {
        val about = open<AboutActivity>()
        assertTrue(awaitText(about, "Plan your next adventure").contains("Plan your next adventure"))
        tap(about.window.decorView, "Privacy Policy")
        // The launched intent's data must equal the default value of the remote privacy policy
        // key.
        assertEquals(RemoteKeyConfig.urlPrivacyPolicy.defaultValue.toString(), startedBy(about).last().data.toString())
    }

    @Test
    fun whatsNewMarksTheVersionSeen() {
        // One version behind the build, so the feature dialog is due before the screen opens.
        VersionSettings.lastVersion = VersionManager.buildVersion() - 1
        assertTrue(VersionManager.shouldShowFeatureDialog())
        val screen = open<WhatsNewActivity>()
        assertTrue(awaitText(screen, "What's New in").contains("What's New in"))
        // Opening WhatsNewActivity alone must record the version as seen.
        assertFalse(VersionManager.shouldShowFeatureDialog())
    }

    @Test
    fun debugScreenClearsTheMapCache() {
        val screen = open<DebugActivity>()
        screen.requireViewById<View>(R.id.debug_clear_map_tiles_button).performClick()
        assertTrue(awaitText(screen, "Deleted all cached tiles!").contains("Deleted all cached tiles!"))
    }

    @Test
    fun errorsAreShownOnTheirScreens() {
        // Each case gives one screen bad input and expects its own error: an unknown promo code
        // brings a dialog titled Oops!, a three-character password falls under the six-character
        // minimum, a mistyped mail domain draws a suggestion, and an empty feedback form says all
        // fields are required.
        val promo = open<PromoActivity>()
        type(promo, R.id.promo_code_edit_text, "NOSUCHCODE")
        promo.requireViewById<View>(R.id.promo_code_submit_button).performClick()
        assertTrue(awaitDialog("That code is not valid.").contains("Oops!"))

        val password = open<ChangePasswordActivity>()
        type(password, R.id.change_password_edit_text, "abc")
        password.requireViewById<View>(R.id.change_password_button).performClick()
        assertTrue(awaitText(password, "6 characters").contains("Password must be 6 characters or longer"))

        val email = open<ChangeEmailActivity>()
        type(email, R.id.change_email_email_edit_text, "hiker@gmial.com")
        email.requireViewById<View>(R.id.change_email_submit_button).performClick()
        assertTrue(awaitText(email, "Did you mean").contains("Did you mean hiker@gmail.com?"))

        val feedback = open<SubmitFeedbackActivity>()
        feedback.requireViewById<View>(R.id.submit_feedback_submit_button).performClick()
        assertTrue(awaitText(feedback, "All Fields Are Required").contains("All Fields Are Required"))
    }
}
