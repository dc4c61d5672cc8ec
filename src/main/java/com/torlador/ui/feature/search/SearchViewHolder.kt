package com.torlador.ui.feature.search

import androidx.recyclerview.widget.RecyclerView
import com.zalrano.android.core.unit.UnitType
import com.torlador.model.domain.mountain.MountainModel
import com.torlador.ui.databinding.ItemSearchResultsBinding

/**
 * [RecyclerView.ViewHolder] for rendering a [MountainModel] name and
 * elevation - state parameter.
 *
 * @param binding View binding reference for configuring UI state.
 */
class SearchViewHolder(
  internal val binding: ItemSearchResultsBinding
) : RecyclerView.ViewHolder(binding.root) {
  /**
   * Formatting comes from the model; the elevation is shown in unitType.
   */
  fun bind(
    result: MountainModel, unitType: UnitType
  ) = with (binding) {
    itemSearchResultsMountainText.text = result.displaySearchResult()
    itemSearchResultsStateElevationText.text = result.displayStateElevation(unitType)
  }
}
