/*
 * Maps one-letter access-limit codes to enum values. from returns null for any unrecognised code.
 */
package com.torlador.model.domain.dailyread

enum class DailyReadLimit(val value: String) {
    AllAccess("a"),
    Mixed("x"),
    Free("f"),
    Sponsored("s"),
    Preview("p");

    companion object {
        private val map = values().associateBy(DailyReadLimit::value)
        infix fun from(type: String) = map[type]

    }
}
