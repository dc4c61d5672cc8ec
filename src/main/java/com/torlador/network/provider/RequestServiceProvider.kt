package com.torlador.network.provider

import android.app.Application
import android.content.Context
import com.torlador.model.domain.user.UserSettings
import com.torlador.network.config.NetworkConfig
import com.torlador.network.exception.NoConnectivityException
import com.torlador.network.manager.NetworkManager
import java.io.File
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit services of the clients. All of them share one OkHttp client, which refuses
 * requests while the device is offline (NoConnectivityException), sends the X-Version header and,
 * for a logged-in user, the session token in X-TorlaDor-Token, and keeps an HTTP cache in the app's
 * cache directory.
 */
object RequestServiceProvider {

    private const val CACHE_SIZE = 10L * 1024 * 1024

    private val requestInterceptor = Interceptor { chain ->
        if (!NetworkManager.isConnected()) throw NoConnectivityException()

        val request = chain.request().newBuilder()
            .header("X-Version", NetworkConfig.versionHeader())
        // The token header is sent only for a logged-in user.
        UserSettings.userToken.takeIf(String::isNotEmpty)?.let { token ->
            request.header("X-TorlaDor-Token", token)
        }
        chain.proceed(request.build())
    }

    private var application: Application? = null
    private var cache: Cache? = null
    private var client: OkHttpClient = buildClient(null)

    /**
     * One Retrofit per base URL.
     */
    private val retrofits = HashMap<String, Retrofit>()

    /**
     * The application, for the app's broadcasts; null until initialize.
     */
    internal val context: Context?
        get() = application

    fun initialize(application: Application) {
        this.application = application
        cache = Cache(File(application.cacheDir, "http"), CACHE_SIZE)
        synchronized(retrofits) {
            client = buildClient(cache)
            retrofits.clear()
        }
    }

    fun <T> createRequestService(baseUrl: String, service: Class<T>): T {
        val retrofit = synchronized(retrofits) {
            retrofits.getOrPut(baseUrl) {
                Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
            }
        }
        return retrofit.create(service)
    }

    /**
     * Drops every cached answer, e.g. when the user logs out.
     */
    fun clearCache() {
        cache?.evictAll()
    }

    private fun buildClient(cache: Cache?): OkHttpClient =
        OkHttpClient.Builder()
            .cache(cache)
            .addInterceptor(requestInterceptor)
            .build()
}
