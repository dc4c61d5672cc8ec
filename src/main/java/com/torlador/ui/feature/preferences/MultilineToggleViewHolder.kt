/*
 * Renders one toggle row from its title, subtitle and state flags. A disabled row is forced
 * unselected and not enabled, with light text colours. Otherwise the button shows isSelected, is
 * enabled, and the texts take darker colours.
 */
package com.torlador.ui.feature.preferences

import androidx.recyclerview.widget.RecyclerView
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemMultilineToggleBinding
import com.torlador.ui.extension.setTextColorX

class MultilineToggleViewHolder(internal val binding: ItemMultilineToggleBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(title: String, subTitle: String, isSelected: Boolean,isDisabled:Boolean) {
        binding.itemMultiLineToggleButton.isSelected = isSelected
        // Disabled takes precedence, so isSelected true with isDisabled true shows an unselected
        // button.
        if (isDisabled) {
            binding.itemMultiLineToggleButton.isSelected = false
            binding.itemMultiLineToggleButton.isEnabled = false
            binding.itemMultiLineToggleText.setTextColorX(R.color.TextLight)
            binding.itemMultiLineToggleSubText.setTextColorX(R.color.TextLight)
        } else {
            binding.itemMultiLineToggleButton.isSelected = isSelected
            binding.itemMultiLineToggleButton.isEnabled = true
            binding.itemMultiLineToggleText.setTextColorX(R.color.TextDarkest)
            binding.itemMultiLineToggleSubText.setTextColorX(R.color.TextRegular)
        }
        // Text and colours are set on every bind, so a recycled holder does not keep the previous
        // row's values.
        binding.itemMultiLineToggleText.text = title
        binding.itemMultiLineToggleSubText.text = subTitle
    }
}
