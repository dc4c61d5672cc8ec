/*
 * Lists mountains in a RecyclerView, each row showing name, state and elevation, a toggle selected
 * when the mountain's id is in selectedIds, and a distance only when currentLocation is given.
 * Taps on any row are turned into that row's mountain id and pushed into one shared subject, which
 * callers observe through mountainItemClickEvent.
 */
package com.torlador.ui.feature.location

import android.location.Location
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalrano.android.core.unit.UnitType
import com.jakewharton.rxbinding4.view.clicks
import com.torlador.model.domain.mountain.MountainModel
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemMountainSelectionBinding
import com.torlador.ui.model.LayoutIdentifiable

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

internal class MountainSelectionAdapter constructor(
        private val hasContent: Boolean,
        private val mountains: List<MountainModel>,
        private val selectedIds: List<Long>,
        private val currentLocation: Location? = null

) : RecyclerView.Adapter<MountainSelectionAdapter.MountainSelectionViewHolder>() {

    /**
     * A single subject shared by all rows, so clicks from every row reach subscribers on one
     * stream as ids.
     */
    private val mountainItemClickSubject: PublishSubject<Long> = PublishSubject.create()

    internal fun mountainItemClickEvent(): Observable<Long> = mountainItemClickSubject

    companion object : LayoutIdentifiable {
        override var layoutId: Int = R.layout.item_mountain_selection
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MountainSelectionViewHolder {
        val binding = ItemMountainSelectionBinding.bind(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))
        return MountainSelectionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MountainSelectionViewHolder, position: Int) {
        val model = mountains[position]
        // Units are read from UnitType.current() on each bind, so rows bound later follow the unit
        // setting at that moment.
        holder.bind(model, selectedIds, currentLocation, UnitType.current())

        // The map captures this position's model, so the emitted id belongs to the mountain just
        // bound to the holder.
        holder.binding.root.clicks()
                .map { model.id }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mountainItemClickSubject)
    }

    /**
     * When hasContent is false the list shows zero rows, even if mountains is not empty.
     */
    override fun getItemCount(): Int = if (hasContent) mountains.size else 0

    override fun getItemViewType(position: Int): Int {
        // Every position returns the same layout id, so only one kind of view holder is ever
        // created.
        return Companion.layoutId
    }

    class MountainSelectionViewHolder(internal val binding: ItemMountainSelectionBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(mountain: MountainModel,
                 selectedIds: List<Long>,
                 currentLocation: Location? = null,
                 unitType: UnitType) {
            binding.itemMountainSelectionName.text = mountain.displayName()
            binding.itemMountainSelectionLocation.text = mountain.displayStateElevation(unitType)
            binding.itemMountainSelectionToggleButton.isSelected = selectedIds.contains(mountain.id)

            currentLocation?.let {
                binding.itemMountainSelectionDistance.text = "· ${mountain.displayDistanceToLocation(it, unitType)}"
            } ?: binding.itemMountainSelectionDistance.setText("")
        }
    }
}
