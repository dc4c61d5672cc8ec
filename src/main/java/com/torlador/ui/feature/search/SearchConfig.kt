/*
 * Search constants: the debounce delay in milliseconds, a minimum query length and the cap on
 * recent searches.
 */
package com.torlador.ui.feature.search

object SearchConfig {
    const val searchDebounce = 250L
    const val searchQueryMinimum = 2
    const val recentSearchResults = 8
}
