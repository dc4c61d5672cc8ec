/*
 * Runs a database purge on the IO dispatcher and reports success whenever the purge returns; it
 * needs only the context and parameters that WorkManager passes, with no injected dependencies.
 */
package com.torlador.work.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.zalrano.android.core.log.LogManager
import com.torlador.model.manager.PurgeManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Purges data from the database.
 */
class DatabasePurgeWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    companion object {
        const val ONE_TIME_TAG = "DatabasePurgeWorkerOneTime"
        const val PERIODIC_TAG = "DatabasePurgeWorkerPeriodic"
    }

    override suspend fun doWork(): Result = withContext(context = Dispatchers.IO) {
        LogManager.logDebug("DatabasePurgeWorker.doWork")

        PurgeManager.purge(false)

        // Success is returned whether or not anything was purged; an exception from purge escapes
        // doWork, and WorkManager marks the run failed.
        return@withContext Result.success()
    }
}
