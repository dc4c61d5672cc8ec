/*
 * Defines the two fixed explore entries. Each one supplies its own title text, icon and rounded
 * background drawable through when branches over the sealed subtypes.
 */
package com.torlador.ui.feature.search

import com.torlador.ui.R

sealed class SearchIndexExplore(val value: Int) : SearchIndexRow {

    override fun title() = when (this) {
        is HelpfulTips -> "Helpful Tips & News"
        is Nearby -> "Nearby Locations"
    }

    override fun image() = when (this) {
        is HelpfulTips -> R.drawable.ic_book_open
        is Nearby -> R.drawable.ic_near_me
    }

    override fun background() = when (this) {
        is HelpfulTips -> R.drawable.shape_blue_rounded
        is Nearby -> R.drawable.shape_orange_rounded
    }

    /**
     * Both entries report a count of 2, whatever their value.
     */
    override val count: Int
        get() = 2

    object HelpfulTips : SearchIndexExplore(1)

    object Nearby : SearchIndexExplore(2)
}
