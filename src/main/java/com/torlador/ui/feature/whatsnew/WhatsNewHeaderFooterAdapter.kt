/*
 * Shows either a version's header or its footer as at most one row; the two flags choose which
 * text. getItemCount returns 1 only when the chosen text is non-empty, so the adapter can always
 * be added and simply disappears when there is nothing to show. If both flags are set, the header
 * is used.
 */
package com.torlador.ui.feature.whatsnew

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemWhatsNewHeaderFooterBinding
import com.torlador.ui.extension.getColorX
import com.torlador.ui.model.LayoutIdentifiable
import com.torlador.version.Version

class WhatsNewHeaderFooterAdapter(private val version: Version, private val isHeader: Boolean = false, private val isFooter: Boolean = false) : RecyclerView.Adapter<WhatsNewHeaderFooterAdapter.WhatsNewHeaderFooterViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WhatsNewHeaderFooterViewHolder {
        val binding = ItemWhatsNewHeaderFooterBinding.bind(
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        )

        return WhatsNewHeaderFooterViewHolder(
            binding
        )
    }

    override fun onBindViewHolder(holder: WhatsNewHeaderFooterViewHolder, position: Int) {
        holder.bind(version, isHeader, isFooter)
    }

    override fun getItemCount(): Int {

        // Examples: isHeader true with header "" gives 0 rows; isHeader false, isFooter true with
        // footer "x" gives 1; neither flag set gives false, so 0.
        val notEmpty = if (isHeader) {
            version.header.isNotEmpty()
        } else {
            isFooter && version.footer.isNotEmpty()
        }

        return if (notEmpty) {
            1
        } else {
            0
        }
    }

    override fun getItemViewType(position: Int) = layoutId

    /**
     * Companion
     */

    companion object : LayoutIdentifiable {
        override var layoutId = R.layout.item_whats_new_header_footer
    }

    class WhatsNewHeaderFooterViewHolder(private val binding: ItemWhatsNewHeaderFooterBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(version: Version, isHeader: Boolean, isFooter: Boolean) {
            // Uses the same precedence as getItemCount, header before footer. The empty-string
            // branch is reached only when neither flag is set, and getItemCount already returns 0
            // in that case.
            val body = if (isHeader) {
                version.header
            } else if (isFooter) {
                version.footer
            } else {
                ""
            }

            // The text is set without HTML parsing, unlike the content descriptions.
            binding.itemWhatsNewHeaderFooterText.text = body
            binding.itemWhatsNewHeaderFooterText.apply {
                setLinkTextColor(
                    itemView.getColorX(
                        R.color.TextAccent
                    )
                )
                // Lets any link spans already in the text respond to taps.
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }
}
