/*
 * Shows a single avalanche section for a location inside a RecyclerView. The adapter holds a zone,
 * an optional forecast and a map layer, and it yields a row only when hasContent is true and a
 * zone exists. onCreateViewHolder inflates the item layout and binds three merge-layout bindings
 * against the same root. onBindViewHolder hands the stored data to the holder's bind, then routes
 * view taps into four PublishSubjects that outside code observes. bind fills the two link buttons,
 * then either runs the refresh steps for rating, outdated notice, dates, summaries, source links
 * and map snapshot, or resets those sections when no forecast exists.
 */
package com.torlador.ui.feature.avalanche

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.jakewharton.rxbinding4.view.clicks
import com.torlador.model.domain.avalanche.AvalancheForecastModel
import com.torlador.model.domain.avalanche.AvalancheZoneModel
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemLocationAvalancheBinding
import com.torlador.ui.databinding.MergeAvalancheDateBinding
import com.torlador.ui.databinding.MergeAvalancheOutdatedBinding
import com.torlador.ui.databinding.MergeAvalancheRatingBinding
import com.torlador.ui.extension.RoundedCornerType
import com.torlador.ui.extension.clear
import com.torlador.ui.extension.getColorX
import com.torlador.ui.extension.getDrawableX
import com.torlador.ui.extension.getFontX
import com.torlador.ui.extension.load
import com.torlador.ui.extension.loadWithRoundedCorners
import com.torlador.ui.extension.setTextColorX
import com.torlador.ui.feature.map.layer.MapLayer
import com.torlador.ui.model.LayoutIdentifiable
import com.torlador.utility.extensions.dpToPx
import com.torlador.utility.extensions.trimTrailingWhitespace
import com.torlador.utility.text.BetterImageSpan
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import me.gujun.android.span.span
import me.gujun.android.span.style

/**
 * The data is fixed at construction: nothing here replaces these values or calls a notify method,
 * so showing different data means building a new adapter.
 */
class LocationAvalancheAdapter(
    private val hasContent: Boolean,
    private val avalancheZone: AvalancheZoneModel?,
    private val avalancheForecast: AvalancheForecastModel?,
    private val mapLayer: MapLayer,
) : RecyclerView.Adapter<LocationAvalancheAdapter.AvalancheSectionViewHolder>() {

    /**
     * The layout resource also serves as the view type returned by getItemViewType, so rows from
     * this adapter carry a type equal to their layout id.
     */
    companion object : LayoutIdentifiable {
        override var layoutId: Int = R.layout.item_location_avalanche
    }

    /**
     * Each subject relays one kind of tap. PublishSubject delivers only the taps that happen after
     * an observer has subscribed and replays nothing.
     */
    private val avalancheMapClickSubject = PublishSubject.create<Unit>()
    private val avalancheCenterClickSubject = PublishSubject.create<Unit>()
    private val avalancheZoneForecastClickSubject = PublishSubject.create<Unit>()
    private val avalancheOutdatedClickSubject = PublishSubject.create<Unit>()

    /**
     * These are typed as Observable, so callers can listen but cannot push events into the
     * subjects.
     */
    internal fun avalancheMapClickEvent(): Observable<Unit> = avalancheMapClickSubject
    internal fun avalancheCenterClickEvent(): Observable<Unit> = avalancheCenterClickSubject
    internal fun avalancheZoneForecastClickEvent(): Observable<Unit> = avalancheZoneForecastClickSubject
    internal fun avalancheOutdatedClickEvent(): Observable<Unit> = avalancheOutdatedClickSubject

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvalancheSectionViewHolder {
        // The item is inflated without attaching it to the parent (false), because RecyclerView
        // attaches rows itself.
        val mainBinding = ItemLocationAvalancheBinding.bind(
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        )
        // The Merge bindings come from <merge> layouts whose views sit inside the item hierarchy,
        // so each one is bound to the same inflated root rather than to a separate view.
        return AvalancheSectionViewHolder(
            binding = mainBinding,
            outdatedBinding = MergeAvalancheOutdatedBinding.bind(mainBinding.root),
            ratingBinding = MergeAvalancheRatingBinding.bind(mainBinding.root),
            dateBinding = MergeAvalancheDateBinding.bind(mainBinding.root),
        )
    }

    override fun onBindViewHolder(holder: AvalancheSectionViewHolder, position: Int) {
        // The holder ignores position; the single row always shows the adapter's zone, forecast
        // and layer.
        holder.bind(avalancheZone, avalancheForecast, mapLayer)

        // Both the map button and the snapshot image count as a map tap. clicks() installs a click
        // listener, so a new bind on a recycled holder replaces the earlier listener on that view,
        // and the subject forwards each Unit to its observers.
        Observable.merge(
            holder.binding.itemMountainDetailAvalancheMapButton.clicks(),
            holder.binding.itemMountainDetailAvalancheMapImage.clicks(),
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(avalancheMapClickSubject)

        holder.binding.itemMountainDetailAvalancheZoneCenterButton.clicks()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(avalancheCenterClickSubject)

        holder.binding.itemMountainDetailAvalancheZoneForecastButton.clicks()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(avalancheZoneForecastClickSubject)

        // Taps on the outdated warning are forwarded even while it is hidden. A GONE view receives
        // no taps, so events only arrive when refreshOutdated has made it visible.
        holder.outdatedBinding.avalancheOutdatedText.clicks()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(avalancheOutdatedClickSubject)
    }

    override fun getItemCount(): Int {
        // For example, hasContent true with a zone gives 1 row. hasContent true with a null zone,
        // or hasContent false, gives 0 rows, so bind never receives a null zone through this
        // adapter.
        return if (hasContent && avalancheZone != null) {
            1
        } else {
            0
        }
    }

    override fun getItemViewType(position: Int): Int {
        return layoutId
    }

    /**
     * binding and outdatedBinding are internal because the adapter wires click streams to their
     * views. The rating and date bindings are used only by the refresh steps below.
     */
    class AvalancheSectionViewHolder(
        internal val binding: ItemLocationAvalancheBinding,
        internal val outdatedBinding: MergeAvalancheOutdatedBinding,
        private val ratingBinding: MergeAvalancheRatingBinding,
        private val dateBinding: MergeAvalancheDateBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(avalanche: AvalancheZoneModel?, avalancheForecast: AvalancheForecastModel?, mapLayer: MapLayer) {
            // With a null zone nothing is rewritten, and the views keep whatever a previous bind
            // left in them.
            if (avalanche != null) {
                // The three trailing spaces leave room for the arrow icon, which replaces the last
                // one. For a zone named "North", the text "North Forecast   " is 17 characters
                // long and the span covers index 16 to 17.
                val zoneText = avalanche.displayZoneName() + " Forecast   "
                val zoneString = SpannableString(zoneText)
                val zoneDrawable =
                    itemView.getDrawableX(R.drawable.ic_arrow_circle_right_white_small)
                // If the drawable cannot be loaded, the button shows the plain text, trailing
                // spaces included, with no icon.
                if (zoneDrawable != null) {
                    // SRC_IN recolours the icon's opaque pixels to the button's current text
                    // colour, so the arrow matches the label.
                    zoneDrawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        binding.itemMountainDetailAvalancheZoneForecastButton.currentTextColor,
                        BlendModeCompat.SRC_IN
                    )
                    // An ImageSpan needs explicit bounds to be measured. Here the top edge starts
                    // at 1 instead of 0, and the width and height come from the drawable's
                    // intrinsic size.
                    zoneDrawable.setBounds(0, 1, zoneDrawable.intrinsicWidth, zoneDrawable.intrinsicHeight)
                    zoneString.setSpan(
                        BetterImageSpan(zoneDrawable, 2),
                        zoneText.length - 1,
                        zoneText.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    binding.itemMountainDetailAvalancheZoneForecastButton.text = zoneString
                } else {
                    binding.itemMountainDetailAvalancheZoneForecastButton.text = zoneText
                }

                // The centre button follows the same pattern: the icon replaces the final one of
                // three trailing spaces and takes the button's text colour.
                val centerText = avalanche.displayCenterName() + "   "
                val centerString = SpannableString(centerText)
                val centerDrawable =
                    itemView.getDrawableX(R.drawable.ic_arrow_circle_right_white_small)
                if (centerDrawable != null) {
                    centerDrawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        binding.itemMountainDetailAvalancheZoneCenterButton.currentTextColor,
                        BlendModeCompat.SRC_IN
                    )
                    centerDrawable.setBounds(0, 1, centerDrawable.intrinsicWidth, centerDrawable.intrinsicHeight)
                    centerString.setSpan(
                        BetterImageSpan(centerDrawable, 2),
                        centerText.length - 1,
                        centerText.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    binding.itemMountainDetailAvalancheZoneCenterButton.text = centerString
                } else {
                    binding.itemMountainDetailAvalancheZoneCenterButton.text = centerText
                }

                // Every forecast-dependent section is rewritten on each bind, and
                // refreshEmptyForecast is the counterpart that resets those same sections. A
                // recycled holder therefore never keeps content from an earlier forecast.
                if (avalancheForecast != null) {
                    refreshRating(avalancheForecast)

                    refreshOutdated(avalancheForecast)

                    // Dates are formatted in the zone's own time zone identifier, not the
                    // device's.
                    refreshDates(avalancheForecast, avalanche.timeZoneIdentifier)

                    refreshSummaries(avalancheForecast)

                    refreshMoreText(avalanche, avalancheForecast)

                    refreshImage(avalancheForecast, mapLayer)
                } else {
                    refreshEmptyForecast()
                }
            }
        }

        private fun refreshImage(avalancheForecast: AvalancheForecastModel, mapLayer: MapLayer) {
            // The snapshot variant depends on the map layer's isDark flag, so both the presence
            // check and the URL use the same flag.
            if (avalancheForecast.hasAvalancheSnapshot(mapLayer.isDark)) {
                binding.itemMountainDetailAvalancheMapImage.visibility = View.VISIBLE
                // A spinning progress ring, 2dp stroke and 16dp radius in the accent colour, is
                // shown while the image loads. start() is called so it animates rather than
                // sitting still.
                val placeholderDrawable = CircularProgressDrawable(itemView.context)
                placeholderDrawable.strokeWidth = 2f.dpToPx()
                placeholderDrawable.centerRadius = 16f.dpToPx()
                placeholderDrawable.setColorSchemeColors(itemView.getColorX(R.color.Accent))
                placeholderDrawable.start()
                binding.itemMountainDetailAvalancheMapImage.loadWithRoundedCorners(
                    avalancheForecast.avalancheSnapShot(mapLayer.isDark),
                    RoundedCornerType.ALL,
                    placeholderDrawable
                )
            } else {
                // The image is cleared as well as hidden, so a recycled holder cannot briefly show
                // a snapshot from an earlier bind.
                binding.itemMountainDetailAvalancheMapImage.visibility = View.GONE
                binding.itemMountainDetailAvalancheMapImage.clear()
            }
        }

        /**
         * This resets each section the forecast path fills: the rating becomes a "No Rating"
         * placeholder, the outdated notice, dates, detail sections and map image are hidden, and
         * the summary gets a fixed message.
         */
        private fun refreshEmptyForecast() {
            ratingBinding.itemAvalancheRatingContainer.setBackgroundColor(
                itemView.getColorX(R.color.MapAvalancheNoRating)
            )
            ratingBinding.itemAvalancheRatingValue.text = "No Rating"
            ratingBinding.itemAvalancheRatingValue.setTextColorX(R.color.TextBlack)
            // The rating image is cleared because refreshRating loads one into this view.
            ratingBinding.itemAvalancheRatingImage.clear()

            outdatedBinding.avalancheOutdatedText.visibility = View.GONE

            dateBinding.avalancheDateContainer.visibility = View.GONE

            binding.itemMountainDetailSummaryText.text = "No avalanche forecast provided."

            binding.itemMountainDetailAvalancheMoreDetailContainer.visibility = View.GONE

            binding.itemMountainDetailAvalancheSummaryContainer.visibility = View.GONE

            binding.itemMountainDetailAvalancheSnowPackContainer.visibility = View.GONE

            binding.itemMountainDetailAvalancheWeatherContainer.visibility = View.GONE

            binding.itemMountainDetailAvalancheMapImage.visibility = View.GONE
        }

        private fun refreshRating(avalancheForecast: AvalancheForecastModel) {
            // The same no-rating colour that refreshEmptyForecast uses is passed as the second
            // argument here.
            ratingBinding.itemAvalancheRatingContainer.setBackgroundColor(
                avalancheForecast.resolvedDangerColor(itemView.context, R.color.MapAvalancheNoRating)
            )

            ratingBinding.itemAvalancheRatingValue.setTextColorX(avalancheForecast.textColorForRating())
            ratingBinding.itemAvalancheRatingValue.text = avalancheForecast.displayRating()
            ratingBinding.itemAvalancheRatingImage.load(avalancheForecast.ratingImage())
        }

        private fun refreshOutdated(avalancheForecast: AvalancheForecastModel) {
            // For a current forecast, the warning is hidden and its text emptied.
            if (avalancheForecast.isMostRecent) {
                outdatedBinding.avalancheOutdatedText.visibility = View.GONE
                outdatedBinding.avalancheOutdatedText.text = ""
            } else {
                outdatedBinding.avalancheOutdatedText.visibility = View.VISIBLE

                // normalMods copies the warning view's own colour, typeface and size. textSize is
                // in pixels and toInt truncates it, so 42.75 becomes 42.
                val normalMods = style {
                    textColor = outdatedBinding.avalancheOutdatedText.currentTextColor
                    typeface = outdatedBinding.avalancheOutdatedText.typeface
                    textSize = outdatedBinding.avalancheOutdatedText.textSize.toInt()
                }

                // boldMods differs from normalMods only in the typeface, a bold font resource.
                val boldMods = style {
                    textColor = outdatedBinding.avalancheOutdatedText.currentTextColor
                    typeface = itemView.getFontX(R.font.font_clear_sans_bold)
                    textSize = outdatedBinding.avalancheOutdatedText.textSize.toInt()
                }

                // message starts empty so the icon and the styled text can be appended to it in
                // order.
                val message = span {
                    text = ""
                }

                // The info icon is appended to the outer span while the inner one is built, so it precedes the text
                message.append(span {
                    // The combined text reads " Warning! This is an outdated forecast!", with the
                    // leading space separating it from the icon.
                    span(" Warning! ") {
                        style = boldMods
                    }

                    span("This is an ") {
                        style = normalMods
                    }

                    span("outdated") {
                        style = boldMods
                    }

                    span(" forecast!") {
                        style = normalMods
                    }

                    val dottedDrawable = itemView.getDrawableX(R.drawable.ic_info_white_18dp)
                    // With no drawable, the message holds only the styled text and no icon.
                    if (dottedDrawable != null) {
                        dottedDrawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            outdatedBinding.avalancheOutdatedText.currentTextColor,
                            BlendModeCompat.SRC_IN
                        )

                        dottedDrawable.setBounds(
                            0,
                            0,
                            dottedDrawable.intrinsicWidth,
                            dottedDrawable.intrinsicHeight
                        )

                        // A single space is the character the image span draws over.
                        val dottedArrow = " "
                        val dottedSpan = SpannableString(dottedArrow)
                        dottedSpan.setSpan(
                            BetterImageSpan(dottedDrawable, 2),
                            0,
                            dottedArrow.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )

                        message.append(dottedSpan)
                    }
                })

                outdatedBinding.avalancheOutdatedText.text = message
            }
        }

        private fun refreshDates(avalancheForecast: AvalancheForecastModel, timeZoneIdentifier: String) {
            // Without dates, the whole date block is hidden, so none of the child visibilities
            // below matter.
            if (avalancheForecast.hasDates()) {
                dateBinding.avalancheDateContainer.visibility = View.VISIBLE
                dateBinding.avalancheDateValidText.text =
                    avalancheForecast.displayIssuedAtText(timeZoneIdentifier)

                dateBinding.avalancheDateValidAgoText.setTextColorX(avalancheForecast.textColorForForecast())
                dateBinding.avalancheDateValidAgoText.text = avalancheForecast.displayIssuedAtAgo()
                dateBinding.avalancheDateValidAgoText.visibility = View.VISIBLE
                dateBinding.avalancheDateValidText.visibility = View.VISIBLE

                // The valid-until line appears only when the forecast has that date; the issued
                // text and the "ago" text are always shown inside a visible container.
                if (avalancheForecast.hasValidUntilDate()) {
                    dateBinding.avalancheDateUntilText.text =
                        avalancheForecast.displayValidUntilText(timeZoneIdentifier)
                    dateBinding.avalancheDateUntilText.visibility = View.VISIBLE
                } else {
                    dateBinding.avalancheDateUntilText.visibility = View.GONE
                }
            } else {
                dateBinding.avalancheDateContainer.visibility = View.GONE
            }
        }

        private fun refreshSummaries(avalancheForecast: AvalancheForecastModel) {
            // The summary text is always set. LinkMovementMethod is what makes link spans in the
            // text respond to taps, and without it links would render but do nothing.
            binding.itemMountainDetailSummaryText.text = avalancheForecast.displaySummaryText()
            binding.itemMountainDetailSummaryText.movementMethod = LinkMovementMethod.getInstance()
            binding.itemMountainDetailSummaryText.setLinksClickable(true)
            binding.itemMountainDetailSummaryText.setLinkTextColor(itemView.getColorX(R.color.TextAccent))

            // The avalanche and snowpack sections each show only when the forecast has that
            // summary. Otherwise the section is hidden and its text emptied, so a recycled holder
            // keeps no old text.
            if (avalancheForecast.hasAvalancheSummary()) {
                binding.itemMountainDetailAvalancheSummaryContainer.visibility = View.VISIBLE
                binding.itemMountainDetailAvalancheSummaryText.text = avalancheForecast.displayAvalancheSummary()
                binding.itemMountainDetailAvalancheSummaryText.movementMethod = LinkMovementMethod.getInstance()
                binding.itemMountainDetailAvalancheSummaryText.setLinksClickable(true)
                binding.itemMountainDetailAvalancheSummaryText.setLinkTextColor(itemView.getColorX(R.color.TextAccent))
            } else {
                binding.itemMountainDetailAvalancheSummaryContainer.visibility = View.GONE
                binding.itemMountainDetailAvalancheSummaryText.text = ""
            }

            if (avalancheForecast.hasSnowPackSummary()) {
                binding.itemMountainDetailAvalancheSnowPackContainer.visibility = View.VISIBLE
                binding.itemMountainDetailAvalancheSnowPackText.text = avalancheForecast.displaySnowPackSummary()
                binding.itemMountainDetailAvalancheSnowPackText.movementMethod = LinkMovementMethod.getInstance()
                binding.itemMountainDetailAvalancheSnowPackText.setLinksClickable(true)
                binding.itemMountainDetailAvalancheSnowPackText.setLinkTextColor(itemView.getColorX(R.color.TextAccent))
            } else {
                binding.itemMountainDetailAvalancheSnowPackContainer.visibility = View.GONE
                binding.itemMountainDetailAvalancheSnowPackText.text = ""
            }

            // The weather section is never shown
            binding.itemMountainDetailAvalancheWeatherContainer.visibility = View.GONE
        }

        private fun refreshMoreText(avalancheZone: AvalancheZoneModel, avalancheForecast: AvalancheForecastModel) {
            // The block is made visible on every forecast bind because refreshEmptyForecast hides
            // it.
            binding.itemMountainDetailAvalancheMoreDetailContainer.visibility = View.VISIBLE

            val mapUrl = avalancheForecast.forecastUrl
            val centerUrl = avalancheZone.centerUrl
            // Two anchors link to the forecast URL and the centre URL. For zone "North" and centre
            // "Valley Center", the visible text ends "North forecast provided by the Valley
            // Center.".
            val clickableHtmlText = "<a href=\"$mapUrl\">${avalancheZone.displayZoneName()} forecast</a> provided by the <a href=\"$centerUrl\">${avalancheZone.displayCenterName()}</a>."

            // Canadian zones get a shorter lead-in that omits the remark about the map rating.
            val nonHtml = if (avalancheZone.isCanada()) {
                "To get the complete forecast with additional graphics and details, "
            } else {
                "The danger rating shown on the map is just one piece of the avalanche forecast. To get the complete forecast, "
            }

            val rawText = "${nonHtml}please view the $clickableHtmlText"
            // FROM_HTML_MODE_COMPACT turns the anchors into clickable URL spans. The result is
            // trimmed of trailing whitespace before display, and LinkMovementMethod below lets the
            // spans handle taps.
            val text = HtmlCompat.fromHtml(rawText, HtmlCompat.FROM_HTML_MODE_COMPACT).trimTrailingWhitespace()

            binding.itemMountainDetailAvalancheMoreDetailText.text = text
            binding.itemMountainDetailAvalancheMoreDetailText.movementMethod = LinkMovementMethod.getInstance()
            binding.itemMountainDetailAvalancheMoreDetailText.setLinksClickable(true)
            binding.itemMountainDetailAvalancheMoreDetailText.setLinkTextColor(itemView.getColorX(R.color.TextAccent))
        }
    }

}
