/*
 * Plain holder for one precipitation reading, filled by TrailPrecipitation.toMappedViewModel with
 * a PrecipType in place of the stored string.
 */
package com.torlador.model.domain.trail

import com.torlador.model.PrecipType
import java.util.Date

// ViewModel representation / hydration
class TrailPrecipitationModel {

    var amount: Double = 0.0
    var localDate: Date = Date()
    var hoursAgo: Int = 1
    var type: PrecipType = PrecipType.None
    var color: String = "#999999"

}
