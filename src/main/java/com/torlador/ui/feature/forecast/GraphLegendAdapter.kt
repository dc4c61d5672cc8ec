/*
 * Fills a RecyclerView with legend rows. onCreateViewHolder inflates the layout named by the
 * companion's layoutId and binds it, onBindViewHolder passes the legend at each position to the
 * holder, and the holder shows that legend's swatch and title. The hasContent flag gates the whole
 * list.
 */
package com.torlador.ui.feature.forecast

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torlador.model.Legend
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemGraphLegendItemBinding
import com.torlador.ui.model.LayoutIdentifiable

/**
 * One row per legend entry of the graph's weather type: its colour swatch and title. Without
 * content the list is empty.
 */
class GraphLegendAdapter(
    private val hasContent: Boolean,
    private val legends: List<Legend>
) : RecyclerView.Adapter<GraphLegendAdapter.GraphLegendViewHolder>() {

    /**
     * All rows share one layout, so viewType is not read; the view is inflated without attaching
     * so the RecyclerView can add it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GraphLegendViewHolder {
        val binding = ItemGraphLegendItemBinding.bind(
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        )
        return GraphLegendViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GraphLegendViewHolder, position: Int) {
        holder.bind(legends[position])
    }

    /**
     * With hasContent false and four legends this returns 0, so onBindViewHolder is never called.
     */
    override fun getItemCount(): Int = if (hasContent) legends.size else 0

    override fun getItemViewType(position: Int): Int = layoutId

    class GraphLegendViewHolder(internal val binding: ItemGraphLegendItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(legend: Legend) {
            // Entries without a swatch (the wind key) show their text only.
            val image = legend.image(itemView.context)
            binding.itemGraphLegendImage.setImageDrawable(image)
            // Visibility is set on every bind because a recycled row may still be hidden from an
            // earlier legend.
            binding.itemGraphLegendImage.visibility = if (image == null) View.GONE else View.VISIBLE
            binding.itemGraphLegendLabel.text = legend.title()
        }
    }

    companion object : LayoutIdentifiable {
        override var layoutId = R.layout.item_graph_legend_item
    }
}
