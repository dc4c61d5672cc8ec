package com.torlador.ui.feature.map.layer

import com.torlador.analytics.AnalyticsEventLoggable

/**
 * A map base layer (map style). Layers are told apart by shortName: selection compares it and
 * MapSettings stores it; oldShortName still matches offline regions saved under a renamed layer.
 */
interface MapLayer : AnalyticsEventLoggable {
    var isDark: Boolean
    var shortName: String
    var oldShortName: String
    var slug: String
    var title: String
    var description: String
    var styleUrl: String
    var imageUrl: String
    var isActive: Boolean
    var isAllAccess: Boolean
    var sortWeight: Int
    var offlineDownloadMultiplier: Double

    fun isValid(): Boolean
}
