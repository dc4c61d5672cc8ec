/*
 * Runs a one-row list section that shows a fixed empty-state card with an explore button and
 * reports each tap on that button as the tapped view holder. onCreateViewHolder inflates the
 * layout named by the companion's layoutId, onBindViewHolder fills in the text and routes the
 * button's clicks into one shared subject, and callers listen through exploreClickEvent.
 */
package com.torlador.ui.feature.basecamp

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import com.jakewharton.rxbinding4.view.clicks
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemBaseCampEmptyBinding
import com.torlador.ui.model.LayoutIdentifiable

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import androidx.recyclerview.widget.RecyclerView

@SuppressLint("CheckResult")
class BaseCampEmptyAdapter(private val hasContent: Boolean) : RecyclerView.Adapter<BaseCampEmptyAdapter.BaseCampEmptyViewHolder>() {

  /**
   * A single subject serves every bound holder, so one subscriber to exploreClickEvent hears taps
   * from all of them.
   */
  private val exploreButtonClickSubject = PublishSubject.create<RecyclerView.ViewHolder>()
  internal fun exploreClickEvent(): Observable<RecyclerView.ViewHolder> = exploreButtonClickSubject

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCampEmptyViewHolder {
    return BaseCampEmptyViewHolder(
        ItemBaseCampEmptyBinding.bind(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)))
  }

  override fun onBindViewHolder(holder: BaseCampEmptyViewHolder, position: Int) {
    holder.bind()
    // Each click becomes the bound holder, is moved to the main thread, and is then pushed into
    // the shared subject, which acts as the observer.
    holder.binding.baseCampEmptyExploreButton.clicks()
        .map { holder }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(exploreButtonClickSubject)
  }

  /**
   * The section is either one row or nothing, so a false hasContent removes the card entirely.
   */
  override fun getItemCount(): Int = if (hasContent) 1 else 0

  /**
   * Every position uses the layout resource id as its view type.
   */
  override fun getItemViewType(position: Int): Int = layoutId

  class BaseCampEmptyViewHolder(internal val binding: ItemBaseCampEmptyBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind() {
      binding.baseCampEmptyHeader.text = "Customize TorlaDor"
      binding.baseCampEmptySubHeader.text = "Add locations to your Favorites by clicking the star on any location screen."
    }
  }

  companion object : LayoutIdentifiable {
    override var layoutId: Int = R.layout.item_base_camp_empty
  }

}
