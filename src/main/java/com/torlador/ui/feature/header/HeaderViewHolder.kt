/*
 * Fills a header row's text and button from a HeaderAction plus optional custom and appended text.
 * Custom header text takes priority over the action's title. The button's label and visibility
 * come only from the action.
 */
package com.torlador.ui.feature.header

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.torlador.ui.databinding.ItemHeaderBinding

import me.gujun.android.span.Span
import me.gujun.android.span.span
import me.gujun.android.span.style

/**
 * View holder for header item
 */
internal class HeaderViewHolder(internal val binding: ItemHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        headerAction: HeaderAction,
        headerText: CharSequence = "",
        appendText: CharSequence = ""
    ) {
        (if (headerText.isNotEmpty()) {
            // Non-empty custom text replaces the action's title and is joined with the appended
            // text, e.g. "Peaks" and " (3)" give "Peaks (3)".
            binding.itemHeaderText.apply {
                text = "$headerText$appendText"
                visibility = View.VISIBLE
            }
        } else {
            val title = headerAction.title()
            // A null title, as for None or Empty, hides the text view, so the appended text is not
            // shown either.
            binding.itemHeaderText.visibility = if (title == null) View.GONE else View.VISIBLE
            if (title == null) Unit else when (appendText) {
                is Span -> {
                    // Style the title like the header text itself
                    val styleX = style {
                        // Copying the view's current color, typeface and size makes the title look
                        // like plain header text beside the styled appended span.
                        textColor = binding.itemHeaderText.currentTextColor
                        typeface = binding.itemHeaderText.typeface
                        textSize = binding.itemHeaderText.textSize.toInt()
                    }
                    binding.itemHeaderText.text = span {
                        // Two spaces separate the title from the appended span, e.g. "Locations  "
                        // followed by it.
                        span("$title  ") { style = styleX }
                        span(appendText)
                    }
                }
				else -> binding.itemHeaderText.text = "$title$appendText"
            }
        })
        headerAction.buttonTitle().let {
            binding.itemHeaderButton.apply {
            visibility = if (it == null) View.GONE else View.VISIBLE
            // Text is set only for a non-null label, so a hidden button keeps whatever text it had
            // before.
            if (it != null) text = it
            }
        }
    }
}
