/*
 * Holds the plain, view-side data of one daily read: its identity, coordinates, access limit, sort
 * orders, posts and categories. screenParams gives analytics the id and slug under the companion's
 * keys. displayName falls back from name to slug to a fixed title. recentPost picks the newest
 * post by postedAt. location() builds an Android Location only when hasLocation accepts the stored
 * coordinates.
 */
package com.torlador.model.domain.dailyread

import android.location.Location
import com.torlador.analytics.AnalyticsScreenLoggable

class DailyReadModel : AnalyticsScreenLoggable {
    var id: Long = 0
    var name: String = ""
    var slug: String = ""
    var timeZoneIdentifier: String = ""
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var limit: DailyReadLimit = DailyReadLimit.Free
    var userSort: Int = 0
    var adminSort: Int = 0
    var posts: List<DailyReadPostModel> = listOf()
    var categories: List<DailyReadTypeModel> = listOf()

    /**
     * The id is turned into a string, so an unset id is logged as "0".
     */
    override val screenParams: Map<String, String>
        get() = mapOf(
            Param_Daily_Read_Id to this.id.toString(),
            Param_Daily_Read_Slug to this.slug
        )

    fun recentPost(): DailyReadPostModel? {
        // Returns null when posts is empty. If several posts share the latest postedAt, the first
        // of them in the list wins.
        return this.posts.maxByOrNull { it.postedAt }
    }

    fun displayName(): String {
        return if (this.name.isNotEmpty()) {
            this.name
        } else if (this.slug.isNotEmpty()) {
            this.slug
        } else {
            "Daily Summit Forecast"
        }
    }

    /**
     * A value of exactly 0.0 on either axis counts as unset, so a point on the equator or the
     * prime meridian is rejected. The bounds are exclusive, so latitude 90.0 or longitude -180.0
     * also fails. NaN fails every comparison, so it is rejected too.
     */
    fun hasLocation(): Boolean {
        val latitude = this.latitude
        if (latitude == 0.0) {
            return false
        }
        val longitude = this.longitude
        if (longitude == 0.0) {
            return false
        }
        if (!(longitude > -180.0 && longitude < 180.0)) {
            return false
        }
        if (!(latitude > -90.0 && latitude < 90.0)) {
            return false
        }
        return true
    }

    fun location(): Location? {
        if (!this.hasLocation()) {
            return null
        }
        // The provider string only labels the Location. Any caller that gets a non-null result
        // knows the coordinates passed hasLocation.
        val location = Location("Ridgeway")
        /* set the location */
        location.latitude = this.latitude
        location.longitude = this.longitude
        return location
    }

    // companion
    companion object {
        const val Param_Daily_Read_Id = "daily_read_id"
        const val Param_Daily_Read_Slug = "daily_read_slug"
    }
}
