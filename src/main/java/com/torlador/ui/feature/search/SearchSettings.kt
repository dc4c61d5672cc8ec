/*
 * Persists recent search strings as a string set in a private SharedPreferences file named by the
 * caller. initialize must run before recentSearches or reset, because both read lateinit
 * properties that throw otherwise. Writes use apply, so they are saved asynchronously.
 */
package com.torlador.ui.feature.search

import android.content.Context
import android.content.SharedPreferences

/**
 * Object for reading and storing recent search preferences.
 */
object SearchSettings {
  private const val RecentSearchesKey = "RecentSearchesKey"

  private lateinit var key: String
  private lateinit var sharedPref: SharedPreferences

  fun initialize(context: Context, sharedPrefKey: String) {
    key = sharedPrefKey
    sharedPref = context.getSharedPreferences(key, Context.MODE_PRIVATE)
  }

  /**
   * Returns an empty set when nothing has been stored.
   */
  var recentSearches: Set<String>
    get() = sharedPref.getStringSet(RecentSearchesKey, emptySet())?.toSet() ?: emptySet()
    set(value) = with (sharedPref.edit()) {
      putStringSet(RecentSearchesKey, value)

      apply()
    }

  fun reset() {
    recentSearches = emptySet()
  }
}
