/*
 * Drives the content screens against the local ApiServer, with a user logged in before each test.
 * App links are opened through BaseAppLinkActivity, and the screens it starts are then built in
 * turn. Lists are tapped by row text, and web pages are checked by the URL and headers handed to
 * the WebView. Links tapped inside a page go to the activity's WebViewClient, to see which screen
 * they open or whether they leave the app. Several checks rebuild an activity with restored and
 * expect the same content.
 */
package com.torlador.ui.feature.article

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torlador.model.domain.user.UserSettings
import com.torlador.network.config.NetworkConfig
import com.torlador.testing.logIn
import com.torlador.testing.open
import com.torlador.testing.restored
import com.torlador.testing.ApiStandIn
import com.torlador.testing.awaitText
import com.torlador.testing.idleUntil
import com.torlador.testing.startedBy
import com.torlador.ui.R
import com.torlador.ui.feature.applinks.BaseAppLinkActivity
import com.torlador.ui.feature.dailyread.DailyReadDetailActivity
import com.torlador.ui.feature.image.FullScreenImageActivity
import com.torlador.ui.feature.main.MainActivity
import com.torlador.ui.feature.main.MainSegment
import com.torlador.ui.feature.subscription.AllAccessActivity
import com.torlador.ui.feature.subscription.AllAccessBenefitsActivity
import com.torlador.ui.feature.web.UrlActivity
import com.torlador.ui.remoteconfig.RemoteConfigManager
import com.torlador.ui.remoteconfig.RemoteKeyConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The search tab, daily reads, articles and web pages, and their links, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class ContentJobsTest {

    @get:Rule
    val api = ApiStandIn()

    /**
     * A getter, so each use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun hikerLoggedIn() = logIn("hiker@example.com", "summit123")

    /** Follows an app link through BaseAppLinkActivity; returns the screens it started. */
    private fun follow(path: String): List<Intent> {
        // The link uses the app's own host, so BaseAppLinkActivity routes it to app screens.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://${NetworkConfig.APP_HOST}$path"))
        val screen = open(BaseAppLinkActivity::class.java, link)
        val started = mutableListOf<Intent>()
        // Waits until at least one intent has been started, keeping each drained batch because
        // startedBy empties the queue. Intents started after that batch are not included.
        idleUntil { started += startedBy(screen); started.isNotEmpty() }
        return started
    }

    /**
     * A set, so the check ignores order and repeated starts.
     */
    private fun names(intents: List<Intent>) = intents.map { it.component?.className }.toSet()

    /**
     * single fails if the type was started zero times or more than once.
     */
    private fun List<Intent>.of(type: Class<*>) = single { it.component?.className == type.name }

    /** Taps the list row showing [text], as a finger would. */
    private fun tapRow(activity: Activity, text: String): Intent {
        // Climbs from the matching text to the RecyclerView's direct child, which is the row that
        // gets clicked. The text must sit inside a RecyclerView, or the climb fails at the view
        // root.
        var view: View = find(activity.window.decorView, text)!!
        while (view.parent !is RecyclerView) view = view.parent as View
        view.performClick()
        var started: Intent? = null
        // Takes the first activity the click started. If idleUntil times out first, the !! fails
        // the test.
        idleUntil { started = shadowOf(activity).nextStartedActivity; started != null }
        return started!!
    }

    private fun find(view: View, text: String): View? = when {
        // Only an exact match of the whole text counts, and the first match in depth-first order
        // wins.
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun webView(activity: Activity): WebView = activity.findViewById<WebView>(R.id.web_view)!!

    /** Waits for the page the web view is asked to load and checks the user's token and version header went with it. */
    private fun loadedPage(activity: Activity): String {
        val web = shadowOf(webView(activity))
        idleUntil { web.lastLoadedUrl != null }
        // The header names must match what the app passes to loadUrl, with the token set by
        // hikerLoggedIn.
        assertEquals(UserSettings.userToken, web.lastAdditionalHttpHeaders["X-TorlaDor-Token"])
        assertEquals(NetworkConfig.versionHeader(), web.lastAdditionalHttpHeaders["X-Version"])
        return web.lastLoadedUrl
    }

    /** A link tapped inside the page, handed to the app's web view client as Android does; returns the screen it opened. */
    private fun tapLink(activity: Activity, url: String, opensScreen: Boolean = true): Intent? {
        val web = webView(activity)
        // true means the app handles the URL itself instead of letting the web view load it.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, url))
        var started: Intent? = null
        // With opensScreen false there is no wait and null is returned, for links whose result
        // shows inside the page.
        if (opensScreen) idleUntil { started = shadowOf(activity).nextStartedActivity; started != null }
        return started
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun searchTabShowsTheFeaturedDailyReadAndExploreRows() {
        val main = open<MainActivity>(MainActivity.intent(app, MainSegment.Search))
        val shown = awaitText(main, "Storms return by early afternoon")
        assertTrue(shown, shown.contains("Helpful Tips & News") && shown.contains("Nearby Locations"))
        assertEquals(DailyReadDetailActivity::class.java.name, tapRow(main, "Storms return by early afternoon").component?.className)
        assertEquals(ArticleIndexActivity::class.java.name, tapRow(main, "Helpful Tips & News").component?.className)
    }

    @Test
    fun dailyReadLinksShowTheirPostsAndRouteThePagesLinks() {
        val opened = follow("/dailysummit/vestal-range")
        assertEquals(setOf(MainActivity::class.java.name, DailyReadDetailActivity::class.java.name), names(opened))
        val post = open<DailyReadDetailActivity>(opened.of(DailyReadDetailActivity::class.java))
        // The link names no post, and the page of post 4101 is loaded. Page URLs are the server's
        // base URL plus pages/ and the path.
        assertEquals(api.server.baseUrl() + "pages/dailysummit/vestal-range/post/4101", loadedPage(post))
        assertTrue(awaitText(post, "Vestal Range Daily").contains("Vestal Range Daily"))

        // A link to one post of the read opens that post.
        val older = open<DailyReadDetailActivity>(follow("/dailysummit/vestal-range/post/4102").of(DailyReadDetailActivity::class.java))
        assertEquals(api.server.baseUrl() + "pages/dailysummit/vestal-range/post/4102", loadedPage(older))
        // restored rebuilds the activity from the same intent with an empty saved-state Bundle,
        // and it must load the same post.
        assertEquals(api.server.baseUrl() + "pages/dailysummit/vestal-range/post/4102", loadedPage(restored(older)))

        // Links in the page go to the app's screens: upgrade, other app links, trial.
        val host = "https://${NetworkConfig.APP_HOST}"
        assertEquals(AllAccessActivity::class.java.name, tapLink(post, "$host/user/settings/upgrade")?.component?.className)
        // An app link with no screen of its own is sent back through BaseAppLinkActivity with the
        // URL unchanged.
        val learn = tapLink(post, "$host/learn")!!
        assertEquals(BaseAppLinkActivity::class.java.name, learn.component?.className)
        assertEquals("$host/learn", learn.dataString)
        assertEquals(AllAccessBenefitsActivity::class.java.name, tapLink(post, "$host/user/settings/start-trial")?.component?.className)
    }

    @Test
    fun newsLinkListsTheArticles() {
        val opened = follow("/news")
        assertEquals(setOf(MainActivity::class.java.name, ArticleIndexActivity::class.java.name), names(opened))
        val list = open<ArticleIndexActivity>(opened.of(ArticleIndexActivity::class.java))
        val shown = awaitText(list, "Trail Conditions After Rain")
        assertTrue(shown, shown.contains("Temperature Inversions Explained"))
        val detail = tapRow(list, "Temperature Inversions Explained")
        assertEquals(ArticleDetailActivity::class.java.name, detail.component?.className)
    }

    @Test
    fun articleLinkShowsTheArticlePage() {
        val opened = follow("/news/post/temperature-inversions-explained")
        val article = open<ArticleDetailActivity>(opened.of(ArticleDetailActivity::class.java))
        // The news link's path is loaded as a learn page.
        assertEquals(api.server.baseUrl() + "pages/learn/post/temperature-inversions-explained", loadedPage(article))
        assertTrue(awaitText(article, "Temperature Inversions Explained").contains("Temperature Inversions Explained"))
        // Restored after the process was killed, it shows the same article.
        assertEquals(api.server.baseUrl() + "pages/learn/post/temperature-inversions-explained", loadedPage(restored(article)))
    }

    @Test
    fun imageTappedInAPageOpensFullScreenAndShares() {
        val page = open<UrlActivity>(UrlActivity.intent(app, api.server.baseUrl() + "pages/info/about", "About"))
        val image = api.server.baseUrl() + "images/articles/302.png"
        // The page's script calls the interface the activity registered.
        val bridge = shadowOf(webView(page)).getJavascriptInterface("imageInterface")
        // getJavascriptInterface returns the object untyped, so the method is looked up by name
        // and called with the image URL, as the page's script would call it.
        bridge.javaClass.getMethod("onImageClicked", String::class.java).invoke(bridge, image)
        val full = open<FullScreenImageActivity>(shadowOf(page).nextStartedActivity)
        val view = full.findViewById<ImageView>(R.id.full_screen_image_view)!!
        // Waits until the image has been fetched and set on the view.
        idleUntil { view.drawable != null }
        assertNotNull(view.drawable)

        full.findViewById<View>(R.id.full_screen_image_share_button)!!.performClick()
        // The share button starts a chooser, and the shared intent is read from the chooser's
        // EXTRA_INTENT.
        val share = shadowOf(full).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(image, share.getStringExtra(Intent.EXTRA_TEXT))

        // Restored after the process was killed, it shares the same image.
        val back = restored(full)
        back.findViewById<View>(R.id.full_screen_image_share_button)!!.performClick()
        val again = shadowOf(back).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(image, again.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun upgradeFeedbackPageOpensInTheApp() {
        // The URL is whatever RemoteConfigManager returns, so the test follows that value.
        val url = RemoteConfigManager.fetchStringValue(RemoteKeyConfig.declineQuestionnaireUrl)
        val page = open<UrlActivity>(UrlActivity.intent(app, url, "Upgrade Feedback"))
        idleUntil { shadowOf(webView(page)).lastLoadedUrl != null }
        assertEquals(url, shadowOf(webView(page)).lastLoadedUrl)
        assertTrue(awaitText(page, "Upgrade Feedback").contains("Upgrade Feedback"))
    }

    @Test
    fun unknownSlugsAndOtherHosts() {
        // Links with an unknown slug land on the app's own lists.
        assertEquals(setOf(MainActivity::class.java.name, ArticleIndexActivity::class.java.name), names(follow("/learn/post/no-such-article")))
        // For an unknown daily read, only MainActivity is started.
        assertEquals(setOf(MainActivity::class.java.name), names(follow("/dailysnow/no-such-read")))

        // Inside a post: an unknown post shows the app's error; another host opens outside the app.
        val post = open<DailyReadDetailActivity>(DailyReadDetailActivity.intent(app, 401))
        // Waits for the first page load before any link in it is tapped.
        loadedPage(post)
        // Post 9999 is not on the server, so no screen opens and the error is shown in this
        // screen.
        tapLink(post, "https://${NetworkConfig.APP_HOST}/dailysummit/vestal-range/post/9999", opensScreen = false)
        val error = awaitText(post, "Not found.")
        assertTrue(error, error.contains("Not found."))
        // A host other than the app's is handed to Android as a plain VIEW intent for the same
        // URL.
        val outside = tapLink(post, "https://trails.example/conditions")!!
        assertEquals(Intent.ACTION_VIEW, outside.action)
        assertEquals("https://trails.example/conditions", outside.dataString)
    }
}
