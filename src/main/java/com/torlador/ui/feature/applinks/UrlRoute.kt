/*
 * Pairs a route regex with sample URLs and a flag; matches full-matches a path, recompiling the
 * regex on each call.
 */
package com.torlador.ui.feature.applinks

import java.util.regex.Pattern

data class UrlRoute(
        val rejectSubscriptionPage: Boolean,
        val successUrls: List<String>,
        val failUrls: List<String>,
        val regex: String
) {
    fun matches(path: String): Boolean {
        return Pattern.matches(regex, path)
    }
}
