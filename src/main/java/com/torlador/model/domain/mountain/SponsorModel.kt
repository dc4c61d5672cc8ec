/*
 * Plain sponsor data for display, with fallback text and a check that the sponsor has text and a
 * click URL and is active now.
 */
package com.torlador.model.domain.mountain

import java.util.Date

class SponsorModel() {

    var text: String = ""
    var clickUrl: String = ""
    var startDate: Date = Date()
    var endDate: Date = Date()

    /**
     *
     * Presentation Layers
     *
     */

    fun displayText(): String {
        return if (text.isEmpty()) {
            "No data provided."
        } else {
            text
        }
    }

    fun isValidSponsor(): Boolean {
        return if (text.isNotEmpty() && clickUrl.isNotEmpty()) {
            if (startDate.time >= Date().time) {
                false
            } else {
                Date().time in startDate.time..endDate.time
            }
        } else false
    }

}
