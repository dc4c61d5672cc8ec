/*
 * Shows the map base layers as cards, each with an image, title, description and access badges,
 * and reports taps on a card through an Rx stream. The adapter is built from a fixed snapshot of
 * layers, the selected layer and membership status, so a change of selection needs a new adapter
 * rather than an update. onBindViewHolder hands these values to the view holder's bind, then
 * routes the row's clicks into a shared subject that callers read through mapLayerClickEvent.
 */
package com.torlador.ui.feature.map.options.baselayer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.jakewharton.rxbinding4.view.clicks
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemMapLayerOverlayBinding
import com.torlador.ui.feature.map.layer.MapLayer
import com.torlador.ui.model.LayoutIdentifiable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * hasContent is separate from layers: when it is false the list shows no rows, even if layers is
 * not empty.
 */
class MapBaseLayerAdapter(
    private val hasContent: Boolean,
    private val layers: List<MapLayer>,
    private val selectedLayer: MapLayer,
    private val isProMember: Boolean
) : RecyclerView.Adapter<MapBaseLayerAdapter.MapBaseLayerViewHolder>() {

    /**
     * A PublishSubject only delivers clicks made after a subscriber attaches, so clicks made
     * before anyone subscribes to mapLayerClickEvent are lost.
     */
    private val mapLayerClickSubject = PublishSubject.create<MapLayer>()

    internal fun mapLayerClickEvent(): Observable<MapLayer> = mapLayerClickSubject
    /**
     * Ignores viewType and always inflates layoutId, which is also the only type getItemViewType
     * returns.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MapBaseLayerViewHolder =
        MapBaseLayerViewHolder(
            binding = ItemMapLayerOverlayBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(layoutId, parent, false)
            )
        )

    override fun onBindViewHolder(
        holder: MapBaseLayerViewHolder,
        position: Int
    ) {
        val layer = layers[position]

        holder.bind(
            layer = layer,
            isSelected = layer.shortName == selectedLayer.shortName,
            isProMember = isProMember
        )
        // Each bind maps the row's click to the layer bound at that moment and forwards it on the
        // main thread into the shared subject.
        holder.binding.root.clicks()
            .map { layer }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(mapLayerClickSubject)
    }

    override fun getItemCount(): Int = if (hasContent) layers.size else 0

    override fun getItemViewType(position: Int): Int = layoutId

    class MapBaseLayerViewHolder(
        internal val binding: ItemMapLayerOverlayBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(layer: MapLayer, isSelected: Boolean, isProMember: Boolean) {
            // These badge settings are partly redone below, where the all-access badge is set
            // again in the isAllAccess branch; the loopable and estimated badges are always
            // hidden.
            binding.itemMapLayerOverlayFreeBadge.isVisible = !layer.isAllAccess
            binding.itemMapLayerOverlayAllAccessBadge.isVisible = layer.isAllAccess
            binding.itemMapLayerOverlayLoopableBadge.isVisible = false
            binding.itemMapLayerOverlayEstimatedBadge.isVisible = false

            binding.itemMapLayerOverlayMainContainer.isSelected = isSelected
            binding.itemMapLayerOverlayTitle.text = layer.title
            binding.itemMapLayerOverlaySubTitle.text = layer.description

            val roundedCorners = RoundedCornersTransformation(
                itemView.resources.getDimensionPixelSize(R.dimen.button_corner_radius_regular),
                0,
                RoundedCornersTransformation.CornerType.ALL
            )
            // CenterCrop runs before the rounded corners so the corners are cut on the final
            // cropped image, with a radius from button_corner_radius_regular and zero margin.
            val multiTransformation = MultiTransformation(
                CenterCrop(), roundedCorners
            )
            Glide.with(itemView.context)
                .load(layer.imageUrl)
                .transform(multiTransformation)
                .into(binding.itemMapLayerOverlayImage)

            // Example: an all-access layer seen by a non-member shows the overlay view and the
            // lock; for a member both are hidden; a free layer never shows them.
            if (layer.isAllAccess) {
                binding.itemMapLayerOverlayView.isVisible = !isProMember
                binding.itemMapLayerOverlayLock.isVisible = !isProMember
                binding.itemMapLayerOverlayAllAccessBadge.isVisible = true
            } else {
                binding.itemMapLayerOverlayView.isVisible = false
                binding.itemMapLayerOverlayLock.isVisible = false
                binding.itemMapLayerOverlayAllAccessBadge.isVisible = false
            }
        }
    }

    companion object : LayoutIdentifiable {
        /**
         * The same layoutId serves both for inflating rows and as the single row view type.
         */
        override var layoutId: Int = R.layout.item_map_layer_overlay
    }
}
