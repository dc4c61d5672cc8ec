/*
 * Shows mountain search results and exposes row taps as a stream of the tapped MountainModel. Each
 * bind passes the model and the adapter's unitType to SearchViewHolder, which formats the name and
 * the state and elevation text. The bind then subscribes the row's click events to a shared
 * PublishSubject. The companion's layout id serves as both the inflated layout and the only view
 * type, so every row uses the same holder.
 */
package com.torlador.ui.feature.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalrano.android.core.unit.UnitType
import com.jakewharton.rxbinding4.view.clicks
import com.torlador.model.domain.mountain.MountainModel
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemSearchResultsBinding
import com.torlador.ui.model.LayoutIdentifiable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * [RecyclerView.Adapter] for rendering the search results
 * of [MountainModel] elements.
 *
 * @param results The set of available mountain elements
 * to be represented by the view holders.
 *
 * @param unitType The unit type used to display elevations.
 */
class SearchResultsMountainAdapter(
  private val results: List<MountainModel>, private val unitType: UnitType
) : RecyclerView.Adapter<SearchViewHolder>() {
  /**
   * Subscribers get only taps that happen after they subscribe; earlier ones are not replayed.
   */
  private val searchResultMountainItemClickSubject = PublishSubject.create<MountainModel>()

  internal fun resultMountainItemClickEvent(): Observable<MountainModel> = searchResultMountainItemClickSubject

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ) = SearchViewHolder(
    ItemSearchResultsBinding.bind(
      LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    )
  )

  override fun onBindViewHolder(
    holder: SearchViewHolder,
    position: Int
  ) {
    val result = results[position]

    // Every row uses the same unitType, so elevation units stay consistent across the list.
    holder.bind(result, unitType)

    // Each click maps to the result captured at bind time, so the emitted model is the one
    // displayed when this subscription was made.
    holder.binding.root.clicks()
      .map { result }
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(searchResultMountainItemClickSubject)
  }

  override fun getItemCount() = results.size

  override fun getItemViewType(position: Int) = layoutId

  companion object : LayoutIdentifiable {
    override var layoutId = R.layout.item_search_results
  }
}
