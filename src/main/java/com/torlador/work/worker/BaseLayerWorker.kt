/*
 * Downloads base layer maps in the background and turns the client's result into a WorkManager
 * outcome. Hilt supplies the MapClient, while WorkManager supplies the context and parameters
 * through assisted injection.
 */
package com.torlador.work.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.zalrano.android.core.log.LogManager
import com.torlador.network.client.MapClient
import com.torlador.network.model.ApiResult
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches base layer maps through the [MapClient].
 */
@HiltWorker
class BaseLayerWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val mapClient: MapClient,
) : CoroutineWorker(appContext, workerParams) {

    companion object {
        /**
         * TorlaDorWorkManager uses each constant as both tag and unique work name.
         */
        const val ONE_TIME_TAG = "BaseLayerWorkerOneTime"
        const val PERIODIC_TAG = "BaseLayerWorkerPeriodic"
    }

    override suspend fun doWork(): Result = withContext(context = Dispatchers.IO) {
        LogManager.logDebug("BaseLayerWorker.doWork")

        val result = mapClient.fetchMapBaseLayers()

        // An error becomes failure rather than retry, so a one-time run ends there and a periodic
        // one waits for its next interval.
        return@withContext when (result) {
            is ApiResult.Success -> {
                Result.success()
            }
            is ApiResult.Error -> {
                Result.failure()
            }
        }
    }
}
