package com.torlador.model.domain.dailysummit

enum class DailySummitLimit(val value: String) {
    AllAccess("a"),
    Mixed("x"),
    Free("f"),
    Sponsored("s"),
    Preview("p");

    companion object {
        private val map = values().associateBy(DailySummitLimit::value)
        /**
         * Returns null for unknown codes; DailySummit then falls back to Free.
         */
        infix fun from(type: String) = map[type]

    }
}
