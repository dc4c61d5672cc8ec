package com.torlador.ui.feature.subscription

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.android.vending.billing.TestStore
import com.torlador.model.provider.RepositoryProvider
import com.torlador.network.client.AuthClient
import com.torlador.network.client.UserClient
import com.torlador.network.model.ApiResult
import com.torlador.testing.logIn
import com.torlador.testing.open
import com.torlador.testing.started
import com.torlador.testing.ApiStandIn
import com.torlador.testing.awaitText
import com.torlador.testing.idleUntil
import com.torlador.testing.screenText
import com.torlador.ui.R
import com.torlador.ui.feature.applinks.BaseAppLinkActivity
import com.torlador.ui.feature.authentication.deeplink.DeepLinkReceivedActivity
import com.torlador.ui.feature.questionnaire.SnackbarDialogFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Buying, restoring and managing All-Access, against the API stand-in and the Play Store stand-in (unpaid unless a test pays). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class SubscriptionJobsTest {

    @get:Rule
    val api = ApiStandIn()

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The store's paid flag is static, so it is reset after each test; otherwise a paid store from
     * changePlan or buyAllAccess would carry into later tests.
     */
    @After
    fun unpay() = TestStore.setPaid(false)


    private fun tap(activity: Activity, id: Int) = activity.requireViewById<View>(id).performClick()

    /**
     * Asks the server rather than the local user, so a true result means the purchase or join was
     * recorded on the server. Any non-Success result fails the cast and so fails the test.
     */
    private fun serverSaysPro(): Boolean = (runBlocking { UserClient().checkUser() } as ApiResult.Success).value.isProMember

    /** The store lists the products; unpaid, the purchase ends "not purchased"; a test-paid store's receipt makes the user pro. */
    @Test
    fun buyAllAccess() {
        logIn("hiker@example.com", "summit123")
        val screen = open<AllAccessActivity>(AllAccessActivity.intent(app, "test"))
        // The upgrade buttons stay hidden until the screen has loaded, so tapping before this
        // could hit an invisible view.
        idleUntil { screen.requireViewById<View>(R.id.all_access_upgrade_button_container).visibility == View.VISIBLE }

        tap(screen, R.id.all_access_single_upgrade_button)
        awaitText(screen, "The purchase was not completed.").let { assertTrue(it, "The purchase was not completed." in it) }
        // A cancelled purchase must leave the user non-pro and keep the screen open so they can
        // try again.
        assertTrue(!serverSaysPro() && !screen.isFinishing)

        TestStore.setPaid(true)
        tap(screen, R.id.all_access_single_upgrade_button)
        idleUntil { screen.isFinishing }
        assertTrue(screen.isFinishing && serverSaysPro())
        // Checks that the local user model was refreshed too, not just the server.
        assertTrue(RepositoryProvider.user.currentUserViewModel()!!.isProMember)
        val status = open<SubscriptionActivity>()
        assertTrue(screenText(status), "Renews on" in screenText(status))
    }

    /** Leaving after engaging asks why; the question keeps its words when the screen is recreated. */
    @Test
    fun declineAsksWhy() {
        logIn("hiker@example.com", "summit123")
        val screen = Robolectric.buildActivity(AllAccessActivity::class.java, AllAccessActivity.intent(app, "test")).setup()
        // Set before leaving, because the questionnaire only appears when this flag says it is
        // due.
        SubscriptionManager.setNeedsQuestionnaireShown(true)
        screen.get().onBackPressed()
        // A lambda rather than a value, since recreate replaces the activity and its fragment
        // manager, so the sheet must be looked up again each time.
        val sheet = { screen.get().supportFragmentManager.findFragmentByTag(SnackbarDialogFragment.TAG)?.view }
        idleUntil { sheet() != null }
        // Recreating checks that the restored dialog fragment still carries its text, not blank
        // views.
        screen.recreate()
        idleUntil { sheet() != null }
        val words = listOf(R.id.snackbar_text, R.id.snackbar_action_button, R.id.snackbar_dismiss_button)
            .map { sheet()!!.requireViewById<TextView>(it).text.toString() }
        assertEquals(listOf("Could you let us know why you didn't upgrade?", "Yes", "No"), words)
    }

    /** The benefits screen names the user's All-Access. */
    @Test
    fun benefits() {
        logIn("family@example.com", "basecamp")
        val screen = open<AllAccessBenefitsActivity>()
        val text = awaitText(screen, "All-Access")
        assertTrue(text, screen.requireViewById<View>(R.id.all_access_benefits_got_it_button).isShown)
        tap(screen, R.id.all_access_benefits_got_it_button)
        assertTrue(screen.isFinishing)
    }

    /** Status from the server, the manage link, and a group member leaving the group. */
    @Test
    fun manageSubscription() {
        logIn("family@example.com", "basecamp")
        val parent = open<SubscriptionActivity>()
        val text = awaitText(parent, "All-Access Group")
        assertTrue(text, "All-Access Group" in text && parent.requireViewById<View>(R.id.subscription_manage_group_button).isShown)
        assertTrue(text, parent.requireViewById<TextView>(R.id.subscription_account_type_value).text.contains("Group Owner"))
        // Either wording is accepted because the server's plan may be auto-renewing or not.
        assertTrue(text, parent.requireViewById<TextView>(R.id.subscription_account_status_value).text.matches(Regex("(Renews|Expires) on .+")))
        tap(parent, R.id.subscription_manage_group_button)
        started(parent, ManageGroupActivity::class.java)

        // A member (joined through the e-mailed link) leaves the group.
        joinGroupAs("rope@example.com")
        val member = open<SubscriptionActivity>()
        tap(member, R.id.subscription_leave_group_button)
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        // The negative button is taken as the confirm-leave action here, and leaving must end the
        // member's pro status on the server.
        dialog.getActionButton(WhichButton.NEGATIVE).performClick()
        idleUntil { member.isFinishing }
        assertTrue(member.isFinishing && !serverSaysPro())
    }

    /** A plan bought in the app (test-paid store) is changed from single to group. */
    @Test
    fun changePlan() {
        logIn("hiker@example.com", "summit123")
        // Paid before buying, so the first purchase goes through and gives a plan to change.
        TestStore.setPaid(true)
        val buy = open<AllAccessActivity>(AllAccessActivity.intent(app, "test"))
        idleUntil { buy.requireViewById<View>(R.id.all_access_upgrade_button_container).visibility == View.VISIBLE }
        tap(buy, R.id.all_access_single_upgrade_button)
        idleUntil { buy.isFinishing }

        val subscription = open<SubscriptionActivity>()
        tap(subscription, R.id.subscription_change_subscription_button)
        // started checks that tapping launched ChangePlanActivity and yields its intent, which
        // open then starts.
        val screen = open<ChangePlanActivity>(started(subscription, ChangePlanActivity::class.java))
        // The condition is never met, so this only lets 1_500 of idle time pass for the store's
        // product details to reach the screen.
        idleUntil(1_500) { false } // the plans' details come from the store
        tap(screen, R.id.change_plan_group_container)
        tap(screen, R.id.change_plan_change_plan_button)
        idleUntil { screen.isFinishing }
        assertTrue(screenText(screen), screen.isFinishing)
        assertTrue((runBlocking { UserClient().checkUser() } as ApiResult.Success).value.isGroupParent)
    }

    /** The group list, adding by e-mail, removing; the added person joins through the e-mailed link. */
    @Test
    fun manageGroup() {
        logIn("family@example.com", "basecamp")
        val screen = open<ManageGroupActivity>()
        assertTrue(awaitText(screen, "friend@example.com").let { "family@example.com" in it })

        screen.requireViewById<EditText>(R.id.manage_group_email_edit_text).setText("rope@example.com")
        tap(screen, R.id.manage_group_add_email_button)
        assertTrue(awaitText(screen, "rope@example.com").contains("rope@example.com"))

        screen.requireViewById<View>(R.id.manage_group_member_two).findViewById<View>(R.id.view_group_member_delete_button)!!.performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        idleUntil { "friend@example.com" !in screenText(screen) }
        assertTrue(screenText(screen), "friend@example.com" !in screenText(screen))

        joinGroupAs("rope@example.com")
        assertTrue(serverSaysPro())
        assertEquals("rope@example.com", RepositoryProvider.user.currentUserViewModel()?.email)
    }

    /** Restoring with nothing bought in the store says so. */
    @Test
    fun restore() {
        logIn("hiker@example.com", "summit123")
        val screen = open<RestorePurchaseActivity>()
        tap(screen, R.id.restore_purchase_restore_button)
        assertTrue(awaitText(screen, "No purchases to restore.").contains("No purchases to restore."))
    }

    /** The start-trial link fetches the default trial, submits it as a promo code and ends on the benefits screen. */
    @Test
    fun freeTrial() {
        logIn("hiker@example.com", "summit123")
        val link = open<BaseAppLinkActivity>(Intent(Intent.ACTION_VIEW, Uri.parse("https://${com.torlador.network.config.NetworkConfig.APP_HOST}/user/settings/start-trial")))
        val trial = open<DeepLinkReceivedActivity>(started(link, DeepLinkReceivedActivity::class.java))
        idleUntil { trial.requireViewById<View>(R.id.deep_link_received_start_trial_continue_button).isShown }
        assertTrue(screenText(trial), "View Free Trial Benefits" in screenText(trial))
        tap(trial, R.id.deep_link_received_start_trial_continue_button)
        val benefits = open<AllAccessBenefitsActivity>(started(trial, AllAccessBenefitsActivity::class.java))
        assertTrue(serverSaysPro())
        assertTrue(screenText(benefits), benefits.requireViewById<View>(R.id.all_access_benefits_got_it_button).isShown)
    }

    /** The group parent (logged in) invites [email]; that person opens the e-mailed join link, logged out. */
    private fun joinGroupAs(email: String) {
        // Invites only when no link is on record, so a person already added through the UI is not
        // invited twice.
        if (api.server.lastLink(email) == null) {
            runBlocking { com.torlador.network.client.GroupClient().addToGroup(email) }
        }
        // Fails the test here if the server recorded no link for the address.
        val url = api.server.lastLink(email)!!
        // Logging out ends the parent's session, so the link is opened as the invitee would open
        // it.
        runBlocking { AuthClient().logout() }
        val link = open<BaseAppLinkActivity>(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        val joined = open<DeepLinkReceivedActivity>(started(link, DeepLinkReceivedActivity::class.java))
        // The join is done once the local user has become the invitee.
        idleUntil { RepositoryProvider.user.currentUserViewModel()?.email == email }
        screenText(joined)
    }
}
