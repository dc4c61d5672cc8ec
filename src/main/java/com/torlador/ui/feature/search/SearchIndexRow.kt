/*
 * A contract for an explore grid row, giving its background, title, image and count.
 */
package com.torlador.ui.feature.search

import androidx.annotation.DrawableRes

interface SearchIndexRow {
    @DrawableRes fun background(): Int
    fun title(): String
    @DrawableRes fun image(): Int
    val count: Int
}
