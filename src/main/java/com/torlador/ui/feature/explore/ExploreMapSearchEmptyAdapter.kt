/*
 * Shows a single tappable row for when a map search finds nothing, or no row at all, depending on
 * the flag it is built with. The row's button carries two styled lines: one quoting the query as
 * having no results and one inviting the user to add the location. onCreateViewHolder inflates the
 * row, and onBindViewHolder fills in the text and wires the button's clicks into a PublishSubject.
 * Subscribers get those clicks through searchResultEmptyClickEvent() as the bound ViewHolder.
 */
package com.torlador.ui.feature.explore

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemMapSearchEmptyBinding
import com.torlador.ui.extension.getColorX
import com.torlador.ui.extension.getFontX
import com.torlador.ui.model.LayoutIdentifiable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import me.gujun.android.span.span
import me.gujun.android.span.style

class ExploreMapSearchEmptyAdapter(
    private val hasContent: Boolean,
    private val query: CharSequence
) : RecyclerView.Adapter<ExploreMapSearchEmptyAdapter.MapSearchEmptyViewHolder>() {

    companion object : LayoutIdentifiable {
        /**
         * The same resource is both the inflated layout and the view type that getItemViewType
         * reports.
         */
        override var layoutId: Int = R.layout.item_map_search_empty
    }

    /**
     * Emits the bound holder on each button click, so a subscriber can tell which row was tapped.
     */
    private val searchResultEmptyClickSubject: PublishSubject<RecyclerView.ViewHolder>
    internal fun searchResultEmptyClickEvent(): Observable<RecyclerView.ViewHolder> = searchResultEmptyClickSubject

    init {
        searchResultEmptyClickSubject = PublishSubject.create()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MapSearchEmptyViewHolder {
        val binding = ItemMapSearchEmptyBinding.bind(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

        return MapSearchEmptyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MapSearchEmptyViewHolder, position: Int) {
        holder.bind(query)

        // Each click is mapped to this holder and delivered on the main thread straight into the
        // subject.
        holder.binding.itemSearchEmptySubmitButton
            .clicks()
            .map { holder }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(searchResultEmptyClickSubject)
    }

    /**
     * With hasContent false the count is 0, so no row is ever created or bound; with true there is
     * exactly one, at position 0.
     */
    override fun getItemCount(): Int = if (hasContent) 1 else 0

    override fun getItemViewType(position: Int): Int = layoutId

    class MapSearchEmptyViewHolder(internal val binding: ItemMapSearchEmptyBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Both styles take the button's current text size, so the spans match the button's own
         * sizing; the float is truncated, so 42.6 becomes 42.
         */
        fun bind(query: CharSequence) {
            val regularStyle = style {
                textColor = itemView.getColorX(R.color.TextDark)
                typeface = itemView.getFontX(R.font.font_clear_sans_bold)
                textSize = binding.itemSearchEmptySubmitButton.textSize.toInt()
            }

            val emphasisStyle = style {
                textColor = itemView.getColorX(R.color.TextAccent)
                typeface = itemView.getFontX(R.font.font_clear_sans_medium)
                textSize = binding.itemSearchEmptySubmitButton.textSize.toInt()
            }

            val emptyText = span {
                // The trailing newline puts the call to action on its own line below the quoted
                // query.
                span("No results for '$query'\n") {
                    style = regularStyle
                }

                span("Add this location to TorlaDor") {
                    style = emphasisStyle
                }
            }

            binding.itemSearchEmptySubmitButton.setText(emptyText)
        }
    }
}
