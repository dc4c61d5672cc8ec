/*
 * Shows a list of mountains in a RecyclerView and turns taps on a row or on its delete button into
 * streams of mountain ids. Each bind fills the row through the view holder, then sends both click
 * streams, observed on the main thread, into two publish subjects that callers reach through the
 * two event functions. The edit-mode flag decides whether the delete and sort controls appear.
 */
package com.torlador.ui.feature.basecamp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalrano.android.core.unit.UnitType
import com.jakewharton.rxbinding4.view.clicks
import com.torlador.model.domain.mountain.MountainModel
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemMyBaseCampBinding
import com.torlador.ui.model.LayoutIdentifiable

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * When hasContent is false the adapter shows zero rows, even if mountains is not empty.
 */
class MyBaseCampAdapter(
    private val hasContent: Boolean,
    private val mountains: List<MountainModel>,
    private val isEditMode: Boolean = false
) : RecyclerView.Adapter<MyBaseCampAdapter.MyBaseCampViewHolder>() {

    companion object : LayoutIdentifiable {
        /**
         * The same layout id is used to inflate every row and as the view type.
         */
        override var layoutId = R.layout.item_my_base_camp
    }

    /**
     * A PublishSubject delivers only to observers already subscribed, so callers must subscribe
     * before taps happen or those ids are lost.
     */
    private val mountainItemClickSubject = PublishSubject.create<Long>()
    internal fun mountainItemClickEvent(): Observable<Long> = mountainItemClickSubject

    private val mountainItemDeleteClickSubject = PublishSubject.create<Long>()
    internal fun mountainItemDeleteClickEvent(): Observable<Long> = mountainItemDeleteClickSubject

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyBaseCampViewHolder {
        val binding = ItemMyBaseCampBinding.bind(
            (LayoutInflater.from(parent.context).inflate(layoutId, parent, false))
        )

        return MyBaseCampViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyBaseCampViewHolder, position: Int) {
        val mountain = mountains[position]
        // UnitType.current() is read on every bind, so the elevation text uses whatever unit is
        // set when the row is bound.
        holder.bind(mountain, UnitType.current(), isEditMode = isEditMode)

        // Click on the item
        holder.binding.root.clicks()
            .map { mountain.id }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(mountainItemClickSubject)

        // Click to delete
        holder.binding.itemMyBaseCampDeleteButton.clicks()
            .map { mountain.id }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(mountainItemDeleteClickSubject)
    }

    /**
     * For example, hasContent false with three mountains gives 0, and hasContent true gives 3.
     */
    override fun getItemCount() = if (hasContent) mountains.size else 0

    /**
     * Every position returns the same value, so all rows share one view type.
     */
    override fun getItemViewType(position: Int) = layoutId

    class MyBaseCampViewHolder(
        internal val binding: ItemMyBaseCampBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The adapter never passes highlightText, so it stays null and the distance text is
         * cleared on each bind.
         */
        fun bind(mountain: MountainModel, unitType: UnitType, highlightText: String? = null, isEditMode: Boolean = false) {
            // GONE, unlike INVISIBLE, also frees the space these controls would take outside edit
            // mode.
            binding.itemMyBaseCampDeleteButton.visibility = if (isEditMode) View.VISIBLE else View.GONE
            binding.itemMyBaseCampSortHandle.visibility = if (isEditMode) View.VISIBLE else View.GONE
            binding.itemMyBaseCampName.text = mountain.displayName()
            binding.itemMyBaseCampState.text = mountain.displayStateElevation(unitType)
            binding.itemMyBaseCampDistance.text = highlightText
        }
    }
}
