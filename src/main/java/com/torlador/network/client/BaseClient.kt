package com.torlador.network.client

import android.content.Intent
import com.google.gson.stream.MalformedJsonException
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.torlador.analytics.CrashManager
import com.torlador.model.domain.user.User
import com.torlador.model.domain.user.UserModel
import com.torlador.model.manager.DatabaseManager
import com.torlador.model_poko.response.user.UserResult
import com.torlador.model_poko.response.user.UserResultNeue
import com.torlador.network.exception.NoConnectivityException
import com.torlador.network.model.ApiResult
import com.torlador.network.model.NetworkErrorViewModel
import com.torlador.network.provider.RequestServiceProvider
import com.zalrano.android.core.log.LogManager
import io.realm.Realm
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

/**
 * Base of the API clients. call { } (older API) and callNeue { } (newer API) run a request and its
 * mapping and turn any failure into ApiResult.Error with the message the screens show: the
 * server's error answer {"code", "title", "message", "messages"} for an HTTP error, the app's own
 * text for no connectivity, an unreachable server or a payload it cannot read.
 *
 * A 401 to a request that carried a session token means the session has ended: the app is told
 * with BROADCAST_LOGOUT (unless the request was marked X-TorlaDor-Ignore, as background requests
 * are). A 410 means the server no longer serves this app version: BROADCAST_SHUT_DOWN.
 */
open class BaseClient {

    companion object {
        private const val DEFAULT_TITLE = "Oops!"
        private const val DEFAULT_MESSAGE = "Something went wrong. Please try again."
        private const val UNREACHABLE_MESSAGE = "Unable to reach the server. Please try again."
        private const val FORMAT_MESSAGE = "The server sent an answer the app could not read. Please try again."
    }

    protected suspend fun <T> call(block: suspend () -> T): ApiResult<T> = execute(block)

    /**
     * The newer API answers errors in the same form as the older one.
     */
    protected suspend fun <T> callNeue(block: suspend () -> T): ApiResult<T> = execute(block)

    /**
     * Query parameters every request of the newer API carries.
     */
    protected fun standardParams(version: Int): Map<String, String> = mapOf("version" to version.toString())

    /**
     * Stores the user of an older-API answer and returns its view model.
     */
    protected fun mapUser(response: UserResult): UserModel = storeUser { realm -> User.map(realm, response) }

    /**
     * Stores the user of a newer-API answer and returns its view model.
     */
    protected fun mapUserNeue(response: UserResultNeue): UserModel = storeUser { realm -> User.mapNeue(realm, response) }

    /**
     * For a failure while storing an answer; the caller rethrows it.
     */
    fun logNetworkMappingException(e: Throwable) {
        LogManager.logError(e)
        CrashManager.logNetworkMappingException(e)
    }

    private suspend fun <T> execute(block: suspend () -> T): ApiResult<T> {
        return try {
            ApiResult.Success(block())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ApiResult.Error(errorViewModel(e))
        }
    }

    private fun errorViewModel(e: Throwable): NetworkErrorViewModel = when (e) {
        is HttpException -> {
            LogManager.logError(e)
            CrashManager.logApiException(e, e.response()?.raw()?.request()?.url()?.toString())
            broadcastSessionState(e)
            // The server's error answer, when it sent one that reads as JSON.
            val answer = try {
                e.response()?.errorBody()?.string()?.let { JsonParser.parseString(it) }
                    ?.takeIf { it.isJsonObject }?.asJsonObject
            } catch (parse: JsonParseException) {
                null
            }
            val title = answer?.get("title")?.takeIf { it.isJsonPrimitive }?.asString
            val message = answer?.get("message")?.takeIf { it.isJsonPrimitive }?.asString
            NetworkErrorViewModel(e.code(), title ?: DEFAULT_TITLE, message ?: DEFAULT_MESSAGE, e)
        }
        is NoConnectivityException -> NetworkErrorViewModel(0, "No Connection", e.message, e)
        is MalformedJsonException, is android.util.MalformedJsonException, is JsonParseException -> {
            LogManager.logError(e)
            CrashManager.logNetworkFormatException(e)
            NetworkErrorViewModel(500, DEFAULT_TITLE, FORMAT_MESSAGE, e)
        }
        is IOException -> {
            LogManager.logError(e)
            NetworkErrorViewModel(0, DEFAULT_TITLE, UNREACHABLE_MESSAGE, e)
        }
        else -> {
            LogManager.logError(e)
            NetworkErrorViewModel(500, DEFAULT_TITLE, DEFAULT_MESSAGE, e)
        }
    }

    private fun broadcastSessionState(e: HttpException) {
        val context = RequestServiceProvider.context ?: return
        val request = e.response()?.raw()?.request()
        val action = when {
            e.code() == 401 && request?.header("X-TorlaDor-Token") != null &&
                request.header("X-TorlaDor-Ignore") == null -> "BROADCAST_LOGOUT"
            e.code() == 410 -> "BROADCAST_SHUT_DOWN"
            else -> return
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(action))
    }

    private fun storeUser(map: (Realm) -> User): UserModel {
        val realm = DatabaseManager.defaultRealm()
        try {
            realm.beginTransaction()
            val user = map(realm)
            realm.copyToRealmOrUpdate(user)
            realm.commitTransaction()
            // Built before the realm closes.
            val model: UserModel = user.toMappedViewModel()
            return model
        } catch (e: Throwable) {
            if (realm.isInTransaction) realm.cancelTransaction()
            logNetworkMappingException(e)
            throw e
        } finally {
            realm.close()
        }
    }
}
