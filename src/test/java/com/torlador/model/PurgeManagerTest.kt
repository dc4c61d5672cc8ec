/*
 * Checks the database purge end to end under Robolectric. Mountains are written to the default
 * Realm, the one-time purge worker runs through WorkManager, and the stored mountains are read
 * back through the repository to see which forecasts and sponsors survived, first under the normal
 * rules and then in test mode.
 */
package com.torlador.model

import androidx.work.WorkManager
import com.torlador.testing.idleUntil
import com.torlador.work.manager.TorlaDorWorkManager
import com.torlador.work.worker.DatabasePurgeWorker
import com.torlador.model.domain.mountain.Mountain
import com.torlador.model.manager.DatabaseManager
import com.torlador.model.manager.PurgeManager
import com.torlador.model.provider.RepositoryProvider
import com.torlador.model_poko.response.ForecastResult
import com.torlador.model_poko.response.MountainResult
import com.torlador.model_poko.response.SponsorResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class PurgeManagerTest {

    /**
     * One day in milliseconds. Because this is a Long, days * day is computed in Long and cannot
     * overflow Int.
     */
    private val day = 24 * 60 * 60 * 1000L

    private fun daysAgo(days: Int) = Date(System.currentTimeMillis() - days * day)

    private fun store(response: MountainResult) {
        // Each write commits in its own transaction, and use closes the Realm afterwards.
        DatabaseManager.defaultRealm().use { realm ->
            realm.beginTransaction()
            realm.copyToRealmOrUpdate(Mountain.map(realm, response))
            realm.commitTransaction()
        }
    }

    @Test
    fun purgeDropsForecastsOlderThanAWeekAndExpiredSponsors() {
        // The dates straddle the one-week limit: 8 days ago is past it, while 6 days ago and now
        // are inside it.
        val forecasts = listOf(
            ForecastResult(datePair = daysAgo(8) to "day-8"),
            ForecastResult(datePair = daysAgo(6) to "day-6"),
            ForecastResult(datePair = Date() to "day-0")
        )
        store(MountainResult(id = 7201, name = "Expired Ridge", forecasts = forecasts,
            sponsor = SponsorResult("Ridge Rentals", "https://rentals.example", daysAgo(30), daysAgo(1))))
        // This sponsor runs from yesterday to tomorrow, so it is current and must survive the
        // purge.
        store(MountainResult(id = 7202, name = "Sponsored Ridge",
            sponsor = SponsorResult("Ridge Rentals", "https://rentals.example", daysAgo(1), Date(System.currentTimeMillis() + day))))

        // The purge worker, run by WorkManager with the app's configuration, purges by the normal rules.
        TorlaDorWorkManager.initializePurgeOneTimeWorker(RuntimeEnvironment.getApplication())
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        // Waits until the single work entry for the one-time unique name has finished. single()
        // fails the test if there is no entry or more than one.
        idleUntil { work.getWorkInfosForUniqueWork(DatabasePurgeWorker.ONE_TIME_TAG).get().single().state.isFinished }

        val expired = RepositoryProvider.mountain.viewModelWithId(7201)!!
        // Only the part of each id before its first underscore is compared with the day labels.
        assertEquals(listOf("day-6", "day-0"), expired.forecasts.map { it.id.substringBefore("_") })
        assertNull(expired.sponsor)
        assertNotNull(RepositoryProvider.mountain.viewModelWithId(7202)!!.sponsor)

        // In test mode everything dated before the last minute goes.
        PurgeManager.purge(true)
        // Only the forecast dated now remains, because the 6-day-old one is older than a minute.
        assertEquals(listOf("day-0"), RepositoryProvider.mountain.viewModelWithId(7201)!!.forecasts.map { it.id.substringBefore("_") })
    }
}
