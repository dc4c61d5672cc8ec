/*
 * Describes one upgrade carousel entry (image resource, title and detail text) and the fixed list
 * of entries shown. Each entry also serves as an analytics event carrying its index. The index of
 * each entry in defaultItems equals its position in the list, so a page position maps directly to
 * its entry.
 */
package com.torlador.ui.feature.subscription

import com.torlador.analytics.AnalyticsEventLoggable
import com.torlador.ui.R

data class UpgradeItem(
    var index: Int = 0,
    var image: Int = R.drawable.img_upgrade_1,
    var title: String = "",
    var detail: String = "",
) : AnalyticsEventLoggable {
    companion object {
        /**
         * This is the key of the single entry in logParams.
         */
        internal const val Param_Upgrade_Index = "index"

        // AnalyticsEventNames
        internal const val Toggle_Upgrade_Index = "Toggle_Upgrade_Index"

        /**
         * A new list is built on each call. The order must match the index values 0 to 7, because
         * pages look up entries by list position.
         */
        fun defaultItems(): List<UpgradeItem> {
            return listOf(
                UpgradeItem(
                    index = 0,
                    image = R.drawable.img_upgrade_retire,
                    title = "TrailPeak Retired, Download DeepPowder",
                    detail =
                    "TrailPeak is now retired and fully merged into DeepPowder. " +
                        "This means you can view all of your favorite features on DeepPowder. " +
                        "Download DeepPowder from the Play Store and log in with the same email and password. " +
                        "Thanks for your continued support!",
                ),
                UpgradeItem(
                    index = 1,
                    image = R.drawable.img_upgrade_1,
                    title = "Plan summit days with confidence",
                    detail = "See color-coded, hourly forecasts for the next 5 days. Free visitors see only 2 days.",
                ),
                UpgradeItem(
                    index = 2,
                    image = R.drawable.img_upgrade_2,
                    title = "Track smoke & view air quality",
                    detail = "View wildfire smoke forecasts for the next 2 days and the air quality index for the past 24 hours. All-Access members only.",
                ),
                UpgradeItem(
                    index = 3,
                    image = R.drawable.img_upgrade_3,
                    title = "See if the trail is snow-covered",
                    detail = "View our estimated snow depth, 24-hour snowfall, and season-to-date snowfall maps. All-Access members only.",
                ),
                UpgradeItem(
                    index = 4,
                    image = R.drawable.img_upgrade_4,
                    title = "Know trail conditions in advance",
                    detail = "We use recent weather conditions to estimate if the trail is snow-covered, muddy, a little wet, or dry, and we update this location data every hour.",
                ),
                UpgradeItem(
                    index = 5,
                    image = R.drawable.img_upgrade_5,
                    title = "Track current & future storms",
                    detail = "See if there is precipitation nearby and peek into the future with our forecast animations for the next 2 days. All-Access members only.",
                ),
                UpgradeItem(
                    index = 6,
                    image = R.drawable.img_upgrade_6,
                    title = "Year-round mountain forecasts",
                    detail = "One subscription includes both TrailPeak & DeepPowder, our winter service which provides snow forecasts to help you plan your next powder day.",
                ),
                UpgradeItem(
                    index = 7,
                    image = R.drawable.img_upgrade_7,
                    title = "Backed by a team of outdoorsy meteorologists",
                    detail = "Our goal is to use the latest weather technology to enable your (and our) mountain adventures.",
                ),
            )
        }
    }

    /**
     * Every entry logs under the same event name, so events are told apart only by the index
     * parameter.
     */
    override val logEventName: String = Toggle_Upgrade_Index

    /**
     * The index is logged as text. For example, the entry with index 3 logs the map index → "3".
     */
    override val logParams: Map<String, String> =
        mapOf(
            Param_Upgrade_Index to "$index",
        )
}
