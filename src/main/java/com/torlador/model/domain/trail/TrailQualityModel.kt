/*
 * Holds trail quality data for display, ordering the precipitation history and building a
 * condition sentence.
 */
package com.torlador.model.domain.trail

class TrailQualityModel {

    var precipText = ""
    var conditions: TrailConditionModel? = null
    var lastPrecipitation: TrailPrecipitationModel? = null
    var history: List<TrailPrecipitationHistoryModel> = listOf()

    /**
     * Sorts ascending by localDate and keeps at most the first 24 entries.
     */
    fun precipitationHistory(): List<TrailPrecipitationHistoryModel> = history.sortedBy { it.localDate }.take(24)

    /**
     * For condition text Dry and precipText Light rain this returns "Dry. Light rain. "; with
     * neither it returns an empty string.
     */
    fun displayQuality(): String {
        var conditions_text = ""
        conditions?.let { conditions_text = "${it.text}. " }
        if (precipText.length > 0) {
            if (conditions_text.length > 0 && !conditions_text.endsWith(". ")) conditions_text += ". "
            conditions_text += "${precipText}. "
        }
        return conditions_text
    }

}
