/*
 * Maps one-letter category codes to enum values. from returns null for any unknown code.
 */
package com.torlador.model.domain.dailyread

enum class DailyReadCategory(val value: String) {
    Continental("c"),
    Regional("r"),
    State("s"),
    Mountain("m"),
    Travel("t"),
    None("n");

    companion object {
        private val map = values().associateBy(DailyReadCategory::value)
        infix fun from(type: String) = map[type]
    }

}
