/*
 * Clears stale cached records from the default Realm. It builds cutoff dates from the current
 * time: one minute back in test mode, and one or two weeks back otherwise. Forecast, Hourly,
 * TileSource and DailyReadPost rows older than the shorter cutoff are deleted, Tile rows older
 * than the longer one are deleted, and Sponsor and UserBanner rows are deleted when their mapped
 * view model reports them invalid. All deletions share one transaction, and a failure is logged
 * rather than rethrown.
 */
package com.torlador.model.manager

import com.torlador.analytics.CrashManager
import com.torlador.model.domain.dailyread.DailyReadPost
import com.torlador.model.domain.forecast.Forecast
import com.torlador.model.domain.hourly.Hourly
import com.torlador.model.domain.map.Tile
import com.torlador.model.domain.map.TileSource
import com.torlador.model.domain.mountain.Sponsor
import com.torlador.model.domain.user.UserBanner
import io.realm.RealmObject
import io.realm.RealmResults
import java.util.Calendar

object PurgeManager {

    fun purge(isTestMode: Boolean) {
        // use closes the Realm when the block ends; if anything inside executeTransaction throws,
        // Realm cancels the transaction, so no partial purge is committed.
        DatabaseManager.defaultRealm().use { realm ->
            try {
                realm.executeTransaction {
                    // Delete data that has lived longer than it's useful life.
                    val testConfigTime = Calendar.getInstance()
                        .apply { add(Calendar.MINUTE, -1) }
                        .time
                    val prodConfigOlderThanOneWeek = Calendar.getInstance()
                        .apply { add(Calendar.DAY_OF_MONTH, -7) }
                        .time
                    val prodConfigOlderThanTwoWeeks = Calendar.getInstance()
                        .apply { add(Calendar.DAY_OF_MONTH, -14) }
                        .time
                    // Production example: at noon on the 15th, Forecast, Hourly, TileSource and
                    // DailyReadPost rows dated before noon on the 8th go.
                    val forecastReadAtTime = when (isTestMode) {
                        true -> testConfigTime
                        false -> prodConfigOlderThanOneWeek
                    }
                    // Used only for Tile; at noon on the 15th in production it removes tiles
                    // updated before noon on the 1st.
                    val hokeyPokeyTime = when (isTestMode) {
                        true -> testConfigTime
                        false -> prodConfigOlderThanTwoWeeks
                    }

                    // lessThan is strict, so a row stamped exactly at the cutoff is kept.
                    realm.where(Forecast::class.java)
                        .lessThan("date", forecastReadAtTime)
                        .findAll()
                        .run { deleteAll(this) }

                    realm.where(Hourly::class.java)
                        .lessThan("date", forecastReadAtTime)
                        .findAll()
                        .run { deleteAll(this) }

                    realm.where(Tile::class.java)
                        .lessThan("updatedAt", hokeyPokeyTime)
                        .findAll()
                        .run { deleteAll(this) }

                    realm.where(TileSource::class.java)
                        .lessThan("lastDownloadDate", forecastReadAtTime)
                        .findAll()
                        .run { deleteAll(this) }

                    // Delete Sponsors that are no longer valid
                    realm.where(Sponsor::class.java)
                        .findAll()
                        .filter { it.toMappedViewModel().isValidSponsor() == false }
                        .run { deleteAll(this) }

                    // Delete User Banners that are no longer valid
                    realm.where(UserBanner::class.java)
                        .findAll()
                        .filter { it.toMappedViewModel().isValidBanner() == false }
                        .run { deleteAll(this) }

                    realm.where(DailyReadPost::class.java)
                        .lessThan("updatedAt", forecastReadAtTime)
                        .findAll()
                        .run { deleteAll(this) }

                }
            } catch (e: Throwable) {
                // Only failures inside the transaction land here; an error opening the Realm is
                // outside this try.
                CrashManager.logDatabaseException(e)
            }
        }
    }

    /**
     * Removes every row matched by a query in one call; it must run inside an open write
     * transaction.
     */
    private fun <T : RealmObject> deleteAll(realmObjects: RealmResults<T>) {
        realmObjects.deleteAllFromRealm()
    }

    /**
     * Used for the List produced by filter, which has no bulk delete, so each object is removed
     * one at a time.
     */
    private fun <T : RealmObject> deleteAll(realmObject: List<T>) {
        realmObject.forEach { delete(it) }
    }

    private fun <T : RealmObject> delete(realmObject: T) {
        realmObject.deleteFromRealm()
    }
}
