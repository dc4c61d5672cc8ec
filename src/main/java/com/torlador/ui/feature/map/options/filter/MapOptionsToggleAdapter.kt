/*
 * Adapts a single toggle row whose title, subtitle and selected flag are fixed at construction.
 * Clicks on the row become events carrying its view holder, are moved to the main thread and are
 * pushed into a PublishSubject that callers reach through itemClickSubject. To show a changed
 * flag, a caller builds a new adapter instead of updating this one.
 */
package com.torlador.ui.feature.map.options.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemMapPointToggleBinding
import com.torlador.ui.model.LayoutIdentifiable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

internal class MapOptionsToggleAdapter(
    private val title: String,
    private val subTitle: String,
    private val isSelected: Boolean
) : RecyclerView.Adapter<MapOptionsToggleAdapter.MapPointToggleViewHolder>() {

    companion object : LayoutIdentifiable {

        override var layoutId: Int = R.layout.item_map_point_toggle
    }

    private val clickSubject = PublishSubject.create<RecyclerView.ViewHolder>()

    internal fun itemClickSubject(): Observable<RecyclerView.ViewHolder> = clickSubject

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MapPointToggleViewHolder {
        val binding = ItemMapPointToggleBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(layoutId, parent, false)
        )
        return MapPointToggleViewHolder(binding = binding)
    }

    override fun onBindViewHolder(holder: MapPointToggleViewHolder, position: Int) {
        holder.bind(
            title = title,
            subTitle = subTitle,
            isSelected = isSelected
        )
        // Clicks are mapped to this holder and delivered on the main thread; a PublishSubject
        // keeps no past events, so only subscribers present at the moment of the click receive
        // one.
        holder.binding.root
            .clicks()
            .map { holder }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(clickSubject)
    }

    /**
     * The layout id serves as the view type; onCreateViewHolder ignores it, since there is only
     * one layout.
     */
    override fun getItemViewType(position: Int): Int = layoutId

    override fun getItemCount(): Int = 1

    class MapPointToggleViewHolder(internal val binding: ItemMapPointToggleBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            title: String,
            subTitle: String,
            isSelected: Boolean
        ) {
            binding.itemMapPointToggleText.text = title
            binding.itemMapPointToggleSubText.text = subTitle
            binding.itemMapPointToggleButton.isSelected = isSelected
        }
    }
}
