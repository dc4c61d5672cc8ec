/*
 * Backs a plan-change screen that fills in source, selection and skuDetails on entry, reads the
 * legal page URLs from remote config, and reports begin and complete analytics events. Each event
 * method builds its AnalyticsRequest on the calling thread from the current source, sends it on
 * the IO dispatcher inside viewModelScope, then switches to Main to log success or failure.
 * Because the sends live in viewModelScope, a pending send is cancelled when the ViewModel is
 * cleared.
 */
package com.torlador.ui.feature.subscription

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrano.android.core.log.LogManager
import com.torlador.model.domain.user.UserModel
import com.torlador.model.domain.user.UserRepository
import com.torlador.model_poko.request.AnalyticsRequest
import com.torlador.network.client.AnalyticsClient
import com.torlador.network.model.ApiResult
import com.torlador.ui.feature.iap.BillingProvider
import com.torlador.ui.feature.iap.PurchaseSelection
import com.torlador.ui.remoteconfig.RemoteConfigManager
import com.torlador.ui.remoteconfig.RemoteKeyConfig
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChangePlanViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val analyticsClient: AnalyticsClient
): ViewModel() {
    // Data from Screen Entry
    internal var source = "unknown"
    internal var selection:  PurchaseSelection = PurchaseSelection.None
    internal var skuDetails: List<BillingProvider.SkuDetails> = emptyList()

    internal fun fetchPrivacyPolicyUrl(): String {
        // The URL comes straight from remote config with no fallback here, so the result is
        // whatever value that key holds.
        return RemoteConfigManager.fetchStringValue(RemoteKeyConfig.urlPrivacyPolicy)
    }

    internal fun fetchTermsOfUseUrl(): String {
        return RemoteConfigManager.fetchStringValue(RemoteKeyConfig.urlTermsOfUse)
    }

    fun currentUser(): UserModel? {
        return userRepository.currentUserViewModel()
    }

    // Beginning Screen Analytics
    internal fun persistIapBeginEvent() {
        LogManager.logInfo(" *** IAB API LOG ANALYTICS BEGIN ***")

        val user = currentUser()
        // The source is read at call time, so the screen must set it before calling this.
        // detailTwo is null when there is no current user.
        val analyticsData = AnalyticsRequest(type = "change_begin", detailOne = source, detailTwo = user?.id)

        // The network call runs off the main thread, and this method returns before the send
        // finishes.
        viewModelScope.launch(Dispatchers.IO) {
            val result = analyticsClient.sendEvent(analyticsData)
            // Only the logging of the outcome runs on Main; the result is not passed back to the
            // screen.
            withContext(Dispatchers.Main) {
                when (result) {
                    is ApiResult.Success -> {
                        LogManager.logInfo(" *** IAB API LOG ANALYTICS BEGIN SUCCESS ***")
                    }

                    is ApiResult.Error -> {
                        LogManager.logError(" *** IAB API LOG ANALYTICS BEGIN FAILURE ***")
                    }
                }
            }
        }
    }

    // Completion Screen Analytics
    internal fun persistIapCompleteEvent() {
        LogManager.logInfo("*** IAB API LOG ANALYTICS COMPLETE ***")

        // Unlike the begin event, this request carries no user id, only the source.
        val analyticsData = AnalyticsRequest(type = "change_complete", detailOne = source)

        viewModelScope.launch(Dispatchers.IO) {
            val result = analyticsClient.sendEvent(analyticsData)
            withContext(Dispatchers.Main) {
                when (result) {
                    is ApiResult.Success -> {
                        LogManager.logInfo(" *** IAB API LOG ANALYTICS COMPLETE SUCCESS ***")
                    }

                    is ApiResult.Error -> {
                        LogManager.logError(" *** IAB API LOG ANALYTICS COMPLETE FAILURE ***")
                    }
                }
            }
        }
    }

}
