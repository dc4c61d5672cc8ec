package com.torlador.work

import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.torlador.model.domain.user.User
import com.torlador.model.manager.DatabaseManager
import com.torlador.model.provider.RepositoryProvider
import com.torlador.testing.logIn
import com.torlador.testing.ApiStandIn
import com.torlador.testing.idleUntil
import com.torlador.work.manager.TorlaDorWorkManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The periodic workers the app's start enqueues and the user refresh worker, run by WorkManager with the app's own configuration (its Hilt worker factory). */
@RunWith(RobolectricTestRunner::class)
class WorkJobsTest {

    @get:Rule
    val api = ApiStandIn()

    private val workManager get() = WorkManager.getInstance(RuntimeEnvironment.getApplication())

    /**
     * Null when nothing, or more than one entry, is enqueued under the name.
     */
    private fun state(uniqueName: String): WorkInfo.State? =
        workManager.getWorkInfosForUniqueWork(uniqueName).get().singleOrNull()?.state

    @Test
    fun appStartSchedulesThePeriodicWorkers() {
        // Nothing in this test enqueues work, so ENQUEUED here can only come from the
        // application's own start.
        for (name in listOf("UserWorkerPeriodic", "OverlayWorkerPeriodic", "BaseLayerWorkerPeriodic", "DatabasePurgeWorkerPeriodic")) {
            assertEquals(name, WorkInfo.State.ENQUEUED, state(name))
        }
    }

    @Test
    fun userWorkerStoresTheServersUser() {
        logIn("hiker@example.com", "summit123")
        // Corrupts the stored e-mail so that the worker's rewrite is visible afterwards.
        DatabaseManager.defaultRealm().use { realm ->
            realm.executeTransaction { it.where(User::class.java).findFirst()!!.email = "stale@example.com" }
        }

        TorlaDorWorkManager.initializeUserOneTimeWorker(RuntimeEnvironment.getApplication())
        // isFinished holds for SUCCEEDED, FAILED and CANCELLED alike, so the next line tells
        // success apart.
        idleUntil(20_000) { state("UserWorkerOneTime")?.isFinished == true }

        assertEquals(WorkInfo.State.SUCCEEDED, state("UserWorkerOneTime"))
        assertEquals("hiker@example.com", RepositoryProvider.user.currentUserViewModel()?.email)
    }
}
