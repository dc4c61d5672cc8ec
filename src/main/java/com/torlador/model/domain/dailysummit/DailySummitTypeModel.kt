/*
 * Plain view model for a summit type, with a fallback label for an empty name.
 */
package com.torlador.model.domain.dailysummit

class DailySummitTypeModel {
    var id: Long = 0
    var name: String = ""
    var code: DailySummitCategory = DailySummitCategory.None

    fun displayName(): String {
        return if (name.isEmpty()) {
            "Unknown Type"
        } else {
            name
        }
    }
}
