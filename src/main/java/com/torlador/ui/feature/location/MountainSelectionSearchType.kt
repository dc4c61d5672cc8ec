/*
 * Defines the two search modes, each tied to an int; from maps an int back to its mode, so from(1)
 * gives Search and from(2) gives null.
 */
package com.torlador.ui.feature.location

/**
 * @param value The associated int value.
 */
enum class MountainSelectionSearchType(val value: Int) {
    Nearby(0),
    Search(1);

    companion object {
        private val map: Map<Int, MountainSelectionSearchType> = values().associateBy(MountainSelectionSearchType::value)

        fun from(type: Int): MountainSelectionSearchType? {
            return map[type]
        }
    }

    fun title(): String = when (this@MountainSelectionSearchType) {
        Nearby -> "Nearby"
        Search -> "Search"
    }
}
