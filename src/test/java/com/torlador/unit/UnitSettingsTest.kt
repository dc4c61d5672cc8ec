package com.torlador.unit

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UnitSettingsTest {

    @Test
    fun unitTypeIsStoredInItsSettingsFile() {
        val context = RuntimeEnvironment.getApplication()
        UnitSettings.initialize(context, "unit-test-settings")
        assertEquals(0, UnitSettings.unitType)

        UnitSettings.unitType = 1
        UnitSettings.initialize(context, "unit-test-settings")
        assertEquals(1, UnitSettings.unitType)
        assertEquals(1, context.getSharedPreferences("unit-test-settings", 0).getInt("UnitTypeKey", 0))
    }

    @Test
    fun conversionsRoundTrip() {
        assertEquals(77.0, 25.0.cToF(), 1e-9)
        assertEquals(25.0, 77.0.fToC(), 1e-9)
        assertEquals(3.048, 10.0.feetToMeters(), 1e-9)
        assertEquals(100.0, 100.0.kmToMiles().milesToKm(), 1e-6)
    }
}
