package com.torlador.network.config

import com.torlador.config.Config
import com.torlador.version.VersionManager

/**
 * Where the app's API lives and what every request says about the app.
 *
 * The API's address is a setting: the system property "torlador.api.url" (with its trailing "/"),
 * which the start command and the tests set to the API stand-in's address. Without it the app talks
 * to its own host. "torlador.api.url.neue" moves the newer API alone; it defaults to the same
 * address.
 */
object NetworkConfig {

    /**
     * Host of the app's own links (app links, shared pages).
     */
    const val APP_HOST = Config.Url.torlaDorHost

    const val BASE_URL_PROPERTY = "torlador.api.url"
    const val BASE_URL_NEUE_PROPERTY = "torlador.api.url.neue"

    /**
     * Read on every access, so a changed setting reaches the next service that is built.
     */
    val baseUrl: String
        @JvmName("baseUrlValue")
        get() = System.getProperty(BASE_URL_PROPERTY) ?: "https://$APP_HOST/"

    fun getBaseUrl(): String = baseUrl

    val baseUrlNeue: String
        get() = System.getProperty(BASE_URL_NEUE_PROPERTY) ?: baseUrl

    /**
     * Value of the X-Version header, e.g. "Android 3.0.3 (42)".
     */
    fun versionHeader(): String = "Android ${VersionManager.releaseVersion()} (${VersionManager.buildVersion()})"
}
