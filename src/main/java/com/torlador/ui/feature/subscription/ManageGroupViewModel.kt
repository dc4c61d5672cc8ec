/*
 * Holds a group's member list and runs the fetch, add and remove calls against GroupClient on the
 * IO dispatcher. Each call then switches to Main and, on success, replaces `group` with the
 * returned members, with the current user put first. Each operation publishes its progress on its
 * own LiveData as Dispatch, then Success or Error, then Complete. `addToGroup` first checks the
 * email, reporting through `validationState`, and makes no network call when the check fails.
 * `group` is shared by all three operations, so whichever successful call finishes last decides
 * its contents.
 */
package com.torlador.ui.feature.subscription

import android.text.TextUtils
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torlador.model.domain.user.UserGroupMember
import com.torlador.model.domain.user.UserModel
import com.torlador.model.domain.user.UserRepository
import com.torlador.network.client.GroupClient
import com.torlador.network.model.ApiResult
import com.torlador.ui.state.ApiState
import com.torlador.ui.state.ValidationState
import com.torlador.utility.extensions.isValidEmail
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ManageGroupViewModel @Inject constructor(
    private val repository: UserRepository,
    private val client: GroupClient
) : ViewModel() {

    /**
     * Starts empty until a call succeeds, and is replaced whole each time a call succeeds.
     */
    @VisibleForTesting
    internal var group: List<UserGroupMember> = emptyList()

    private val _validationState = MutableLiveData<ValidationState>()
    @VisibleForTesting
    internal val validationState: LiveData<ValidationState> = _validationState

    private val _removeFromGroupState = MutableLiveData<ApiState<List<UserGroupMember>>?>()
    @VisibleForTesting
    internal val removeFromGroupState: LiveData<ApiState<List<UserGroupMember>>?> = _removeFromGroupState

    private val _addToGroupState = MutableLiveData<ApiState<List<UserGroupMember>>?>()
    @VisibleForTesting
    internal val addToGroupState: LiveData<ApiState<List<UserGroupMember>>?> = _addToGroupState

    private val _fetchGroupState = MutableLiveData<ApiState<List<UserGroupMember>>?>()
    @VisibleForTesting
    internal val fetchGroupState: LiveData<ApiState<List<UserGroupMember>>?> = _fetchGroupState

    @VisibleForTesting
    internal fun currentUser(): UserModel? = repository.currentUserViewModel()

    // Puts the current user, if any, at the head of the member list.
    private fun buildFullGroup(members: List<UserGroupMember>): List<UserGroupMember> {
        // With no current user, the server list is used as it is and no self entry is added.
        val user = currentUser() ?: return members

        // Example: the server returns two members, so the result holds three, led by an Active
        // entry with self = true that is built from the user's id and email.
        return mutableListOf<UserGroupMember>(
            UserGroupMember(
                id = user.id,
                email = user.email,
                type = UserGroupMember.GroupMemberType.Active,
                self = true
            )
        ).apply { addAll(members) }
    }

    @VisibleForTesting
    internal fun isValid(email: String): Boolean = when {
        // The email must be non-empty and also pass the format check.
        TextUtils.isEmpty(email).not() && email.isValidEmail() -> {
            _validationState.value = ValidationState.Valid
            true
        }

        else -> {
            // The same message covers both empty and badly formed input, and returning false stops
            // `addToGroup` before any request.
            _validationState.value = ValidationState.Invalid("A valid email address is required")
            false
        }
    }

    @VisibleForTesting
    internal fun removeFromGroup(groupMember: UserGroupMember) {
        // LiveData.value must be set on the main thread, so this method has to be called from it;
        // Dispatch is published before the request starts.
        this._removeFromGroupState.value = ApiState.Dispatch
        viewModelScope.launch(Dispatchers.IO) {
            // The member's type is sent as its `value` together with its id.
            val result: ApiResult<List<UserGroupMember>> = client.removeFromGroup(
                type = groupMember.type.value,
                id = groupMember.id
            )

            // Returns to Main because the LiveData values below are set directly.
            withContext(Dispatchers.Main) {

                // A result that is neither Success nor Error publishes no outcome, so only
                // Complete follows Dispatch.
                if (result is ApiResult.Success) {
                    group = buildFullGroup(result.value)
                    _removeFromGroupState.value = ApiState.Success(result)
                } else if (result is ApiResult.Error) {
                    _removeFromGroupState.value = ApiState.Error(result)
                }

                // Complete replaces the outcome at once, so an observer that is not active at that
                // moment sees only Complete.
                _removeFromGroupState.value = ApiState.Complete
            }
        }
    }

    @VisibleForTesting
    internal fun addToGroup(email: String) {
        // On an invalid email, `addToGroupState` is left untouched and only `validationState`
        // changes.
        if (!isValid(email)) return

        this._addToGroupState.value = ApiState.Dispatch
        viewModelScope.launch(Dispatchers.IO) {
            val result: ApiResult<List<UserGroupMember>> = client.addToGroup(email)

            withContext(Dispatchers.Main) {

                if (result is ApiResult.Success) {
                    group = buildFullGroup(result.value)
                    _addToGroupState.value = ApiState.Success(result)
                } else if (result is ApiResult.Error) {
                    _addToGroupState.value = ApiState.Error(result)
                }

                _addToGroupState.value = ApiState.Complete
            }
        }
    }

    @VisibleForTesting
    internal fun fetchGroup() {
        // Follows the same Dispatch, outcome, Complete sequence as the add and remove calls.
        this._fetchGroupState.value = ApiState.Dispatch
        viewModelScope.launch(Dispatchers.IO) {
            val result: ApiResult<List<UserGroupMember>> = client.fetchGroup()

            withContext(Dispatchers.Main) {

                if (result is ApiResult.Success) {
                    group = buildFullGroup(result.value)
                    _fetchGroupState.value = ApiState.Success(result)
                } else if (result is ApiResult.Error) {
                    _fetchGroupState.value = ApiState.Error(result)
                }

                _fetchGroupState.value = ApiState.Complete
            }
        }
    }
}
