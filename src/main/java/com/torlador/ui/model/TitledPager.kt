/*
 * Supplies a display title for the page at a given position.
 */
package com.torlador.ui.model

interface TitledPager {
    fun title(position: Int): String
}
