/*
 * Plain model of a map tile source with its tiles, legend and display text. isOldSource compares
 * lastDownloadDate with the current time against staleThreshold in minutes, and textColorForSource
 * uses that result to pick a color resource.
 */
package com.torlador.model.domain.map

import com.torlador.model.R
import java.util.Date
import java.util.concurrent.TimeUnit

class TileSourceModel {
    var id: Long = 0
    var slug = ""
    var display = ""
    var description = ""
    var credit = ""
    var imageUrl = ""
    var shortName = ""
    var defaultOpacity = 0f
    var category: TileSourceCategoryModel? = null
    var sortWeight = 0
    var tiles: List<TileModel> = listOf()
    var legend: TileSourceLegendModel? = null
    var isActive = true
    var isAllAccess = true
    var lastDownloadDate: Date = Date()
    /**
     * DEFAULT_STALE_THRESHOLD turns off the staleness check.
     */
    var staleThreshold: Int = DEFAULT_STALE_THRESHOLD
    var isEstimated = false

    val isOldSource: Boolean
        get() {
            if (staleThreshold == DEFAULT_STALE_THRESHOLD) return false

            // A past download gives a negative difference, and convert truncates it to whole
            // minutes.
            val lastDownloadMinutesAgo = TimeUnit.MINUTES.convert(
                lastDownloadDate.time - Date().time, TimeUnit.MILLISECONDS
            )
            // For example, a download 90 minutes ago gives -90, and with a threshold of 60 the
            // check gives 90 > 60, so the source is old. A future date is never old.
            return lastDownloadMinutesAgo < 0 && -lastDownloadMinutesAgo > staleThreshold
        }

    fun textColorForSource(): Int = if (isOldSource) R.color.TextSaturatedRed else R.color.TextRegular

    fun displayName(): String = display.takeIf { it.isNotEmpty() } ?: "Unknown Layer"

    fun displayDescription(): String = description.takeIf { it.isNotEmpty() } ?: "No description provided"

    /**
     * Sorts every tile newest first, then returns the first tile of the given type, or null if
     * none match.
     */
    fun newestTile(type: TileType) =
        tiles.sortedByDescending { it.sourceTimeStamp }.firstOrNull { it.type == type }

    companion object {
        const val DEFAULT_STALE_THRESHOLD = -9999
    }
}
