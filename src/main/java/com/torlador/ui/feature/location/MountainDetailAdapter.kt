/*
 * Shows at most one mountain detail row, and none when hasContent is false. The row always has a
 * forecast-day header. Below it sits either the weather graph with its type selector, legend,
 * forecast-updated info and sunrise/sunset, or an upgrade prompt. Seven view bindings are bound
 * over one inflated view, and bind hides every section before the helper methods reveal the ones
 * that apply. Clicks from nested adapters and weather-type changes are pushed into
 * PublishSubjects, which callers read through the three Observable accessors. activeType is
 * mutable state: the segmented-button listener updates it, and later binds read it.
 */
package com.torlador.ui.feature.location

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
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
import com.torlador.ui.model.LayoutIdentifiable
import com.torlador.utility.utility.DateFactory
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.text.SimpleDateFormat

class MountainDetailAdapter(
  private val hasContent: Boolean,
  private val mountain: MountainModel,
  private val isProMember: Boolean,
  private var selectedIndex: Int,
  private var activeType: WeatherType
) : RecyclerView.Adapter<MountainDetailAdapter.MountainDetailViewHolder>() {

  /**
   * The same layoutId is used both to inflate the row and as its only view type.
   */
  companion object : LayoutIdentifiable {
    override var layoutId: Int = R.layout.item_mountain_detail
  }

  /**
   * PublishSubjects pass on only events emitted after a subscriber attaches, so callers must
   * subscribe before the user interacts.
   */
  private val upgradeClickSubject = PublishSubject.create<RecyclerView.ViewHolder>()
  /**
   * Carries whatever MountainForecastAdapter's forecastIndexClickEvent emits, since
   * bindGraphHeader subscribes this subject to that stream.
   */
  private val forecastIndexClickSubject: PublishSubject<Pair<Long, Int>> = PublishSubject.create()
  private val weatherTypePositionSubject = PublishSubject.create<WeatherType>()

  private val dayDateFormatter =
    DateFactory.formatterWith(DateFactory.Config.dayOfWeekMediumFormat)

  internal fun forecastIndexClickEvent(): Observable<Pair<Long, Int>> = forecastIndexClickSubject

  internal fun weatherTypePositionEvent(): Observable<WeatherType> = weatherTypePositionSubject

  internal fun upgradeClickEvent(): Observable<RecyclerView.ViewHolder> = upgradeClickSubject

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MountainDetailViewHolder {
    // All seven bindings are bound to this one root, so the single layout must contain the views
    // each binding expects.
    val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    return MountainDetailViewHolder(
      ItemMountainDetailBinding.bind(view),
      ItemGraphHeaderBinding.bind(view),
      ItemMountainDetailUpgradeBinding.bind(view),
      ItemGraphBinding.bind(view),
      ItemGraphLegendBinding.bind(view),
      ItemForecastUpdatedBinding.bind(view),
      ItemSunBinding.bind(view)
    )
  }

  override fun onBindViewHolder(holder: MountainDetailViewHolder, position: Int) {
    holder.bind(
      hasContent,
      mountain,
      mountain.fiveDayForecast(),
      isProMember,
      selectedIndex,
      activeType,
      dayDateFormatter
    )
    // The selector index maps to a weather type in the reverse of bindGraph's mapping. For
    // example, position 3 gives Wind, and any unknown index gives None. An event fires only when
    // the type actually changes, so tapping the current segment emits nothing. The holder is not
    // rebound here.
    holder.graphBinding.itemGraphSegmentedButtonGroup.setOnPositionChangedListener { index ->
      val weatherType = when (index) {
        0 -> WeatherType.Precipitation
        1 -> WeatherType.Lightning
        2 -> WeatherType.Temperature
        3 -> WeatherType.Wind
        4 -> WeatherType.Cloud
        else -> WeatherType.None
      }
      if (weatherType != activeType) {
        activeType = weatherType
        weatherTypePositionSubject.onNext(activeType)
      }
    }
  }

  override fun getItemCount(): Int {
    // With content there is exactly one row; without it there are none.
    return if (hasContent) 1 else 0
  }

  override fun getItemViewType(position: Int): Int {
    return layoutId
  }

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
      selectedIndex: Int,
      activeType: WeatherType,
      dayDateFormatter: SimpleDateFormat
    ) {
      // Every section is hidden first so a recycled holder cannot keep one visible from an earlier
      // bind. Each helper then makes only its own section visible.
      graphHeaderBinding.itemGraphHeaderRecycler.visibility = View.GONE
      graphBinding.itemGraphContainer.visibility = View.GONE
      graphLegendBinding.itemGraphLegendRecycler.visibility = View.GONE
      forecastUpdatedBinding.itemForecastUpdatedContainer.visibility = View.GONE
      sunBinding.itemSunContainer.visibility = View.GONE
      upgradeBinding.itemUpgradeRecycler.visibility = View.GONE

      bindGraphHeader(
        hasContent, forecasts, isProMember, selectedIndex, dayDateFormatter
      )
      // Non-Pro users get the full sections only for indexes 0 and 1. For example, with
      // selectedIndex 2 a non-Pro user sees the header and the upgrade prompt only.
      if (isProMember || selectedIndex <= 1) {
        // getOrNull gives null when the index is past the end of the list, for example index 4
        // with three forecasts. A null forecast is passed on to the graph and sun sections.
        bindGraph(mountain, forecasts.getOrNull(selectedIndex), activeType)
        bindLegend(hasContent, activeType)
        bindForecastUpdated(mountain)
        bindSun(forecasts.getOrNull(selectedIndex))
      } else {
        bindUpsell()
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

      val graphHeaderDataSource = MountainForecastAdapter(
        hasContent,
        isProMember,
        forecasts,
        selectedIndex,
        dayDateFormatter
      )

      // A divider is added only when the recycler has no decorations yet, so repeated binds do not
      // stack dividers. If the drawable cannot be loaded, no divider is added.
      itemView.context.getDrawableX(R.drawable.line_divider)
        ?.takeIf { graphHeaderBinding.itemGraphHeaderRecycler.itemDecorationCount == 0 }?.let {
        val itemDecoration = MountainForecastItemDecoration(
          graphHeaderBinding.itemGraphHeaderRecycler.context, DividerItemDecoration.HORIZONTAL
        )
        itemDecoration.setDrawable(it)

        graphHeaderBinding.itemGraphHeaderRecycler.addItemDecoration(itemDecoration)
      }

      // A new MountainForecastAdapter and FlexboxLayoutManager are installed on every bind, laid
      // out as a single non-wrapping row.
      graphHeaderBinding.itemGraphHeaderRecycler.setHasFixedSize(true)
      graphHeaderBinding.itemGraphHeaderRecycler.layoutManager =
        FlexboxLayoutManager(itemView.context).apply {
          flexDirection = FlexDirection.ROW
          flexWrap = FlexWrap.NOWRAP
        }
      graphHeaderBinding.itemGraphHeaderRecycler.adapter = graphHeaderDataSource
      // This forwards the header adapter's day clicks into this adapter's subject, so observers of
      // forecastIndexClickEvent receive them.
      graphHeaderDataSource.forecastIndexClickEvent()
        .subscribe(forecastIndexClickSubject)
    }

    private fun bindGraph(
      mountain: MountainModel,
      forecast: ForecastModel?,
      activeType: WeatherType
    ) {
      graphBinding.itemGraphContainer.visibility = View.VISIBLE

      // Both Precipitation and None select segment 0, so an activeType of None still shows the
      // first segment.
      val type = when (activeType) {
        WeatherType.Cloud -> 4
        WeatherType.Wind -> 3
        WeatherType.Temperature -> 2
        WeatherType.Lightning -> 1
        WeatherType.Precipitation,
        WeatherType.None -> 0
      }
      graphBinding.itemGraphSegmentedButtonGroup.setPosition(type, false)

      // The graph gets the extremes for the active type in the current unit system, along with the
      // selected day's forecast, which may be null.
      graphBinding.itemGraphView.setupView(
        activeType,
        mountain.extremesOfWeatherType(activeType, UnitType.current()),
        forecast
      )
      graphBinding.itemGraphView.reloadData()
    }

    private fun bindLegend(hasContent: Boolean, activeType: WeatherType) {
      graphLegendBinding.itemGraphLegendRecycler.visibility = View.VISIBLE

      // The legend entries come from the active weather type, so they change with the selected
      // segment.
      val graphLegendDataSource = GraphLegendAdapter(hasContent, activeType.legends())
      graphLegendBinding.itemGraphLegendRecycler.setHasFixedSize(true)
      graphLegendBinding.itemGraphLegendRecycler.layoutManager = FlexboxLayoutManager(itemView.context).apply {
        flexDirection = FlexDirection.ROW
        flexWrap = FlexWrap.NOWRAP
      }
      graphLegendBinding.itemGraphLegendRecycler.adapter = graphLegendDataSource
    }

    private fun bindForecastUpdated(mountain: MountainModel) {
      forecastUpdatedBinding.itemForecastUpdatedContainer.visibility = View.VISIBLE

      forecastUpdatedBinding.itemForecastUpdatedLabel.text =
        mountain.displayForecastUpdatedAt()
      // The label colour comes from the model, alongside the updated-at text.
      forecastUpdatedBinding.itemForecastUpdatedLabel
        .setTextColorX(mountain.textColorForForecastUpdatedAt())
      forecastUpdatedBinding.itemForecastSourceLabel.text =
        mountain.displayForecastSource()
    }

    private fun bindSun(forecast: ForecastModel?) {
      sunBinding.itemSunContainer.visibility = View.VISIBLE
      // When no forecast exists at the selected index, fixed N/A text is shown instead of times.
      if (forecast != null) {
        sunBinding.itemSunriseLabel.text = forecast.displaySunrise()
        sunBinding.itemSunsetLabel.text = forecast.displaySunset()
      } else {
        sunBinding.itemSunriseLabel.text = "Sunrise: N/A"
        sunBinding.itemSunsetLabel.text = "Sunset: N/A"
      }
    }

    private fun bindUpsell() {
      val upgradeDataSource = UpgradeAdapter()
      upgradeBinding.itemUpgradeRecycler.visibility = View.VISIBLE
      upgradeBinding.itemUpgradeRecycler.setHasFixedSize(true)
      upgradeBinding.itemUpgradeRecycler.layoutManager = FlexboxLayoutManager(itemView.context).apply {
        flexDirection = FlexDirection.ROW
        flexWrap = FlexWrap.NOWRAP
      }
      upgradeBinding.itemUpgradeRecycler.adapter = upgradeDataSource
      // Upgrade clicks from the nested adapter reach callers through upgradeClickEvent.
      upgradeDataSource.upgradeClickEvent().subscribe(upgradeClickSubject)
    }
  }
}
