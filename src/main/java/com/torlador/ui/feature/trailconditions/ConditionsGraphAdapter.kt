/*
 * Hands the same history list to one ConditionsGraph per type, using a single view type because
 * every row shares one layout. isVisible is a constructor value, so the row count can only change
 * by building a new adapter.
 */
package com.torlador.ui.feature.trailconditions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torlador.model.domain.trail.TrailPrecipitationHistoryModel
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemConditionsGraphBinding
import com.torlador.ui.model.LayoutIdentifiable

/**
 * One graph of the past hours per type in [types], all drawn from the same [precipitation]
 * history. Nothing is shown while [isVisible] is false.
 */
class ConditionsGraphAdapter(
    private val isVisible: Boolean,
    private val precipitation: List<TrailPrecipitationHistoryModel>,
    private val types: List<PastWeatherType>
) : RecyclerView.Adapter<ConditionsGraphAdapter.ConditionsGraphViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConditionsGraphViewHolder {
        // The row is inflated without attaching it, because RecyclerView adds the row to the
        // parent itself. The parent is still passed so the row's layout params resolve.
        val binding = ItemConditionsGraphBinding.bind(
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        )
        return ConditionsGraphViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ConditionsGraphViewHolder, position: Int) {
        // The row position indexes types, so rows appear in the order of that list.
        holder.binding.itemConditionsGraphGraph.setupView(types[position], precipitation)
    }

    override fun getItemCount(): Int = if (isVisible) types.size else 0

    override fun getItemViewType(position: Int): Int = layoutId

    class ConditionsGraphViewHolder(internal val binding: ItemConditionsGraphBinding) : RecyclerView.ViewHolder(binding.root)

    companion object : LayoutIdentifiable {
        override var layoutId = R.layout.item_conditions_graph
    }
}
