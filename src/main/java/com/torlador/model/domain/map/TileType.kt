/*
 * Maps tile type strings to enum constants and back; Unknown sends an empty server parameter.
 */
package com.torlador.model.domain.map

enum class TileType(val value: String) {
    Points("points"),
    Contours("contours"),
    Pixels("pixels"),
    Rasters("rasters"),
    Unknown("unknown");

    val serverParam: String get() = when (this) {
        TileType.Unknown -> ""
        else -> value
    }

    companion object {
        private val map = TileType.values().associateBy(TileType::value)
        /**
         * An unrecognised string returns null rather than Unknown.
         */
        fun from(type: String) = map[type]
    }
}
