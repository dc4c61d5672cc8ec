/*
 * A fixed single-cell adapter that shows the search entry at the top of the index list. Taps on it
 * go into a PublishSubject, and the fragment subscribes to that subject through itemClickEvent.
 */
package com.torlador.ui.feature.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemSearchEntryBinding
import com.torlador.ui.model.LayoutIdentifiable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlin.Unit

class SearchIndexSearchAdapter : RecyclerView.Adapter<SearchIndexSearchAdapter.SearchIndexSearchViewHolder>() {

    companion object : LayoutIdentifiable {
        /**
         * This id is used both to inflate the cell and as its view type, which is what the host
         * grid's span lookup matches on.
         */
        override var layoutId: Int = R.layout.item_search_entry
    }

    /**
     * Being a PublishSubject, it gives a subscriber only the clicks made after it subscribes.
     */
    private val itemClickSubject = PublishSubject.create<Unit>()

    internal fun itemClickEvent(): Observable<Unit> = itemClickSubject

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchIndexSearchViewHolder {
        return SearchIndexSearchViewHolder(
            ItemSearchEntryBinding.bind(
                LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            )
        )
    }

    override fun onBindViewHolder(holder: SearchIndexSearchViewHolder, position: Int) {
        with(holder.binding) {
            // Root-view clicks are delivered on the main thread straight into the subject, so a
            // subscriber to itemClickEvent sees each tap as a Unit.
            root.clicks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(itemClickSubject)
        }
    }

    override fun getItemViewType(position: Int): Int = layoutId

    /**
     * Always exactly one cell, whatever data the host has.
     */
    override fun getItemCount(): Int = 1

    class SearchIndexSearchViewHolder(internal val binding: ItemSearchEntryBinding) : RecyclerView.ViewHolder(binding.root)

}
