/*
 * Tests favourites, location search, nearby, detail, history, avalanche zones and app links
 * through their screens under Robolectric, with the `api` rule's server behind them. Server-side
 * effects are checked with savedFavorites, which reads favourite ids back through MountainClient.
 * startIntent captures the intent a screen's static start function builds, by running it on a bare
 * Activity. linkStarts routes a path through BaseAppLinkActivity and returns the class names of
 * the screens it starts. Most tests log in with the default account from logIn(); some use the
 * hiker account, and the history test uses both.
 */
package com.torlador.ui.feature.location

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.torlador.network.client.MountainClient
import com.torlador.network.config.NetworkConfig
import com.torlador.network.manager.NetworkManager
import com.torlador.network.model.ApiResult
import com.torlador.testing.logIn
import com.torlador.testing.open
import com.torlador.testing.restored
import com.torlador.testing.ApiStandIn
import com.torlador.testing.awaitText
import com.torlador.testing.devicePosition
import com.torlador.testing.idleUntil
import com.torlador.testing.started
import com.torlador.testing.startedBy
import com.torlador.ui.R
import com.torlador.ui.feature.applinks.BaseAppLinkActivity
import com.torlador.ui.feature.avalanche.AvalancheZoneActivity
import com.torlador.ui.feature.basecamp.MyBasecampActivity
import com.torlador.ui.feature.forecast.GraphView
import com.torlador.ui.feature.main.MainActivity
import com.torlador.ui.feature.main.MainSegment
import com.torlador.ui.feature.nearby.NearbyActivity
import com.torlador.ui.feature.search.SearchActivity
import com.torlador.ui.feature.whatsnew.WhatsNewActivity
import com.torlador.version.VersionSettings
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Favourites, locations, search and avalanche jobs, and their links, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class LocationJobsTest {

    @get:Rule
    val api = ApiStandIn()

    /**
     * A getter, so each use fetches the application Robolectric has set up for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The intent a screen's own start function builds. */
    private fun startIntent(start: (Activity) -> Unit): Intent =
        startedBy(open(Activity::class.java, Intent(app, Activity::class.java)).also(start)).single()

    /** The screens an app link starts, by class name, once its router has answered. */
    private fun linkStarts(path: String): List<String?> {
        // The path is joined onto the app's own host, so this is the kind of link the router
        // accepts.
        val link = open(BaseAppLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://${NetworkConfig.APP_HOST}$path")))
        val started = mutableListOf<Intent>()
        // The condition is true on the first poll that sees any start, so the list holds that
        // poll's intents only; screens started after it are not included.
        idleUntil { started.addAll(startedBy(link)); started.isNotEmpty() }
        return started.map { it.component?.className }
    }

    private fun assertShows(activity: Activity, text: String) {
        val shown = awaitText(activity, text)
        // The screen text is the failure message, so a failed check prints what was actually
        // shown.
        assertTrue(shown, shown.contains(text))
    }

    /**
     * The cast throws if the request did not succeed, which fails the calling test at that point.
     */
    private fun savedFavorites() = (runBlocking { MountainClient().fetchMountainFavorites() } as ApiResult.Success).value.map { it.id }

    private fun type(activity: Activity, viewId: Int, query: String) {
        // With submit false, SearchView only changes its query text, so the screen reacts through
        // its text-change listener.
        activity.findViewById<SearchView>(viewId)!!.setQuery(query, false)
    }

    @Test
    fun mainShowsTheFavoritesForecastsAndSwitchesBetweenItsFourTabs() {
        logIn()
        // With lastVersion set to 1 before main opens, main starts WhatsNewActivity, which the
        // next assertion checks.
        VersionSettings.lastVersion = 1
        val main = open(MainActivity::class.java, MainActivity.intent(app, MainSegment.Favorites))
        assertShows(main, "Keller Ridge")
        assertTrue(startedBy(main).any { it.component?.className == WhatsNewActivity::class.java.name })
        // The account's banner leads to a location page through the app-link screen.
        assertShows(main, "Fresh snow on Mount Tessaly this week.")
        main.findViewById<View>(R.id.item_user_banner_button)!!.performClick()
        // The banner does not open the location itself; it starts the app-link screen with a link
        // whose path is checked next.
        val link = started(main, BaseAppLinkActivity::class.java)
        assertEquals("/location/mount-tessaly", link.data?.path)
        // Opening that link intent must in turn start MountainDetailActivity.
        started(open(BaseAppLinkActivity::class.java, link), MountainDetailActivity::class.java)
        val tabs = main.findViewById<BottomNavigationView>(R.id.main_bottom_navigation_view)!!
        MainSegment.values().forEach { segment ->
            tabs.selectedItemId = segment.menuItem()
            // Selecting a tab switches the segment through the listener, so the title is polled
            // before it is compared.
            idleUntil { main.supportActionBar?.title == segment.title() }
            assertEquals(segment.title(), main.supportActionBar?.title)
        }
    }

    @Test
    fun manageFavoritesDeletesAFavoriteOnTheServer() {
        logIn()
        val manage = open(MyBasecampActivity::class.java, MyBasecampActivity.intent(app))
        assertShows(manage, "Ferrow Butte")
        // The edit menu item puts the list into a mode that shows delete buttons, so the next line
        // waits for one to be visible.
        shadowOf(manage).clickMenuItem(R.id.menu_my_base_camp_edit)
        idleUntil { manage.findViewById<View>(R.id.item_my_base_camp_delete_button)?.isShown == true }
        // findViewById returns the first match in the view tree, so this deletes the first listed
        // favourite.
        manage.findViewById<View>(R.id.item_my_base_camp_delete_button)!!.performClick()
        // The server must then hold only 105 and 106, which shows the delete reached it and not
        // only the screen.
        idleUntil { savedFavorites() == listOf(105L, 106L) }
        assertEquals(listOf(105L, 106L), savedFavorites())
    }

    @Test
    fun addFavoritesListsNearbyLocationsFindsOthersByNameAndSavesTheSelection() {
        logIn()
        // The device position is set before the screen opens, so nearby locations are ranked from
        // this point.
        devicePosition(39.65, -106.0)
        // The ids passed in are the current selection, so the final set must still contain 102,
        // 105 and 106.
        val selection = open(MountainSelectionActivity::class.java, MountainSelectionActivity.intent(app, arrayListOf(102L, 105L, 106L)))
        assertShows(selection, "Grauhorn Peak")
        // Tab index 1 is the second tab, where the query typed next searches by name.
        selection.findViewById<TabLayout>(R.id.search_header_tab_layout)!!.getTabAt(1)!!.select()
        type(selection, R.id.search_header_search_view, "Sable")
        assertShows(selection, "Sable Dome")
        // The row is the name label's parent, and the click is on the row.
        selection.findViewById<View>(R.id.item_mountain_selection_name)!!.let { it.parent as View }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Pressing Back saves the selection. The result is the three ids passed in plus the tapped
        // result: {102, 105, 106} with 104 added gives {102, 104, 105, 106}.
        selection.onBackPressed()
        idleUntil { selection.isFinishing }
        assertEquals(setOf(102L, 104L, 105L, 106L), savedFavorites().toSet())
    }

    @Test
    fun searchFindsLocationsByName() {
        logIn()
        val search = open(SearchActivity::class.java, startIntent { SearchActivity.start(it) })
        type(search, R.id.search_activity_search_view, "Sable")
        assertShows(search, "Sable Dome")
    }

    @Test
    fun nearbyListsTheLocationsClosestToTheDeviceAndTogglesAFavorite() {
        logIn("hiker@example.com", "summit123")
        devicePosition(46.8, -121.7)
        val nearby = open(NearbyActivity::class.java, NearbyActivity.intent(app))
        assertShows(nearby, "Ferrow Butte")
        savedFavorites() // the favourites the app loaded on its Favorites tab
        // Taps the favourite button of the first nearby row. The server must then also hold 105,
        // giving {101, 104, 105}.
        nearby.findViewById<View>(R.id.item_base_camp_favorite_button)!!.performClick()
        idleUntil { 105L in savedFavorites() }
        assertEquals(setOf(101L, 104L, 105L), savedFavorites().toSet())
    }

    @Test
    fun locationShowsItsForecast() {
        logIn("hiker@example.com", "summit123")
        val detail = open(MountainDetailActivity::class.java, MountainDetailActivity.intent(app, 101, 0))
        assertShows(detail, "Grauhorn Peak")
        assertShows(detail, "Ridgeline Outfitters")
        val list = detail.findViewById<RecyclerView>(R.id.recycler)!!
        // RecyclerView binds only rows in view, so the list is scrolled 300 px on each poll until
        // the graph row has been bound.
        idleUntil { list.scrollBy(0, 300); detail.findViewById<GraphView>(R.id.item_graph_view) != null }
        val graph = detail.findViewById<GraphView>(R.id.item_graph_view)!!
        val labels = mutableListOf<String>()
        // A Canvas with no bitmap whose drawText records each string, so the graph's axis labels
        // can be read without rendering.
        graph.draw(object : Canvas() {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) { labels += text }
        })
        // Hour labels every three hours across a whole day must all be drawn; the collected labels
        // are the failure message.
        assertTrue(labels.toString(), labels.containsAll(listOf("12AM", "3AM", "6AM", "9AM", "12PM", "3PM", "6PM", "9PM")))
        // Restored after the process was killed, it shows the same location.
        assertShows(restored(detail), "Grauhorn Peak")
    }

    @Test
    fun historyIsShownToProMembersAndOffersTheUpgradeToOthers() {
        logIn("hiker@example.com", "summit123")
        // One intent, built once by the start function for location 103, is reused for both
        // accounts.
        val history = startIntent { MountainHistoryActivity.start(it, 103) }
        val free = open(MountainHistoryActivity::class.java, history)
        assertShows(free, "upgrading to All-Access")

        // logIn() switches to the default account; opening the same history intent again must now
        // show the history itself.
        logIn()
        val pro = open(MountainHistoryActivity::class.java, history)
        assertShows(pro, "0.45\" in the last 3 days")
    }

    @Test
    fun avalancheZoneShowsItsForecasts() {
        logIn()
        // A forecast asked for by id is the one shown, though it is not stored yet.
        val older = open(AvalancheZoneActivity::class.java, AvalancheZoneActivity.intent(app, 201, 2011, false))
        assertShows(older, "Loose wet slides possible on sunny slopes")
        assertShows(restored(older), "Loose wet slides possible on sunny slopes")
        // With no forecast id the zone shows a different forecast from the one requested above.
        val zone = open(AvalancheZoneActivity::class.java, AvalancheZoneActivity.intent(app, 201, null, false))
        assertShows(zone, "Wind slabs on north and east aspects")
    }

    @Test
    fun exploreLinkOpensTheFavorites() {
        logIn()
        assertEquals(listOf(MainActivity::class.java.name), linkStarts("/explore"))
    }

    @Test
    fun avalancheLinkOpensTheZoneOverTheMap() {
        logIn()
        // Compared as sets, because the link starts both screens and the order they come in is not
        // checked.
        assertEquals(setOf(MainActivity::class.java.name, AvalancheZoneActivity::class.java.name), linkStarts("/avalanche/vestal-range-north").toSet())
    }

    @Test
    fun locationAndPointLinksOpenTheForecastOverTheFavorites() {
        logIn()
        val expected = setOf(MainActivity::class.java.name, MountainDetailActivity::class.java.name)
        assertEquals(expected, linkStarts("/location/sable-dome").toSet())
        // Both path forms must lead to the same pair of screens.
        assertEquals(expected, linkStarts("/point/keller-ridge").toSet())
    }

    @Test
    fun unknownLocationAndNoConnectionShowTheAppsMessages() {
        logIn()
        // Id 999 is unknown to the server, so the detail screen shows its not-found message.
        val unknown = open(MountainDetailActivity::class.java, MountainDetailActivity.intent(app, 999, 0))
        assertShows(unknown, "Not found.")

        // With no active network reported and NetworkManager refreshed from it, the detail screen
        // opened next shows the offline message instead of the forecast.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        NetworkManager.refreshNetworkState(app)
        val offline = open(MountainDetailActivity::class.java, MountainDetailActivity.intent(app, 101, 0))
        assertShows(offline, "No internet connection")
    }

    @Test
    fun emptySearchShowsTheAppsMessage() {
        logIn()
        val search = open(SearchActivity::class.java, startIntent { SearchActivity.start(it) })
        type(search, R.id.search_activity_search_view, "Zzyzx")
        // A query with no matches produces the empty-results message, which quotes the query
        // itself.
        assertShows(search, "We couldn't find any results for the search \"Zzyzx\"")
    }
}
