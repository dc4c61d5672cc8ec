/*
 * Shows a mountain's detail as a single list row, present only when hasContent is true. The row
 * holds a day-selector header and then either the weather graph, its legend, the forecast-updated
 * text and sunrise/sunset, or an upsell panel. onCreateViewHolder wraps one inflated root in seven
 * view bindings, and onBindViewHolder passes the adapter's stored state into
 * MountainDetailViewHolder.bind. Clicks from the nested adapters and from the segmented control
 * are relayed into this adapter's subjects, which callers observe through the internal event
 * methods. Callers must subscribe before events occur, because a PublishSubject does not replay.
 */
package com.torlador.ui.feature.mountain

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalrano.android.core.unit.UnitType
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.torlador.model.WeatherType
import com.torlador.model.domain.forecast.ForecastModel
import com.torlador.model.domain.mountain.MountainModel
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemForecastUpdatedBinding
import com.torlador.ui.databinding.ItemGraphBinding
import com.torlador.ui.databinding.ItemGraphHeaderBinding
import com.torlador.ui.databinding.ItemGraphLegendBinding
import com.torlador.ui.databinding.ItemMountainDetailBinding
import com.torlador.ui.databinding.ItemMountainDetailUpgradeBinding
import com.torlador.ui.databinding.ItemSunBinding
import com.torlador.ui.extension.getDrawableX
import com.torlador.ui.extension.setTextColorX
import com.torlador.ui.feature.forecast.GraphLegendAdapter
import com.torlador.ui.feature.forecast.MountainForecastAdapter
import com.torlador.ui.feature.subscription.UpgradeAdapter
import com.torlador.ui.feature.subscription.UpsellStyle
import com.torlador.ui.model.LayoutIdentifiable
import com.torlador.utility.utility.DateFactory
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.text.SimpleDateFormat

/**
 * selectedIndex picks a day by its position in fiveDayForecast(), and activeType picks the graphed
 * quantity. activeType is overwritten when the user switches segments, so later binds keep that
 * choice.
 */
class MountainDetailAdapter(
    private val hasContent: Boolean,
    private val mountain: MountainModel,
    private val isProMember: Boolean,
    private val isLoggedIn: Boolean,
    private var selectedIndex: Int,
    private var activeType: WeatherType
) : RecyclerView.Adapter<MountainDetailAdapter.MountainDetailViewHolder>() {
    /**
     * These relay clicks from the nested UpgradeAdapter, each carrying the view holder that
     * adapter emits. As PublishSubjects, they drop events when nobody is subscribed.
     */
    private val upgradeClickSubject: PublishSubject<RecyclerView.ViewHolder> = PublishSubject.create()
    private val loginClickSubject: PublishSubject<RecyclerView.ViewHolder> = PublishSubject.create()
    private val createAccountClickSubject: PublishSubject<RecyclerView.ViewHolder> = PublishSubject.create()

    /**
     * Carries the header adapter's day-click pair exactly as MountainForecastAdapter emits it.
     */
    private val forecastIndexClickSubject: PublishSubject<Pair<Long, Int>> = PublishSubject.create()
    /**
     * Emits only when the segmented control moves to a type different from activeType.
     */
    private val weatherTypePositionSubject: PublishSubject<WeatherType> = PublishSubject.create()

    /**
     * Built once and handed to every MountainForecastAdapter this adapter creates.
     */
    private val dayDateFormatter = DateFactory.formatterWith(DateFactory.Config.dayOfWeekMediumFormat)

    internal fun forecastIndexClickEvent(): Observable<Pair<Long, Int>> = forecastIndexClickSubject
    internal fun weatherTypePositionEvent(): Observable<WeatherType> = weatherTypePositionSubject

    internal fun upgradeClickEvent(): Observable<RecyclerView.ViewHolder> = upgradeClickSubject
    internal fun loginClickEvent(): Observable<RecyclerView.ViewHolder> = loginClickSubject
    internal fun createAccountClickEvent(): Observable<RecyclerView.ViewHolder> = createAccountClickSubject

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MountainDetailViewHolder {
        // Every binding below wraps this same root, so each section's views are looked up inside
        // the one inflated layout rather than in separate inflations.
        val binding = ItemMountainDetailBinding.bind(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))
        val graphHeaderBinding = ItemGraphHeaderBinding.bind(binding.root)
        val upgradeBinding = ItemMountainDetailUpgradeBinding.bind(binding.root)
        val graphBinding = ItemGraphBinding.bind(binding.root)
        val graphLegendBinding = ItemGraphLegendBinding.bind(binding.root)
        val forecastUpdatedBinding = ItemForecastUpdatedBinding.bind(binding.root)
        val sunBinding = ItemSunBinding.bind(binding.root)
        return MountainDetailViewHolder(
            binding,
            graphHeaderBinding,
            upgradeBinding,
            graphBinding,
            graphLegendBinding,
            forecastUpdatedBinding,
            sunBinding
        )
    }

    override fun onBindViewHolder(holder: MountainDetailViewHolder, position: Int) {
        // The forecast list is re-read from mountain on every bind, so selectedIndex indexes
        // whatever fiveDayForecast() returns at that moment.
        holder.bind(
            hasContent,
            mountain,
            mountain.fiveDayForecast(),
            isProMember,
            isLoggedIn,
            selectedIndex,
            activeType,
            dayDateFormatter
        )

        // The listener is reinstalled on each bind. Positions 0 to 4 map back to the same types
        // that bindGraph maps to positions, and any other position becomes None. Example: tapping
        // 3 while activeType is Cloud sets activeType to Wind and emits Wind, and tapping 3 again
        // emits nothing.
        holder.graphBinding.itemGraphSegmentedButtonGroup.setOnPositionChangedListener {
            val weatherType = when (it) {
                0 -> WeatherType.Precipitation
                1 -> WeatherType.Lightning
                2 -> WeatherType.Temperature
                3 -> WeatherType.Wind
                4 -> WeatherType.Cloud
                else -> WeatherType.None
            }
            // The adapter itself does not redraw the graph here; it only records the type and
            // emits it.
            if (weatherType != activeType) {
                activeType = weatherType
                weatherTypePositionSubject.onNext(weatherType)
            }
        }
    }

    override fun getItemCount(): Int {
        // Zero rows without content, otherwise exactly one, so position is never needed when
        // binding.
        return if (hasContent) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // There is a single view type, which reuses the layout resource id.
        return layoutId
    }

    /**
     * This is an inner class so its helpers can forward into the outer adapter's subjects.
     */
    inner class MountainDetailViewHolder(
        internal val binding: ItemMountainDetailBinding,
        internal val graphHeaderBinding: ItemGraphHeaderBinding,
        internal val upgradeBinding: ItemMountainDetailUpgradeBinding,
        internal val graphBinding: ItemGraphBinding,
        internal val graphLegendBinding: ItemGraphLegendBinding,
        internal val forecastUpdatedBinding: ItemForecastUpdatedBinding,
        internal val sunBinding: ItemSunBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            hasContent: Boolean,
            mountain: MountainModel,
            forecasts: List<ForecastModel>,
            isProMember: Boolean,
            isLoggedIn: Boolean,
            selectedIndex: Int,
            activeType: WeatherType,
            dayDateFormatter: SimpleDateFormat
        ) {
            // Every section is hidden first so a recycled row does not keep sections shown by an
            // earlier bind. The branches below re-show only the sections they fill.
            graphHeaderBinding.itemGraphHeaderRecycler.visibility = View.GONE
            graphBinding.itemGraphContainer.visibility = View.GONE
            graphLegendBinding.itemGraphLegendRecycler.visibility = View.GONE
            forecastUpdatedBinding.itemForecastUpdatedContainer.visibility = View.GONE
            sunBinding.itemSunContainer.visibility = View.GONE
            upgradeBinding.itemUpgradeRecycler.visibility = View.GONE

            // The header is bound in both branches, so it stays visible even when the upsell
            // replaces the graph.
            bindGraphHeader(hasContent, forecasts, isProMember, selectedIndex, dayDateFormatter)

            // Days from the third onward are only shown to pro members
            if (!isProMember && selectedIndex >= 2) {
                bindUpsell(isLoggedIn)
            } else {
                // getOrNull turns an out-of-range index into null instead of throwing. For
                // example, selectedIndex 1 with a one-day list gives null, and bindSun then shows
                // the N/A texts.
                bindGraph(mountain, forecasts.getOrNull(selectedIndex), activeType)
                bindLegend(hasContent, activeType)
                bindForecastUpdated(mountain)
                bindSun(forecasts.getOrNull(selectedIndex))
            }
        }

        private fun bindGraphHeader(
            hasContent: Boolean,
            forecasts: List<ForecastModel>,
            isProMember: Boolean,
            selectedIndex: Int,
            dayDateFormatter: SimpleDateFormat
        ) {
            graphHeaderBinding.itemGraphHeaderRecycler.visibility = View.VISIBLE
            // A new header adapter is built on each bind, so it reflects the current selectedIndex
            // and pro state.
            val forecastAdapter = MountainForecastAdapter(
                hasContent,
                isProMember,
                forecasts,
                selectedIndex,
                dayDateFormatter
            )
            val divider = itemView.context.getDrawableX(R.drawable.line_divider)
            // The divider is added only while the recycler has no decoration, so repeated binds do
            // not stack dividers. If the drawable is null, no divider is added.
            if (divider != null && graphHeaderBinding.itemGraphHeaderRecycler.itemDecorationCount == 0) {
                val decorator = MountainForecastItemDecoration(graphHeaderBinding.itemGraphHeaderRecycler.context, 0)
                decorator.setDrawable(divider)
                graphHeaderBinding.itemGraphHeaderRecycler.addItemDecoration(decorator)
            }
            graphHeaderBinding.itemGraphHeaderRecycler.setHasFixedSize(true)
            // A non-wrapping flex row keeps every day on one line.
            val layoutManager = FlexboxLayoutManager(itemView.context)
            layoutManager.flexDirection = FlexDirection.ROW
            layoutManager.flexWrap = FlexWrap.NOWRAP
            graphHeaderBinding.itemGraphHeaderRecycler.layoutManager = layoutManager
            graphHeaderBinding.itemGraphHeaderRecycler.adapter = forecastAdapter

            // Subscribing the subject as an observer forwards every item from the new header
            // adapter, and any completion or error as well.
            forecastAdapter.forecastIndexClickEvent().subscribe(forecastIndexClickSubject)
        }

        private fun bindGraph(
            mountain: MountainModel,
            forecast: ForecastModel?,
            activeType: WeatherType
        ) {
            graphBinding.itemGraphContainer.visibility = View.VISIBLE
            // This when is an expression without else, so it must cover every WeatherType. None
            // shares position 0 with Precipitation, so tapping 0 while activeType is None emits
            // Precipitation.
            val initialPosition = when (activeType) {
                WeatherType.Precipitation, WeatherType.None -> 0
                WeatherType.Lightning -> 1
                WeatherType.Temperature -> 2
                WeatherType.Wind -> 3
                WeatherType.Cloud -> 4
            }
            graphBinding.itemGraphSegmentedButtonGroup.setPosition(initialPosition, false)
            // The graph receives the mountain-wide extremes for the active type in the current
            // unit system. forecast is null when selectedIndex is out of range.
            graphBinding.itemGraphView.setupView(
                activeType,
                mountain.extremesOfWeatherType(activeType, UnitType.current()),
                forecast
            )
            graphBinding.itemGraphView.reloadData()
        }

        private fun bindLegend(hasContent: Boolean, activeType: WeatherType) {
            graphLegendBinding.itemGraphLegendRecycler.visibility = View.VISIBLE
            // Legend entries come from the active type, so they change only when the row is bound
            // again.
            val legendAdapter = GraphLegendAdapter(
                hasContent,
                activeType.legends()
            )
            graphLegendBinding.itemGraphLegendRecycler.setHasFixedSize(true)
            val layoutManager = FlexboxLayoutManager(itemView.context)
            layoutManager.flexDirection = FlexDirection.ROW
            layoutManager.flexWrap = FlexWrap.NOWRAP
            graphLegendBinding.itemGraphLegendRecycler.layoutManager = layoutManager
            graphLegendBinding.itemGraphLegendRecycler.adapter = legendAdapter
        }

        private fun bindForecastUpdated(mountain: MountainModel) {
            forecastUpdatedBinding.itemForecastUpdatedContainer.visibility = View.VISIBLE
            // Both the label text and its color are supplied by the mountain model.
            forecastUpdatedBinding.itemForecastUpdatedLabel.text = mountain.displayForecastUpdatedAt()
            forecastUpdatedBinding.itemForecastUpdatedLabel.setTextColorX(mountain.textColorForForecastUpdatedAt())
            forecastUpdatedBinding.itemForecastSourceLabel.text = mountain.displayForecastSource()
        }

        private fun bindSun(forecast: ForecastModel?) {
            sunBinding.itemSunContainer.visibility = View.VISIBLE
            // A missing forecast gets fixed N/A texts rather than keeping the previous row's
            // times.
            if (forecast != null) {
                sunBinding.itemSunriseLabel.text = forecast.displaySunrise()
                sunBinding.itemSunsetLabel.text = forecast.displaySunset()
            } else {
                sunBinding.itemSunriseLabel.text = "Sunrise: N/A"
                sunBinding.itemSunsetLabel.text = "Sunset: N/A"
            }
        }

        private fun bindUpsell(isLoggedIn: Boolean) {
            upgradeBinding.itemUpgradeRecycler.visibility = View.VISIBLE
            // The style depends only on login state, since pro status was already checked in bind.
            val upsellStyle = if (isLoggedIn) UpsellStyle.Upgrade else UpsellStyle.LoginMountain
            val upgradeAdapter = UpgradeAdapter(upsellStyle)
            upgradeBinding.itemUpgradeRecycler.setHasFixedSize(true)
            val layoutManager = FlexboxLayoutManager(itemView.context)
            layoutManager.flexDirection = FlexDirection.ROW
            layoutManager.flexWrap = FlexWrap.NOWRAP
            upgradeBinding.itemUpgradeRecycler.layoutManager = layoutManager
            upgradeBinding.itemUpgradeRecycler.adapter = upgradeAdapter

            // All three nested click streams are piped into this adapter's subjects, including any
            // terminal event, so outside observers keep one subscription per stream across
            // rebinds.
            upgradeAdapter.upgradeClickEvent().subscribe(upgradeClickSubject)
            upgradeAdapter.loginClickEvent().subscribe(loginClickSubject)
            upgradeAdapter.createAccountClickEvent().subscribe(createAccountClickSubject)
        }
    }

    companion object : LayoutIdentifiable {
        /**
         * This mutable companion property serves as both the inflated layout and the view type.
         */
        override var layoutId: Int = R.layout.item_mountain_detail
    }
}
