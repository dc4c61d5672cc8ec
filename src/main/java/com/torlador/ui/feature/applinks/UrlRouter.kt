/*
 * Decides whether an incoming Uri is an app link the app can handle. canRouteUrl logs the Uri and
 * accepts only the configured app host or one of its subdomains. It then lower-cases the path and
 * full-matches it against every route regex. The routes are UrlRoute values held in the companion:
 * allRoutes gathers them lazily, and allRegexes and allPatterns derive from it on first use, so
 * each pattern compiles once for routing. Each route also carries sample URLs labelled as expected
 * to match or not; validateRoutes replays them against the route's own regex and only logs the
 * outcome. The routing answer is a plain yes or no, never which route matched.
 */
package com.torlador.ui.feature.applinks

import android.net.Uri
import com.zalrano.android.core.log.LogManager
import java.util.Locale
import com.torlador.network.config.NetworkConfig
import java.util.regex.Matcher
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

/**
 * Writes the Uri and its parts to LogManager at debug level, with "Unknown" in place of any null
 * part. canRouteUrl calls it on every Uri before any check.
 */
fun Uri.logDebug() {
    val logMessage = "URI Information:\n\n" +
            "Uri $this\n" +
            "Scheme ${scheme ?: "Unknown"}\n" +
            "Host ${host ?: "Unknown"}\n" +
            "Path ${path ?: "Unknown"}\n" +
            "Path Segments ${pathSegments ?: "Unknown"}" +
            "Path Fragment ${fragment ?: "Unknown"}"

    LogManager.logDebug(logMessage)
}

/**
 * Lowercases the full path with the root locale; a null path gives an empty string.
 */
fun Uri.lowerCasePathSegment(): String {
    return path?.lowercase(Locale.ROOT) ?: ""
}

/**
 * Recognizes app link URLs on the app host by matching their lower-cased path against a list of known route patterns.
 *
 * Each route carries sample URLs that should and should not match its pattern; [validateRoutes] logs the outcome of
 * checking them.
 */
class UrlRouter {

    /**
     * Checks the sample URLs of every route against the route's pattern and logs the outcome.
     */
    fun validateRoutes() {
        // Reading allRoutes here builds it on first use. Each route is checked on its own, so a
        // broken regex in one route does not stop the others.
        for (route in allRoutes) {
            validateRoute(route)
        }
    }

    /**
     * Logs whether the success URLs of a route match its pattern and the fail URLs don't.
     * @param urlRoute - route to check
     */
    private fun validateRoute(urlRoute: UrlRoute) {
        // A PatternSyntaxException from compile lands in the catch below, which logs one FAIL line
        // and skips every sample URL of this route.
        try {
            val pattern = Pattern.compile(urlRoute.regex)
            for (validUrl in urlRoute.successUrls) {
                val parsedValidUrl = Uri.parse(validUrl)
                // Uses the same normalization as canRouteUrl, so the samples exercise exactly what
                // routing sees. Only the path counts, not the sample's scheme or host.
                val path = parsedValidUrl.lowerCasePathSegment()
                val matcher: Matcher = pattern.matcher(path)
                // matches() needs the whole path to fit, not just a substring. For USER_LOGIN,
                // "/user/login/" passes, while "/user/logins" fails because the trailing s is left
                // unconsumed.
                if (matcher.matches()) {
                    LogManager.logDebug("UrlRouter SUCCESS: Valid URL Segment: '$path' MATCHES Pattern: '${urlRoute.regex}'")
                } else {
                    LogManager.logDebug("UrlRouter FAIL: Valid URL Segment: '$path' DOES NOT MATCH Pattern: '${urlRoute.regex}'")
                }
            }
            // Here the labels flip, so a fail URL that matches is logged as FAIL. Each sample is
            // tested only against its own route's pattern, never against the other routes.
            for (invalidUrl in urlRoute.failUrls) {
                val parsedInvalidUrl = Uri.parse(invalidUrl)
                val path = parsedInvalidUrl.lowerCasePathSegment()
                val matcher: Matcher = pattern.matcher(path)
                if (matcher.matches()) {
                    LogManager.logDebug("UrlRouter FAIL: Invalid URL Segment: '$path' MATCHES Pattern: '${urlRoute.regex}'")
                } else {
                    LogManager.logDebug("UrlRouter SUCCESS: Invalid URL Segment: '$path' DOES NOT MATCH Pattern: '${urlRoute.regex}'")
                }
            }
        } catch (exception: PatternSyntaxException) {
            LogManager.logDebug("UrlRouter FAIL:Pattern: '${urlRoute.regex}' syntax error")
        }
    }

    companion object {

        @Suppress("MemberVisibilityCanPrivate")
        internal val allRoutes: List<UrlRoute> by lazy {
            val list: MutableList<UrlRoute> = mutableListOf()

            list += USER_LOGIN
            list += USER_LOGIN_VERIFY
            list += USER_REGISTER
            list += USER_REGISTER_VERIFY
            list += USER_EMAIL_VERIFY
            list += USER_PASSWORD_VERIFY
            list += USER_UPGRADE
            list += USER_BUY_NOW
            list += USER_START_TRIAL
            list += USER_SUBSCRIPTION
            list += USER_GROUP
            list += USER_SETTINGS
            list += USER_DELETE_VERIFY
            list += USER_GROUP_JOIN_VERIFY
            list += USER_FAVORITES
            list += CONTENT_POST
            list += CONTENT
            list += EXPLORE
            list += AVALANCHE_ZONE
            list += AVALANCHE
            list += DAILY_READ_POST
            list += DAILY_READ_REGION
            list += DAILY_READ
            list += LOCATION
            list += MAP_DETAILED
            list += MAP

            list
        }

        @Suppress("MemberVisibilityCanPrivate")
        internal val allRegexes: List<String> by lazy { allRoutes.map { it.regex } }
        /**
         * Compiled once, when matchesAny first runs. Unlike validateRoute, nothing here catches
         * PatternSyntaxException, so an invalid regex would throw out of the first canRouteUrl
         * call that reaches matching.
         */
        private val allPatterns: List<Pattern> by lazy { allRegexes.map { Pattern.compile(it) } }

        /**
         * USER ROUTES
         */
        private val USER_LOGIN: UrlRoute = UrlRoute(
            successUrls = listOf(
                "https://${NetworkConfig.APP_HOST}/user/login",
                "https://${NetworkConfig.APP_HOST}/user/login/"
            ),
            failUrls = listOf(
                "https://${NetworkConfig.APP_HOST}/user/logins",
                "https://${NetworkConfig.APP_HOST}/users/login/"
            ),
            regex = "\\/?user\\/login\\/?",
            rejectSubscriptionPage = false
        )
        /**
         * Full matching keeps this route apart from USER_LOGIN. "/user/login/verify" fails the
         * USER_LOGIN regex, because its optional trailing slash cannot absorb "verify".
         */
        private val USER_LOGIN_VERIFY: UrlRoute = UrlRoute(
            successUrls = listOf(
                "https://${NetworkConfig.APP_HOST}/user/login/verify",
                "https://${NetworkConfig.APP_HOST}/user/login/verify/"
            ),
            failUrls = listOf(
                "https://${NetworkConfig.APP_HOST}/user/login/verifys",
                "https://${NetworkConfig.APP_HOST}/users/login/verify/"
            ),
            regex = "\\/?user\\/login\\/verify\\/?",
            rejectSubscriptionPage = false
        )
        /**
         * The doubled backslashes reach the regex engine as \/, which matches a plain slash. The
         * leading \/? accepts the path with or without its first slash, and the trailing \/? does
         * the same for a final slash.
         */
        val USER_REGISTER: UrlRoute = UrlRoute(
            successUrls = listOf(
                "https://${NetworkConfig.APP_HOST}/user/register",
                "https://${NetworkConfig.APP_HOST}/user/register/"
            ),
            failUrls = listOf(
                "https://${NetworkConfig.APP_HOST}/users/register",
                "https://${NetworkConfig.APP_HOST}/user/registes/"
            ),
            regex = "\\/?user\\/register\\/?",
            rejectSubscriptionPage = false
        )
        private val USER_REGISTER_VERIFY: UrlRoute = UrlRoute(
            successUrls = listOf(
                "https://${NetworkConfig.APP_HOST}/user/register/verify",
                "https://${NetworkConfig.APP_HOST}/user/register/verify/"
            ),
            failUrls = listOf(
                "https://${NetworkConfig.APP_HOST}/usesr/register/verify",
                "https://${NetworkConfig.APP_HOST}/user/register/verifsssy/"
            ),
            regex = "\\/?user\\/register\\/verify\\/?",
            rejectSubscriptionPage = false
        )
        private val USER_EMAIL_VERIFY: UrlRoute = UrlRoute(
            successUrls = listOf(
                "https://${NetworkConfig.APP_HOST}/user/settings/email/verify",
                "https://${NetworkConfig.APP_HOST}/user/settings/email/verify/"
            ),
            failUrls = listOf(
                "https://${NetworkConfig.APP_HOST}/user/sesttings/email/verify",
                "https://${NetworkConfig.APP_HOST}/user/settings/email/verifysss/"
            ),
            regex = "\\/?user\\/settings\\/email\\/verify\\/?",
            rejectSubscriptionPage = true
        )
        private val USER_PASSWORD_VERIFY: UrlRoute = UrlRoute(
            successUrls = listOf(
                "https://${NetworkConfig.APP_HOST}/user/settings/password/verify",
                "https://${NetworkConfig.APP_HOST}/user/settings/password/verify/"
            ),
            failUrls = listOf(
                "https://${NetworkConfig.APP_HOST}/users/settings/password/verify",
                "https://${NetworkConfig.APP_HOST}/user/settings/password/verifyss/"
            ),
            regex = "\\/?user\\/settings\\/password\\/verify\\/?",
            rejectSubscriptionPage = true
        )
        val USER_UPGRADE: UrlRoute = UrlRoute(
            successUrls = listOf(
                "https://${NetworkConfig.APP_HOST}/user/settings/upgrade",
                "https://${NetworkConfig.APP_HOST}/user/settings/upgrade/"
            ),
            failUrls = listOf(
                "https://${NetworkConfig.APP_HOST}/users/settings/upgrade",
                "https://${NetworkConfig.APP_HOST}/user/settings/upgrades/"
            ),
            regex = "\\/?user\\/settings\\/upgrade\\/?",
            rejectSubscriptionPage = true
        )
        /**
         * The hyphen is literal outside a character class, so "/user/buynow" fails.
         */
        val USER_BUY_NOW: UrlRoute = UrlRoute(
            successUrls = listOf(
                "https://${NetworkConfig.APP_HOST}/user/buy-now",
                "https://${NetworkConfig.APP_HOST}/user/buy-now/"
            ),
            failUrls = listOf(
                "https://${NetworkConfig.APP_HOST}/user/buynow",
                "https://${NetworkConfig.APP_HOST}/users/buy-now/"
            ),
            regex = "\\/?user\\/buy-now\\/?",
            rejectSubscriptionPage = false
        )
        val USER_START_TRIAL: UrlRoute = UrlRoute(
            successUrls = listOf(
                "https://${NetworkConfig.APP_HOST}/user/settings/start-trial",
                "https://${NetworkConfig.APP_HOST}/user/settings/start-trial/"
            ),
            failUrls = listOf(
                "https://${NetworkConfig.APP_HOST}/user/settings/starttrial",
                "https://${NetworkConfig.APP_HOST}/users/settings/start-trial/"
            ),
            regex = "\\/?user\\/settings\\/start-trial\\/?",
            rejectSubscriptionPage = true
        )
        private val USER_SUBSCRIPTION: UrlRoute = UrlRoute(
            successUrls = listOf(
                "https://${NetworkConfig.APP_HOST}/user/settings/subscription",
                "https://${NetworkConfig.APP_HOST}/user/settings/subscription/"
            ),
            failUrls = listOf("https://${NetworkConfig.APP_HOST}/user/settingss/subscription"),
            regex = "\\/?user\\/settings\\/subscription\\/?",
            rejectSubscriptionPage = true
        )
        private val USER_DELETE_VERIFY: UrlRoute = UrlRoute(
            successUrls = listOf(
                "https://${NetworkConfig.APP_HOST}/user/settings/delete/verify",
                "https://${NetworkConfig.APP_HOST}/user/settings/delete/verify/"
            ),
            failUrls = listOf("https://${NetworkConfig.APP_HOST}/users/settings/delete/verify"),
            regex = "\\/?user\\/settings\\/delete\\/verify\\/?",
            rejectSubscriptionPage = false
        )
        private val USER_GROUP: UrlRoute = UrlRoute(
            successUrls = listOf(
                "https://${NetworkConfig.APP_HOST}/user/settings/group",
                "https://${NetworkConfig.APP_HOST}/user/settings/group/"
            ),
            failUrls = listOf("https://${NetworkConfig.APP_HOST}/users/settings/group"),
            regex = "\\/?user\\/settings\\/group\\/?",
            rejectSubscriptionPage = true
        )
        /**
         * Matches only /user/settings itself, with an optional trailing slash. Because matching is
         * full, "/user/settings/upgrade" never falls through to this route. None of the settings
         * routes use wildcards, so every settings subpage needs its own entry.
         */
        private val USER_SETTINGS: UrlRoute = UrlRoute(
            successUrls = listOf(
                "https://${NetworkConfig.APP_HOST}/user/settings",
                "https://${NetworkConfig.APP_HOST}/user/settings/"
            ),
            failUrls = listOf(
                "https://${NetworkConfig.APP_HOST}/users/settings",
                "https://${NetworkConfig.APP_HOST}/user/setting/"
            ),
            regex = "\\/?user\\/settings\\/?",
            rejectSubscriptionPage = true
        )
        /**
         * "/user/group/verify/" fails because join is required between group and verify.
         */
        private val USER_GROUP_JOIN_VERIFY: UrlRoute = UrlRoute(
            successUrls = listOf(
                "https://${NetworkConfig.APP_HOST}/user/group/join/verify",
                "https://${NetworkConfig.APP_HOST}/user/group/join/verify/"
            ),
            failUrls = listOf(
                "https://${NetworkConfig.APP_HOST}/users/group/join/verify",
                "https://${NetworkConfig.APP_HOST}/user/group/verify/"
            ),
            regex = "\\/?user\\/group\\/join\\/verify\\/?",
            rejectSubscriptionPage = false
        )
        /**
         * Between the slash and a letter, \b always holds, so it adds no constraint here. The
         * group with s? accepts favorite, favorites, basecamp and basecamps, while "/user/favorit"
         * fails for the missing e.
         */
        private val USER_FAVORITES: UrlRoute = UrlRoute(
            successUrls = listOf(
                "https://${NetworkConfig.APP_HOST}/user/favorites",
                "https://${NetworkConfig.APP_HOST}/user/favorites/",
                "https://${NetworkConfig.APP_HOST}/user/favorite",
                "https://${NetworkConfig.APP_HOST}/user/favorite/",
                "https://${NetworkConfig.APP_HOST}/user/basecamp",
                "https://${NetworkConfig.APP_HOST}/user/basecamp/"
            ),
            failUrls = listOf(
                "https://${NetworkConfig.APP_HOST}/user/favorit",
                "https://${NetworkConfig.APP_HOST}/users/favorite",
                "https://${NetworkConfig.APP_HOST}/users/basecamp"
            ),
            regex = "\\/?user\\/\\b(favorite|basecamp)s?\\/?",
            rejectSubscriptionPage = true
        )

        /**
         * CONTENT ROUTES
         */

        val CONTENT_POST: UrlRoute = UrlRoute(
            successUrls = listOf(
                "https://${NetworkConfig.APP_HOST}/news/post/temperature-inversion-explained",
                "https://${NetworkConfig.APP_HOST}/news/post/temperature-inversion-explained/",
                "https://${NetworkConfig.APP_HOST}/learn/post/temperature-inversion-explained",
                "https://${NetworkConfig.APP_HOST}/learn/post/temperature-inversion-explained/"
            ),
            failUrls = listOf(
                "https://${NetworkConfig.APP_HOST}/newss/post/temperature-inversion-explained/",
                "https://${NetworkConfig.APP_HOST}/learn/temperature-inversion-explained"
            ),
            regex = "\\/?\\b(news|learn)\\/post\\/.*\\/?",
            rejectSubscriptionPage = true
        )
        /**
         * Matches only the bare sections: "/news/" passes, but "/newss/" fails because nothing
         * absorbs the second s. "/news/post/x" is left to CONTENT_POST, since the path must end
         * after the optional slash.
         */
        private val CONTENT: UrlRoute = UrlRoute(
            successUrls = listOf(
                "https://${NetworkConfig.APP_HOST}/news",
                "https://${NetworkConfig.APP_HOST}/news/",
                "https://${NetworkConfig.APP_HOST}/learn",
                "https://${NetworkConfig.APP_HOST}/learn/"
            ),
            failUrls = listOf(
                "https://${NetworkConfig.APP_HOST}/newss/",
                "https://${NetworkConfig.APP_HOST}/learns"
            ),
            regex = "\\/?\\b(news|learn)\\/?",
            rejectSubscriptionPage = true
        )

        /**
         * DAILY READ ROUTES
         */

        val DAILY_READ_POST: UrlRoute = UrlRoute(
            successUrls = listOf(
                "https://${NetworkConfig.APP_HOST}/dailysnow/colorado/post/18868",
                "https://${NetworkConfig.APP_HOST}/dailysnow/colorado/post/18868/",
                "https://${NetworkConfig.APP_HOST}/dailysnows/colorado/post/18868",
                "https://${NetworkConfig.APP_HOST}/dailysnows/colorado/post/18868/",
                "https://${NetworkConfig.APP_HOST}/dailysummit/colorado/post/18868",
                "https://${NetworkConfig.APP_HOST}/dailysummit/colorado/post/18868/",
                "https://${NetworkConfig.APP_HOST}/dailysummits/colorado/post/18868",
                "https://${NetworkConfig.APP_HOST}/dailysummits/colorado/post/18868/"
            ),
            failUrls = listOf(
                "https://${NetworkConfig.APP_HOST}/dailysnowss/colorado/post/18868/",
                "https://${NetworkConfig.APP_HOST}/dailysummit/colorado/18868"
            ),
            regex = "\\/?\\b(dailysnow|dailysummit)s?\\/.*\\/post\\/\\d+\\/?",
            rejectSubscriptionPage = true
        )
        /**
         * The .* may be empty and may cross slashes. So "/dailysnow/" matches here as well as
         * DAILY_READ, and so does every post path such as "/dailysnow/colorado/post/18868".
         * "/dailysummit" fails only because a slash must follow the name. These overlaps do not
         * change matchesAny's yes-or-no answer.
         */
        val DAILY_READ_REGION: UrlRoute = UrlRoute(
            successUrls = listOf(
                "https://${NetworkConfig.APP_HOST}/dailysnow/colorado",
                "https://${NetworkConfig.APP_HOST}/dailysnow/colorado/",
                "https://${NetworkConfig.APP_HOST}/dailysnows/colorado",
                "https://${NetworkConfig.APP_HOST}/dailysnows/colorado/",
                "https://${NetworkConfig.APP_HOST}/dailysummit/colorado",
                "https://${NetworkConfig.APP_HOST}/dailysummit/colorado/",
                "https://${NetworkConfig.APP_HOST}/dailysummits/colorado",
                "https://${NetworkConfig.APP_HOST}/dailysummits/colorado/"
            ),
            failUrls = listOf(
                "https://${NetworkConfig.APP_HOST}/hello/colorado/",
                "https://${NetworkConfig.APP_HOST}/dailysummit"
            ),
            regex = "\\/?\\b(dailysnow|dailysummit)s?\\/.*\\/?",
            rejectSubscriptionPage = true
        )
        /**
         * s? allows at most one extra s: "/dailysnows/" matches, but "/dailysnowss/" does not.
         */
        private val DAILY_READ: UrlRoute = UrlRoute(
            successUrls = listOf(
                "https://${NetworkConfig.APP_HOST}/dailysnow",
                "https://${NetworkConfig.APP_HOST}/dailysnow/",
                "https://${NetworkConfig.APP_HOST}/dailysnows",
                "https://${NetworkConfig.APP_HOST}/dailysnows/",
                "https://${NetworkConfig.APP_HOST}/dailysummit",
                "https://${NetworkConfig.APP_HOST}/dailysummit/",
                "https://${NetworkConfig.APP_HOST}/dailysummits",
                "https://${NetworkConfig.APP_HOST}/dailysummits/"
            ),
            failUrls = listOf(
                "https://${NetworkConfig.APP_HOST}/dailysnowss/",
                "https://${NetworkConfig.APP_HOST}/hello"
            ),
            regex = "\\/?\\b(dailysnow|dailysummit)s?\\/?",
            rejectSubscriptionPage = true
        )

        /**
         * EXPLORE ROUTES
         */

        private val EXPLORE = UrlRoute(
            successUrls = listOf(
                "https://${NetworkConfig.APP_HOST}/explore",
                "https://${NetworkConfig.APP_HOST}/explore/"
            ),
            failUrls = listOf("https://${NetworkConfig.APP_HOST}/exploress"),
            regex = "\\/?explore\\/?",
            rejectSubscriptionPage = true
        )
        /**
         * A slash must follow avalanche or avalanches, so a bare "/avalanches" fails here and is
         * left to AVALANCHE. Because .* may be empty, "/avalanche/" matches both routes.
         * "/avalanchesss/..." fails because s? takes one s and the next character must be a slash.
         */
        private val AVALANCHE_ZONE: UrlRoute = UrlRoute(
            successUrls = listOf(
                "https://${NetworkConfig.APP_HOST}/avalanche/caic-steamboat-zone",
                "https://${NetworkConfig.APP_HOST}/avalanche/caic-steamboat-zone/",
                "https://${NetworkConfig.APP_HOST}/avalanches/caic-steamboat-zone",
                "https://${NetworkConfig.APP_HOST}/avalanches/caic-steamboat-zone/"
            ),
            failUrls = listOf(
                "https://${NetworkConfig.APP_HOST}/avalanchesss/caic-steamboat-zone/",
                "https://${NetworkConfig.APP_HOST}/avalanches"
            ),
            regex = "\\/?\\bavalanches?\\/.*\\/?",
            rejectSubscriptionPage = true
        )
        private val AVALANCHE: UrlRoute = UrlRoute(
            successUrls = listOf(
                "https://${NetworkConfig.APP_HOST}/avalanche",
                "https://${NetworkConfig.APP_HOST}/avalanche/",
                "https://${NetworkConfig.APP_HOST}/avalanches",
                "https://${NetworkConfig.APP_HOST}/avalanches/"
            ),
            failUrls = listOf(
                "https://${NetworkConfig.APP_HOST}/aavalanche/",
                "https://${NetworkConfig.APP_HOST}/avalanchess"
            ),
            regex = "\\/?\\bavalanches?\\/?",
            rejectSubscriptionPage = true
        )
        /**
         * A slash must follow location(s) or point(s). So "/pointer/vail/" fails at the e, and
         * "/location" fails for lack of a slash. The .* tail accepts characters such as @, commas
         * and dots, as in the coordinate samples.
         */
        private val LOCATION: UrlRoute = UrlRoute(
            successUrls = listOf(
                "https://${NetworkConfig.APP_HOST}/location/breckenridge",
                "https://${NetworkConfig.APP_HOST}/locations/breckenridge",
                "https://${NetworkConfig.APP_HOST}/point/vail/",
                "https://${NetworkConfig.APP_HOST}/points/vail/",
                "https://${NetworkConfig.APP_HOST}/location/steamboat-springs@-106.831736,40.4848-17aj6g4",
                "https://${NetworkConfig.APP_HOST}/locations/steamboat-springs@-106.831736,40.4848-17aj6g4",
                "https://${NetworkConfig.APP_HOST}/point/steamboat-springs@-106.831736,40.4848-17aj6g4",
                "https://${NetworkConfig.APP_HOST}/points/steamboat-springs@-106.831736,40.4848-17aj6g4"
            ),
            failUrls = listOf(
                "https://${NetworkConfig.APP_HOST}/location",
                "https://${NetworkConfig.APP_HOST}/pointer/vail/",
                "https://${NetworkConfig.APP_HOST}/locationss/steamboat-springs@-106.831736,40.4848-17aj6g4"
            ),
            regex = "\\/?\\b(location|point)s?\\/.*\\/?",
            rejectSubscriptionPage = true
        )
        private val MAP_DETAILED: UrlRoute = UrlRoute(
            successUrls = listOf(
                "https://${NetworkConfig.APP_HOST}/map/light/none/@37.1693,-85.6983,7.6174z",
                "https://${NetworkConfig.APP_HOST}/maps/light/none/@37.1693,-85.6983,7.6174z/"
            ),
            failUrls = listOf(
                "https://${NetworkConfig.APP_HOST}/map/light/none/37.1693,-85.6983,7.6174z",
                "https://${NetworkConfig.APP_HOST}/maps/light/none/@37.1693,-85.6983,7.6174/",
                "https://${NetworkConfig.APP_HOST}/mapp/light/none/37.1693,-85.6983,7.6174z",
                "https://${NetworkConfig.APP_HOST}/maps/light/@37.1693,-85.6983,7.6174z/"
            ),
            regex = "\\/?\\bmaps?\\/.*\\/.*\\/@.*z\\/?",
            rejectSubscriptionPage = true
        )
        /**
         * Only the bare map page; "/marps" fails because the r breaks the literal map.
         */
        private val MAP: UrlRoute = UrlRoute(
            successUrls = listOf(
                "https://${NetworkConfig.APP_HOST}/map",
                "https://${NetworkConfig.APP_HOST}/map/",
                "https://${NetworkConfig.APP_HOST}/maps",
                "https://${NetworkConfig.APP_HOST}/maps/"
            ),
            failUrls = listOf("https://${NetworkConfig.APP_HOST}/marps"),
            regex = "\\/?\\bmaps?\\/?",
            rejectSubscriptionPage = true
        )

        /**
         * Iterate all our patterns in order to determine if they match
         * @param pathSegment - URI path
         * @return true if the pattern matches. False otherwise
         */
        private fun matchesAny(pathSegment: String): Boolean {
            // Tries the patterns in allRoutes order and stops at the first full match. An empty
            // path, which is what a null Uri path becomes, matches none of them, because every
            // route requires at least one literal word.
            for (pattern in allPatterns) {
                if (pattern.matcher(pathSegment).matches()) {
                    return true
                }
            }
            return false
        }

        /***
         * Use the app host and the route patterns to determine if the URI is one we can route
         * @return true if the host is the app host or one of its subdomains and the path matches a route pattern,
         * false otherwise.
         */
        fun canRouteUrl(uri: Uri): Boolean {
            // Logs every incoming Uri, including the ones rejected below.
            uri.logDebug()
            // A null host becomes an empty string, which isAppHost rejects whenever APP_HOST is
            // set. Kotlin's lowercase() without arguments does not depend on the locale.
            val isValidUrl = isAppHost(uri.host?.lowercase() ?: "")
            // When the host check fails, && skips path matching, including the lazy compile of
            // allPatterns.
            return isValidUrl && matchesAny(uri.lowerCasePathSegment())
        }

        private fun isAppHost(host: String): Boolean {
            val appHost = NetworkConfig.APP_HOST.lowercase()
            return appHost.isNotEmpty() && (host == appHost || host.endsWith(".$appHost"))
        }
    }
}
