/*
 * Feeds a RecyclerView at most one row, which shows an hourly weather snapshot through
 * WeatherConditionsView. Whether that row appears is fixed at construction by hasContent and
 * conditions. Every bind passes the same conditions and unit type to the view's refreshView.
 */
package com.torlador.ui.feature.mountain

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalrano.android.core.unit.UnitType
import com.torlador.model.domain.hourly.HourlyModel
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemWeatherConditionsBinding
import com.torlador.ui.model.LayoutIdentifiable

class WeatherConditionsAdapter(private val hasContent: Boolean, private val conditions: HourlyModel?, private val unitType: UnitType) : RecyclerView.Adapter<WeatherConditionsAdapter.WeatherConditionsViewHolder>() {

    companion object : LayoutIdentifiable {
        override var layoutId = R.layout.item_weather_conditions
    }

    inner class WeatherConditionsViewHolder(internal val binding: ItemWeatherConditionsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(conditions: HourlyModel?, unitType: UnitType) {
            binding.itemWeatherConditionsConditions.refreshView(conditions, unitType)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeatherConditionsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        val binding = ItemWeatherConditionsBinding.bind(view)
        return WeatherConditionsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: WeatherConditionsViewHolder, position: Int) {
        holder.bind(conditions, unitType)
    }

    /**
     * Uses the layout resource id as the view type for this single kind of row.
     */
    override fun getItemViewType(position: Int) = layoutId
    /**
     * Shows one row only when hasContent is true and conditions is non-null; for example,
     * hasContent true with null conditions gives zero rows.
     */
    override fun getItemCount() = if (hasContent && conditions != null) 1 else 0
}
