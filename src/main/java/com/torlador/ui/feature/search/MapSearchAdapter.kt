/*
 * Lists search results as rows and reports row taps through an observable. Each row is bound as a
 * MountainModel together with the unit type that is current at bind time. Taps from every bound
 * row feed one PublishSubject, which callers read through searchResultItemClickEvent, and they
 * receive the tapped holder on the main thread. The hasContent flag decides whether any rows
 * appear at all.
 */
package com.torlador.ui.feature.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalrano.android.core.unit.UnitType
import com.jakewharton.rxbinding3.view.clicks
import com.torlador.model.domain.mountain.MountainModel
import com.torlador.model.viewmodel.search.SearchViewModel
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemSearchResultsBinding
import com.torlador.ui.model.LayoutIdentifiable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

class MapSearchAdapter(
    private val hasContent: Boolean,
    private val results: SearchViewModel
) : RecyclerView.Adapter<SearchViewHolder>() {

    companion object : LayoutIdentifiable {
        /**
         * The layout id also serves as the view type in getItemViewType, so every row reports the
         * same type.
         */
        override var layoutId: Int = R.layout.item_search_results
    }

    private val searchResultItemClickSubject = PublishSubject.create<RecyclerView.ViewHolder>()
    internal fun searchResultItemClickEvent(): Observable<RecyclerView.ViewHolder> = searchResultItemClickSubject

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LayoutInflater.from(parent.context)
            .inflate(layoutId, parent, false)
            .let { ItemSearchResultsBinding.bind(it) }.let { binding -> SearchViewHolder(binding) }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        // Each entry in locations must be a MountainModel, because the cast throws for any other
        // type.
        holder.bind(results.locations[position] as MountainModel, UnitType.current())
        holder.binding.root.apply {
            // Every bind subscribes the row's click stream to the shared subject and maps each tap
            // to the holder.
            clicks().map { holder }
                .observeOn(AndroidSchedulers.mainThread()).subscribe(searchResultItemClickSubject)
        }
    }

    override fun getItemCount(): Int {
        return when {
            // When hasContent is false, no rows are shown whatever the result count. For example,
            // false with 5 results gives 0 rows.
            hasContent -> results.size
            else -> 0
        }
    }

    override fun getItemViewType(position: Int): Int {
        return layoutId
    }
}
