/*
 * Holds the state for the subscription upgrade screen and reports the start and end of an in-app
 * purchase to analytics. The screen reads the privacy and terms links from remote config and the
 * user from the repository, and sets source, showOnboard and skuDetails directly. Each persist
 * method builds an event from source, sends it on the IO dispatcher inside viewModelScope, then
 * logs the outcome on Main. Clearing the ViewModel cancels any send still in flight.
 */
package com.torlador.ui.feature.subscription

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrano.android.core.log.LogManager
import com.torlador.model.domain.user.UserModel
import com.torlador.model.domain.user.UserRepository
import com.torlador.model_poko.request.AnalyticsRequest
import com.torlador.network.client.AnalyticsClient
import com.torlador.network.client.UserClient
import com.torlador.network.model.ApiResult
import com.torlador.ui.feature.iap.BillingProvider
import com.torlador.ui.remoteconfig.RemoteConfigManager
import com.torlador.ui.remoteconfig.RemoteKeyConfig
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *
 * The Open Summit ViewModel
 * for upgrading the current user to a subscription
 *
 * [userRepository] [UserRepository]
 * [analyticsClient] [AnalyticsClient]
 * [userClient] [UserClient]
 *
 */

class AllAccessViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val analyticsClient: AnalyticsClient,
    internal val userClient: UserClient
) : ViewModel() {

// Endpoint
    internal fun fetchPrivacyPolicyUrl(): String =
        RemoteConfigManager.fetchStringValue(RemoteKeyConfig.urlPrivacyPolicy)


    internal fun fetchTermsOfUseUrl(): String =
        RemoteConfigManager.fetchStringValue(RemoteKeyConfig.urlTermsOfUse)

// Data Model
    fun currentUser() : UserModel? {
        // May return null. The begin event then goes out with no user id.
        return userRepository.currentUserViewModel()
    }
    internal var items: List<UpgradeItem> = UpgradeItem.defaultItems()

    /**
     * Stays "unknown" unless the screen sets it before a persist method runs, because each event
     * copies it when the method is called.
     */
    internal var source: String = "unknown"
    internal var showOnboard: Boolean = false
    internal var skuDetails: List<BillingProvider.SkuDetails> = emptyList()


    /**
     * Sends the upgrade begin analytics event
     * and logs whether it was delivered.
     */
    internal fun persistIapBeginEvent() {
        LogManager.logInfo(" *** IAB API LOG ANALYTICS BEGIN ***")
        val user = currentUser()
        // The begin event carries the user id, or null when there is no current user. The complete
        // event leaves it out.
        val event =
            AnalyticsRequest("upgrade_begin", source, user?.id)

        // Runs the network send off the main thread. The method returns at once, before any result
        // is known.
        viewModelScope.launch(Dispatchers.IO) {
            val result = analyticsClient.sendEvent(event)
            withContext(Dispatchers.Main) {
                when (result) {
                    is ApiResult.Success -> {
                        LogManager.logInfo(" *** IAB API LOG ANALYTICS BEGIN SUCCESS ***")
                    }
                    else -> {
                        // Only Error results are logged as failures. Any other non-Success result
                        // produces no log line.
                        if(result is ApiResult.Error)
                            LogManager.logError(" *** IAB API LOG ANALYTICS BEGIN FAILURE ***")

                    }
                }
            }
        }
    }

    /**
     * Sends the upgrade complete analytics event
     * and logs whether it was delivered.
     */
    internal fun persistIapCompleteEvent() {
        LogManager.logInfo(" *** IAB API LOG ANALYTICS COMPLETE ***")
        // Built from the event name and source only, so no user id is sent here.
        val event = AnalyticsRequest("upgrade_complete", source)
        viewModelScope.launch(Dispatchers.IO) {
            val result = analyticsClient.sendEvent(event)
            // Moves back to Main only to log, mirroring the begin event's handling.
            withContext(Dispatchers.Main) {
                when (result) {
                    is ApiResult.Success -> {
                        LogManager.logInfo(" *** IAB API LOG ANALYTICS COMPLETE SUCCESS ***")
                    }
                    else -> {
                        if(result is ApiResult.Error)
                            LogManager.logError(" *** IAB API LOG ANALYTICS COMPLETE FAILURE ***")
                    }
                }
            }
        }
    }

}
