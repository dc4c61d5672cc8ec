/*
 * Names the four main segments, each with a number from 0 to 3, a display title and a menu item
 * id, and maps a number back to its segment.
 */
package com.torlador.ui.feature.main

import com.torlador.ui.R

enum class MainSegment(var value: Int) {
    Favorites(0),
    Map(1),
    Search(2),
    Settings(3);

    fun title(): String {
        return when (this) {
            Favorites -> "Favorites"
            Map -> "Maps"
            Search -> "Search"
            Settings -> "Settings"
        }
    }

    fun menuItem(): Int {
        return when (this) {
            Favorites -> R.id.menu_navigation_favorite
            Map -> R.id.menu_navigation_maps
            Search -> R.id.menu_navigation_search
            Settings -> R.id.menu_navigation_settings
        }
    }

    companion object {
        private val map = values().associateBy(MainSegment::value)
        /**
         * Returns null for any number with no segment, such as 4 or -1.
         */
        fun from(type: Int) = map[type]
    }
}
