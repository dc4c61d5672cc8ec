/*
 * Checks that UnitSettings keeps the unit type in the named SharedPreferences file and reloads it
 * on initialize, and that the unit conversion extensions give the expected numbers. The plain
 * Application in the config keeps the app's own startup code from running first.
 */
package com.zalrano.android.core.unit

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UnitSettingsTest {

    @Test
    fun unitTypeIsStoredInItsSettingsFile() {
        val context = RuntimeEnvironment.getApplication()
        UnitSettings.initialize(context, "unit-test-settings")
        // A fresh settings file starts as Imperial.
        assertEquals(UnitType.Imperial, UnitType.current())

        UnitSettings.unitType = UnitType.Metric
        // Re-initializing reads back what the setter wrote to the file.
        UnitSettings.initialize(context, "unit-test-settings")
        assertEquals(UnitType.Metric, UnitType.current())
        // The type is stored as its lowercase name under UnitTypeKey.
        assertEquals("metric", context.getSharedPreferences("unit-test-settings", 0).getString("UnitTypeKey", null))
        assertEquals(UnitType.Imperial, UnitType.from("imperial"))
    }

    @Test
    fun conversionsRoundTrip() {
        // 25 °C × 9/5 + 32 = 77 °F, and back again.
        assertEquals(77.0, 25.0.cToF(), 1e-9)
        assertEquals(25.0, 77.0.fToC(), 1e-9)
        // 10 ft × 0.3048 m/ft = 3.048 m.
        assertEquals(3.048, 10.0.feetToMeters(), 1e-9)
        // The looser 1e-6 tolerance allows for rounding over two multiplications.
        assertEquals(100.0, 100.0.kmToMiles().milesToKm(), 1e-6)
    }
}
