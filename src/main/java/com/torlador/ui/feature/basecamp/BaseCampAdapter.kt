/*
 * Shows one card per mountain in a RecyclerView, each with name, location line, current weather, a
 * trail-conditions banner and a nested horizontal forecast list. onBindViewHolder passes the
 * adapter's constructor state to the view holder's bind, which runs four refresh steps in turn.
 * The same bind wires favorite-button and whole-row taps into publish subjects. Taps from each
 * card's nested forecast adapter are forwarded into a third subject. Callers subscribe through
 * favoriteClickEvent, itemClickEvent and forecastIndexClickEvent.
 */
package com.torlador.ui.feature.basecamp

import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.zalrano.android.core.unit.UnitType
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.jakewharton.rxbinding4.view.clicks
import com.torlador.model.domain.mountain.MountainModel
import com.torlador.model.domain.user.UserModel
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemBaseCampBinding
import com.torlador.ui.databinding.MergeMountainForecastBinding
import com.torlador.ui.extension.getColorX
import com.torlador.ui.extension.getDrawableX
import com.torlador.ui.extension.getFontX
import com.torlador.ui.feature.forecast.MountainForecastAdapter
import com.torlador.ui.feature.location.MountainForecastItemDecoration
import com.torlador.ui.feature.trailconditions.ConditionsBanner
import com.torlador.ui.feature.trailconditions.ConditionsBannerDelegate
import com.torlador.ui.model.LayoutIdentifiable
import com.torlador.utility.utility.DateFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.text.SimpleDateFormat
import me.gujun.android.span.span
import me.gujun.android.span.style

internal class BaseCampAdapter(
    private val hasContent: Boolean,
    private val mountains: List<MountainModel>,
    private val currentUser: UserModel?,
    private val listener: ConditionsBannerDelegate?,
    private val favoriteMode: BaseCampFavoriteMode = BaseCampFavoriteMode.None,
    private val unitType: UnitType,
    private val currentLocation: Location? = null
) : RecyclerView.Adapter<BaseCampAdapter.BaseCampViewHolder>() {

    /**
     * Emits the id of the mountain whose favorite button was tapped; exposing it only as
     * Observable keeps outside code from pushing values, and subscribers see only taps made after
     * they subscribe.
     */
    private val itemFavoriteClickSubject = PublishSubject.create<Long>()
    internal fun favoriteClickEvent(): Observable<Long> = itemFavoriteClickSubject

    /**
     * Emits the tapped view holder itself, not a position, so the receiver can ask it for its
     * current adapter position.
     */
    private val itemClickSubject = PublishSubject.create<RecyclerView.ViewHolder>()
    internal fun itemClickEvent(): Observable<RecyclerView.ViewHolder> = itemClickSubject

    /**
     * Pairs pass through unchanged from every card's MountainForecastAdapter; see refreshForecast.
     */
    private val forecastIndexClickSubject = PublishSubject.create<Pair<Long, Int>>()
    internal fun forecastIndexClickEvent(): Observable<Pair<Long, Int>> = forecastIndexClickSubject

    /**
     * Built once per adapter and shared by every card's forecast adapter, so binding a card does
     * not create a formatter.
     */
    private val dayDateFormatter = DateFactory.formatterWith(DateFactory.Config.dayOfWeekMediumFormat)

    enum class BaseCampFavoriteMode {
        Favorite,
        None
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCampViewHolder {
        // The view type is ignored because getItemViewType always returns the same layoutId, so
        // every row inflates the companion's layout, unattached so RecyclerView can attach it.
        val binding = ItemBaseCampBinding.bind(
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        )
        // The forecast views sit inside the item's view tree, so binding the same root finds them.
        val forecastBinding = MergeMountainForecastBinding.bind(binding.root)
        return BaseCampViewHolder(binding, forecastBinding)
    }

    override fun onBindViewHolder(holder: BaseCampViewHolder, position: Int) {
        val mountain = mountains[position]

        holder.bind(
            mountain,
            currentUser,
            listener,
            unitType,
            dayDateFormatter,
            currentLocation,
            favoriteMode
        )

        // The map captures this bind's mountain, so the emitted id is that of the mountain the row
        // shows at the time of the tap.
        holder.binding.itemBaseCampFavoriteButton.clicks()
            .map { mountain.id }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(itemFavoriteClickSubject)

        holder.itemView.clicks()
            .map { holder }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(itemClickSubject)
    }

    override fun getItemViewType(position: Int): Int = layoutId

    /**
     * With hasContent false the list is empty whatever mountains holds, e.g. three mountains give
     * zero rows.
     */
    override fun getItemCount(): Int = if (hasContent) mountains.size else 0

    internal inner class BaseCampViewHolder(
        internal val binding: ItemBaseCampBinding,
        internal val forecastBinding: MergeMountainForecastBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each refresh step sets visibility in both directions, so a recycled card never keeps
         * views shown for the mountain it last displayed.
         */
        fun bind(
            mountain: MountainModel,
            currentUser: UserModel?,
            listener: ConditionsBannerDelegate?,
            unitType: UnitType,
            dayDateFormatter: SimpleDateFormat,
            currentLocation: Location?,
            favoriteMode: BaseCampFavoriteMode
        ) {
            refreshContent(mountain, unitType, currentLocation, currentUser, favoriteMode)
            refreshWeatherConditions(mountain)
            refreshTrailConditions(listener, mountain, currentUser)
            refreshForecast(mountain, currentUser, dayDateFormatter)
        }

        private fun refreshContent(
            mountain: MountainModel,
            unitType: UnitType,
            currentLocation: Location?,
            currentUser: UserModel?,
            favoriteMode: BaseCampFavoriteMode
        ) {
            // Only Favorite mode shows the button; it is selected only when a user exists and has
            // favorited this mountain, and a null user gives false.
            binding.itemBaseCampFavoriteButton.visibility =
                if (favoriteMode != BaseCampFavoriteMode.None) View.VISIBLE else View.GONE
            binding.itemBaseCampFavoriteButton.isSelected = currentUser?.isLocationFavorited(mountain.id)
                ?: false

            binding.itemBaseCampMountainName.text = mountain.displayName(false)
            // With a location the line reads state, a middle dot, then distance, both in medium
            // style at the view's current text size in pixels; without one it falls back to state
            // and elevation.
            if (currentLocation != null) {
                val mediumStyle = style {
                    textColor = itemView.getColorX(R.color.TextDark)
                    typeface = itemView.getFontX(R.font.font_clear_sans_medium)
                    textSize = binding.itemBaseCampStateElevation.textSize.toInt()
                }

                val distanceText = span {
                    span(mountain.displayState()) { style = mediumStyle }
                    span(" · ${mountain.displayDistanceToLocation(currentLocation, unitType)}") { style = mediumStyle }
                }
                binding.itemBaseCampStateElevation.text = distanceText
            } else {
                binding.itemBaseCampStateElevation.text =
                    mountain.displayStateElevation(unitType)
            }
        }

        /**
         * The unitType used here is the adapter's own property, reached because the holder is an
         * inner class; null conditions hide the whole container.
         */
        private fun refreshWeatherConditions(mountain: MountainModel) {
            mountain.conditions?.let { currentConditions ->
                binding.itemBaseCampWeatherConditions.refreshView(currentConditions, unitType)
                binding.itemBaseCampCurrentConditionsContainer.visibility = View.VISIBLE
            } ?: run {
                binding.itemBaseCampCurrentConditionsContainer.visibility = View.GONE
            }
        }

        /**
         * The banner is set up only when shown; without a user it is treated as a non-pro member.
         */
        private fun refreshTrailConditions(listener: ConditionsBannerDelegate?, mountain: MountainModel, currentUser: UserModel?) {
            if (mountain.shouldShowTrailConditions()) {
                binding.itemBaseCampConditionsBanner.setupView(
                    listener = listener,
                    mountain = mountain,
                    isProMember = currentUser?.isProMember ?: false,
                    roundStyle = ConditionsBanner.RoundStyle.None
                )
                binding.itemBaseCampConditionsBanner.visibility = View.VISIBLE
            } else {
                binding.itemBaseCampConditionsBanner.visibility = View.GONE
            }
        }

        private fun refreshForecast(mountain: MountainModel, currentUser: UserModel?, dayDateFormatter: SimpleDateFormat) {
            // An empty list shows the empty text but an adapter with no entries is still installed
            // below.
            val forecastEntries = mountain.fiveDayForecast()

            forecastBinding.mountainForecastEmptyText.visibility =
                if (forecastEntries.isEmpty()) View.VISIBLE else View.GONE

            // A fresh adapter is made on each bind, with no day selected.
            val forecastAdapter = MountainForecastAdapter(
                hasContent = true,
                isProMember = currentUser?.isProMember ?: false,
                forecasts = forecastEntries,
                selectedIndex = null,
                dayDateFormatter = dayDateFormatter
            )

            // If the divider drawable cannot be loaded, no divider is added.
            itemView.context.getDrawableX(R.drawable.line_divider)?.let { drawable ->
                val topItemDivider = MountainForecastItemDecoration(
                    forecastBinding.mountainForecastRecycler.context,
                    DividerItemDecoration.HORIZONTAL
                )
                topItemDivider.setDrawable(drawable)
                // A recycled holder keeps its nested RecyclerView, so adding a divider on every
                // bind would stack them; only the first bind adds one.
                if (forecastBinding.mountainForecastRecycler.itemDecorationCount == 0) {
                    forecastBinding.mountainForecastRecycler.addItemDecoration(topItemDivider)
                }
            }

            forecastBinding.mountainForecastRecycler.setHasFixedSize(true)
            // Horizontal with no wrap keeps every forecast day on one line.
            val flexLayout = FlexboxLayoutManager(itemView.context)
            flexLayout.flexDirection = RecyclerView.HORIZONTAL
            flexLayout.flexWrap = FlexWrap.NOWRAP
            forecastBinding.mountainForecastRecycler.layoutManager = flexLayout
            forecastBinding.mountainForecastRecycler.adapter = forecastAdapter

            // Each card's forecast taps go into the shared outer subject, so one subscriber
            // receives taps from all cards.
            forecastAdapter.forecastIndexClickEvent()
                .subscribe(forecastIndexClickSubject)
        }
    }

    /**
     * layoutId serves both as the inflated layout resource and as the single view type.
     */
    companion object: LayoutIdentifiable {
        override var layoutId = R.layout.item_base_camp
    }
}
