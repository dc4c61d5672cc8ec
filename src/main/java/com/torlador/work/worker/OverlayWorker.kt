/*
 * Runs as a Hilt-injected WorkManager coroutine worker that turns a JSON list of overlay network
 * configs from its input data into one MapClient fetch. On the IO dispatcher it reads the string,
 * deserializes it with Gson and a TypeToken, and maps the returned ApiResult directly onto a
 * WorkManager Result.
 */
package com.torlador.work.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.zalrano.android.core.log.LogManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torlador.model_poko.request.map.OverlayNetworkConfigRequest
import com.torlador.network.client.MapClient
import com.torlador.network.model.ApiResult
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Background worker that fetches the overlay map sources described by the
 * List<OverlayNetworkConfigRequest> passed as JSON in its input data.
 */
@HiltWorker
class OverlayWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val mapClient: MapClient,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result =
        withContext(Dispatchers.IO) {
            LogManager.logDebug("OverlayWorker.doWork")
            // Whoever enqueues this work must store the serialized list under OVERLAY_PARAMS,
            // because getString returns null when that key is absent.
            val mapParamsJson = inputData.getString(OVERLAY_PARAMS)

            // Create the type TypeToken for List<OverlayNetworkConfigRequest>
            val type = object : TypeToken<List<OverlayNetworkConfigRequest>>() {}.type

            // Deserialize JSON back to List<OverlayNetworkConfigRequest> using Gson
            val networkParams: List<OverlayNetworkConfigRequest> = Gson().fromJson(mapParamsJson, type)

            val apiOutput = mapClient.fetchMapSources(networkParams)

            // The outcome depends only on which ApiResult type comes back: Error becomes
            // Result.failure, so WorkManager marks the run failed rather than rescheduling it with
            // backoff as Result.retry would.
            when( apiOutput ){
                is ApiResult.Success ->{
                    return@withContext Result.success()
                }
                is ApiResult.Error -> return@withContext Result.failure()
            }



        }

    companion object {
        internal const val OVERLAY_PARAMS = "Overlay_Params"
        internal const val ONE_TIME_TAG = "OverlayWorkerOneTime"
        internal const val PERIODIC_TAG = "OverlayWorkerPeriodic"
    }
}
