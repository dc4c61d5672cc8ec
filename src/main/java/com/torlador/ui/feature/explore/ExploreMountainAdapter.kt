/*
 * Shows one mountain card in a RecyclerView, holding the name, the elevation and a nested
 * horizontal forecast strip, and only while hasContent is true. onCreateViewHolder inflates the
 * card and binds the same root again as the merged forecast views. onBindViewHolder fills both
 * bindings and turns root and close-button clicks into subject emissions. Index clicks from the
 * nested MountainForecastAdapter are forwarded into forecastIndexClickSubject, so callers listen
 * only through the three event methods. All displayed data is read-only constructor state, so
 * showing other data needs a new adapter.
 */
package com.torlador.ui.feature.explore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalrano.android.core.unit.UnitType
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.jakewharton.rxbinding4.view.clicks
import com.torlador.model.domain.forecast.ForecastModel
import com.torlador.model.domain.mountain.MountainModel
import com.torlador.model.domain.user.UserModel
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemExploreMountainBinding
import com.torlador.ui.databinding.MergeMountainForecastBinding
import com.torlador.ui.extension.getDrawableX
import com.torlador.ui.feature.forecast.MountainForecastAdapter
import com.torlador.ui.feature.location.MountainForecastItemDecoration
import com.torlador.ui.model.LayoutIdentifiable
import com.torlador.utility.utility.DateFactory

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import java.text.SimpleDateFormat

internal class ExploreMountainAdapter(
    private val hasContent: Boolean,
    private val location: MountainModel,
    private val forecasts: List<ForecastModel>,
    private val isLoading: Boolean,
    private val currentUser: UserModel?
) : RecyclerView.Adapter<ExploreMountainAdapter.ExploreMountainViewHolder>() {

    /**
     * layoutId is both the inflated layout and the view type returned by getItemViewType, so there
     * is only one view type.
     */
    companion object : LayoutIdentifiable {
        override var layoutId = R.layout.item_explore_mountain
    }

    /**
     * Receives pairs forwarded unchanged from each nested forecast adapter; as a PublishSubject it
     * gives subscribers only clicks made after they subscribe.
     */
    private val forecastIndexClickSubject = PublishSubject.create<Pair<Long, Int>>()
    private val itemClickSubject = PublishSubject.create<Long>()
    /**
     * Emits the clicked holder itself, so the receiver knows which row's close button was pressed.
     */
    private val closeClickSubject = PublishSubject.create<RecyclerView.ViewHolder>()
    /**
     * Built once per adapter and handed to every bind, then on to the nested forecast adapter.
     */
    private val dayDateFormatter = DateFactory
        .formatterWith(DateFactory.Config.dayOfWeekMediumFormat)

    internal fun itemClickEvent(): Observable<Long> = itemClickSubject
    internal fun forecastIndexClickEvent(): Observable<Pair<Long, Int>> = forecastIndexClickSubject
    internal fun closeClickEvent(): Observable<RecyclerView.ViewHolder> = closeClickSubject

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExploreMountainViewHolder {
        val binding = ItemExploreMountainBinding.bind(
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        )
        // The forecast views come from a merge layout inside the card, so they are bound from the
        // same root rather than inflated separately.
        val forecastBinding = MergeMountainForecastBinding.bind(binding.root)
        return ExploreMountainViewHolder(binding, forecastBinding)
    }

    override fun onBindViewHolder(holder: ExploreMountainViewHolder, position: Int) {
        holder.bind(hasContent, location, forecasts, currentUser, isLoading, UnitType.current(), dayDateFormatter)

        // Every root click maps to location.id, because this adapter only ever shows that one
        // mountain.
        holder.binding.root
            .clicks()
            .map { location.id }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(itemClickSubject)

        holder.binding.itemExploreMountainCloseButton
            .clicks()
            .map { holder }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(closeClickSubject)
    }

    /**
     * Gives at most one row; when hasContent is false the list is empty and the card disappears.
     */
    override fun getItemCount(): Int = if (hasContent) 1 else 0

    override fun getItemViewType(position: Int): Int = layoutId

    inner class ExploreMountainViewHolder(
        internal val binding: ItemExploreMountainBinding,
        internal val forecastBinding: MergeMountainForecastBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Fills the card from the given values and builds a fresh forecast adapter on every call.
         * While loading, the progress bar shows and the recycler is INVISIBLE, keeping its space.
         * A missing user is treated as non-pro.
         */
        fun bind(
            hasContent: Boolean,
            mountain: MountainModel,
            forecasts: List<ForecastModel>,
            currentUser: UserModel?,
            isLoading: Boolean,
            unitType: UnitType,
            dayDateFormatter: SimpleDateFormat
        ) {
            binding.itemExploreMountainName.text = mountain.displayName(false)
            binding.itemExploreMountainElevation.text = mountain.displayStateElevation(unitType)

            // mountain forecast
            forecastBinding.mountainForecastProgressBar.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
            forecastBinding.mountainForecastRecycler.visibility = if (!isLoading) View.VISIBLE else View.INVISIBLE
            // The empty text shows only when content exists, loading is done and no forecasts came
            // back. For example, hasContent=true, isLoading=false and an empty list gives VISIBLE;
            // any other case gives GONE.
            forecastBinding.mountainForecastEmptyText.visibility = if (hasContent && !isLoading && forecasts.isEmpty()) View.VISIBLE else View.GONE

            val isPro = currentUser?.isProMember == true

            val adapter = MountainForecastAdapter(
                hasContent,
                isPro,
                forecasts,
                null,
                dayDateFormatter
            )

            itemView.context.getDrawableX(R.drawable.line_divider)?.let {
                val itemDecoration = MountainForecastItemDecoration(
                    forecastBinding.mountainForecastRecycler.context,
                    0
                )
                itemDecoration.setDrawable(it)
                // The decoration is added only while none is attached, so rebinding the same
                // holder does not stack dividers. If the drawable is null, no divider is added.
                if (forecastBinding.mountainForecastRecycler.itemDecorationCount == 0) {
                    forecastBinding.mountainForecastRecycler.addItemDecoration(itemDecoration)
                }
            }
            forecastBinding.mountainForecastRecycler.overScrollMode = View.OVER_SCROLL_NEVER
            forecastBinding.mountainForecastRecycler.setHasFixedSize(true)
            // A non-wrapping row keeps all forecast cells on a single line.
            val mountainForecastLayoutManager = FlexboxLayoutManager(itemView.context).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.NOWRAP
            }
            forecastBinding.mountainForecastRecycler.layoutManager = mountainForecastLayoutManager
            forecastBinding.mountainForecastRecycler.adapter = adapter

            // Links each new nested adapter's clicks to the outer subject, so subscribers of
            // forecastIndexClickEvent see them.
            adapter.forecastIndexClickEvent().subscribe(forecastIndexClickSubject)
        }
    }
}
