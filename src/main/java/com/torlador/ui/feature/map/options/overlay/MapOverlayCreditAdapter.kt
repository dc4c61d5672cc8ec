/*
 * Shows one row per overlay with "title: credit" text, or no rows at all when hasContent is false.
 * Every row inflates the single layout named by the companion's layoutId, which also serves as the
 * view type.
 */
package com.torlador.ui.feature.map.options.overlay

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemMapOverlayCreditBinding
import com.torlador.ui.feature.map.overlay.overlays.base.Overlay
import com.torlador.ui.model.LayoutIdentifiable

/**
 * Lists the data credit of each overlay that has one, as "title: credit". It shows no rows when
 * hasContent is false.
 */
class MapOverlayCreditAdapter(
    private val hasContent: Boolean,
    private val overlays: List<Overlay>
) : RecyclerView.Adapter<MapOverlayCreditAdapter.MapOverlayCreditViewHolder>() {

    // RecyclerView
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MapOverlayCreditViewHolder {
        return MapOverlayCreditViewHolder(
            binding = ItemMapOverlayCreditBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(layoutId, parent, false)
            )
        )
    }

    override fun onBindViewHolder(
        holder: MapOverlayCreditViewHolder,
        position: Int
    ) {
        // position stays below overlays.size because getItemCount reports that size, or 0.
        holder.bind(overlays[position])
    }

    /**
     * With hasContent false the count is 0, so overlays is never indexed; with true, three
     * overlays give three rows.
     */
    override fun getItemCount() = if (hasContent) overlays.size else 0

    override fun getItemViewType(position: Int) = layoutId

    // ViewHolder
    class MapOverlayCreditViewHolder(internal val binding: ItemMapOverlayCreditBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(overlay: Overlay) {
            // An empty credit still shows its title and colon, e.g. NoneOverlay gives "None: ".
            binding.itemMapOverlayCreditTextView.text = "${overlay.title}: ${overlay.credit}"
        }
    }

    // LayoutIdentifiable
    companion object : LayoutIdentifiable {

        /**
         * This is a var, so reassigning it changes the layout inflated and the view type reported
         * for later rows.
         */
        override var layoutId = R.layout.item_map_overlay_credit
    }
}
