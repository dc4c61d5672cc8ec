package com.torlador.ui.feature.explore

import androidx.appcompat.widget.SearchView

import com.jakewharton.rxbinding4.appcompat.SearchViewQueryTextEvent

internal class SearchQuerySubmitFunction(
    private val search: SearchView,
    private val fragment: ExploreMapFragment
) : (SearchViewQueryTextEvent) -> Unit {

    /**
     * Handle a query text event, either a submit or a text change.
     * @param it The event that occurred.
     */
    override fun invoke(it: SearchViewQueryTextEvent) {
        // A submit only collapses the search UI and does not search again. Each text change runs
        // the search.
        if (it.isSubmitted) {
            search.run {
                // Only iconifies when the view is still expanded.
                if (!isIconified) {
                    isIconified = true
                }
            }
            fragment.searchMenuItem?.collapseActionView()
        } else {
            fragment.viewModel.search(it.queryText)
        }
    }
}
