/*
 * Shows one colored cell per legend step, with the step text drawn in a color that contrasts with
 * that cell's background. hasContent can report zero items while keeping the step list, and the
 * layout id serves as the view type.
 */
package com.torlador.ui.feature.map.legend

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemMapLegendBinding
import com.torlador.ui.feature.map.extensions.contrastedColor
import com.torlador.ui.model.LayoutIdentifiable

class MapLegendAdapter(private val hasContent: Boolean, private val steps: List<OverlayLegendStep>) :
    RecyclerView.Adapter<MapLegendAdapter.MapLegendColorViewHolder>() {

    class MapLegendColorViewHolder(
        private val binding: ItemMapLegendBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(legend: OverlayLegendStep) {
            binding.itemMapLegendColorContainer.setBackgroundColor(legend.color)
            // A null step label shows as empty text rather than failing.
            binding.itemMapLegendText.text = legend.step.orEmpty()
            binding.itemMapLegendText.setTextColor(legend.color.contrastedColor())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MapLegendColorViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        val itemView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        val binding = ItemMapLegendBinding.bind(itemView)
        return MapLegendColorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MapLegendColorViewHolder, position: Int) {
        holder.bind(steps[position])
    }

    override fun getItemCount(): Int {
        // With hasContent false the adapter reports no rows, whatever the size of steps.
        return if (hasContent) steps.size else 0
    }

    override fun getItemViewType(position: Int): Int {
        // Every item shares one view type, taken from the companion's layout id.
        return layoutId
    }

    companion object : LayoutIdentifiable {
        override var layoutId: Int = R.layout.item_map_legend
    }
}
