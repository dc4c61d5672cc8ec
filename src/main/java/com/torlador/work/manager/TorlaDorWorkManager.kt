/*
 * Builds and enqueues WorkManager requests for four workers: user, overlay, base layer and
 * database purge. Each worker has a public one-time entry point that replaces any pending run of
 * the same name. It also has a private periodic variant, reached only through
 * initializePeriodicWorkers, which registers all four with KEEP under one shared constraint set.
 * Every request uses one string as both its tag and its unique work name, so each later enqueue
 * finds the earlier request and replaces or keeps it.
 */
package com.torlador.work.manager

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.zalrano.android.core.log.LogManager
import com.google.gson.Gson
import com.torlador.model_poko.request.map.OverlayNetworkConfigRequest
import com.torlador.work.worker.BaseLayerWorker
import com.torlador.work.worker.DatabasePurgeWorker
import com.torlador.work.worker.OverlayWorker
import com.torlador.work.worker.UserWorker
import java.util.concurrent.TimeUnit

/**
 * Schedules the app's one-time and periodic background workers.
 */
object TorlaDorWorkManager {

    /**
     * Repeated calls add no duplicates: each periodic request is unique with KEEP, so an already
     * scheduled chain keeps its original timing and input, and the new request is dropped.
     */
    fun initializePeriodicWorkers(context: Context, networkParams: List<OverlayNetworkConfigRequest>) {
        LogManager.logDebug("initializePeriodicWorkers")

        // Shared by all four periodic requests; one-time requests set no constraints and can run
        // without a network or with a low battery.
        val constraints = Constraints.Builder()
            .setRequiresBatteryNotLow(true)
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // First runs fall 15, 30, 60 and 90 minutes after enqueue for user, overlay, purge and
        // base layer, then repeat every 12 or 24 hours.
        initializeUserPeriodicWorker(context, constraints)
        initializeOverlayPeriodicWorker(context, constraints, networkParams)
        initializeBaseLayerPeriodicWorker(context, constraints)
        initializePurgePeriodicWorker(context, constraints)
    }

    fun initializeUserOneTimeWorker(context: Context) {
        LogManager.logDebug("initializeUserOneTimeWorker")

        val oneTimeWorkRequest = OneTimeWorkRequest
            .Builder(UserWorker::class.java)
            .addTag("UserWorkerOneTime")
            .setInitialDelay(4L, TimeUnit.SECONDS)
            .build()

        // REPLACE with a 4-second delay merges quick repeats: a call at t=0 and another at t=3 s
        // cancel the first and leave one run near t=7 s.
        WorkManager
            .getInstance(context)
            .enqueueUniqueWork("UserWorkerOneTime", ExistingWorkPolicy.REPLACE, oneTimeWorkRequest)
    }

    private fun initializeUserPeriodicWorker(context: Context, constraints: Constraints) {
        LogManager.logDebug("initializeUserPeriodicWorker")

        // If a run returns retry, exponential backoff waits 60 s, then 120 s, 240 s and so on;
        // every periodic request here uses the same criteria.
        val periodicWorkRequest = PeriodicWorkRequestBuilder<UserWorker>(12, TimeUnit.HOURS)
            .addTag("UserWorkerPeriodic")
            .setConstraints(constraints)
            .setInitialDelay(15, TimeUnit.MINUTES)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 60, TimeUnit.SECONDS)
            .build()

        WorkManager
            .getInstance(context)
            .enqueueUniquePeriodicWork(
                "UserWorkerPeriodic",
                ExistingPeriodicWorkPolicy.KEEP,
                periodicWorkRequest
            )
    }

    fun initializeOverlayOneTimeWorker(context: Context, networkParams: List<OverlayNetworkConfigRequest>) {
        LogManager.logDebug("initializeOverlayOneTimeWorker")

        val workData = Data.Builder()
        // Gson writes the list as a JSON array string, so an empty list becomes []. Data has a
        // fixed size cap, so a long list can make build() throw. Whatever reads this input must
        // use the key Overlay_Params.
        workData.putString("Overlay_Params", Gson().toJson(networkParams))

        val oneTimeWorkRequest = OneTimeWorkRequestBuilder<OverlayWorker>()
            .addTag("OverlayWorkerOneTime")
            .setInputData(workData.build())
            .build()

        // REPLACE cancels a pending or running overlay one-time job, so the newest parameter list
        // wins.
        WorkManager
            .getInstance(context)
            .enqueueUniqueWork("OverlayWorkerOneTime", ExistingWorkPolicy.REPLACE, oneTimeWorkRequest)
    }

    private fun initializeOverlayPeriodicWorker(
        context: Context,
        constraints: Constraints,
        networkParams: List<OverlayNetworkConfigRequest>
    ) {
        LogManager.logDebug("initializeOverlayPeriodicWorker")

        val workData = Data.Builder()
        // Because of KEEP below, these parameters only reach WorkManager when no periodic overlay
        // chain exists yet; later calls with different parameters leave the stored input
        // unchanged.
        workData.putString("Overlay_Params", Gson().toJson(networkParams))

        val periodicWorkRequest = PeriodicWorkRequestBuilder<OverlayWorker>(12, TimeUnit.HOURS)
            .addTag("OverlayWorkerPeriodic")
            .setConstraints(constraints)
            .setInitialDelay(30, TimeUnit.MINUTES)
            .setInputData(workData.build())
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 60, TimeUnit.SECONDS)
            .build()

        WorkManager
            .getInstance(context)
            .enqueueUniquePeriodicWork(
                "OverlayWorkerPeriodic",
                ExistingPeriodicWorkPolicy.KEEP,
                periodicWorkRequest
            )
    }

    fun initializeBaseLayerOneTimeWorker(context: Context) {
        LogManager.logDebug("initializeBaseLayerOneTimeWorker")

        // The worker's companion constants keep this tag and unique name in step with
        // BaseLayerWorker.
        val oneTimeWorkRequest = OneTimeWorkRequestBuilder<BaseLayerWorker>()
            .addTag(BaseLayerWorker.ONE_TIME_TAG)
            .build()

        WorkManager
            .getInstance(context)
            .enqueueUniqueWork(BaseLayerWorker.ONE_TIME_TAG, ExistingWorkPolicy.REPLACE, oneTimeWorkRequest)
    }

    private fun initializeBaseLayerPeriodicWorker(context: Context, constraints: Constraints) {
        LogManager.logDebug("initializeBaseLayerPeriodicWorker")

        val periodicWorkRequest = PeriodicWorkRequestBuilder<BaseLayerWorker>(24, TimeUnit.HOURS)
            .addTag(BaseLayerWorker.PERIODIC_TAG)
            .setConstraints(constraints)
            .setInitialDelay(90, TimeUnit.MINUTES)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 60, TimeUnit.SECONDS)
            .build()

        WorkManager
            .getInstance(context)
            .enqueueUniquePeriodicWork(
                BaseLayerWorker.PERIODIC_TAG,
                ExistingPeriodicWorkPolicy.KEEP,
                periodicWorkRequest
            )
    }

    fun initializePurgeOneTimeWorker(context: Context) {
        LogManager.logDebug("initializePurgeOneTimeWorker")

        val oneTimeWorkRequest = OneTimeWorkRequestBuilder<DatabasePurgeWorker>()
            .addTag(DatabasePurgeWorker.ONE_TIME_TAG)
            .build()

        // With no delay and no constraints, the purge can start as soon as WorkManager picks it
        // up; a second call while one is queued or running replaces it.
        WorkManager
            .getInstance(context)
            .enqueueUniqueWork(DatabasePurgeWorker.ONE_TIME_TAG, ExistingWorkPolicy.REPLACE, oneTimeWorkRequest)
    }

    private fun initializePurgePeriodicWorker(context: Context, constraints: Constraints) {
        LogManager.logDebug("initializePurgePeriodicWorker")

        val periodicWorkRequest = PeriodicWorkRequestBuilder<DatabasePurgeWorker>(24, TimeUnit.HOURS)
            .addTag(DatabasePurgeWorker.PERIODIC_TAG)
            .setConstraints(constraints)
            .setInitialDelay(60, TimeUnit.MINUTES)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 60, TimeUnit.SECONDS)
            .build()

        // KEEP leaves an existing purge chain alone, so a changed interval or delay here takes
        // effect only once that unique work is cancelled.
        WorkManager
            .getInstance(context)
            .enqueueUniquePeriodicWork(
                DatabasePurgeWorker.PERIODIC_TAG,
                ExistingPeriodicWorkPolicy.KEEP,
                periodicWorkRequest
            )
    }
}
