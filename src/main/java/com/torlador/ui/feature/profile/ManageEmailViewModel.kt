/*
 * Holds the user's email subscriptions and the one treated as selected, and loads or changes them
 * through UserClient. Each call sets Dispatch on the calling thread and runs the request on the IO
 * dispatcher. Back on the main thread it replaces the list, re-derives the selection from the
 * reply, and emits Success or Error followed by Complete. Fetch and set report through separate
 * LiveData streams.
 */
package com.torlador.ui.feature.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torlador.model_poko.response.account.EmailSubscriptionResult
import com.torlador.network.client.UserClient
import com.torlador.network.model.ApiResult
import com.torlador.ui.state.ApiState
import com.torlador.utility.extensions.swap

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ManageEmailViewModel @Inject constructor(private val userClient: UserClient)
    : ViewModel() {

    internal var subscriptions: MutableList<EmailSubscriptionResult> = mutableListOf()
    internal var selectedSubscription: EmailSubscriptionResult? = null

    private val _fetchEmailSubscriptionsState = MutableLiveData<ApiState<MutableList<EmailSubscriptionResult>>>()
    internal val fetchEmailSubscriptionsState: LiveData<ApiState<MutableList<EmailSubscriptionResult>>>
        get() = _fetchEmailSubscriptionsState

    private val _setEmailSubscriptionsState = MutableLiveData<ApiState<MutableList<EmailSubscriptionResult>>>()
    internal val setEmailSubscriptionsState: LiveData<ApiState<MutableList<EmailSubscriptionResult>>>
        get() = _setEmailSubscriptionsState

    /**
     * Observers see Dispatch, then Success or Error, then Complete.
     */
    internal fun fetchEmailSubscriptions() {
        // Assigned through value, which is synchronous, so this method must be called on the main
        // thread.
        _fetchEmailSubscriptionsState.value = ApiState.Dispatch

        // Only the network request runs off the main thread; list, selection and LiveData changes
        // all happen back on Main.
        viewModelScope.launch(Dispatchers.IO) {
            val result = userClient.fetchEmailSubscriptions()
            withContext(Dispatchers.Main) {
                if (result is ApiResult.Success) {
                    // A null list from the server becomes an empty one. The subscriptions property
                    // is never reassigned, and the Success below wraps this same list object.
                    subscriptions.swap((result.value.subscriptions
                        ?: mutableListOf<EmailSubscriptionResult>().toList()).toMutableList())
                    // The first subscribed entry wins: for [A unsubscribed, B subscribed, C
                    // subscribed] the selection is B, and if none is subscribed it becomes null.
                    selectedSubscription = subscriptions.firstOrNull { it.isSubscribed }
                    _fetchEmailSubscriptionsState.value = ApiState.Success(ApiResult.Success(subscriptions))
                } else if (result is ApiResult.Error) {
                    _fetchEmailSubscriptionsState.value = ApiState.Error(result)
                }
                // Emitted after Success or Error, and emitted alone when the result is neither.
                _fetchEmailSubscriptionsState.value = ApiState.Complete
            }
        }
    }

    internal fun setEmailSubscription(subscription: EmailSubscriptionResult) {
        _setEmailSubscriptionsState.value = ApiState.Dispatch
        // The selection is set before the request runs; on an error it is not re-derived and keeps
        // this value.
        selectedSubscription = subscription

        viewModelScope.launch(Dispatchers.IO) {
            // Only the chosen subscription's id is sent, as a one-element list.
            val result = userClient.setEmailSubscriptions(listOf(subscription.id))
            withContext(Dispatchers.Main) {
                if (result is ApiResult.Success) {
                    subscriptions.swap((result.value.subscriptions
                        ?: mutableListOf<EmailSubscriptionResult>().toList()).toMutableList())
                    // Applies the same first-subscribed rule as the fetch, now to the server's
                    // reply, so the reply's selection overrides the one set above.
                    selectedSubscription = subscriptions.firstOrNull { it.isSubscribed }
                    _setEmailSubscriptionsState.value = ApiState.Success(ApiResult.Success(subscriptions))
                } else if (result is ApiResult.Error) {
                    _setEmailSubscriptionsState.value = ApiState.Error(result)
                }
                _setEmailSubscriptionsState.value = ApiState.Complete
            }
        }
    }
}
