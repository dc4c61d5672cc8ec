/*
 * Maps the integer danger levels 0 through 5 to enum constants, with a lookup by number.
 */
package com.torlador.model.domain.avalanche

enum class AvalancheDangerLevel(val value: Int) {
    None(0),
    Low(1),
    Moderate(2),
    Considerable(3),
    High(4),
    Extreme(5);

    companion object {
        private val map = mutableMapOf<Int, AvalancheDangerLevel>()
        init {
            AvalancheDangerLevel.values().forEach { type ->
                map[type.value] = type
            }
        }

        /**
         * from(3) gives Considerable; an unknown number such as 7 gives null.
         */
        fun from(type: Int): AvalancheDangerLevel? {
            return map.get(type)
        }
    }
}
