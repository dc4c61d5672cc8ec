/*
 * Shows a list of recent search strings and republishes each row's taps as the tapped string
 * through one PublishSubject. onBindViewHolder fills a holder from recents by position and
 * subscribes the root view's clicks to that subject. Callers therefore observe a single stream
 * from searchRecentItemClickEvent instead of per-row listeners. Every row has the same view type,
 * the layout id held in the companion object, which onCreateViewHolder inflates and binds.
 */
package com.torlador.ui.feature.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemSearchRecentBinding
import com.torlador.ui.model.LayoutIdentifiable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * [RecyclerView.Adapter] for rendering a set of recent
 * search inputs.
 *
 * @param recents The set of available recent search items to be
 * represented by the view holders.
 */
class SearchRecentAdapter(
  private val recents: List<String>
) : RecyclerView.Adapter<SearchRecentAdapter.SearchRecentViewHolder>() {
  /**
   * The subject is hot, so taps made before a caller subscribes are not replayed.
   */
  private val searchRecentItemClickSubject = PublishSubject.create<String>()

  internal fun searchRecentItemClickEvent(): Observable<String> = searchRecentItemClickSubject

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ) = SearchRecentViewHolder(
    ItemSearchRecentBinding.bind(
      LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    )
  )

  override fun onBindViewHolder(
    holder: SearchRecentViewHolder,
    position: Int
  ) {
    val recent =  recents[position]

    holder.bind(recent)

    // Each click maps to the string captured at bind time, so the emitted value is the text shown
    // in that row.
    holder.binding.root.clicks()
      .map { recent }
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(searchRecentItemClickSubject)
  }

  override fun getItemCount() = recents.size

  override fun getItemViewType(position: Int) = layoutId

  companion object : LayoutIdentifiable {
    /**
     * Serves both as the inflated layout and as the single view type.
     */
    override var layoutId = R.layout.item_search_recent
  }

  class SearchRecentViewHolder(
    internal val binding: ItemSearchRecentBinding
  ) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
      recent: CharSequence
    ) {
      binding.itemSearchRecentText.text = recent
    }
  }
}
