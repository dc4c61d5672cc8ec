/*
 * Wraps the user and account endpoints of two backends behind suspend functions. Each public
 * method builds a request, calls one of two lazily created Retrofit proxies of the same
 * UserService interface, and runs inside the inherited call or callNeue wrapper that matches the
 * proxy it uses. Most responses that carry a user are passed to mapUser or mapUserNeue before the
 * caller sees a result, and a missing user object becomes a MalformedJsonException thrown inside
 * the wrapper. upgrade alone writes to Realm directly, and deleteAccountSubmitPayload alone clears
 * local session state.
 */
package com.torlador.network.client

import android.content.Context
import android.util.MalformedJsonException
import com.zalrano.android.core.unit.UnitType
import com.torlador.model.domain.user.User
import com.torlador.model.manager.DatabaseManager
import com.torlador.model.provider.RepositoryProvider
import com.torlador.model_poko.request.account.ChangeEmailSubmitEmailRequest
import com.torlador.model_poko.request.account.ChangeEmailSubmitPayloadRequest
import com.torlador.model_poko.request.account.DeleteAccountSubmitPayloadRequest
import com.torlador.model_poko.request.account.EmailSubscriptionRequest
import com.torlador.model_poko.request.account.SubmitPromoCodeRequest
import com.torlador.model_poko.request.account.UpdateUserUnitRequest
import com.torlador.model_poko.request.account.UpgradeRequest
import com.torlador.model_poko.response.account.ChangeEmailRequestLinkResult
import com.torlador.model_poko.response.account.ChangeEmailSubmitPayloadResult
import com.torlador.model_poko.response.account.DeleteAccountRequestLinkResult
import com.torlador.model_poko.response.account.DeleteAccountSubmitPayloadResult
import com.torlador.model_poko.response.account.EmailSubscriptionParentResult
import com.torlador.model_poko.response.account.SubmitPromoCodeResult
import com.torlador.model_poko.response.user.UpgradeResponse
import com.torlador.model_poko.response.user.UserParentPromoFetchResult
import com.torlador.model_poko.response.user.UserParentResult
import com.torlador.model_poko.response.user.UserResult
import com.torlador.model_poko.response.user.UserResultNeue
import com.torlador.network.config.NetworkConfig
import com.torlador.network.model.ApiResult
import com.torlador.network.provider.RequestServiceProvider
import io.realm.Realm
import javax.inject.Inject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Built by injection and holds no state of its own beyond the two lazy service proxies.
 */
class UserClient @Inject constructor() : BaseClient() {

    /**
     * Created on first use, so NetworkConfig.baseUrl is read once at that moment, and later
     * changes to it are not picked up by this instance.
     */
    private val service by lazy { RequestServiceProvider.createRequestService(NetworkConfig.baseUrl, UserService::class.java) }
    /**
     * Same interface as service but bound to baseUrlNeue, and every method in this class that uses
     * it runs inside callNeue.
     */
    private val serviceNeue by lazy { RequestServiceProvider.createRequestService(NetworkConfig.baseUrlNeue, UserService::class.java) }

    /**
     * Both proxies share these declarations, and since the paths are relative, the host depends on
     * which proxy issues the call.
     */
    interface UserService {
        @POST("user/info")
        suspend fun updateUser(@Body params: @JvmSuppressWildcards Map<String, Any>): UserResult

        @GET("user/info")
        suspend fun fetchUser(): UserResult

        @GET("user")
        suspend fun fetchUserNeue(@QueryMap standardParams: Map<String, String>): UserParentResult

        /**
         * Same path and query as fetchUserNeue, and the extra HeaderMap lets the caller add
         * headers, whose values Retrofit sends as their string form.
         */
        @GET("user")
        suspend fun fetchUserNeueBackground(
            @HeaderMap headerMap: @JvmSuppressWildcards Map<String, Any>,
            @QueryMap standardParams: Map<String, String>,
        ): UserParentResult

        @GET("user/check")
        suspend fun checkUser(): UserResult

        /**
         * The body is declared nullable, but upgrade in this class always passes a non-null
         * request.
         */
        @POST("user/upgrade/android")
        suspend fun upgrade(@Body request: UpgradeRequest?): UpgradeResponse

        @POST("user/settings/units")
        suspend fun updateUserUnits(
            @QueryMap standardParams: Map<String, String>,
            @Body request: UpdateUserUnitRequest,
        ): UserParentResult

        @GET("user/settings/promo-code")
        suspend fun fetchPromoCodes(@QueryMap standardParams: Map<String, String>): UserParentPromoFetchResult

        @POST("user/settings/promo-code")
        suspend fun submitPromoCode(@QueryMap standardParams: Map<String, String>, @Body request: SubmitPromoCodeRequest): SubmitPromoCodeResult

        @POST("user/settings/email/link/request")
        suspend fun changeEmailRequestLink(@QueryMap standardParams: Map<String, String>, @Body request: ChangeEmailSubmitEmailRequest):
                ChangeEmailRequestLinkResult

        @POST("user/settings/email/link/verify")
        suspend fun changeEmailSubmitPayload(@QueryMap standardParams: Map<String, String>, @Body request: ChangeEmailSubmitPayloadRequest):
                ChangeEmailSubmitPayloadResult

        @POST("user/settings/delete/link/request")
        suspend fun deleteAccountRequestLink(@QueryMap standardParams: Map<String, String>): DeleteAccountRequestLinkResult

        @POST("user/settings/delete/link/verify")
        suspend fun deleteAccountSubmitPayload(@QueryMap standardParams: Map<String, String>, @Body request: DeleteAccountSubmitPayloadRequest):
                DeleteAccountSubmitPayloadResult

        @GET("user/settings/email/subscriptions")
        suspend fun fetchEmailSubscriptions(@QueryMap standardParams: Map<String, String>): EmailSubscriptionParentResult

        @POST("user/settings/email/subscriptions")
        suspend fun setEmailSubscriptions(@QueryMap standardParams: Map<String, String>, @Body request: EmailSubscriptionRequest):
                EmailSubscriptionParentResult
    }

    suspend fun fetchUser() = call { mapUser(service.fetchUser()) }

    /**
     * Throws MalformedJsonException when the parent result has no user, so callers get the
     * wrapper's failure path instead of a null.
     */
    suspend fun fetchUserNeue() = callNeue { mapUserNeue(serviceNeue.fetchUserNeue(standardParams(1)).user ?: throw MalformedJsonException("Invalid payload returned.")) }

    // Sends the ignore header along with the user request.
    suspend fun fetchUserNeueBackground() = callNeue {
        // The header value true goes out as the text true, and everything else matches
        // fetchUserNeue.
        mapUserNeue(
            serviceNeue.fetchUserNeueBackground(
                mapOf("X-TorlaDor-Ignore" to true),
                standardParams(1),
            ).user ?: throw MalformedJsonException("Invalid payload returned."),
        )
    }

    suspend fun checkUser() = call { mapUser(service.checkUser()) }

    /**
     * The map is sent as the JSON body as is, and its keys are not checked here.
     */
    suspend fun updateUser(params: HashMap<String, Any>) = call { mapUser(service.updateUser(params)) }

    /**
     * unit.value is the form sent in UpdateUserUnitRequest, and the user the server returns, not
     * the requested unit, is what gets mapped.
     */
    suspend fun updateUserUnits(unit: UnitType) = callNeue {
        mapUserNeue(serviceNeue.updateUserUnits(standardParams(1), UpdateUserUnitRequest(unit.value)).user
            ?: throw MalformedJsonException("Invalid payload returned."))
    }

    suspend fun upgrade(model: UpgradeRequest) = call {
        val response = service.upgrade(model)

        // use closes the Realm on both the return path and the rethrow path.
        DatabaseManager.defaultRealm().use { realm ->
            try {
                // Starts as an unmanaged empty User, so a response without a user still yields a
                // view model instead of failing.
                var user = User()
                val userResult = response.user
                if (userResult != null) {
                    // A transaction is opened only when there is something to write, which is why
                    // the catch checks isInTransaction before cancelling.
                    realm.beginTransaction()
                    user = User.map(realm, userResult)
                    // Inserts the user or replaces the stored object with the same primary key, so
                    // repeated upgrades do not duplicate it.
                    realm.copyToRealmOrUpdate(user)
                    realm.commitTransaction()
                }
                // Converted while the Realm is still open, before use closes it.
                return@use user.toMappedViewModel()
            } catch (e: Throwable) {
                // Rolls back a half-written transaction so the Realm is not closed
                // mid-transaction, then the error is logged and rethrown to the call wrapper.
                if (realm.isInTransaction) realm.cancelTransaction()
                logNetworkMappingException(e = e)
                throw e
            }
        }
    }

    /*
     * Promo Codes
     */
    suspend fun fetchPromoCodes() = callNeue {
        val result = serviceNeue.fetchPromoCodes(standardParams(1))
        val user = result.user ?: throw MalformedJsonException("Invalid payload returned.")
        // Mapped only for its side effects, and the whole response is returned so callers still
        // get the promo code data.
        mapUserNeue(user)
        return@callNeue result
    }

    suspend fun submitPromoCode(promoCode: String) = callNeue {
        val result = serviceNeue.submitPromoCode(
            standardParams(1),
            SubmitPromoCodeRequest(promoCode),
        )
        // Checked before mapping, so a response without a user fails the call even though the rest
        // of the result was parsed.
        val user = result.user ?: throw MalformedJsonException("Invalid payload returned.")
        mapUserNeue(user)
        return@callNeue result
    }

    suspend fun changeEmailRequestLink(email: String) = callNeue {
        // Returns the response untouched, and no local user data is updated at this step.
        serviceNeue.changeEmailRequestLink(standardParams(1), ChangeEmailSubmitEmailRequest(email))
    }

    suspend fun changeEmailSubmitPayload(payload: String) = callNeue {
        val result = serviceNeue.changeEmailSubmitPayload(
            standardParams(1),
            ChangeEmailSubmitPayloadRequest(payload),
        )
        // Same rule as the promo code calls: the email change response must carry a user, or the
        // call fails before anything is mapped.
        val user = result.user ?: throw MalformedJsonException("Invalid payload returned.")
        mapUserNeue(user)
        return@callNeue result
    }

    suspend fun deleteAccountRequestLink() = callNeue {
        return@callNeue serviceNeue.deleteAccountRequestLink(
            standardParams(1),
        )
    }

    suspend fun deleteAccountSubmitPayload(
        appContext: Context,
        payload: String,
    ) = callNeue {
        val result = serviceNeue.deleteAccountSubmitPayload(
            standardParams(1),
            DeleteAccountSubmitPayloadRequest(payload),
        )

        // Local logout and cache clearing happen only when the server reports the user deleted,
        // and on false the result is returned with local state kept.
        if (result.userDeleted) {
            RepositoryProvider.user.logoutLocal()
            // Runs after logoutLocal, once for each deletion the server confirms.
            RequestServiceProvider.clearCache()
        }
        return@callNeue result
    }

    suspend fun fetchEmailSubscriptions() = callNeue {
        return@callNeue serviceNeue.fetchEmailSubscriptions(
            standardParams(1),
        )
    }

    /**
     * The ids are sent as given in EmailSubscriptionRequest, and the parsed response is returned
     * without any local mapping.
     */
    suspend fun setEmailSubscriptions(ids: List<String>) = callNeue {
        return@callNeue serviceNeue.setEmailSubscriptions(
            standardParams(1),
            EmailSubscriptionRequest(ids),
        )
    }
}
