/*
 * Holds mountain search results, mapped from an API response or read from the local cache by query
 * text.
 */
package com.torlador.model.viewmodel.search

import com.torlador.model.domain.mountain.Mountain
import com.torlador.model.domain.mountain.MountainModel
import com.torlador.model.provider.RepositoryProvider
import com.torlador.model_poko.response.MountainResult

import io.realm.Realm

class SearchViewModel {

    companion object {
        @Throws(Exception::class)
        fun map(realm: Realm, response: List<MountainResult>): SearchViewModel {
            val viewModel = SearchViewModel()

            // Unlike the base-camp mapping, these mountains are only converted into models here,
            // not written to Realm.
            viewModel.locations = Mountain.map(realm, response)
                .map { it.toMappedViewModel() }
                .toMutableList()

            return viewModel
        }
    }

    var locations = mutableListOf<MountainModel>()

    fun clear() {
        locations.clear()
    }

    val hasResults: Boolean
        get() = size > 0

    val size: Int
        get() = locations.size

    /**
     * Replaces the list object rather than filling it, so an old list held elsewhere keeps its
     * contents.
     */
    fun buildFromCache(query: CharSequence) {
        locations = RepositoryProvider.mountain.cachedSearch(query.toString())
    }
}
