/*
 * Shows a single row for a search that found nothing. The row is a button whose text says no
 * results matched the query and invites adding the location, and its taps are reported through an
 * observable. The row exists only when hasContent is true, so the adapter holds one item or none.
 * Each bind restyles the button text as two spans sized from the button's own text size. It then
 * forwards the button's clicks, mapped to the holder and delivered on the main thread, to a shared
 * PublishSubject.
 */
package com.torlador.ui.feature.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemMapSearchEmptyBinding
import com.torlador.ui.extension.getColorX
import com.torlador.ui.extension.getFontX
import com.torlador.ui.model.LayoutIdentifiable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import me.gujun.android.span.span
import me.gujun.android.span.style

class MapSearchEmptyAdapter(
    private val hasContent: Boolean,
    private val query: CharSequence
) : RecyclerView.Adapter<MapSearchEmptyAdapter.MapSearchEmptyViewHolder>() {

    companion object : LayoutIdentifiable {
        /**
         * The layout id doubles as the view type returned by getItemViewType.
         */
        override var layoutId: Int = R.layout.item_map_search_empty
    }

    private val searchResultEmptyClickSubject = PublishSubject.create<RecyclerView.ViewHolder>()
    internal fun searchResultEmptyClickEvent(): Observable<RecyclerView.ViewHolder> = searchResultEmptyClickSubject

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LayoutInflater.from(parent.context)
            .inflate(layoutId, parent, false)
            .let { ItemMapSearchEmptyBinding.bind(it) }
            .let { binding -> MapSearchEmptyViewHolder(binding) }

    override fun onBindViewHolder(holder: MapSearchEmptyViewHolder, position: Int) {
        holder.bind(query)
        holder.binding.itemSearchEmptySubmitButton.apply {
            // Only the submit button's clicks are forwarded, not taps anywhere on the row as in
            // the search results adapter.
            clicks().map { holder }
                .observeOn(AndroidSchedulers.mainThread()).subscribe(searchResultEmptyClickSubject)
        }
    }

    override fun getItemCount(): Int {
        return when {
            // If hasContent is true the adapter shows 1 row, and if it is false it shows 0,
            // whatever the query holds.
            hasContent -> 1
            else -> 0
        }
    }

    override fun getItemViewType(position: Int): Int {
        return layoutId
    }

    class MapSearchEmptyViewHolder(internal val binding: ItemMapSearchEmptyBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(query: CharSequence) {
            // Both styles copy the button's current text size, which is a float in pixels
            // truncated by toInt. For example, 42.5 becomes 42.
            val regularStyle = style {
                textColor = itemView.getColorX(R.color.TextDark)
                typeface = itemView.getFontX(R.font.font_clear_sans_bold)
                textSize = binding.itemSearchEmptySubmitButton.textSize.toInt()
            }
            // The accent color and medium weight set the invitation line apart from the bold, dark
            // first line.
            val emphasisStyle = style {
                textColor = itemView.getColorX(R.color.TextAccent)
                typeface = itemView.getFontX(R.font.font_clear_sans_medium)
                textSize = binding.itemSearchEmptySubmitButton.textSize.toInt()
            }
            val emptyText = span {
                // The query is inserted as given between quotes, and the trailing newline puts the
                // invitation on its own second line.
                span("No results for '$query'\n") {
                    style = regularStyle
                }
                span("Add this location to TorlaDor") {
                    style = emphasisStyle
                }
            }
            // Assigning the spanned text replaces whatever text the layout gave the button.
            binding.itemSearchEmptySubmitButton.text = emptyText
        }
    }

}
