/*
 * Copies a string map into an Android Bundle, one string per entry.
 */
package com.torlador.analytics.extensions

import android.os.Bundle

fun Map<String, String>.toBundle(): Bundle {
    val bundle = Bundle()
    for (entry in this) {
        bundle.putString(entry.key, entry.value)
    }
    return bundle
}
