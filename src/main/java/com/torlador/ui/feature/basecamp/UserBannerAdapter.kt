/*
 * Shows a single banner row in a RecyclerView, or none, depending on the constructor flag and
 * whether a banner was given. onCreateViewHolder inflates the banner layout, onBindViewHolder
 * fills it through BannerViewHolder.bind, and taps on the row's button are pushed into one shared
 * subject that callers observe through itemClickEvent.
 */
package com.torlador.ui.feature.basecamp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jakewharton.rxbinding4.view.clicks
import com.torlador.model.domain.user.UserBannerModel
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemUserBannerBinding
import com.torlador.ui.extension.getDrawableX
import com.torlador.ui.model.LayoutIdentifiable
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class UserBannerAdapter(private val hasContent: Boolean, private val banner: UserBannerModel?)
  : RecyclerView.Adapter<UserBannerAdapter.BannerViewHolder>() {
  companion object : LayoutIdentifiable { override var layoutId = R.layout.item_user_banner }

  /**
   * One subject serves every bound row, so subscribers to itemClickEvent receive a Unit per button
   * tap, with nothing saying which row was tapped.
   */
  private val itemClickSubject = PublishSubject.create<Unit>()
  internal fun itemClickEvent() : Observable<Unit> = itemClickSubject

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder
    = BannerViewHolder(ItemUserBannerBinding.bind(LayoutInflater.from(parent.context)
    .inflate(layoutId, parent, false)))

  override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
    holder.bind(banner)
    holder.binding.itemUserBannerButton
      .clicks()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(itemClickSubject)
  }

  /**
   * Example: hasContent true with a null banner gives 0, so this adapter never calls bind with
   * null.
   */
  override fun getItemCount(): Int = if (hasContent && banner != null) 1 else 0

  override fun getItemViewType(position: Int): Int = layoutId

  class BannerViewHolder(internal val binding: ItemUserBannerBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(banner: UserBannerModel?) {
      if (banner != null) {
        binding.itemUserBannerOuterContainer.background = itemView.getDrawableX(banner.type.background())
        binding.itemUserBannerText.setText(banner.displayMessage())

        // GONE rather than INVISIBLE, so the button takes up no space when the banner has no
        // action.
        if (banner.hasAction()) {
          binding.itemUserBannerButton.setText(banner.displayAction())
          binding.itemUserBannerButton.visibility = View.VISIBLE
        } else {
          binding.itemUserBannerButton.visibility = View.GONE
        }
      }
    }
  }
}
