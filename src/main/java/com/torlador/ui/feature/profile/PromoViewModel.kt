/*
 * Validates a promo code and submits it through UserClient, publishing the results as LiveData for
 * PromoActivity. submitPromoCode first runs isValid, which sets the validation state on every
 * call. If the code is valid, it emits Dispatch and calls the client on the IO dispatcher. It then
 * switches to the main thread to emit Success or Error, followed by Complete.
 */
package com.torlador.ui.feature.profile

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torlador.model_poko.response.account.SubmitPromoCodeResult
import com.torlador.network.client.UserClient
import com.torlador.network.model.ApiResult
import com.torlador.ui.state.ApiState
import com.torlador.ui.state.ValidationState
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

@HiltViewModel
class PromoViewModel @Inject constructor(
    private val userClient: UserClient,
) : ViewModel() {

    private val _validationState = MutableLiveData<ValidationState>()
    internal val validationState: LiveData<ValidationState> = _validationState

    private val _submitPromoCodeState = MutableLiveData<ApiState<SubmitPromoCodeResult>>()
    internal val submitPromoCodeState: LiveData<ApiState<SubmitPromoCodeResult>> = _submitPromoCodeState

    internal fun isValid(promoCode: String): Boolean {
        // TextUtils.isEmpty rejects only null or zero-length text, so whitespace such as " "
        // passes and is sent.
        if (TextUtils.isEmpty(promoCode)) {
            _validationState.value = ValidationState.Invalid("Promo code is required")
            return false
        }

        _validationState.value = ValidationState.Valid
        return true
    }

    internal fun submitPromoCode(promoCode: String) {
        if (!isValid(promoCode)) return

        _submitPromoCodeState.value = ApiState.Dispatch

        viewModelScope.launch(Dispatchers.IO) {
            val response = userClient.submitPromoCode(promoCode)
            // LiveData.value may only be set on the main thread, so results are set from here.
            // Setting them in sequence means observers see Success or Error before Complete.
            withContext(Dispatchers.Main) {
                when(response) {
                    is ApiResult.Success -> {
                        _submitPromoCodeState.value = ApiState.Success(ApiResult.Success(response.value))
                    }
                    is ApiResult.Error -> {
                        _submitPromoCodeState.value = ApiState.Error(response)
                    }
                }
                _submitPromoCodeState.value = ApiState.Complete
            }
        }
    }
}
