/*
 * Lists each Content entry as one row with an image, a title and an HTML description. Rows map
 * one-to-one to list positions, so an empty list shows nothing. The description is parsed from
 * HTML and its links are coloured and made tappable.
 */
package com.torlador.ui.feature.whatsnew

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemWhatsNewContentBinding
import com.torlador.ui.extension.getColorX
import com.torlador.ui.model.LayoutIdentifiable
import com.torlador.version.Content

class WhatsNewContentAdapter(private val contents: List<Content>) : RecyclerView.Adapter<WhatsNewContentAdapter.WhatsNewContentSectionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WhatsNewContentSectionViewHolder {
        val binding = ItemWhatsNewContentBinding.bind(
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        )

        return WhatsNewContentSectionViewHolder(
            binding
        )
    }

    override fun onBindViewHolder(holder: WhatsNewContentSectionViewHolder, position: Int) {
        // Indexing by position is in range because getItemCount returns contents.size.
        holder.bind(contents[position])
    }

    override fun getItemCount() = contents.size

    override fun getItemViewType(position: Int) = layoutId

    /**
     * Companion
     */

    companion object : LayoutIdentifiable {
        override var layoutId = R.layout.item_whats_new_content
    }

    /**
     * View Holder
     */

    class WhatsNewContentSectionViewHolder(private val binding: ItemWhatsNewContentBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(content: Content) {
            // content.image is used as a drawable resource id.
            binding.itemWhatsNewContentImage.setImageResource(
                content.image
            )

            binding.itemWhatsNewContentTitle.text = content.title

            binding.itemWhatsNewContentDescription.apply {
                setLinksClickable(true)
                // With this flag, text inside separate paragraph elements is split by a single
                // newline rather than a blank line.
                text = HtmlCompat.fromHtml(content.description, HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH)
                setLinkTextColor(
                    itemView.getColorX(
                        R.color.TextWhite
                    )
                )
                // Without LinkMovementMethod the parsed links would be drawn but would not respond
                // to taps.
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }
}
