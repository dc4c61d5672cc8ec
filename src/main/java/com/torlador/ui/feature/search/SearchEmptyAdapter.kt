/*
 * A single-row adapter that shows the empty-search item and exposes taps on its header button as
 * an Observable. onCreateViewHolder inflates layoutId and wraps it in a binding. onBindViewHolder
 * subscribes the button's clicks to a PublishSubject, so anyone observing
 * searchHeaderIconClickEvent receives one Unit per tap on the main thread.
 */
package com.torlador.ui.feature.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemSearchEmptyBinding
import com.torlador.ui.model.LayoutIdentifiable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class SearchEmptyAdapter :
    RecyclerView.Adapter<SearchEmptyAdapter.SearchHeaderViewHolder>() {

    companion object : LayoutIdentifiable {
        override var layoutId = R.layout.item_search_empty
    }

    //region Variables
    private val searchHeaderIconClickSubject = PublishSubject.create<Unit>()
    /**
     * Exposed as an Observable so callers can subscribe but cannot push events into the subject.
     */
    internal fun searchHeaderIconClickEvent(): Observable<Unit> = searchHeaderIconClickSubject
    //endregion

    //region System Methods
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHeaderViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(layoutId, parent, false)
        val binding = ItemSearchEmptyBinding.bind(view)

        return SearchHeaderViewHolder(
            binding
        )
    }

    override fun onBindViewHolder(holder: SearchHeaderViewHolder, position: Int) {
        // A new subscription is made on every bind, and each one feeds the same subject.
        holder.binding.itemSearchHeaderImageButton.clicks()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(searchHeaderIconClickSubject)
        holder.bind()
    }

    /**
     * The layout id doubles as the view type, so this one row type gets a distinct value.
     */
    override fun getItemViewType(position: Int) = layoutId

    /**
     * Always exactly one row, whatever the data.
     */
    override fun getItemCount() = 1
    //endregion

    //region View Holder
    class SearchHeaderViewHolder(internal val binding: ItemSearchEmptyBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
        }

    }
    //endregion
}
