/*
 * Shows a RecyclerView list that holds at most one card, for an avalanche zone and its forecast.
 * The adapter keeps the zone, the forecast and a loading flag as mutable fields. refreshAvalanche
 * and clearAvalanche replace these fields, and onBindViewHolder passes them to the view holder.
 * The holder's bind then shows a progress view, a filled rating/outdated/date section, or a "No
 * Rating" state. Clicks on the card root go into one subject, which callers observe through
 * itemClickEvent.
 */
package com.torlador.ui.feature.avalanche

import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jakewharton.rxbinding4.view.clicks
import com.torlador.model.domain.avalanche.AvalancheForecastModel
import com.torlador.model.domain.avalanche.AvalancheZoneModel
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemAvalancheBinding
import com.torlador.ui.databinding.MergeAvalancheDateBinding
import com.torlador.ui.databinding.MergeAvalancheOutdatedBinding
import com.torlador.ui.databinding.MergeAvalancheRatingBinding
import com.torlador.ui.extension.getColorX
import com.torlador.ui.extension.getDrawableX
import com.torlador.ui.extension.getFontX
import com.torlador.ui.extension.setTextColorX
import com.torlador.ui.model.LayoutIdentifiable
import com.torlador.utility.text.BetterImageSpan

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import me.gujun.android.span.span
import me.gujun.android.span.style

/**
 * hasContent is fixed at construction, while the zone, forecast and loading flag can change later
 * through refreshAvalanche and clearAvalanche.
 */
class AvalancheAdapter(private val hasContent: Boolean, private var avalancheZone: AvalancheZoneModel?, private var avalancheForecast: AvalancheForecastModel?, private var isLoading: Boolean)
    : RecyclerView.Adapter<AvalancheAdapter.AvalancheViewHolder>() {

    /**
     * A PublishSubject sends each subscriber only the clicks that happen after it subscribes;
     * earlier clicks are not replayed.
     */
    private val itemClickSubject = PublishSubject.create<Unit>()

    companion object : LayoutIdentifiable {
        // The same resource id serves both as the inflated layout and as the view type returned by
        // getItemViewType.
        override var layoutId: Int = R.layout.item_avalanche
    }

    /**
     * This only replaces the stored state; the views change the next time onBindViewHolder runs.
     */
    internal fun refreshAvalanche(avalancheZone: AvalancheZoneModel, avalancheForecast: AvalancheForecastModel?, isLoading: Boolean) {
        this.avalancheZone = avalancheZone
        this.avalancheForecast = avalancheForecast
        this.isLoading = isLoading
    }

    /**
     * With the zone set to null, getItemCount returns 0, so the card is removed on the next
     * refresh of the list.
     */
    internal fun clearAvalanche() {
        this.avalancheZone = null
        this.avalancheForecast = null
        this.isLoading = false
    }

    /**
     * Returned as a plain Observable so callers can subscribe but cannot push events into the
     * subject.
     */
    internal fun itemClickEvent(): Observable<Unit> = itemClickSubject

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvalancheViewHolder {
        // The merge bindings are bound against the same item root, so each one finds its views by
        // id inside the inflated item layout.
        val binding = ItemAvalancheBinding.bind(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))
        return AvalancheViewHolder(binding, MergeAvalancheOutdatedBinding.bind(binding.root), MergeAvalancheRatingBinding.bind(binding.root), MergeAvalancheDateBinding.bind(binding.root))
    }

    override fun onBindViewHolder(holder: AvalancheViewHolder, position: Int) {
        holder.bind(avalancheZone, avalancheForecast, isLoading)

        // Each bind forwards root clicks into itemClickSubject on the main thread, so click events
        // reach subscribers on the UI thread.
        holder.binding.root.clicks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(itemClickSubject)
    }

    override fun getItemCount(): Int {
        // For example, hasContent true with a null zone gives 0 items, and hasContent true with a
        // zone gives 1.
        return if (hasContent && avalancheZone != null) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        return layoutId
    }

    class AvalancheViewHolder(internal val binding: ItemAvalancheBinding,
                              private val outdatedBinding: MergeAvalancheOutdatedBinding,
                              private val ratingBinding: MergeAvalancheRatingBinding,
                              private val dateBinding: MergeAvalancheDateBinding)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * If the zone is null, nothing is updated and the views keep whatever the previous bind
         * showed.
         */
        fun bind(avalancheZone: AvalancheZoneModel?, avalancheForecast: AvalancheForecastModel?, isLoading: Boolean) {
            avalancheZone?.let {
                binding.itemAvalancheZoneName.text = it.displayZoneName()

                // While loading, the content is hidden and only the progress container and bar are
                // shown, whether or not a forecast exists.
                if (isLoading) {
                    binding.itemAvalancheContentContainer.visibility = View.GONE
                    binding.itemAvalancheProgressContainer.visibility = View.VISIBLE
                    binding.itemAvalancheProgressBar.visibility = View.VISIBLE
                } else {
                    binding.itemAvalancheContentContainer.visibility = View.VISIBLE
                    binding.itemAvalancheProgressContainer.visibility = View.GONE
                    binding.itemAvalancheProgressBar.visibility = View.GONE

                    // With a forecast, all three sections are filled; without one, refreshEmpty
                    // resets them to the no-rating state.
                    avalancheForecast?.let {
                        refreshRating(it)
                        refreshOutdated(it)
                        refreshDate(it, avalancheZone.timeZoneIdentifier)
                    } ?: refreshEmpty()
                }
            }
        }

        private fun refreshRating(forecast: AvalancheForecastModel) {
            // The no-rating color resource is passed along with the context when the danger color
            // is resolved.
            ratingBinding.itemAvalancheRatingContainer.setBackgroundColor(forecast.resolvedDangerColor(itemView.context, R.color.MapAvalancheNoRating))
            ratingBinding.itemAvalancheRatingValue.setTextColorX(forecast.textColorForRating())
            ratingBinding.itemAvalancheRatingValue.text = forecast.displayRating()
            Glide.with(ratingBinding.itemAvalancheRatingImage).load(forecast.ratingImage()).into(ratingBinding.itemAvalancheRatingImage)
        }

        private fun refreshOutdated(forecast: AvalancheForecastModel) {
            // When the forecast is the most recent, the warning is hidden and its text is cleared,
            // so earlier spans do not linger.
            if (forecast.isMostRecent) {
                outdatedBinding.avalancheOutdatedText.visibility = View.GONE
                outdatedBinding.avalancheOutdatedText.setText("")
            } else {
                outdatedBinding.avalancheOutdatedText.visibility = View.VISIBLE
                // Both styles copy the TextView's current color and size so the spans match the
                // view; they differ only in typeface.
                val regularStyle = style {
                    textColor = outdatedBinding.avalancheOutdatedText.currentTextColor
                    typeface = outdatedBinding.avalancheOutdatedText.typeface
                    // textSize is in pixels as a float, and toInt truncates it, so 42.5 becomes
                    // 42.
                    textSize = outdatedBinding.avalancheOutdatedText.textSize.toInt()
                }
                val boldStyle = style {
                    textColor = outdatedBinding.avalancheOutdatedText.currentTextColor
                    typeface = itemView.getFontX(R.font.font_clear_sans_bold)
                    textSize = outdatedBinding.avalancheOutdatedText.textSize.toInt()
                }
                val formatted = span {
                    text = ""
                }
                // The info icon is appended to the outer span while the inner text is built, so it ends up in front of the text
                formatted.append(span {
                    span(" Warning! ") { style = boldStyle }
                    span("This is an ") { style = regularStyle }
                    span("outdated") { style = boldStyle }
                    span(" forecast!") { style = regularStyle }

                    itemView.getDrawableX(R.drawable.ic_info_white_18dp)?.let {
                        // SRC_IN tints the icon with the text color, keeping only the drawable's
                        // shape.
                        it.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(outdatedBinding.avalancheOutdatedText.currentTextColor, BlendModeCompat.SRC_IN)
                        // An image span draws nothing sensible until its drawable has bounds, so
                        // the intrinsic size is set here.
                        it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                        // The single space is a placeholder character; the image span covers index
                        // 0 to 1 and draws the icon in its place.
                        val spannable = SpannableString(" ").apply {
                            setSpan(BetterImageSpan(it, 2), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                        formatted.append(spannable)
                    }
                })
                outdatedBinding.avalancheOutdatedText.text = formatted
            }
        }

        private fun refreshDate(forecast: AvalancheForecastModel, timeZoneIdentifier: String) {
            if (forecast.hasDates()) {
                dateBinding.avalancheDateContainer.visibility = View.VISIBLE

                // Issue and until dates are formatted in the zone's own time zone, which bind
                // passes in from the zone.
                dateBinding.avalancheDateValidText.text = forecast.displayIssuedAtText(timeZoneIdentifier)

                dateBinding.avalancheDateValidAgoText.setTextColorX(forecast.textColorForForecast())
                dateBinding.avalancheDateValidAgoText.text = forecast.displayIssuedAtAgo()
                dateBinding.avalancheDateValidAgoText.visibility = View.VISIBLE

                dateBinding.avalancheDateValidText.visibility = View.VISIBLE

                // The until line is optional, and it is hidden again when a later forecast has no
                // valid-until date.
                if (forecast.hasValidUntilDate()) {
                    dateBinding.avalancheDateUntilText.text = forecast.displayValidUntilText(timeZoneIdentifier)
                    dateBinding.avalancheDateUntilText.visibility = View.VISIBLE
                } else {
                    dateBinding.avalancheDateUntilText.visibility = View.GONE
                }
            } else {
                // Without dates, the whole container is hidden, including the issued, ago and
                // until texts.
                dateBinding.avalancheDateContainer.visibility = View.GONE
            }
        }

        private fun refreshEmpty() {
            // Every section is reset explicitly because a rebound view still holds the rating,
            // color and dates from the previous forecast.
            ratingBinding.itemAvalancheRatingContainer.setBackgroundColor(itemView.getColorX(R.color.MapAvalancheNoRating))
            ratingBinding.itemAvalancheRatingValue.text = "No Rating"
            ratingBinding.itemAvalancheRatingValue.setTextColorX(R.color.TextBlack)
            // Clearing through Glide cancels any pending rating image load and removes the image
            // that is shown.
            Glide.with(ratingBinding.itemAvalancheRatingImage).clear(ratingBinding.itemAvalancheRatingImage)

            outdatedBinding.avalancheOutdatedText.visibility = View.GONE

            dateBinding.avalancheDateContainer.visibility = View.GONE
        }
    }
}
