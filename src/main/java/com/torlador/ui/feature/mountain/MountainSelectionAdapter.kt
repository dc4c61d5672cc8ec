/*
 * Binds a fixed list of mountains to RecyclerView rows, each showing the mountain's name, its
 * state and elevation, a toggle marked selected when its id is in selectedIds, and an optional
 * distance. The list, the selection and the location are all set at construction. Row taps come
 * out as mountain ids through mountainItemClickEvent().
 */
package com.torlador.ui.feature.mountain

import android.location.Location
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalrano.android.core.unit.UnitType
import com.jakewharton.rxbinding3.view.clicks
import com.torlador.model.domain.mountain.MountainModel
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemMountainSelectionBinding
import com.torlador.ui.model.LayoutIdentifiable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

class MountainSelectionAdapter(
  private val hasContent: Boolean,
  private val mountains: List<MountainModel>,
  private val selectedIds: List<Long>,
  private val currentLocation: Location? = null
): RecyclerView.Adapter<MountainSelectionAdapter.MountainSelectionViewHolder>() {
  /**
   * Every row uses this one layout: onCreateViewHolder inflates it and getItemViewType returns it
   * for every position, so the adapter has a single view type.
   */
  companion object: LayoutIdentifiable { override var layoutId = R.layout.item_mountain_selection }

  private val mountainItemClickSubject: PublishSubject<Long> = PublishSubject.create()
  internal fun mountainItemClickEvent(): Observable<Long> = mountainItemClickSubject

  class MountainSelectionViewHolder(internal val binding: ItemMountainSelectionBinding): RecyclerView.ViewHolder(binding.root) {

    fun bind(mountain: MountainModel, selectedIds: List<Long>, currentLocation: Location? = null, unitType: UnitType) {
      binding.itemMountainSelectionName.text = mountain.displayName()
      binding.itemMountainSelectionLocation.text = mountain.displayStateElevation(unitType)
      binding.itemMountainSelectionToggleButton.isSelected = selectedIds.contains(mountain.id)

      // With a location, the distance gets a middle-dot separator. Without one, the text is
      // cleared, because a recycled holder may still show an earlier row's distance.
      currentLocation?.let {
        binding.itemMountainSelectionDistance.text = "\u00b7 ${mountain.displayDistanceToLocation(it, unitType)}"
      } ?: kotlin.run {
        binding.itemMountainSelectionDistance.text = ""
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MountainSelectionViewHolder {
    val binding = ItemMountainSelectionBinding.bind(
      LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    )

    return MountainSelectionViewHolder(binding)
  }

  override fun onBindViewHolder(holder: MountainSelectionViewHolder, position: Int) {
    val mountain = mountains[position]
    holder.bind(mountain, selectedIds, currentLocation, UnitType.current())

    // Each bind adds a click subscription that maps every tap to the id captured for this position
    // and forwards it into the shared subject.
    holder.binding.root.clicks()
      .map { mountain.id }
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(mountainItemClickSubject)
  }

  /**
   * When hasContent is false, no rows are shown even if mountains is non-empty.
   */
  override fun getItemCount() = if (hasContent) mountains.size else 0
  override fun getItemViewType(position: Int) = layoutId
}
