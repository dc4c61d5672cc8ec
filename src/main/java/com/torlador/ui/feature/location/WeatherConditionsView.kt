/*
 * Compound layout that fills temperature, weather, wind and gust text and a weather icon from an
 * HourlyModel, formatting values for the given UnitType. refreshView is the only entry point. It
 * first cancels any pending icon load, then either fills every field or blanks the text fields.
 * Text colours for the wind and gust lines come from the model, which is given a fallback colour
 * resource for each.
 */
package com.torlador.ui.feature.location

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.zalrano.android.core.unit.UnitType
import com.torlador.model.domain.hourly.HourlyModel
import com.torlador.ui.R
import com.torlador.ui.databinding.ViewWeatherConditionsBinding
import com.torlador.ui.extension.setTextColorX

class WeatherConditionsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * RelativeLayout during construction and are ready before refreshView is called.
     */
    private val binding: ViewWeatherConditionsBinding =
        ViewWeatherConditionsBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onFinishInflate() {
        super.onFinishInflate()
        initialize()
    }

    private fun initialize() = Unit

    fun refreshView(conditions: HourlyModel?, unitType: UnitType) {
        // Clearing first stops an earlier load from landing in the icon after the view is rebound,
        // and it leaves the icon empty when conditions is null.
        Glide.with(context).clear(binding.viewWeatherConditionsWeatherIcon)

        if (conditions != null) {
            binding.viewWeatherConditionsTemperature.text =
                conditions.displayTemperature(unitType)
            binding.viewWeatherConditionsTemperatureUnit.text =
                unitType.temperatureLabel()

            binding.viewWeatherConditionsConditions.text = conditions.displayWeather()
            // The wind value and its unit ask for colours with different fallbacks: TextDarkest
            // for the value and TextRegular for the unit.
            val windTextColor = conditions.textColorForWindSpeed(R.color.TextDarkest)
            binding.viewWeatherConditionsWind.setTextColorX(windTextColor)
            // Direction and speed are joined with no separator, and the speed unit is shown in its
            // own view.
            binding.viewWeatherConditionsWind.text =
                "${conditions.displayWindInterCardinalDirection()}${conditions.displayWindSpeed(unitType)}"
            binding.viewWeatherConditionsWindUnit.text =
                unitType.speedLabel()
            val windUnitTextColor = conditions.textColorForWindSpeed(R.color.TextRegular)
            binding.viewWeatherConditionsWindUnit.setTextColorX(windUnitTextColor)

            // One gust colour is computed once and applied to both the gust text and its unit.
            val windGustColor = conditions.textColorForWindGust(R.color.TextRegular)
            binding.viewWeatherConditionsWindGust.text =
                "Gusts to ${conditions.displayWindGust(unitType)}"
            binding.viewWeatherConditionsWindGust.setTextColorX(windGustColor)
            binding.viewWeatherConditionsWindGustUnit.text =
                unitType.speedLabel()
            binding.viewWeatherConditionsWindGustUnit.setTextColorX(windGustColor)

            // Loads the model's icon into the view that was cleared at the top of this method.
            Glide.with(context)
                .load(conditions.weatherIcon)
                .into(binding.viewWeatherConditionsWeatherIcon)
        } else {
            setEmptyState()
        }
    }

    /**
     * Only text is blanked here, because the icon was already cleared at the start of refreshView.
     */
    private fun setEmptyState() {
        binding.viewWeatherConditionsTemperature.text = ""
        binding.viewWeatherConditionsTemperatureUnit.text = ""
        binding.viewWeatherConditionsWind.text = ""
        binding.viewWeatherConditionsWindUnit.text = ""
        binding.viewWeatherConditionsWindGust.text = ""
        binding.viewWeatherConditionsWindGustUnit.text = ""
        binding.viewWeatherConditionsConditions.text = ""
    }

}
