/*
 * Supplies a single display title for one tab.
 */
package com.torlador.ui.model

interface TitledTab {
    fun title(): String
}
