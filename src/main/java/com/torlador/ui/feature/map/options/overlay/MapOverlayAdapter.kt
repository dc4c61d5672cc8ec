/*
 * Shows a fixed list of map overlays as image cards, each with badges, a selection state and,
 * where needed, a lock. Each row is bound from the overlay at its position, and the selection is
 * worked out once per bind from the selected overlay given to the constructor. Clicks on any row
 * go into one shared subject, which callers observe through mapOverlayClickEvent. When hasContent
 * is false the list shows no rows at all.
 */
package com.torlador.ui.feature.map.options.overlay

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.jakewharton.rxbinding4.view.clicks
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemMapLayerOverlayBinding
import com.torlador.ui.feature.map.overlay.overlays.base.AnimatedOverlay
import com.torlador.ui.feature.map.overlay.overlays.base.Overlay
import com.torlador.ui.feature.map.overlay.overlays.standard.NoneOverlay
import com.torlador.ui.model.LayoutIdentifiable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class MapOverlayAdapter constructor(
        private val hasContent: Boolean,
        private val overlays: List<Overlay>,
        private val selectedOverlay: Overlay?,
        private val isProMember: Boolean
) : RecyclerView.Adapter<MapOverlayAdapter.MapOverlayViewHolder>() {

    /**
     * Every bound row feeds its clicks into this one subject, so observers get clicks from all
     * rows; a PublishSubject only delivers clicks that happen after an observer subscribes.
     */
    private val mapOverlayClickSubject = PublishSubject.create<Overlay>()

    companion object : LayoutIdentifiable {
        // This id is used both to inflate rows and as the single view type.
        override var layoutId: Int = R.layout.item_map_layer_overlay
    }

    internal fun mapOverlayClickEvent(): Observable<Overlay> {
        return mapOverlayClickSubject
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MapOverlayViewHolder {
        // The row is inflated without attaching it to the parent, because RecyclerView attaches
        // rows itself.
        val itemBinding = ItemMapLayerOverlayBinding.bind(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))
        return MapOverlayViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: MapOverlayViewHolder, position: Int) {
        val overlay = overlays[position]
        // Rows are matched by shortName, not by identity; when nothing is selected, the row whose
        // shortName equals NoneOverlay's is marked instead.
        holder.bind(
                overlay,
                overlay.shortName == selectedOverlay?.shortName ||
                        (selectedOverlay == null && overlay.shortName == NoneOverlay.shortName),
                isProMember)

        // Each click is mapped to the overlay captured at this bind and delivered on the main
        // thread.
        holder.binding.root.clicks()
                .map { overlay }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mapOverlayClickSubject)
    }

    override fun getItemCount(): Int {
        // With hasContent false this returns 0 even if the overlays list is not empty.
        return if (hasContent) overlays.size else 0
    }

    override fun getItemViewType(position: Int): Int {
        return layoutId
    }

    class MapOverlayViewHolder(internal val binding: ItemMapLayerOverlayBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(overlay: Overlay, isSelected: Boolean, isProMember: Boolean) {
            // Exactly one of the free and all-access badges is shown.
            binding.itemMapLayerOverlayFreeBadge.visibility = if (overlay.isAllAccess) View.GONE else View.VISIBLE
            binding.itemMapLayerOverlayAllAccessBadge.visibility = if (overlay.isAllAccess) View.VISIBLE else View.GONE
            binding.itemMapLayerOverlayLoopableBadge.visibility = if (overlay is AnimatedOverlay) View.VISIBLE else View.GONE
            binding.itemMapLayerOverlayEstimatedBadge.visibility = if (overlay.isEstimated) View.VISIBLE else View.GONE

            binding.itemMapLayerOverlayMainContainer.isSelected = isSelected

            binding.itemMapLayerOverlayTitle.text = overlay.title
            binding.itemMapLayerOverlaySubTitle.text = overlay.description

            // The radius comes from a dimension resource, with no margin and all corners rounded;
            // the image is centre-cropped first and then rounded.
            val rounded = RoundedCornersTransformation(itemView.resources.getDimensionPixelSize(R.dimen.button_corner_radius_regular), 0, RoundedCornersTransformation.CornerType.ALL)
            val multiTransformation = MultiTransformation(CenterCrop(), rounded)

            Glide.with(itemView.context)
                    .load(overlay.imageUrl)
                    .transform(multiTransformation)
                    .into(binding.itemMapLayerOverlayImage)

            // For example, an all-access overlay with isProMember false shows both the covering
            // view and the lock, while a pro member sees neither.
            if (overlay.isAllAccess) {
                binding.itemMapLayerOverlayView.visibility = if (isProMember) View.GONE else View.VISIBLE
                binding.itemMapLayerOverlayLock.visibility = if (isProMember) View.GONE else View.VISIBLE
                binding.itemMapLayerOverlayAllAccessBadge.visibility = View.VISIBLE
            } else {
                binding.itemMapLayerOverlayView.visibility = View.GONE
                binding.itemMapLayerOverlayLock.visibility = View.GONE
                binding.itemMapLayerOverlayAllAccessBadge.visibility = View.GONE
            }
        }
    }
}
