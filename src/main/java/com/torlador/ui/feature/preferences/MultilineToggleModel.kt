/*
 * Holds the text and state for one toggle row, read by MultilineToggleAdapter.
 */
package com.torlador.ui.feature.preferences

data class MultilineToggleModel(val title: String, val subTitle: String, val isSelected: Boolean, val isDisabled: Boolean)
