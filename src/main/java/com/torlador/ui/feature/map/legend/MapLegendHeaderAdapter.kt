/*
 * Supplies at most one row, a header showing the given text, and hasContent decides whether that
 * row exists. It is meant to sit before the step adapter inside a ConcatAdapter, and returns its
 * own layout id as the view type.
 */
package com.torlador.ui.feature.map.legend

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemMapLegendHeaderBinding
import com.torlador.ui.model.LayoutIdentifiable

class MapLegendHeaderAdapter(
    private val hasContent: Boolean,
    private val text: String
) : RecyclerView.Adapter<MapLegendHeaderAdapter.MapLegendHeaderViewHolder>() {

    companion object : LayoutIdentifiable {
        override var layoutId: Int = R.layout.item_map_legend_header
    }

    class MapLegendHeaderViewHolder(
        private val binding: ItemMapLegendHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(text: String) {
            binding.itemMapLegendHeaderText.text = text
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MapLegendHeaderViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        val binding = ItemMapLegendHeaderBinding.bind(itemView)
        return MapLegendHeaderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MapLegendHeaderViewHolder, position: Int) {
        // Only position 0 can exist, so the same text is bound regardless of position.
        holder.bind(text)
    }

    override fun getItemCount(): Int {
        // One header row when hasContent is true, otherwise none.
        return if (hasContent) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        return layoutId
    }
}
