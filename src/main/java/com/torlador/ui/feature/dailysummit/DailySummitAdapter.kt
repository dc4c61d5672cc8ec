/*
 * Shows a list of daily summits. Each row has a lock badge, a styled title joining the summit name
 * with its most recent post's author, the post title, the update time and a rounded image.
 * onCreateViewHolder inflates the single row layout, and onBindViewHolder hands the model to the
 * holder's bind, then routes taps on the row into a shared subject as the summit id. Callers
 * listen through itemClickEvent. When hasContent is false, the list reports no rows at all,
 * whatever dailySummits holds.
 */
package com.torlador.ui.feature.dailysummit

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.jakewharton.rxbinding3.view.clicks
import com.torlador.model.domain.dailysummit.DailySummitLimit
import com.torlador.model.domain.dailysummit.DailySummitModel
import com.torlador.model.provider.RepositoryProvider
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemDailySummitBinding
import com.torlador.ui.extension.getColorX
import com.torlador.ui.extension.getDrawableX
import com.torlador.ui.extension.getFontX
import com.torlador.ui.model.LayoutIdentifiable
import com.torlador.utility.utility.spToPx
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import me.gujun.android.span.span
import me.gujun.android.span.style

class DailySummitAdapter(
    private val hasContent: Boolean,
    private val dailySummits: List<DailySummitModel>
) : RecyclerView.Adapter<DailySummitAdapter.DailySummitViewHolder>() {

    // -------------------------------------------------------------------------------------------------------------- //
    // Properties
    // -------------------------------------------------------------------------------------------------------------- //

    // LayoutID
    companion object : LayoutIdentifiable {
        /**
         * The only view type: onCreateViewHolder inflates it, and getItemViewType returns it for
         * every position.
         */
        override var layoutId: Int = R.layout.item_daily_summit
    }

    // Subject
    private val itemClickSubject: PublishSubject<Long> = PublishSubject.create()

    // -------------------------------------------------------------------------------------------------------------- //
    // Click event
    // -------------------------------------------------------------------------------------------------------------- //

    internal fun itemClickEvent(): Observable<Long> {
        // Returns the subject itself; as a PublishSubject it does not replay, so a subscriber gets
        // only taps emitted after it subscribes.
        return itemClickSubject
    }

    // -------------------------------------------------------------------------------------------------------------- //
    // Adapter lifecycle
    // -------------------------------------------------------------------------------------------------------------- //

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DailySummitViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(layoutId, parent, false)

        val binding = ItemDailySummitBinding.bind(view)
        return DailySummitViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DailySummitViewHolder, position: Int) {
        val dailySummit = dailySummits[position]
        holder.bind(dailySummit)
        // The id is read from this position's model at bind time, and the stream is subscribed
        // with the subject as its observer, so taps reach itemClickEvent subscribers.
        holder.itemView.clicks()
                .map { dailySummit.id }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(itemClickSubject)
    }

    override fun getItemCount(): Int {
        // hasContent gates the whole list: false gives 0 rows even for a non-empty dailySummits,
        // so onBindViewHolder is never called.
        return if (hasContent) { dailySummits.size } else { 0 }
    }

    override fun getItemViewType(position: Int): Int {
        return layoutId
    }

    // -------------------------------------------------------------------------------------------------------------- //
    // View holder
    // -------------------------------------------------------------------------------------------------------------- //

    class DailySummitViewHolder(internal val binding: ItemDailySummitBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each branch below writes the views it touches either to a value or back to empty,
         * because a recycled holder still carries the previous row's text, drawable and image.
         */
        fun bind(dailySummit: DailySummitModel?) {

            // Lock indicator
            when {
                // Checked in order: a Preview summit always shows the open-lock badge, while a
                // null model fails every check and falls to the hiding branch.
                dailySummit?.limit == DailySummitLimit.Preview -> {
                    binding.itemDailySummitLockBadge.text = "Free Preview"
                    binding.itemDailySummitLockBadge.setCompoundDrawablesWithIntrinsicBounds(
                            itemView.getDrawableX(R.drawable.ic_lock_open_small),
                            null,
                            null,
                            null)
                    binding.itemDailySummitLockBadge.visibility = View.VISIBLE
                }
                // All-Access rows show the closed-lock badge only to users who are not pro
                // members; for pro members the row falls through and the badge is hidden.
                dailySummit?.limit == DailySummitLimit.AllAccess && !RepositoryProvider.user.isProMember() -> {
                    binding.itemDailySummitLockBadge.text = "All-Access"
                    binding.itemDailySummitLockBadge.setCompoundDrawablesWithIntrinsicBounds(
                            itemView.getDrawableX(R.drawable.ic_lock_white_small),
                            null,
                            null,
                            null)
                    binding.itemDailySummitLockBadge.visibility = View.VISIBLE
                }
                else -> {
                    // Text and drawable are cleared as well as hidden, so no stale badge content
                    // stays on a reused view.
                    binding.itemDailySummitLockBadge.text = ""
                    binding.itemDailySummitLockBadge.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    binding.itemDailySummitLockBadge.visibility = View.GONE
                }
            }

            // The run block below executes only when the model or its recentPost() is null; the
            // let lambda ends in an if statement, so it returns Unit and never null.
            dailySummit?.recentPost()
                ?.let {

                    // Summit name + post author
                    val smallRegularStyle = style {
                        textColor = itemView.getColorX(R.color.TextWhite)
                        typeface = itemView.getFontX(R.font.font_clear_sans_bold)
                        // textSize is in pixels and is truncated to Int; the summit name keeps the
                        // title view's own size.
                        textSize = binding.itemDailySummitTitle.textSize.toInt()
                    }

                    val postAuthorStyle = style {
                        textColor = itemView.getColorX(R.color.TextWhite)
                        typeface = itemView.getFontX(R.font.font_clear_sans_regular)
                        // The author part is smaller by spToPx(4f), truncated. For example, a 48
                        // px title with a spToPx(4f) of 12 gives 36 px.
                        textSize = binding.itemDailySummitTitle.textSize.toInt() - spToPx(4f).toInt()
                    }

                    binding.itemDailySummitTitle.text = span {
                        span(dailySummit.displayName()) {
                            style = smallRegularStyle
                        }

                        // The leading space, dash and space separate the author from the summit
                        // name within one text.
                        span(" - ${it.displayAuthorName()}") {
                            style = postAuthorStyle
                        }
                    }

                    // Post title
                    binding.itemDailyPostTitle.text = it.displayTitle()

                    // Date
                    binding.itemDailySummitDate.text = it.displayUpdatedAt()

                    // Load image
                    val postImageUrl = it.imageUrl
                    // A load starts only for a non-empty URL. The earlier request on this view is
                    // cleared first.
                    // Clear older image
                    Glide.with(binding.itemDailySummitImage)
                            .clear(binding.itemDailySummitImage)
                    if (TextUtils.isEmpty(postImageUrl).not()) {

                        // Load new image
                        val cornerSize = itemView.resources.getDimensionPixelSize(R.dimen.button_corner_radius_regular)
                        val roundTransformation = RoundedCornersTransformation(cornerSize, 0, RoundedCornersTransformation.CornerType.ALL)
                        // CenterCrop runs before the rounding, so the corners are cut on the
                        // already cropped bitmap; a margin of 0 puts them on the image edge.
                        val imageTransformation = MultiTransformation(CenterCrop(), roundTransformation)

                        Glide.with(binding.itemDailySummitImage)
                                .load(it.imageUrl)
                                .transform(imageTransformation)
                                .into(binding.itemDailySummitImage)
                    }
            } ?: kotlin.run {
                // Set necessary viewholder fields
                binding.itemDailySummitLockBadge.visibility = View.GONE
                // Besides hiding the badge, the texts and image are reset, so a row without a post
                // shows nothing from its previous binding.
                binding.itemDailySummitDate.text = ""
                binding.itemDailySummitTitle.text = ""
                binding.itemDailyPostTitle.text = ""
                Glide.with(binding.itemDailySummitImage)
                        .clear(binding.itemDailySummitImage)
            }
        }
    }
}
