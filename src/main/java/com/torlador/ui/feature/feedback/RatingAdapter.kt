/*
 * A RecyclerView adapter with at most one row, a tappable styled prompt, shown only when the
 * constructor flag is true. onBindViewHolder connects taps on the whole row to a shared subject
 * exposed through ratingClickEvent. It then has the holder build a two-part spanned text: a
 * lead-in in the regular style followed by a sentence in the emphasis style.
 */
package com.torlador.ui.feature.feedback

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemRatingBinding
import com.torlador.ui.extension.getColorX
import com.torlador.ui.extension.getFontX
import com.torlador.ui.model.LayoutIdentifiable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import me.gujun.android.span.span
import me.gujun.android.span.style

/**
 * hasContent sets the row count: true gives one row and false gives zero, in which case no holder
 * is ever created or bound.
 */
class RatingAdapter(private val hasContent: Boolean) : RecyclerView.Adapter<RatingAdapter.RatingViewHolder>() {

    companion object : LayoutIdentifiable {
        override var layoutId = R.layout.item_rating
    }

    private val ratingClickSubject = PublishSubject.create<Unit>()

    internal fun ratingClickEvent(): Observable<Unit> = ratingClickSubject

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingViewHolder {
        val binding = ItemRatingBinding.bind(
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        )
        return RatingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RatingViewHolder, position: Int) {
        // map { Unit } keeps the stream's element type matching the Unit subject, whatever clicks
        // emits.
        holder.binding.root.clicks().map { Unit }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ratingClickSubject)

        holder.bind()
    }

    override fun getItemCount() = if (hasContent) 1 else 0

    override fun getItemViewType(position: Int) = layoutId

    class RatingViewHolder internal constructor(
        internal val binding: ItemRatingBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Both styles reuse the text view's current textSize, truncated to Int, so the two spans
         * keep the view's size and differ only in color and typeface.
         */
        fun bind() {
            // define the style for the regular text
            val regularStyle = style {
                textColor = itemView.getColorX(R.color.TextDarkest)
                typeface = itemView.getFontX(R.font.font_clear_sans_medium)
                textSize = binding.itemRateText.textSize.toInt()
            }
            // define the style for the emphasis text
            val emphasisStyle = style {
                textColor = itemView.getColorX(R.color.TextAccent)
                typeface = itemView.getFontX(R.font.font_clear_sans_bold)
                textSize = binding.itemRateText.textSize.toInt()
            }
            binding.itemRateText.text = span {
                // The two trailing spaces separate the lead-in from the emphasised sentence.
                span("Love PeakApp?  ") { style = regularStyle }
                span("We want to hear from you.") { style = emphasisStyle }
            }
        }
    }
}
