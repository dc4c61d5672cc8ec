/*
 * Holds a zone's data as a plain view model and answers display questions about it. It provides
 * fallback names, the newest forecast, country checks and whether a bounding box is present. Its
 * screenParams feed analytics with the zone's id and slug.
 */
package com.torlador.model.domain.avalanche

import com.torlador.analytics.AnalyticsScreenLoggable

class AvalancheZoneModel : AnalyticsScreenLoggable {
    companion object {
        const val Param_Avalanche_Zone_Id = "avalanche_id"
        const val Param_Avalanche_Zone_Slug = "avalanche_short_name"

        const val DISCLAIMER_TEXT = "Avalanche Forecasts are for use by experienced backcountry travelers in " +
                "uncontrolled sidecountry and backcountry terrain. These forecasts and conditions do not apply to " +
                "open, in-bounds terrain at ski resorts, which is subject to avalanche control by local resort ski " +
                "patrol."
    }

    // Built on each read so the current id and slug are reported
    override val screenParams: Map<String, String>
        get() = mapOf(
            Param_Avalanche_Zone_Id to this.id.toString(),
            Param_Avalanche_Zone_Slug to this.slug,
        )

    var id: Long = 0
    var name: String = ""
    var slug: String = ""
    var timeZoneIdentifier: String = ""
    var center: String = ""
    var centerUrl: String = ""
    var regionUrl : String = ""
    var shareUrl: String = ""
    /**
     * Zero in any of these means no box, since the mapping writes 0.0 when geometry is missing.
     */
    var boundingBoxMinY: Double = 0.0
    var boundingBoxMaxY: Double = 0.0
    var boundingBoxMinX: Double = 0.0
    var boundingBoxMaxX: Double = 0.0
    var countryId: Long? = null
    var countryName: String? = null
    var countryCode: String? = null
    var forecasts: List<AvalancheForecastModel> = listOf()

    /**
     * Falls back from name to slug to a fixed label; for example, name "" with slug "co-front"
     * returns "co-front".
     */
    fun displayZoneName(): String = if (this.name.isNotEmpty()) {
        this.name
    } else if (this.slug.isNotEmpty()) {
        this.slug
    } else {
        "Avalanche Zone"
    }

    fun displayCenterName(): String = if (this.center.isNotEmpty()) {
        this.center
    } else {
        "Avalanche Center"
    }

    /**
     * Treats the forecast with the highest id as current, and returns null when the list is empty.
     */
    fun currentForecast(): AvalancheForecastModel? = this.forecasts.maxByOrNull { it.id }

    /**
     * An exact, case-sensitive match, so a null code is neither Canada nor the United States.
     */
    fun isCanada(): Boolean = this.countryCode == "CA"
    fun isUnitedStates(): Boolean = this.countryCode == "US"

    /**
     * True only when all four values are nonzero, so a real coordinate of exactly 0.0 also counts
     * as no box.
     */
    val hasBoundingBox: Boolean get() {
        return this.boundingBoxMinY != 0.0
                && this.boundingBoxMaxY != 0.0
                && this.boundingBoxMinX != 0.0
                && this.boundingBoxMaxX != 0.0
    }
}
