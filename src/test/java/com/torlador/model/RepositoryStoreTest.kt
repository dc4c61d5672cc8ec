/*
 * Checks that a MountainResult mapped through Mountain.map and written with copyToRealmOrUpdate
 * can be read back through RepositoryProvider.mountain by id, by slug and by a search in other
 * letter case. It also checks that a later response with the same id changes the stored name,
 * while the state read back stays the one from the first response. The helper store runs one write
 * transaction per response. DatabaseManager.initRealm has to run before the first store, because
 * store opens DatabaseManager.defaultRealm.
 */
package com.torlador.model

import android.app.Application
import com.torlador.model.domain.mountain.Mountain
import com.torlador.model.manager.DatabaseManager
import com.torlador.model.provider.RepositoryProvider
import com.torlador.model_poko.response.MountainResult
import com.torlador.model_poko.response.StateResult
import com.torlador.model_poko.response.TrailConditionResult
import com.torlador.model_poko.response.TrailQualityResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoryStoreTest {

    // Maps and stores a response the way the network clients do: inside one write transaction.
    private fun store(response: MountainResult) {
        // use closes the Realm instance after the commit, and also when mapping throws.
        DatabaseManager.defaultRealm().use { realm ->
            realm.beginTransaction()
            realm.copyToRealmOrUpdate(Mountain.map(realm, response))
            realm.commitTransaction()
        }
    }

    @Test
    fun mappedMountainIsReadBackAndUpdatedByItsId() {
        // Must come before store, which opens DatabaseManager.defaultRealm.
        DatabaseManager.initRealm(RuntimeEnvironment.getApplication())
        store(MountainResult(id = 7101, name = "Quartz Peak", slug = "quartz-peak", elevation = 3900,
            state = StateResult(id = 71, name = "Colorado", abbr = "CO"),
            trailQuality = TrailQualityResult(condition = TrailConditionResult(score = 1, text = "Dry"))))

        val stored = RepositoryProvider.mountain.viewModelWithId(7101)!!
        assertEquals("Quartz Peak", stored.name)
        assertEquals("Colorado", stored.state?.displayName())
        // The slug is what is looked up as the short name here, and it resolves to the same id
        // 7101.
        assertEquals(7101L, RepositoryProvider.mountain.viewModelWithShortName("quartz-peak")?.id)
        // A condition sent without colors gets gray text on white.
        val condition = stored.quality?.conditions!!
        assertEquals("#78909C" to "#FFFFFF", condition.textColor to condition.backgroundColor)

        // A second response for the same id updates the stored row instead of adding one.
        store(MountainResult(id = 7101, name = "Quartz Summit", slug = "quartz-peak"))
        // The query is upper case and the stored name is not, so the search has to match
        // regardless of case. A single result shows that the second store did not add a row.
        assertEquals(listOf("Quartz Summit"), RepositoryProvider.mountain.cachedSearch("QUARTZ").map { it.name })
        // The second response carries no state, yet the state stored from the first one is still
        // read back.
        assertEquals("Colorado", RepositoryProvider.mountain.viewModelWithId(7101)?.state?.name)
        // An id that was never stored yields null.
        assertNull(RepositoryProvider.mountain.viewModelWithId(7102))
    }
}
