/*
 * Renders one row per forecast day for a mountain, showing a date label, a colored bar, three risk
 * icons, high and low temperatures and a selection highlight. onCreateViewHolder inflates the
 * single row layout. onBindViewHolder passes each row its ForecastModel plus the adapter-wide
 * flags to the view holder's bind. Each bind also routes row taps into one shared subject, which
 * callers read through forecastIndexClickEvent as (mountainId, position) pairs.
 */
package com.torlador.ui.feature.forecast

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.zalrano.android.core.unit.UnitType
import com.jakewharton.rxbinding4.view.clicks
import com.torlador.model.domain.forecast.ForecastModel
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemMountainForecastBinding
import com.torlador.ui.extension.setBackgroundColorX
import com.torlador.ui.extension.setColorFilterX
import com.torlador.ui.model.LayoutIdentifiable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.text.SimpleDateFormat

class MountainForecastAdapter(
    private val hasContent: Boolean,
    private val isProMember: Boolean,
    private val forecasts: List<ForecastModel>,
    private val selectedIndex: Int?,
    private val dayDateFormatter: SimpleDateFormat
) : RecyclerView.Adapter<MountainForecastAdapter.MountainForecastViewHolder>() {

    /**
     * A PublishSubject only delivers taps made after a caller subscribes; taps made before that
     * are dropped.
     */
    private val forecastIndexClickSubject: PublishSubject<Pair<Long, Int>> = PublishSubject.create()
    internal fun forecastIndexClickEvent(): Observable<Pair<Long, Int>> {
        return forecastIndexClickSubject
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MountainForecastViewHolder {
        val binding = ItemMountainForecastBinding.bind(
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        )

        return MountainForecastViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: MountainForecastViewHolder, position: Int) {
        val model = forecasts[position]
        // The last-row flag comes from the list size. For example, with five forecasts only
        // position 4 gets true, which hides its divider.
        viewHolder.bind(model, position, isProMember, forecasts.size - 1 == position, selectedIndex, dayDateFormatter)

        // A new click stream is subscribed on every bind. Each tap maps to the mountain id and to
        // the position captured at bind time.
        viewHolder.binding.root.clicks()
            .map { Pair(model.mountainId, position) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(forecastIndexClickSubject)
    }

    override fun getItemCount(): Int {
        // When hasContent is false the list shows zero rows, even if forecasts is not empty.
        return if (hasContent) forecasts.size else 0
    }

    /**
     * Every row shares one view type, and it is the same layout id used for inflation.
     */
    override fun getItemViewType(position: Int): Int {
        return layoutId
    }

    inner class MountainForecastViewHolder(internal val binding: ItemMountainForecastBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Receives the adapter's flags as parameters instead of reading the outer adapter's
         * fields.
         */
        fun bind(forecast: ForecastModel, dayIndex: Int, isProMember: Boolean, isLastPosition: Boolean,
                 selectedIndex: Int?, dayDateFormatter: SimpleDateFormat) {
            binding.itemMountainForecastLabel.text = dayDateFormatter.format(forecast.date)

            // Non-pro users see full data only for dayIndex 0 and 1. From index 2 onward the row
            // is locked: the bar is gray, the lock icon shows and the risk icons are hidden. Both
            // branches set every view's visibility and tint because rows are recycled. A row
            // reused from a locked day must get its icons shown and recolored again.
            if (!isProMember && dayIndex >= 2) {
                binding.itemMountainForecastColorBar.setBackgroundColorX(R.color.LightGray)
                binding.itemMountainForecastLockImage.isVisible = true
                binding.itemMountainForecastRiskLightningImage.isGone = true
                binding.itemMountainForecastRiskPopImage.isGone = true
                binding.itemMountainForecastRiskWindImage.isGone = true

                // The hidden icons are also tinted gray, so they never keep a risk color from the
                // day they showed before.
                binding.itemMountainForecastRiskLightningImage.setColorFilterX(R.color.LightGray)
                binding.itemMountainForecastRiskPopImage.setColorFilterX(R.color.LightGray)
                binding.itemMountainForecastRiskWindImage.setColorFilterX(R.color.LightGray)
            } else {
                // colorForDay receives the day index and the pro flag, so the bar color can depend
                // on both.
                binding.itemMountainForecastColorBar.setBackgroundColor(
                    forecast.colorForDay(itemView.context, dayIndex, isProMember)
                )
                binding.itemMountainForecastLockImage.isGone = true
                binding.itemMountainForecastRiskLightningImage.isVisible = true
                binding.itemMountainForecastRiskPopImage.isVisible = true
                binding.itemMountainForecastRiskWindImage.isVisible = true

                binding.itemMountainForecastRiskLightningImage.setColorFilterX(forecast.colorForLightningRisk())
                binding.itemMountainForecastRiskPopImage.setColorFilterX(forecast.colorForPopRisk())
                binding.itemMountainForecastRiskWindImage.setColorFilterX(forecast.colorForWindRisk())
            }

            // The unit setting is read on every bind, so a changed setting shows once rows are
            // rebound. The unit label is appended after each formatted temperature.
            val unitType = UnitType.current()
            binding.itemMountainForecastTemperatureHigh.text = forecast.displayHighTemperature(unitType) + unitType.temperatureLabel()
            binding.itemMountainForecastTemperatureLow.text = forecast.displayLowTemperature(unitType) + unitType.temperatureLabel()

            binding.itemMountainForecastColorDividerView.isGone = isLastPosition
            // Only the row whose position equals selectedIndex is highlighted. Every other row,
            // and every row when selectedIndex is null, is reset to transparent so a recycled row
            // drops an old highlight.
            if (selectedIndex != null) {
                if (dayIndex == selectedIndex) {
                    binding.itemMountainForecastContainer.setBackgroundColorX(R.color.CellSelectionColor)
                } else {
                    binding.itemMountainForecastContainer.setBackgroundColorX(android.R.color.transparent)
                }
            } else {
                binding.itemMountainForecastContainer.setBackgroundColorX(android.R.color.transparent)
            }
        }
    }

    companion object : LayoutIdentifiable {
        /**
         * Read by both onCreateViewHolder and getItemViewType.
         */
        override var layoutId = R.layout.item_mountain_forecast
    }
}
