/*
 * Runs two network requests, a promo-code submission through the user client and a default-trial
 * lookup through the meta client, and reports each through its own LiveData of ApiState. Each
 * method sets Dispatch, requests on the IO dispatcher, then switches to Main to set Success or
 * Error followed by Complete. Both methods must be called on the main thread, because LiveData
 * values are set there directly.
 */
package com.torlador.ui.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torlador.model_poko.response.account.SubmitPromoCodeResult
import com.torlador.network.client.MetaClient
import com.torlador.network.client.UserClient
import com.torlador.network.model.ApiResult
import com.torlador.ui.state.ApiState

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TrialViewModel @Inject internal constructor(
    private val userClient: UserClient,
    private val metaClient: MetaClient,
) : ViewModel() {

    private val _submitTrialCodeState =
        MutableLiveData<ApiState<SubmitPromoCodeResult>>()

    internal val submitTrialCodeState: LiveData<ApiState<SubmitPromoCodeResult>>
        get() = _submitTrialCodeState


    private val _fetchTrialState =
        MutableLiveData<ApiState<String>>()

    internal val fetchTrialCodeState: LiveData<ApiState<String>>
            get() = _fetchTrialState

    internal fun submitTrialCode(promoCode: String) {
        _submitTrialCodeState.value = ApiState.Dispatch
        // viewModelScope cancels this job when the ViewModel is cleared, so a late response is
        // never posted.
        viewModelScope.launch(Dispatchers.IO) {
            val result = userClient.submitPromoCode(promoCode)
            withContext(Dispatchers.Main) {
                when (result) {
                    is ApiResult.Success -> {
                        _submitTrialCodeState.value = ApiState.Success(ApiResult.Success(result.value))
                    }
                    is ApiResult.Error -> {
                        _submitTrialCodeState.value = ApiState.Error(result)
                    }
                }
                // Complete follows every outcome, so an observer attaching afterwards receives
                // only Complete, not the result.
                _submitTrialCodeState.value = ApiState.Complete
            }
        }
    }

    internal fun fetchTrialCode() {
        _fetchTrialState.value = ApiState.Dispatch
        viewModelScope.launch(Dispatchers.IO) {
            val result = metaClient.fetchDefaultTrial()
            withContext(Dispatchers.Main) {
                when (result) {
                    is ApiResult.Success -> {
                        // A missing defaultTrial or code still counts as success, with an empty
                        // string as the code.
                        val code = result.value.defaultTrial?.code ?: ""
                        _fetchTrialState.value = ApiState.Success(ApiResult.Success(code))
                    }
                    is ApiResult.Error -> {
                        _fetchTrialState.value = ApiState.Error(result)
                    }
                }
                _fetchTrialState.value = ApiState.Complete
            }
        }
    }
}
