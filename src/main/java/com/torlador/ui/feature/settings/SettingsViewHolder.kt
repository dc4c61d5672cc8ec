/*
 * Binds one settings row's label and colors it by state: enabled rows get the darkest text color
 * and disabled rows a light one.
 */
package com.torlador.ui.feature.settings

import androidx.recyclerview.widget.RecyclerView
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemSettingsBinding
import com.torlador.ui.extension.setTextColorX

class SettingsViewHolder(
  internal val binding: ItemSettingsBinding
) : RecyclerView.ViewHolder(binding.root) {

  fun bind(text: String, isEnabled: Boolean) {
    // Both branches set a color because a recycled holder would otherwise keep the previous row's
    // color.
    if (isEnabled) {
      binding.itemSettingsText.setTextColorX(R.color.TextDarkest)
    } else {
      binding.itemSettingsText.setTextColorX(R.color.TextLight)
    }
    binding.itemSettingsText.text = text
  }
}
