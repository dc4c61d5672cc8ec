/*
 * Shows a list of two-line toggles and reports taps on them as a stream of the tapped
 * MultilineToggleModel. onCreateViewHolder inflates the layout named by the companion's layoutId,
 * and onBindViewHolder fills a MultilineToggleViewHolder from the model at that position. It also
 * pipes the row's clicks into itemClickSubject, which callers read through itemClickSubject().
 * With hasContent false the list reports no items, so nothing is created or bound.
 */
package com.torlador.ui.feature.preferences

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemMultilineToggleBinding
import com.torlador.ui.model.LayoutIdentifiable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class MultilineToggleAdapter(
    private val hasContent: Boolean,
    private val toggles: List<MultilineToggleModel>
) : RecyclerView.Adapter<MultilineToggleViewHolder>() {

    companion object : LayoutIdentifiable {
        override var layoutId = R.layout.item_multiline_toggle
    }

    /**
     * A PublishSubject only reaches observers subscribed at the moment of a click, and earlier
     * taps are not replayed.
     */
    private val itemClickSubject = PublishSubject.create<MultilineToggleModel>()
    internal fun itemClickSubject(): Observable<MultilineToggleModel> = itemClickSubject

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultilineToggleViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val layout = layoutInflater.inflate(layoutId, parent, false)
        val binding = ItemMultilineToggleBinding.bind(layout)
        return MultilineToggleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MultilineToggleViewHolder, position: Int) {
        val item = toggles[position]
        holder.bind(item.title, item.subTitle, item.isSelected, item.isDisabled)

        // Each click on the row's root is mapped to the model bound here and forwarded to
        // itemClickSubject on the main thread.
        holder.binding.root.clicks()
            .map { item }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(itemClickSubject)
    }

    /**
     * If hasContent is false the count is 0 even when toggles is not empty.
     */
    override fun getItemCount() = if (hasContent) toggles.size else 0

    /**
     * The view type is the layout resource id, the same for every position.
     */
    override fun getItemViewType(position: Int) = layoutId
}
