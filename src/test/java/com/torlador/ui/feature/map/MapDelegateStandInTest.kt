package com.torlador.ui.feature.map

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.sources.VectorSource
import com.torlador.model.domain.map.TileModel
import com.torlador.model.domain.map.TileSourceLegendModel
import com.torlador.model.domain.map.TileSourceLegendStepModel
import com.torlador.model.domain.map.TileSourceModel
import com.torlador.model.domain.map.TileType
import com.torlador.ui.feature.map.config.MapSettings
import com.torlador.ui.feature.map.layer.TerrainLayer
import com.torlador.ui.feature.map.overlay.overlays.standard.SnowDepthContourOverlay
import com.zalrano.android.core.unit.UnitSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The map delegate on the map renderer's stand-in (stubs/robolectric): what it adds to the style
 * can be read back from the style.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapDelegateStandInTest {

    private lateinit var activity: Activity
    private lateinit var delegate: MapDelegate
    private var style: Style? = null

    @Before
    fun openMap() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        Mapbox.getInstance(activity, null)
        MapSettings.initialize(activity, "map-test-settings")
        UnitSettings.initialize(activity, "map-test-units")
        val mapView = MapView(activity).also { activity.setContentView(it) }
        mapView.onCreate(null)
        var map: MapboxMap? = null
        mapView.getMapAsync { map = it }
        idle()
        delegate = MapDelegate(map).apply {
            setup(activity, null, { style = it }, null, null, null, mapLayerOverride = TerrainLayer())
        }
        idle()
    }

    @Test
    fun selectedOverlayIsDrawnWithItsLabelsAndRemovedAgain() {
        assertEquals(TerrainLayer().styleUrl, style!!.uri)

        val tile = TileModel().apply {
            type = TileType.Contours
            url = "https://tiles.test/snowdepth/contours.json"
            sourceLayerId = "snowdepth-contours"
        }
        val source = TileSourceModel().apply {
            shortName = SnowDepthContourOverlay.shortName
            isAllAccess = false
            tiles = listOf(tile)
            legend = TileSourceLegendModel().apply {
                steps = listOf(0.0 to "#DCDCDC", 12.0 to "#84B5FF").map { (value, color) ->
                    TileSourceLegendStepModel().apply { step = value; this.color = color }
                }
            }
        }
        delegate.selectMapOverlay(activity, SnowDepthContourOverlay.fromSource(source))
        idle()

        val style = style!!
        assertEquals(tile.url, (style.getSource("snowdepth") as VectorSource).uri)
        assertEquals("snowdepth-contours", (style.getLayer("snowdepth") as FillLayer).sourceLayer)
        assertEquals(listOf("snowdepth-label-0", "snowdepth"), style.layers.map { it.id })
        assertEquals("snowdepth", MapSettings.mapOverlay)

        delegate.selectMapOverlay(activity, null)
        idle()
        assertTrue(style.layers.isEmpty() && style.sources.isEmpty())
        assertEquals("", MapSettings.mapOverlay)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
