package com.torlador.ui.feature.applinks

import android.net.Uri
import com.zalrano.android.core.log.LogManager
import java.util.Locale

/**
 * Logs each URI part, printing "Unknown" for any null part.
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
 * Lowercases the full path with the default locale; a null path gives an empty string.
 */
fun Uri.lowerCasePathSegment(): String {
    return path?.lowercase(Locale.getDefault()) ?: ""
}
