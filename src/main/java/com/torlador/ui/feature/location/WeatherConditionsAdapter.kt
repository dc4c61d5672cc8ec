/*
 * Shows one weather-conditions row in a RecyclerView, or no row at all. The adapter keeps a flag,
 * an optional HourlyModel and a UnitType that are all fixed at construction. getItemCount decides
 * whether the row exists, and onCreateViewHolder inflates the companion's layoutId. The holder
 * then hands the data to the row's WeatherConditionsView through refreshView.
 */
package com.torlador.ui.feature.location

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalrano.android.core.unit.UnitType
import com.torlador.model.domain.hourly.HourlyModel
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemWeatherConditionsBinding
import com.torlador.ui.model.LayoutIdentifiable

class WeatherConditionsAdapter(
    private val hasContent: Boolean,
    private val conditions: HourlyModel?,
    private val unitType: UnitType
) : RecyclerView.Adapter<WeatherConditionsAdapter.WeatherConditionsViewHolder>() {

    companion object : LayoutIdentifiable {
        /**
         * The same id is used to inflate the row and is returned as its view type by
         * getItemViewType.
         */
        override var layoutId: Int = R.layout.item_weather_conditions
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeatherConditionsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return WeatherConditionsViewHolder(ItemWeatherConditionsBinding.bind(view))
    }

    override fun onBindViewHolder(holder: WeatherConditionsViewHolder, position: Int) =
        holder.bind(conditions, unitType)

    override fun getItemCount(): Int {
        // Both checks must pass for the row to appear; for example, hasContent true with
        // conditions null gives 0 rows, so bind is never reached with null through this adapter.
        return if (hasContent && conditions != null) {
            1
        } else {
            0
        }
    }

    override fun getItemViewType(position: Int): Int = layoutId

    inner class WeatherConditionsViewHolder(internal val binding: ItemWeatherConditionsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(conditions: HourlyModel?, unitType: UnitType) {
            // Formatting and the empty state are left to the view's refreshView.
            binding.itemWeatherConditionsConditions.refreshView(conditions, unitType)
        }
    }
}
