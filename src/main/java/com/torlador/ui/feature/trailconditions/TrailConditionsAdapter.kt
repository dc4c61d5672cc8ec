/*
 * Shows at most one trail-conditions row for a mountain in a RecyclerView; the item count is one
 * only when hasContent is true. All configuration arrives through the constructor and is passed
 * unchanged to the view holder on each bind. The view holder then sets up the conditions view, the
 * detail button and the banner. Taps on the detail button are forwarded into a subject that
 * callers observe through detailClickEvent.
 */
package com.torlador.ui.feature.trailconditions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.zalrano.android.core.unit.UnitType
import com.jakewharton.rxbinding4.view.clicks
import com.torlador.model.domain.mountain.MountainModel
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemTrailConditionsBinding
import com.torlador.ui.extension.getDrawableX
import com.torlador.ui.model.LayoutIdentifiable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class TrailConditionsAdapter(
    private val hasContent: Boolean,
    private val mountain: MountainModel,
    private val isProMember: Boolean,
    private val isHistoryShown: Boolean,
    private val isConditionsShown: Boolean,
    private val listener: ConditionsBannerDelegate?
) : RecyclerView.Adapter<TrailConditionsAdapter.TrailConditionsViewHolder>() {

    /**
     * This subject does not replay, so an observer that subscribes after a tap never receives that
     * tap.
     */
    private val detailClickSubject = PublishSubject.create<Unit>()
    internal fun detailClickEvent(): Observable<Unit> = detailClickSubject

    /**
     * Every position reports the companion's layout id, so all rows share one view type.
     */
    @LayoutRes
    override fun getItemViewType(position: Int): Int = layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrailConditionsViewHolder {
        val binding = ItemTrailConditionsBinding.bind(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))
        return TrailConditionsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TrailConditionsViewHolder, position: Int) {
        // Each bind adds a new subscription that forwards this holder's button clicks, delivered
        // on the main thread, into detailClickSubject.
        holder.bind(mountain, isProMember, isHistoryShown, isConditionsShown, listener)
        holder.binding.itemTrailConditionsDetailButton.clicks()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(detailClickSubject)
    }

    override fun getItemCount(): Int = if (hasContent) 1 else 0

    class TrailConditionsViewHolder(
        internal val binding: ItemTrailConditionsBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            mountain: MountainModel,
            isProMember: Boolean,
            isHistoryShown: Boolean,
            isConditionsShown: Boolean,
            listener: ConditionsBannerDelegate?
        ) {
            // The conditions view appears only when the mountain has conditions and the caller
            // asked to show them. Otherwise it is set to GONE, so it takes no space in the layout.
            if (mountain.conditions != null && isConditionsShown) {
                binding.itemTrailConditionsConditions.run {
                    visibility = View.VISIBLE
                    refreshView(mountain.conditions!!, UnitType.current())
                }
            } else {
                binding.itemTrailConditionsConditions.visibility = View.GONE
            }
            if (isHistoryShown) {
                binding.itemTrailConditionsDetailButton.visibility = View.VISIBLE
            } else {
                binding.itemTrailConditionsDetailButton.visibility = View.GONE
            }
            // Sets only the left-side icon: a chart for pro members and a lock for everyone else.
            binding.itemTrailConditionsDetailButton.setCompoundDrawablesWithIntrinsicBounds(
                itemView.getDrawableX(if (isProMember) R.drawable.ic_chart_bar else R.drawable.ic_lock_gray),
                null,
                null,
                null
            )
            // Chooses the banner's corner rounding. When conditions exist, the result is None if
            // history or conditions are shown, and All otherwise. When there are no conditions,
            // the result is Top if history is shown, and All otherwise. For example, null
            // conditions with history shown gives Top.
            val roundStyle = if (mountain.conditions != null) {
                if (isHistoryShown || isConditionsShown) ConditionsBanner.RoundStyle.None else ConditionsBanner.RoundStyle.All
            } else {
                if (isHistoryShown) ConditionsBanner.RoundStyle.Top else ConditionsBanner.RoundStyle.All
            }
            binding.itemTrailConditionsBanner.setupView(listener, mountain, isProMember, roundStyle)
        }
    }

    /**
     * layoutId is a mutable var on the companion, so changing it alters the view type and inflated
     * layout for every adapter instance.
     */
    companion object : LayoutIdentifiable {
        @LayoutRes
        override var layoutId: Int = R.layout.item_trail_conditions
    }
}
