/*
 * Shows an optional disclaimer as a single RecyclerView row, with an info icon at the start of the
 * text that is tinted to match the text colour. The adapter decides whether the row exists, and
 * the view holder rebuilds the spannable text each time it binds.
 */
package com.torlador.ui.feature.avalanche

import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemAvalancheDisclaimerBinding
import com.torlador.ui.extension.getDrawableX
import com.torlador.ui.model.LayoutIdentifiable
import com.torlador.utility.text.BetterImageSpan

class AvalancheDisclaimerAdapter(
    private val hasContent: Boolean,
    private val text: String
) : RecyclerView.Adapter<AvalancheDisclaimerAdapter.AvalancheDisclaimerSectionViewHolder>() {

    companion object: LayoutIdentifiable {
        /**
         * Used both as the layout to inflate and as the view type from getItemViewType, so this
         * adapter's row has its own type when it sits beside other adapters.
         */
        override var layoutId: Int = R.layout.item_avalanche_disclaimer
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvalancheDisclaimerSectionViewHolder {
        val binding = ItemAvalancheDisclaimerBinding.bind(
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        )
        return AvalancheDisclaimerSectionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AvalancheDisclaimerSectionViewHolder, position: Int) {
        holder.bind(text)
    }

    override fun getItemCount(): Int {
        // Zero or one row. For example, hasContent true with empty text still gives 0, so no blank
        // disclaimer is shown.
        return if (hasContent && text.isNotEmpty()) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        return layoutId
    }

    class AvalancheDisclaimerSectionViewHolder(
        private val binding: ItemAvalancheDisclaimerBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(disclaimerText: String) {
            // Two leading spaces: the first is replaced by the icon span, and the second keeps the
            // icon apart from the words.
            val newString = "  $disclaimerText"
            val spannable = SpannableString(newString)

            val icon = itemView.getDrawableX(R.drawable.ic_info_white_18dp)
            if (icon != null) {
                // SRC_IN with the text view's current colour makes the white icon match the text.
                icon.colorFilter = BlendModeColorFilterCompat
                    .createBlendModeColorFilterCompat(binding.itemAvalancheDisclaimerText.currentTextColor, BlendModeCompat.SRC_IN)
                // Bounds must be set, or an ImageSpan drawable has no size to draw at.
                icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
                // Covers only index 0, the first space, so the icon replaces that one character.
                spannable.setSpan(BetterImageSpan(icon, 2), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                binding.itemAvalancheDisclaimerText.text = spannable
            } else {
                // When the drawable cannot be loaded, the raw text is shown without the padding
                // spaces.
                binding.itemAvalancheDisclaimerText.text = disclaimerText
            }
        }

    }
}
