/*
 * Shows search index rows in a RecyclerView and reports taps on them. Each bound row's view clicks
 * are mapped to that row and forwarded on the main thread into one shared subject, which callers
 * read through itemClickEvent.
 */
package com.torlador.ui.feature.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemSearchIndexBinding
import com.torlador.ui.model.LayoutIdentifiable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class SearchIndexAdapter(
    private val hasContent: Boolean,
    private val rows: List<SearchIndexRow>
) : RecyclerView.Adapter<SearchIndexAdapter.ExploreIndexViewHolder>() {

    /**
     * It has no initial or replayed value, so subscribers only see clicks made after they
     * subscribe.
     */
    private val itemClickSubject = PublishSubject.create<SearchIndexRow>()

    internal fun itemClickEvent(): Observable<SearchIndexRow> = itemClickSubject

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ExploreIndexViewHolder(
            ItemSearchIndexBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    layoutId, parent, false
                )
            )
        )

    override fun onBindViewHolder(holder: ExploreIndexViewHolder, position: Int) {
        val row = rows[position]
        // Each bind adds a subscription whose events carry the row at this position, so tapping
        // item 1 emits rows[1].
        holder.itemView.clicks()
            .map { row }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(itemClickSubject)
        holder.bind(row)
    }

    /**
     * When hasContent is false the list shows nothing, even if rows is non-empty.
     */
    override fun getItemCount() = if (hasContent) rows.count() else 0

    /**
     * Every position reports the same type, so onCreateViewHolder inflates this one layout for any
     * viewType.
     */
    override fun getItemViewType(position: Int) = layoutId

    class ExploreIndexViewHolder(internal val binding: ItemSearchIndexBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(row: SearchIndexRow) {
            binding.itemSearchIndexContainer.setBackgroundResource(row.background())
            binding.itemSearchIndexImage.setImageResource(row.image())
            binding.itemSearchIndexText.setText(row.title())
        }
    }

    companion object : LayoutIdentifiable {
        override var layoutId = R.layout.item_search_index
    }
}
