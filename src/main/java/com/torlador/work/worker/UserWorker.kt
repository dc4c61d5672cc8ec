/*
 * Runs as a Hilt-injected WorkManager coroutine worker that fetches user data through
 * UserClient.fetchUserNeueBackground. On the IO dispatcher it first checks login state in
 * RepositoryProvider and makes no request when no user is logged in. Otherwise it maps the
 * returned ApiResult onto a WorkManager Result.
 */
package com.torlador.work.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.zalrano.android.core.log.LogManager
import com.torlador.model.provider.RepositoryProvider
import com.torlador.network.client.UserClient
import com.torlador.network.model.ApiResult
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@HiltWorker
class UserWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val userClient: UserClient,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result =
        withContext(Dispatchers.IO) {
            LogManager.logDebug("UserWorker.doWork")
            // Nothing to refresh when no user is logged in
            if (!RepositoryProvider.user.isLoggedIn) {
                // Returning success here means a logged-out state never marks the work as failed.
                return@withContext Result.success()
            }

            val userResult = userClient.fetchUserNeueBackground()

            // Any payload carried by Success is not used here, and Error maps to failure rather
            // than retry.
            return@withContext when(userResult) {
                is ApiResult.Success -> Result.success()
                is ApiResult.Error -> Result.failure()
            }
        }

    companion object {
        internal const val ONE_TIME_TAG = "UserWorkerOneTime"
        internal const val PERIODIC_TAG = "UserWorkerPeriodic"
    }
}
