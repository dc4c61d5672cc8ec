package com.torlador.ui.feature.iap

import android.content.SharedPreferences

/**
 * The result is a fresh copy, so edits never touch the stored set. A missing key gives an empty
 * set.
 */
fun SharedPreferences.getMutableStringSet(key: String): MutableSet<String> {
    return getStringSet(key, null)?.toMutableSet() ?: mutableSetOf()
}
