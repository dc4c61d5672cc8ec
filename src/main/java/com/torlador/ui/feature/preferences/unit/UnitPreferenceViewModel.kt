/*
 * Holds the user's chosen unit type, loads it from the server and saves changes back. Both
 * requests run on the IO dispatcher and then switch to Main to publish LiveData. Each request's
 * LiveData gets Dispatch, then Success or Error, then Complete. A successful response overwrites
 * selectedUnit with the unit the server returned.
 */
package com.torlador.ui.feature.preferences.unit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrano.android.core.unit.UnitSettings
import com.zalrano.android.core.unit.UnitType
import com.torlador.model.domain.user.UserModel
import com.torlador.network.client.UserClient
import com.torlador.network.model.ApiResult
import com.torlador.ui.state.ApiState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UnitPreferenceViewModel @Inject constructor(
    private val userClient: UserClient
) : ViewModel() {

    /**
     * Starts from UnitType.current() until a fetch or an update succeeds.
     */
    private var selectedUnit: UnitType = UnitType.current()

    private val _fetchUserUnitState = MutableLiveData<ApiState<UserModel>>()
    internal val fetchUnitState: LiveData<ApiState<UserModel>> = _fetchUserUnitState

    private val _setUnitState = MutableLiveData<ApiState<UserModel>>()
    internal val setUnitState: LiveData<ApiState<UserModel>> = _setUnitState

    internal fun fetchCurrentUnit(): UnitType = selectedUnit
    /**
     * Sets selectedUnit and UnitSettings before the request is sent, so the local change stays
     * even if the update fails. On success selectedUnit takes the server's unit, but UnitSettings
     * is not set again.
     */
    internal fun updateUnit(unit: UnitType) {
        selectedUnit = unit
        UnitSettings.unitType = selectedUnit
        persistUserUnit(unit)
    }
    /**
     * All enum constants, in declaration order.
     */
    internal fun fetchAllUnits(): List<UnitType> = UnitType.values().toList()

    internal fun fetchUserUnit() {
        // LiveData.setValue must run on the main thread, so this method must be called from it.
        // Results switch back to Main for the same reason.
        _fetchUserUnitState.value = ApiState.Dispatch
        viewModelScope.launch(Dispatchers.IO) {
            val result = userClient.fetchUserNeue()
            withContext(Dispatchers.Main) {
                when (result) {
                    is ApiResult.Success -> {
                        selectedUnit = result.value.unit
                        _fetchUserUnitState.value = ApiState.Success(ApiResult.Success(result.value))
                    }
                    is ApiResult.Error -> {
                        _fetchUserUnitState.value = ApiState.Error(result)
                    }
                }
                // Set after either branch, so observers always see Complete after Success or
                // Error.
                _fetchUserUnitState.value = ApiState.Complete
            }
        }
    }

    private fun persistUserUnit(unit: UnitType) {
        // Follows the same Dispatch, result, Complete sequence as fetchUserUnit, but on
        // setUnitState.
        _setUnitState.value = ApiState.Dispatch
        viewModelScope.launch(Dispatchers.IO) {
            val result = userClient.updateUserUnits(unit)
            withContext(Dispatchers.Main) {
                when (result) {
                    is ApiResult.Success -> {
                        selectedUnit = result.value.unit
                        _setUnitState.value = ApiState.Success(ApiResult.Success(result.value))
                    }
                    is ApiResult.Error -> {
                        _setUnitState.value = ApiState.Error(result)
                    }
                }
                _setUnitState.value = ApiState.Complete
            }
        }
    }
}
