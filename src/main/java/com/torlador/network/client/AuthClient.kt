/*
 * Wraps the account and authentication HTTP endpoints and, for the flows that return a user,
 * stores that user in the local Realm database. Each public suspend function builds a request
 * body, calls the matching method of the private Retrofit interface through the lazily created
 * service, and runs the work inside callNeue, whose block value is the returned ApiResult payload.
 * The link-verify, password-login and reset-verify flows generate one device id before the
 * request, send it in the body, and then pass it to mapUserNeue, which maps the returned user and
 * records the local login inside an open Realm transaction. Logout reverses this by clearing local
 * login state and the request cache before notifying the server.
 */
package com.torlador.network.client

import android.util.MalformedJsonException

import com.torlador.deviceutility.DeviceManager
import com.torlador.model.domain.user.User
import com.torlador.model.domain.user.UserModel
import com.torlador.model.domain.user.UserSettings
import com.torlador.model.manager.DatabaseManager
import com.torlador.model.provider.RepositoryProvider
import com.torlador.model_poko.request.account.ChangePasswordRequest
import com.torlador.model_poko.request.authentication.LoginRequestLinkRequest
import com.torlador.model_poko.request.authentication.LoginSubmitEmailRequest
import com.torlador.model_poko.request.authentication.LoginSubmitPasswordRequest
import com.torlador.model_poko.request.authentication.LoginSubmitPayloadRequest
import com.torlador.model_poko.request.authentication.LogoutRequest
import com.torlador.model_poko.request.authentication.RegisterRequestLinkRequest
import com.torlador.model_poko.request.authentication.RegisterSubmitEmailRequest
import com.torlador.model_poko.request.authentication.RegisterSubmitPayloadRequest
import com.torlador.model_poko.request.authentication.ResetPasswordRequest
import com.torlador.model_poko.request.authentication.ResetPasswordVerifyRequest
import com.torlador.model_poko.response.account.ChangePasswordResult
import com.torlador.model_poko.response.authentication.LoginRequestLinkResult
import com.torlador.model_poko.response.authentication.LoginSubmitEmailResult
import com.torlador.model_poko.response.authentication.LoginSubmitPayloadResult
import com.torlador.model_poko.response.authentication.RegisterRequestLinkResult
import com.torlador.model_poko.response.authentication.RegisterSubmitEmailResult
import com.torlador.model_poko.response.authentication.RegisterSubmitPayloadResult
import com.torlador.model_poko.response.authentication.ResetPasswordRequestLinkResult
import com.torlador.model_poko.response.authentication.ResetPasswordVerifyResult
import com.torlador.model_poko.response.user.UserParentResult
import com.torlador.model_poko.response.user.UserResultNeue
import com.torlador.network.config.NetworkConfig
import com.torlador.network.model.ApiResult
import com.torlador.network.model.Empty
import com.torlador.network.provider.RequestServiceProvider

import io.realm.Realm

import javax.inject.Inject

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * This class defines the API for all the endpoints
 * related to authentication.
 * Path: /user/...
 */
class AuthClient @Inject constructor() : BaseClient() {

    // region Private Properties

    private val service: AuthService by lazy {
        // Built on first use, so the base URL and provider are read only when the first endpoint
        // is called, and then reused for every call.
        RequestServiceProvider.createRequestService(
            NetworkConfig.baseUrlNeue,
            AuthService::class.java
        )
    }

    // endregion

    // region Public Functions

    suspend fun loginRequestLink(email: String): ApiResult<LoginRequestLinkResult> =
        callNeue {
            // Sends only the email; nothing is written locally, and the server's result is
            // returned as is.
            service.loginRequestLink(
                standardParams(1),
                LoginRequestLinkRequest(email)
            )
        }

    suspend fun loginSubmitEmail(email: String): ApiResult<LoginSubmitEmailResult> =
        callNeue {
            service.loginSubmitEmail(
                standardParams(1),
                LoginSubmitEmailRequest(email)
            )
        }

    /**
     * The device id is generated outside the callNeue block, so the value sent to the server and
     * the value stored locally are the same string.
     */
    suspend fun loginSubmitLinkPayload(payload: String): ApiResult<LoginSubmitPayloadResult> {
        val requestBody = LoginSubmitPayloadRequest(
            payload,
            DeviceManager.generateDeviceId()
        )

        return callNeue {
            val result = service.loginSubmitLinkPayload(
                standardParams(1),
                requestBody
            )
            // A response without a user is turned into an exception inside the block, so nothing
            // is stored and the failure goes through callNeue like any other error.
            val user = result.user ?: throw MalformedJsonException("Invalid payload returned.")
            val realm = DatabaseManager.defaultRealm()

            // The write happens in one transaction; on any Throwable it is cancelled, logged and
            // rethrown, and the finally block always closes the realm opened just above.
            try {
                realm.beginTransaction()
                // mapUserNeue records the local login before the user is copied, so both steps
                // fall inside this transaction.
                realm.copyToRealmOrUpdate(mapUserNeue(realm, user, requestBody.deviceId))
                realm.commitTransaction()
            } catch (e: Throwable) {
                realm.cancelTransaction()
                logNetworkMappingException(e)
                throw e
            } finally {
                realm.close()
            }

            result
        }
    }

    /**
     * Unlike the other login paths, this returns a view model built from the stored user, not the
     * raw server result.
     */
    suspend fun loginSubmitPassword(email: String, password: String): ApiResult<UserModel> {
        val requestBody = LoginSubmitPasswordRequest(
            email,
            password,
            DeviceManager.generateDeviceId()
        )

        return callNeue {
            val result = service.loginSubmitPassword(
                standardParams(1),
                requestBody
            )
            // Assigned only on the success path; every other path rethrows, so it is always set
            // when returned.
            var userModel: UserModel
            val user= result.user ?: throw MalformedJsonException("Invalid payload returned.")
            val realm = DatabaseManager.defaultRealm()

            try {
                realm.beginTransaction()
                val dbUser = mapUserNeue(realm, user, requestBody.deviceId)
                realm.copyToRealmOrUpdate(dbUser)
                realm.commitTransaction()
                // Mapping runs after commit but before the finally closes the realm.
                userModel = dbUser.toMappedViewModel()
            } catch (e: Throwable) {
                // Needed because toMappedViewModel runs after commit; if it throws, no transaction
                // is open and cancelling one would itself fail.
                if (realm.isInTransaction) realm.cancelTransaction()
                logNetworkMappingException(e)
                throw e
            } finally {
                realm.close()
            }

            userModel
        }
    }

    suspend fun registerRequestLink(
        email: String,
        trialRequested: Boolean
    ): ApiResult<RegisterRequestLinkResult> =
        callNeue {
            service.registerRequestLink(
                standardParams(1),
                RegisterRequestLinkRequest(
                    email,
                    trialRequested
                )
            )
        }


    suspend fun registerSubmitEmail(
        email: String,
        trialRequested: Boolean
    ): ApiResult<RegisterSubmitEmailResult> =
        callNeue {
            // Posts to the same endpoint path as registerRequestLink, with a
            // RegisterSubmitEmailRequest body.
            service.registerSubmitEmail(
                standardParams(1),
                RegisterSubmitEmailRequest(
                    email,
                    trialRequested
                )
            )
        }

    suspend fun registerSubmitLinkPayload(
        payload: String,
        trialRequested: Boolean
    ): ApiResult<RegisterSubmitPayloadResult> {
        // Same pattern as loginSubmitLinkPayload, with the trial flag added to the request body.
        val requestBody = RegisterSubmitPayloadRequest(
            payload,
            trialRequested,
            DeviceManager.generateDeviceId()
        )

        return callNeue {
            val result = service.registerSubmitLinkPayload(
                standardParams(1),
                requestBody
            )
            val user = result.user ?: throw MalformedJsonException("Invalid payload returned.")
            val realm = DatabaseManager.defaultRealm()

            try {
                realm.beginTransaction()
                realm.copyToRealmOrUpdate(mapUserNeue(realm, user, requestBody.deviceId))
                realm.commitTransaction()
            } catch (e: Throwable) {
                realm.cancelTransaction()
                logNetworkMappingException(e)
                throw e
            } finally {
                realm.close()
            }

            result
        }
    }

    /**
     * Sends the stored UserSettings.deviceId, not a newly generated one.
     */
    suspend fun logout(): ApiResult<Empty> =
        callNeue {
            // Local logout and cache clearing run before the request, so local state is already
            // cleared if the request later fails.
            RepositoryProvider.user.logoutLocal()
            RequestServiceProvider.clearCache()
            // Because the interface returns Response<Unit>, Retrofit does not throw on a non-2xx
            // status here; the response is discarded and Empty is returned either way.
            service.logout(
                standardParams(1),
                LogoutRequest(UserSettings.deviceId)
            )

            Empty()
        }

    /**
     * Requests the reset link by email only; the later verify step carries the payload and new
     * password.
     */
    suspend fun resetPasswordSubmit(email: String): ApiResult<ResetPasswordRequestLinkResult> =
        callNeue {
            service.submitResetPassword(
                standardParams(1),
                ResetPasswordRequest(email)
            )
        }

    /**
     * A successful verification also logs the user in: the returned user is stored and recorded
     * with a new device id, as in the login flows.
     */
    suspend fun resetPasswordVerify(
        payload: String,
        password: String
    ): ApiResult<ResetPasswordVerifyResult> {
        val requestBody = ResetPasswordVerifyRequest(
            payload,
            password,
            DeviceManager.generateDeviceId()
        )

        return callNeue {
            val result = service.verifyResetPassword(
                standardParams(1),
                requestBody
            )
            val user = result.user ?: throw MalformedJsonException("Invalid payload returned.")
            val realm = DatabaseManager.defaultRealm()

            try {
                realm.beginTransaction()
                realm.copyToRealmOrUpdate(mapUserNeue(realm, user, requestBody.deviceId))
                realm.commitTransaction()
            } catch (e: Throwable) {
                realm.cancelTransaction()
                logNetworkMappingException(e)
                throw e
            } finally {
                realm.close()
            }

            result
        }
    }

    /**
     * Sends only the new password; no local state is changed.
     */
    suspend fun changePassword(password: String): ApiResult<ChangePasswordResult> =
        callNeue {
            service.changePassword(
                standardParams(1),
                ChangePasswordRequest(password)
            )
        }

    // endregion

    // region Private Functions

    private fun mapUserNeue(
        realm: Realm,
        userResponse: UserResultNeue,
        deviceId: String
    ): User {
        // Maps the server user into a User for the given realm, then records its token and id with
        // the device id through the user repository before returning it for the caller to persist;
        // the caller must already hold an open transaction.
        val user = User.mapNeue(realm, userResponse)
        RepositoryProvider.user.loginLocal(user.token, user.id, deviceId)

        return user
    }

    // endregion


    // region AuthService Interface

    private interface AuthService {
        /**
         * Every endpoint is a POST with the shared query parameters and a JSON body; the suspend
         * return types let Retrofit deserialize the body directly.
         */
        @POST("user/settings/password")
        suspend fun changePassword(
            @QueryMap standardParams: Map<String, String>,
            @Body request: ChangePasswordRequest
        ): ChangePasswordResult

        @POST("user/login/link/request")
        suspend fun loginRequestLink(
            @QueryMap standardParams: Map<String, String>,
            @Body request: LoginRequestLinkRequest
        ): LoginRequestLinkResult

        @POST("user/login/email")
        suspend fun loginSubmitEmail(
            @QueryMap standardParams: Map<String, String>,
            @Body request: LoginSubmitEmailRequest
        ): LoginSubmitEmailResult

        @POST("user/login/link/verify")
        suspend fun loginSubmitLinkPayload(
            @QueryMap standardParams: Map<String, String>,
            @Body request: LoginSubmitPayloadRequest
        ): LoginSubmitPayloadResult

        /**
         * Returns UserParentResult, whose user field loginSubmitPassword unwraps.
         */
        @POST("user/login/password")
        suspend fun loginSubmitPassword(
            @QueryMap standardParams: Map<String, String>,
            @Body request: LoginSubmitPasswordRequest
        ): UserParentResult

        /**
         * Response<Unit> keeps the status without parsing a body.
         */
        @POST("user/logout")
        suspend fun logout(
            @QueryMap standardParams: Map<String, String>,
            @Body request: LogoutRequest
        ): Response<Unit>

        @POST("user/register/link/request")
        suspend fun registerRequestLink(
            @QueryMap standardParams: Map<String, String>,
            @Body request: RegisterRequestLinkRequest
        ): RegisterRequestLinkResult

        /**
         * Same path as registerRequestLink; only the body type differs.
         */
        @POST("user/register/link/request")
        suspend fun registerSubmitEmail(
            @QueryMap standardParams: Map<String, String>,
            @Body request: RegisterSubmitEmailRequest
        ): RegisterSubmitEmailResult

        @POST("user/register/link/verify")
        suspend fun registerSubmitLinkPayload(
            @QueryMap standardParams: Map<String, String>,
            @Body request: RegisterSubmitPayloadRequest
        ): RegisterSubmitPayloadResult

        @POST("user/settings/password/link/request")
        suspend fun submitResetPassword(
            @QueryMap standardParams: Map<String, String>,
            @Body request: ResetPasswordRequest
        ): ResetPasswordRequestLinkResult

        @POST("user/settings/password/link/verify")
        suspend fun verifyResetPassword(
            @QueryMap standardParams: Map<String, String>,
            @Body request: ResetPasswordVerifyRequest
        ): ResetPasswordVerifyResult
    }

    // endregion

}
