/*
 * Maps one-letter codes to categories; from() looks the code up and returns null for unknown
 * codes.
 */
package com.torlador.model.domain.dailysummit

enum class DailySummitCategory(val value: String) {
    Continental("c"),
    Regional("r"),
    State("s"),
    Mountain("m"),
    Travel("t"),
    None("n");

    companion object {
        private val map = values().associateBy(DailySummitCategory::value)
        infix fun from(type: String) = map[type]
    }

}
