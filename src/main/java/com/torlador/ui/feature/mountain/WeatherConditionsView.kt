/*
 * Renders one hourly weather snapshot as a temperature, a conditions text, wind and gust lines,
 * and an icon loaded with Glide. The view inflates its own layout into itself, and refreshView
 * does all the filling. Given a model, refreshView fills every field in the chosen unit type;
 * given null, it blanks the text fields. The model chooses the colors of the wind lines from wind
 * speed and gust.
 */
package com.torlador.ui.feature.mountain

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

class WeatherConditionsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding = ViewWeatherConditionsBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onFinishInflate() {
        super.onFinishInflate()
        initialize()
    }

    fun refreshView(conditions: HourlyModel?, unitType: UnitType) {
        // Clear the previously loaded icon
        Glide.with(context).clear(binding.viewWeatherConditionsWeatherIcon)
        // The icon was already cleared above, so in the null branch it stays empty while
        // setEmptyState blanks the text.
        if (conditions != null) {
            binding.viewWeatherConditionsTemperature.text = conditions.displayTemperature(unitType)
            binding.viewWeatherConditionsTemperatureUnit.text = unitType.temperatureLabel()
            binding.viewWeatherConditionsConditions.text = conditions.displayWeather()
            // Each call passes a base color resource to the model, which returns a color chosen
            // from wind speed or gust. Speed colors the wind line and its unit, and gust colors
            // both gust fields.
            val primaryColor = conditions.textColorForWindSpeed(R.color.TextDarkest)
            val secondaryColor = conditions.textColorForWindSpeed(R.color.TextRegular)
            val tertiaryColor = conditions.textColorForWindGust(R.color.TextRegular)
            binding.viewWeatherConditionsWind.setTextColorX(primaryColor)
            // Direction and speed are joined with no separator, so any spacing has to come from
            // the model's display strings.
            binding.viewWeatherConditionsWind.text = conditions.displayWindInterCardinalDirection() + conditions.displayWindSpeed(unitType)
            binding.viewWeatherConditionsWindUnit.text = unitType.speedLabel()
            binding.viewWeatherConditionsWindUnit.setTextColorX(secondaryColor)
            binding.viewWeatherConditionsWindGust.setTextColorX(tertiaryColor)
            binding.viewWeatherConditionsWindGust.text = "Gusts to " + conditions.displayWindGust(unitType)
            binding.viewWeatherConditionsWindGustUnit.setTextColorX(tertiaryColor)
            binding.viewWeatherConditionsWindGustUnit.text = unitType.speedLabel()
            Glide.with(context).load(conditions.weatherIcon).into(binding.viewWeatherConditionsWeatherIcon)
        } else {
            setEmptyState()
        }
    }

    private fun initialize() {

    }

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
