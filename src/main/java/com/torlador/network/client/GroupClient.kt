/*
 * Wraps the group membership endpoints of the user API. Each public suspend method calls a lazily
 * built Retrofit service inside callNeue, which yields an ApiResult. Fetch, add and remove turn
 * the server's member list into UserGroupMember objects, and any mapping failure is logged and
 * rethrown. Leave and join responses instead carry a user, which is written to the default Realm
 * in one transaction before the raw response is returned. Join also records a local login with the
 * device id sent in its request, and every call passes standardParams(1) as query parameters.
 */
package com.torlador.network.client

import android.util.MalformedJsonException

import com.torlador.deviceutility.DeviceManager
import com.torlador.model.domain.user.User
import com.torlador.model.domain.user.UserGroupMember
import com.torlador.model.manager.DatabaseManager
import com.torlador.model.provider.RepositoryProvider
import com.torlador.model_poko.request.account.AddToGroupRequest
import com.torlador.model_poko.request.account.JoinGroupSubmitPayloadRequest
import com.torlador.model_poko.response.account.JoinGroupSubmitPayloadResult
import com.torlador.model_poko.response.user.GroupMemberParentResult
import com.torlador.model_poko.response.user.UserLeaveGroupResult
import com.torlador.model_poko.response.user.UserResultNeue
import com.torlador.network.config.NetworkConfig
import com.torlador.network.model.ApiResult
import com.torlador.network.provider.RequestServiceProvider

import io.realm.Realm

import javax.inject.Inject

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

class GroupClient @Inject constructor() : BaseClient() {

    /**
     * Built on first use against NetworkConfig.baseUrlNeue and reused by every call after that.
     */
    private val service: GroupService by lazy {
        RequestServiceProvider.createRequestService(
            NetworkConfig.baseUrlNeue,
            GroupService::class.java
        )
    }

    suspend fun fetchGroup(): ApiResult<List<UserGroupMember>> {
        return callNeue {
            service.fetchGroup(standardParams(1))
                .let {
                    // Mapping errors are logged and rethrown rather than swallowed, so they still
                    // reach callNeue and end the call.
                    try {
                        UserGroupMember.map(it.members)
                    } catch (e: Throwable) {
                        logNetworkMappingException(e)
                        throw e
                    }
                }
        }
    }

    suspend fun addToGroup(email: String): ApiResult<List<UserGroupMember>> {
        return callNeue {
            service.addToGroup(standardParams(1), AddToGroupRequest(email))
                .let {
                    try {
                        UserGroupMember.map(it.members)
                    } catch (e: Throwable) {
                        logNetworkMappingException(e)
                        throw e
                    }
                }
        }
    }

    suspend fun removeFromGroup(type: String, id: Long): ApiResult<List<UserGroupMember>> {
        // The standard parameters are copied into a mutable map so user_type can be added as one
        // more query parameter beside them.
        val params = standardParams(1).toMutableMap()
        params["user_type"] = type

        return callNeue {
            // id fills the {groupId} segment of the DELETE path.
            service.removeFromGroup(id, params)
                .let {
                    try {
                        UserGroupMember.map(it.members)
                    } catch (e: Throwable) {
                        logNetworkMappingException(e)
                        throw e
                    }
                }
        }
    }

    suspend fun leaveGroup(): ApiResult<UserLeaveGroupResult> {
        return callNeue {
            // also hands back the original response, so callers receive the raw
            // UserLeaveGroupResult once the user has been stored locally.
            service.leaveGroup(standardParams(1)).also {
                // A response without a user fails the whole call instead of succeeding with
                // nothing saved.
                val user = it.user ?: throw MalformedJsonException("Invalid payload returned.")
                val realm = DatabaseManager.defaultRealm()
                try {
                    realm.beginTransaction()
                    realm.copyToRealmOrUpdate(User.mapNeue(realm, user))
                    realm.commitTransaction()
                } catch (e: Throwable) {
                    // Rolls back the open write so the Realm is not closed mid-transaction, then
                    // logs and rethrows the error.
                    realm.cancelTransaction()
                    logNetworkMappingException(e)
                    throw e
                } finally {
                    // Runs on both the success and failure paths, releasing the Realm instance
                    // obtained above.
                    realm.close()
                }
            }
        }
    }

    suspend fun joinGroupSubmitPayload(
        payload: String
    ): ApiResult<JoinGroupSubmitPayloadResult> {

        // The device id is generated once and sent in the request, and the same value is reused
        // for the local login after the response arrives.
        val request = JoinGroupSubmitPayloadRequest(
            payload,
            DeviceManager.generateDeviceId()
        )
        return callNeue {
            service.joinGroupSubmitPayload(standardParams(1), request)
                .also {
                    val user = it.user ?: throw MalformedJsonException("Invalid payload returned.")
                    val realm = DatabaseManager.defaultRealm()
                    try {
                        realm.beginTransaction()
                        // Unlike leaveGroup, mapping goes through mapUserNeue, which also performs
                        // the local login as part of this transaction.
                        realm.copyToRealmOrUpdate(mapUserNeue(realm, user, request.deviceId))
                        realm.commitTransaction()
                    } catch (e: Throwable) {
                        realm.cancelTransaction()
                        logNetworkMappingException(e)
                        throw e
                    } finally {
                        realm.close()
                    }
                }
        }
    }

    /**
     * Maps the server user and then calls loginLocal with the mapped token and id plus the given
     * device id. It runs while the caller's Realm transaction is open.
     */
    private fun mapUserNeue(realm: Realm, userResponse: UserResultNeue, deviceId: String): User {
        return User.mapNeue(realm, userResponse).apply {
            RepositoryProvider.user.loginLocal(this.token, this.id, deviceId)
        }
    }

    /**
     * Retrofit declarations with paths relative to the base URL. fetchGroup and addToGroup share
     * user/group and differ only by GET versus POST.
     */
    internal interface GroupService {
        @GET("user/group")
        suspend fun fetchGroup(
            @QueryMap standardParams: Map<String, String>
        ): GroupMemberParentResult

        @POST("user/group")
        suspend fun addToGroup(
            @QueryMap standardParams: Map<String, String>,
            @Body request: AddToGroupRequest
        ): GroupMemberParentResult

        @DELETE("user/group/{groupId}")
        suspend fun removeFromGroup(
            @Path("groupId") groupId: Long,
            @QueryMap params: Map<String, String>
        ): GroupMemberParentResult

        @POST("user/group/leave")
        suspend fun leaveGroup(
            @QueryMap standardParams: Map<String, String>
        ): UserLeaveGroupResult

        @POST("user/group/join/link/verify")
        suspend fun joinGroupSubmitPayload(
            @QueryMap standardParams: Map<String, String>,
            @Body request: JoinGroupSubmitPayloadRequest
        ): JoinGroupSubmitPayloadResult
    }
}
