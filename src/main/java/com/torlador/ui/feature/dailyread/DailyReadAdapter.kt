/*
 * Lists daily reads as RecyclerView rows and reports taps by the read's id. Each row shows a lock
 * badge chosen from the read's limit and the user's pro status, a title that joins the read's name
 * with the recent post's author in two text styles, the post title and date, and an image that
 * Glide loads with center crop and rounded corners. Because holders are recycled, bind either
 * fills every view or resets them all.
 */
package com.torlador.ui.feature.dailyread

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.jakewharton.rxbinding4.view.clicks
import com.torlador.model.domain.dailyread.DailyReadLimit
import com.torlador.model.domain.dailyread.DailyReadModel
import com.torlador.model.provider.RepositoryProvider
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemDailyReadBinding
import com.torlador.ui.extension.getColorX
import com.torlador.ui.extension.getDrawableX
import com.torlador.ui.extension.getFontX
import com.torlador.ui.model.LayoutIdentifiable
import com.torlador.utility.extensions.spToPx
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import me.gujun.android.span.span
import me.gujun.android.span.style

class DailyReadAdapter(private val hasContent: Boolean, private val dailyReads: List<DailyReadModel>)
  : RecyclerView.Adapter<DailyReadAdapter.DailyReadViewHolder>() {
  companion object : LayoutIdentifiable { override var layoutId = R.layout.item_daily_read }

  /**
   * Carries the id of the tapped read; all rows feed this one subject.
   */
  private val itemClickSubject = PublishSubject.create<Long>()
  internal fun itemClickEvent(): Observable<Long> = itemClickSubject

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DailyReadViewHolder
    = DailyReadViewHolder(ItemDailyReadBinding.bind(LayoutInflater.from(parent.context)
    .inflate(layoutId, parent, false)))

  override fun onBindViewHolder(holder: DailyReadViewHolder, position: Int) {
    val item = dailyReads[position]
    holder.bind(item)

    // item is captured in this bind, so a tap emits the id of the read bound at this position.
    holder.itemView.clicks()
      .map { item.id }
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(itemClickSubject)
  }

  /**
   * With hasContent false no rows show, even if dailyReads is not empty.
   */
  override fun getItemCount(): Int = if (hasContent) dailyReads.size else 0

  override fun getItemViewType(position: Int): Int = layoutId

  class DailyReadViewHolder(internal val binding: ItemDailyReadBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(dailyRead: DailyReadModel?) {
      when {
        // Checked in order: Preview always shows the open-lock badge, and AllAccess shows the
        // locked badge only for users who are not pro members. Anything else, including a null
        // read or an AllAccess read for a pro member, clears the text and icon and hides the
        // badge.
        dailyRead?.limit == DailyReadLimit.Preview -> {
          binding.itemDailyReadLockBadge.text = "Free Preview"
          binding.itemDailyReadLockBadge.setCompoundDrawablesWithIntrinsicBounds(itemView.getDrawableX(R.drawable.ic_lock_open_small), null, null, null)
          binding.itemDailyReadLockBadge.visibility = View.VISIBLE
        }
        dailyRead?.limit == DailyReadLimit.AllAccess && !RepositoryProvider.user.isProMember -> {
          binding.itemDailyReadLockBadge.text = "All-Access"
          binding.itemDailyReadLockBadge.setCompoundDrawablesWithIntrinsicBounds(itemView.getDrawableX(R.drawable.ic_lock_white_small), null, null, null)
          binding.itemDailyReadLockBadge.visibility = View.VISIBLE
        }
        else -> {
          binding.itemDailyReadLockBadge.text = ""
          binding.itemDailyReadLockBadge.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
          binding.itemDailyReadLockBadge.visibility = View.GONE
        }
      }

      // The full row needs both a read and its recent post; if either is null, control falls to
      // the reset at the end of bind.
      if (dailyRead != null) {
        val post = dailyRead.recentPost()

        if (post != null) {
          val mediumStyle = style {
            textColor = itemView.getColorX(R.color.TextWhite)
            typeface = itemView.getFontX(R.font.font_clear_sans_bold)
            textSize = binding.itemDailyReadTitle.textSize.toInt()
          }

          // The author part is smaller than the title by the pixel value of 4F.spToPx(); for
          // example, a 48 px title with 12 px from that call gives 36 px.
          val mediumSmallStyle = style {
            textColor = itemView.getColorX(R.color.TextWhite)
            typeface = itemView.getFontX(R.font.font_clear_sans_regular)
            textSize = binding.itemDailyReadTitle.textSize.toInt() - 4F.spToPx().toInt()
          }

          binding.itemDailyReadTitle.text = span {
            span(dailyRead.displayName()) {
              style = mediumStyle
            }

            span(" - " + post.displayAuthorName()) {
              style = mediumSmallStyle
            }
          }

          binding.itemDailyPostTitle.text = post.displayTitle()
          binding.itemDailyReadDate.text = post.displayPostedAt()

          // Clears any pending load from this holder's previous item before starting the new
          // one. A post with no image leaves the row empty.
          Glide.with(binding.itemDailyReadImage).clear(binding.itemDailyReadImage)
          if (!TextUtils.isEmpty(post.imageUrl)) {
            val cornerRounding = RoundedCornersTransformation(
              itemView.resources.getDimensionPixelSize(R.dimen.button_corner_radius_regular),
              0,
              RoundedCornersTransformation.CornerType.ALL
            )

            // CenterCrop runs first, then the corners of the cropped bitmap are rounded using the
            // regular button corner radius with no margin.
            val requestOptions = MultiTransformation(CenterCrop(), cornerRounding)

            Glide.with(binding.itemDailyReadImage)
              .load(post.imageUrl)
              .transform(requestOptions)
              .into(binding.itemDailyReadImage)
          }

          // Returning here skips the reset below, which would otherwise blank the row just filled.
          return
        }
      }

      // Blanks every field and drops any image, so a recycled holder shows nothing from its
      // previous read.
      binding.itemDailyReadLockBadge.visibility = View.GONE
      binding.itemDailyReadDate.text = ""
      binding.itemDailyReadTitle.text = ""
      binding.itemDailyPostTitle.text = ""
      Glide.with(binding.itemDailyReadImage).clear(binding.itemDailyReadImage)
    }
  }
}
