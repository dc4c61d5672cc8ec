/*
 * Drives the map features through their screens under Robolectric: the explore tab's style, layers
 * and legend, my-location, search and share, map options, single-location and favourites maps,
 * offline regions, map links and the map-data workers. mapIn and awaitStyle poll until a MapView
 * hands over its MapboxMap and its style is loaded. `tap` finds a visible TextView by exact text,
 * scrolling lists when needed, and clicks its nearest clickable ancestor. offlineRegions turns
 * OfflineManager's callback into a polled result. runWorker builds WorkerParameters by hand,
 * creates workers with the application's own worker factory and calls doWork directly.
 */
package com.torlador.ui.feature.map

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.torlador.ui.feature.map.layer.MapLayerProvider
import com.mapbox.mapboxsdk.offline.OfflineManager
import com.mapbox.mapboxsdk.offline.OfflineRegion
import com.torlador.model.domain.map.MapBaseLayer
import com.torlador.model.domain.map.TileSource
import com.torlador.model.manager.DatabaseManager
import com.torlador.model.provider.RepositoryProvider
import com.torlador.network.config.NetworkConfig
import com.torlador.testing.logIn
import com.torlador.testing.open
import com.torlador.testing.restored
import com.torlador.testing.started
import com.torlador.testing.ApiStandIn
import com.torlador.testing.awaitText
import com.torlador.testing.devicePosition
import com.torlador.testing.idleUntil
import com.torlador.testing.screenText
import com.torlador.testing.startedBy
import com.torlador.ui.R
import com.torlador.ui.feature.applinks.BaseAppLinkActivity
import com.torlador.ui.feature.basecamp.BaseCampMapActivity
import com.torlador.ui.feature.explore.ExploreMapFragment
import com.torlador.ui.feature.location.ActiveEntityMapActivity
import com.torlador.ui.feature.location.MountainDetailActivity
import com.torlador.ui.feature.main.MainActivity
import com.torlador.ui.feature.main.MainSegment
import com.torlador.ui.feature.map.config.MapSettings
import com.torlador.ui.feature.map.legend.MapLegendView
import com.torlador.ui.feature.map.legend.OverlayLegend
import com.torlador.ui.feature.map.legend.OverlayLegendStep
import com.torlador.ui.feature.map.legend.OverlayLegendType
import com.torlador.ui.feature.map.offline.OfflineMapActivity
import com.torlador.ui.feature.map.offline.OfflineMapIndexActivity
import com.torlador.ui.feature.map.offline.parseOfflineRegionMetaData
import com.torlador.ui.feature.map.offline.parseRegionName
import com.torlador.ui.feature.map.options.MapOptionsActivity
import com.torlador.ui.feature.map.overlay.overlays.standard.AvalancheOverlay
import com.torlador.ui.feature.map.overlay.overlays.standard.RadarContourOverlay
import com.torlador.ui.feature.subscription.AllAccessActivity
import com.torlador.ui.remoteconfig.RemoteKeyConfig
import com.torlador.work.worker.BaseLayerWorker
import com.torlador.work.worker.OverlayWorker
import androidx.work.Configuration
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.gson.Gson
import java.util.UUID
import java.util.concurrent.Executors
import com.torlador.ui.feature.map.overlay.provider.OverlayProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The map jobs through the app's screens, on the API and map-renderer stand-ins. */
@RunWith(RobolectricTestRunner::class)
class MapJobsTest {

    @get:Rule
    val api = ApiStandIn()

    private val app get() = RuntimeEnvironment.getApplication()

    /** The screen [from] starts next, of [type], opened with the intent [from] gave it. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T = open(type, started(from, type))

    /** The map the screen's map view [id] shows, once it is ready. */
    private fun mapIn(activity: Activity, id: Int): MapboxMap {
        var map: MapboxMap? = null
        // The view may not exist yet, hence the safe call. getMapAsync is asked again on each poll
        // until one callback has stored the map.
        idleUntil { activity.findViewById<MapView>(id)?.getMapAsync { map = it }; map != null }
        return map!!
    }

    /** The style of [map] once it has loaded and [until] holds. */
    private fun awaitStyle(map: MapboxMap, until: (Style) -> Boolean = { true }): Style {
        // Polls until the style is fully loaded and the caller's condition holds, for example that
        // a source or layer has been added.
        idleUntil { map.style?.let { it.isFullyLoaded && until(it) } == true }
        return map.style!!
    }

    /** Taps the control that shows [text] (scrolling lists to find it). */
    private fun tap(activity: Activity, text: String) {
        // scrollLists always returns false, so every poll scrolls all lists one step further until
        // the text is found.
        idleUntil { find(activity.window.decorView, text) != null || scrollLists(activity.window.decorView) }
        // If the text never shows up, the error lists everything on screen to help find the
        // mismatch.
        var view = find(activity.window.decorView, text) ?: throw AssertionError("no \"$text\" in\n" + screenText(activity))
        // Labels are often not clickable themselves, so the walk climbs to the first clickable
        // ancestor; it stops at the root, whose parent is not a View.
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        // The condition is never true; the call only lets queued work from the click run before
        // the next step.
        idleUntil(300) { false }
    }

    private fun find(view: View, text: String): View? = when {
        // Any view that is not VISIBLE, whether INVISIBLE or GONE, hides its whole subtree from
        // the search.
        view.visibility != View.VISIBLE -> null
        // Leading U+FFFC object-replacement characters and spaces are trimmed, so a label that
        // starts with an inline object still matches its plain text exactly.
        view is TextView && view.text.toString().trimStart('\uFFFC', ' ') == text -> view
        // Depth-first and in child order, so the first match in layout order wins.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Finds the first AdapterView in the tree; it is used to reach the list inside a popup menu.
     */
    private fun listIn(view: View): AdapterView<*>? = view as? AdapterView<*>
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { listIn(group.getChildAt(it)) } }

    private fun scrollLists(view: View): Boolean {
        // Scrolls every RecyclerView in the tree 400 px down, so rows not yet bound get laid out.
        if (view is RecyclerView) view.scrollBy(0, 400)
        if (view is ViewGroup) (0 until view.childCount).forEach { scrollLists(view.getChildAt(it)) }
        return false
    }

    private fun offlineRegions(): List<OfflineRegion> {
        var regions: List<OfflineRegion>? = null
        OfflineManager.getInstance(app).listOfflineRegions(object : OfflineManager.ListOfflineRegionsCallback {
            // A null array leaves regions null, and so does an error, so the poll keeps waiting in
            // both cases.
            override fun onList(offlineRegions: Array<OfflineRegion>?) { regions = offlineRegions?.toList() }
            override fun onError(error: String?) {}
        })
        idleUntil { regions != null }
        return regions!!
    }

    @Test
    fun exploreTabShowsLocationsZonesLayerOverlayAndLegend() {
        logIn()
        // Settings are written before main opens, so the explore map starts with the avalanche
        // overlay and points shown.
        MapSettings.mapOverlay = AvalancheOverlay.shortName
        MapSettings.mapShowPoints = true
        val main = open(MainActivity::class.java, MainActivity.intent(app, MainSegment.Map))
        val map = mapIn(main, R.id.fragment_explore_map)
        val style = awaitStyle(map) {
            // The overlay's first layer, id "<shortName>-0", shows that the overlay has been added
            // to the style.
            it.getSource(MapDelegate.PointSourceLayerId) != null && it.getLayer("${AvalancheOverlay.shortName}-0") != null
        }
        assertNotNull(style.getLayer(MapDelegate.PointLayerId))
        // The loaded style must be the current base layer's style URL.
        assertEquals(MapLayerProvider.currentLayer().styleUrl, style.uri)
        val text = awaitText(main, "Avalanche Forecast")
        assertTrue(text, main.findViewById<View>(R.id.fragment_explore_map_legend)!!.visibility == View.VISIBLE)

        // On a dark base layer a solid legend's rows take the steps' dark colors.
        val legend = main.findViewById<MapLegendView>(R.id.fragment_explore_map_legend)!!
        // One step, WHITE then BLACK. With isDark true the row must take the second color, BLACK,
        // as checked below.
        legend.refreshView(OverlayLegend(OverlayLegendType.Solid, listOf(OverlayLegendStep(Color.WHITE, Color.BLACK, "1")), emptyList(), ""), isDark = true)
        val row = { legend.findViewById<View>(R.id.item_map_legend_color_container)?.background as? ColorDrawable }
        idleUntil { row() != null }
        assertEquals(Color.BLACK, row()!!.color)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the snapshot's logo is decoded as Android decodes it
    fun myLocationPansToTheDevice_searchOpensALocationOrOffersToSubmitIt_shareSendsTheMapLink() {
        logIn()
        // The position is set before the my-location tap, which must centre the camera on latitude
        // 40.25 and longitude -105.6.
        devicePosition(40.25, -105.6)
        val main = open(MainActivity::class.java, MainActivity.intent(app, MainSegment.Map))
        val map = mapIn(main, R.id.fragment_explore_map)
        awaitStyle(map)
        main.findViewById<View>(R.id.fragment_explore_my_location_button)!!.performClick()
        idleUntil { map.cameraPosition.target!!.latitude in 40.2..40.3 }
        assertEquals(-105.6, map.cameraPosition.target!!.longitude, 0.01)
        assertTrue(map.locationComponent.isLocationComponentActivated)

        val explore = main.supportFragmentManager.fragments.filterIsInstance<ExploreMapFragment>().single()
        explore.searchMenuItem!!.expandActionView()
        val search = explore.searchMenuItem!!.actionView as SearchView
        search.setQuery("Zzyzx", false)
        // A query with no matches shows a row with a submit button, which is awaited before it is
        // clicked.
        idleUntil { main.findViewById<View>(R.id.item_search_empty_submit_button) != null }
        main.findViewById<View>(R.id.item_search_empty_submit_button)!!.performClick()
        var submit: Intent? = null
        // The latest ACTION_VIEW start is kept; the elvis keeps an earlier find if a later poll
        // sees none.
        idleUntil { submit = startedBy(main).lastOrNull { it.action == Intent.ACTION_VIEW } ?: submit; submit != null }
        // The link opened must equal the remote-config key's default value.
        assertEquals(RemoteKeyConfig.urlSubmitTrail.defaultValue, submit!!.dataString)
        search.setQuery("Keller", false)
        // Tapping the search result must show that location's card in the explore list.
        tap(main, "Keller Ridge, CO")
        val card = main.findViewById<View>(R.id.fragment_explore_recycler)!!
        idleUntil { find(card, "Keller Ridge") != null }
        assertNotNull(screenText(main), find(card, "Keller Ridge"))

        shadowOf(main).clickMenuItem(R.id.menu_explore_map_more)
        // The overflow menu opens as a popup window, so its list is found inside Robolectric's
        // latest popup content.
        val list = listIn(shadowOf(app).latestPopupWindow.contentView)!!
        // Finds the row whose MenuItem is titled "Share Map"; first() fails if no such row exists.
        val share = (0 until list.count).first { (list.getItemAtPosition(it) as MenuItem).title == "Share Map" }
        list.performItemClick(null, share, 0)
        var sent: Intent? = null
        idleUntil { sent = startedBy(main).lastOrNull { it.action == Intent.ACTION_CHOOSER } ?: sent; sent != null }
        // The chooser wraps the real share intent in EXTRA_INTENT; that inner intent must carry a
        // map link and an image stream.
        val shared = sent!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("https://${NetworkConfig.APP_HOST}/map/"))
        assertNotNull(shared.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))

        // The shared image draws the screen's controls over the map.
        val controls = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { setPixel(1, 1, Color.RED) }
        val mapImage = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        val combined = generateCombinedSnapshot(app, controls, mapImage, Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888))
        // The check reads the bottom four rows. Pixel (1, top+1) is RED from the controls and (2,
        // top+1) is BLUE from the map, so the controls are drawn over the map there and the map
        // shows wherever they are transparent.
        val top = combined.height - 4
        assertEquals(listOf(Color.RED, Color.BLUE), listOf(combined.getPixel(1, top + 1), combined.getPixel(2, top + 1)))
    }

    @Test
    fun mapOptionsSaveLayerOverlayAndFilters_proOverlaySendsFreeUserToUpsell() {
        // The hiker account is used, so a pro-only overlay must lead to the upgrade screen below.
        logIn("hiker@example.com", "summit123")
        val main = open(MainActivity::class.java, MainActivity.intent(app, MainSegment.Map))
        awaitStyle(mapIn(main, R.id.fragment_explore_map))
        main.findViewById<View>(R.id.view_map_overlay_layer_button)!!.performClick()
        val options = next(main, MapOptionsActivity::class.java)

        // Choosing a pro-only overlay starts AllAccessActivity and leaves the saved overlay empty.
        tap(options, "Forecast Radar")
        assertTrue(startedBy(options).any { it.component?.className == AllAccessActivity::class.java.name })
        assertEquals("", MapSettings.mapOverlay)
        // Choosing an overlay the user may use saves it and finishes the options screen.
        tap(options, "Radar")
        assertEquals(RadarContourOverlay.shortName, MapSettings.mapOverlay)
        assertTrue(options.isFinishing)

        // A second options screen is opened directly; the "Options" and "Base Maps" taps open
        // those sections before their entries can be found.
        val options2 = open(MapOptionsActivity::class.java, MapOptionsActivity.intent(app, true, true))
        tap(options2, "Options")
        tap(options2, "Show Points")
        assertTrue(MapSettings.mapShowPoints)
        tap(options2, "Base Maps")
        tap(options2, "Terrain")
        assertEquals("terrain", MapSettings.mapLayer)
    }

    @Test
    fun singleLocationMapCentresOnTheLocation() {
        logIn()
        val detail = open(MountainDetailActivity::class.java, MountainDetailActivity.intent(app, 102L, 0))
        awaitText(detail, "Keller Ridge")
        tap(detail, "View on Map")
        val screen = next(detail, ActiveEntityMapActivity::class.java)
        val map = mapIn(screen, R.id.mountain_map_map)
        awaitStyle(map) { it.getSource(MapDelegate.PointSourceLayerId) != null }
        // The camera must settle on Keller Ridge, latitude between 39.6 and 39.8 and longitude
        // -105.953 within 0.05.
        idleUntil { map.cameraPosition.target!!.latitude in 39.6..39.8 }
        assertEquals(-105.953, map.cameraPosition.target!!.longitude, 0.05)
        assertTrue(awaitText(screen, "Keller Ridge").contains("Keller Ridge"))
        // Restored after the process was killed, it shows the same location.
        assertTrue(awaitText(restored(screen), "Keller Ridge").contains("Keller Ridge"))
    }

    @Test
    fun favoritesMapShowsEachFavorite() {
        logIn()
        val main = open(MainActivity::class.java, MainActivity.intent(app, MainSegment.Favorites))
        awaitText(main, "Keller Ridge")
        tap(main, "View Map")
        val screen = next(main, BaseCampMapActivity::class.java)
        val style = awaitStyle(mapIn(screen, R.id.base_map_map)) { it.getSource(MapDelegate.MarkerSourceLayerId) != null }
        assertNotNull(style.getLayer(MapDelegate.MarkerLayerId))
        // querySourceFeatures(null) returns every feature in the source with no filter, one per
        // marker.
        val markers = (style.getSource(MapDelegate.MarkerSourceLayerId) as GeoJsonSource).querySourceFeatures(null)
        assertEquals(3, markers.size) // family@example.com keeps three favourites
        // The restored screen must rebuild the same three markers.
        val back = awaitStyle(mapIn(restored(screen), R.id.base_map_map)) { it.getSource(MapDelegate.MarkerSourceLayerId) != null }
        assertEquals(3, (back.getSource(MapDelegate.MarkerSourceLayerId) as GeoJsonSource).querySourceFeatures(null).size)
    }

    @Test
    fun offlineMapsListOffersFreeUsersTheUpgrade() {
        logIn("hiker@example.com", "summit123")
        val index = open(OfflineMapIndexActivity::class.java, OfflineMapIndexActivity.intent(app))
        val text = awaitText(index, "Offline maps are part of All-Access.")
        // Free users see the upgrade offer, and the create button must be absent.
        assertTrue(text, text.contains("Upgrade") && !text.contains("Create Offline Map"))
    }

    @Test
    fun cutNameSaveViewAndDeleteAnOfflineRegion() {
        logIn()
        val index = open(OfflineMapIndexActivity::class.java, OfflineMapIndexActivity.intent(app))
        tap(index, "Create Offline Map")
        val create = next(index, OfflineMapActivity::class.java)
        awaitStyle(mapIn(create, R.id.offline_map_map))
        create.findViewById<View>(R.id.offline_map_save_drawing_button)!!.performClick()
        // The save dialog is a fragment found by its tag; its view exists only after it has been
        // created, so the poll waits for that.
        idleUntil { create.supportFragmentManager.findFragmentByTag("OfflineMapSaveDialogFragment")?.view != null }
        val dialog = create.supportFragmentManager.findFragmentByTag("OfflineMapSaveDialogFragment")!!.requireView()
        dialog.findViewById<TextView>(R.id.offline_map_save_edit_text)!!.text = "Vestal weekend"
        dialog.findViewById<View>(R.id.offline_map_save_save_button)!!.performClick()
        idleUntil { offlineRegions().isNotEmpty() }
        // single() requires exactly one region to have been saved, and its metadata must hold the
        // typed name.
        assertEquals("Vestal weekend", offlineRegions().single().parseOfflineRegionMetaData()!!.parseRegionName())
        val complete = dialog.findViewById<View>(R.id.offline_map_save_complete_container)!!
        idleUntil { complete.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, complete.visibility)

        // The index was opened before the region existed, so fetchContent is called on it before
        // the new row is tapped.
        index.fetchContent()
        tap(index, "Vestal weekend")
        val view = next(index, OfflineMapActivity::class.java)
        idleUntil { view.supportActionBar?.title == "Vestal weekend" }
        assertEquals("Vestal weekend", view.supportActionBar?.title)
        // The restored screen must show the same region name in its title.
        val back = restored(view)
        idleUntil { back.supportActionBar?.title == "Vestal weekend" }
        assertEquals("Vestal weekend", back.supportActionBar?.title)

        // The edit menu item is clicked through its view in the toolbar, which shows the delete
        // buttons after the short wait.
        index.findViewById<View>(R.id.menu_offline_map_edit)!!.performClick()
        idleUntil(500) { false }
        index.findViewById<View>(R.id.item_offline_map_index_delete_button)!!.performClick()
        idleUntil { offlineRegions().isEmpty() }
        assertTrue(awaitText(index, "You have no offline maps.").contains("You have no offline maps."))
    }

    @Test
    fun mapLinkSetsLayerOverlayAndCamera_unknownNamesKeepTheCurrentOnes() {
        logIn()
        val link = open(BaseAppLinkActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://${NetworkConfig.APP_HOST}/map/satellite/radar/@46.5,7.9,9z")))
        // The link's settings are written before main opens, so they are polled for here, then
        // latitude and zoom are checked.
        idleUntil { MapSettings.mapLayer == "satellite" && MapSettings.mapOverlay == RadarContourOverlay.shortName }
        assertEquals(46.5f, MapSettings.mapLastLatitude, 0.001f)
        assertEquals(9f, MapSettings.mapLastZoom, 0.001f)
        val main = next(link, MainActivity::class.java)
        val map = mapIn(main, R.id.fragment_explore_map)
        val style = awaitStyle(map) { it.getLayer("${RadarContourOverlay.shortName}-0") != null }
        assertEquals(RepositoryProvider.mapBaseLayer.viewModelWithSlug("satellite")!!.styleUrl, style.uri)
        assertEquals(7.9, map.cameraPosition.target!!.longitude, 0.01)
        // Legend text for the radar overlay, awaited by one of its entries.
        assertTrue(awaitText(main, "Moderate").contains("Radar"))

        open(BaseAppLinkActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://${NetworkConfig.APP_HOST}/maps/nowhere/nothing/@40.0,-105.0,6z")))
        idleUntil(2000) { false }
        assertEquals("satellite", MapSettings.mapLayer)
        assertEquals(RadarContourOverlay.shortName, MapSettings.mapOverlay)
        assertEquals(40f, MapSettings.mapLastLatitude, 0.001f)
    }

    /** Runs one worker as WorkManager would, built by the application's own (Hilt) worker factory. */
    private fun runWorker(type: Class<out ListenableWorker>, input: Data = Data.EMPTY): ListenableWorker.Result {
        // The application must implement Configuration.Provider; otherwise the cast throws and the
        // test fails.
        val factory = (app as Configuration.Provider).workManagerConfiguration.workerFactory
        val executor = Executors.newSingleThreadExecutor()
        // Progress and foreground updates throw, so a worker that reports either fails the test.
        val params = WorkerParameters(UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0, executor,
            WorkManagerTaskExecutor(executor), factory, { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") })
        // The factory creates workers by class name, falling back to the default factory; the
        // result is cast to CoroutineWorker so doWork can be called.
        val worker = factory.createWorkerWithDefaultFallback(app, type.name, params) as CoroutineWorker
        // doWork runs directly, with no scheduling or constraints involved.
        return runBlocking { worker.doWork() }
    }

    @Test
    fun overlayAndBaseLayerWorkersRefreshTheMapData() {
        // Base layers and tile sources are deleted in one transaction, and the instance is closed,
        // so the later checks see only what the workers write.
        DatabaseManager.defaultRealm().apply {
            executeTransaction { realm ->
                realm.where(MapBaseLayer::class.java).findAll().deleteAllFromRealm()
                realm.where(TileSource::class.java).findAll().deleteAllFromRealm()
            }
            close()
        }
        // The overlay worker reads its request as JSON under OVERLAY_PARAMS, built from the
        // provider's current source parameters.
        val overlayParams = Data.Builder().putString(OverlayWorker.OVERLAY_PARAMS, Gson().toJson(OverlayProvider.mapSourceParams())).build()
        assertEquals(ListenableWorker.Result.success(), runWorker(OverlayWorker::class.java, overlayParams))
        assertEquals(ListenableWorker.Result.success(), runWorker(BaseLayerWorker::class.java))
        // The base-layer worker must restore exactly these three layers, in this order.
        assertEquals(listOf("terrain", "satellite", "topo"), MapLayerProvider.availableLayers().map { it.shortName })
        assertNotNull(OverlayProvider.availablePointOverlay())
        // After the overlay worker runs, the "radar" overlay must be listed with the title
        // "Radar".
        assertEquals("Radar", OverlayProvider.availableOverlays(app, false).first { it.shortName == "radar" }.title)
    }
}
