/*
 * Adapter that shows either exactly one footer image or nothing, decided when it is constructed.
 * The item count is 1 only when hasContent is true. Each bound row sets its image from the footer
 * type's drawable. The companion's layout id serves both as the layout that is inflated and as the
 * single view type.
 */
package com.torlador.ui.feature.image

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemImageFooterBinding
import com.torlador.ui.model.LayoutIdentifiable

internal class ImageFooterAdapter(
    private val hasContent: Boolean,
    private val footerType: ImageFooterType
) : RecyclerView.Adapter<ImageFooterAdapter.ImageFooterViewHolder>() {

    companion object : LayoutIdentifiable {
        override var layoutId: Int = R.layout.item_image_footer
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageFooterViewHolder =
        ItemImageFooterBinding.bind(
            LayoutInflater.from(parent.context).inflate(Companion.layoutId, parent, false)
        ).let { ImageFooterViewHolder(binding = it) }

    override fun onBindViewHolder(holder: ImageFooterViewHolder, position: Int) =
        holder.bind(footerType = footerType)

    /**
     * With hasContent false the list shows no footer, so onCreateViewHolder and onBindViewHolder
     * are never called.
     */
    override fun getItemCount(): Int =
        if (hasContent) 1 else 0

    override fun getItemViewType(position: Int): Int =
        Companion.layoutId

    /**
     * Internal ViewHolder type
     */
    class ImageFooterViewHolder constructor(
        internal val binding: ItemImageFooterBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Sets only the image; the row's other views keep whatever the layout defines.
         */
        fun bind(footerType: ImageFooterType) {
            binding.itemImageFooterImage.setImageResource(footerType.resourceForType())
        }
    }
}
