/*
 * Shows map overlays as selectable cards. Each card has badges, a rounded preview image, and a
 * lock over All Access overlays when the user is not a pro member. onBindViewHolder decides
 * selection by comparing shortName with the selected overlay, and a null selection marks the
 * overlay whose shortName is "none". Row clicks are mapped to their holder and pushed into one
 * PublishSubject, which callers read through mapOverlayClickEvent. When hasContent is false the
 * adapter reports zero items, so nothing is shown whatever overlays holds.
 */
package com.torlador.ui.feature.map.options.overlay

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.jakewharton.rxbinding3.view.clicks
import com.torlador.ui.R
import com.torlador.ui.feature.map.overlay.overlays.base.AnimatedOverlay
import com.torlador.ui.feature.map.overlay.overlays.base.Overlay
import com.torlador.ui.model.LayoutIdentifiable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class MapOverlayUpgradeAdapter(
    private val hasContent: Boolean,
    private val overlays: List<Overlay>,
    private val selectedOverlay: Overlay?,
    private val isProMember: Boolean,
) : RecyclerView.Adapter<MapOverlayUpgradeAdapter.MapOverlayUpgradeViewHolder>() {

    /**
     * One sink for clicks from every row; as a PublishSubject it only delivers clicks made after a
     * caller subscribes.
     */
    private val mapOverlayClickSubject: PublishSubject<RecyclerView.ViewHolder> = PublishSubject.create()

    internal fun mapOverlayClickEvent(): Observable<RecyclerView.ViewHolder> = mapOverlayClickSubject

    companion object : LayoutIdentifiable {
        /**
         * This layout id is used both to inflate rows and as the only view type, so any holder can
         * be recycled for any position.
         */
        override var layoutId = R.layout.item_map_layer_overlay
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MapOverlayUpgradeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return MapOverlayUpgradeViewHolder(view)
    }

    override fun onBindViewHolder(holder: MapOverlayUpgradeViewHolder, position: Int) {

        val overlay = overlays[position]
        // For example, a selected overlay with shortName "radar" marks only the "radar" row; with
        // no selection, only the row named "none" is marked.
        val isSelected = overlay.shortName == selectedOverlay?.shortName ||
                (selectedOverlay == null && overlay.shortName == "none")

        holder.bind(overlay, isSelected, isProMember)

        // Each click emits the holder rather than the overlay, so the receiver works out the
        // clicked row from the holder.
        holder.itemView.let { itemView ->
            itemView.clicks()
                .map { holder }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mapOverlayClickSubject)
        }
    }

    override fun getItemCount(): Int = if (hasContent) overlays.size else 0

    override fun getItemViewType(position: Int): Int = layoutId

    class MapOverlayUpgradeViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The free and All Access badges depend on isAllAccess, so exactly one of them shows; the
         * loopable badge shows only for AnimatedOverlay instances.
         */
        fun bind(overlay: Overlay, isSelected: Boolean, isProMember: Boolean) {
            itemView.findViewById<AppCompatTextView>(R.id.item_map_layer_overlay_free_badge)!!.apply {
                visibility = if (!overlay.isAllAccess) View.VISIBLE else View.GONE
            }

            val allAccessBadge = itemView.findViewById<AppCompatTextView>(R.id.item_map_layer_overlay_all_access_badge)!!.apply {
                visibility = if (overlay.isAllAccess) View.VISIBLE else View.GONE
            }
            itemView.findViewById<AppCompatTextView>(R.id.item_map_layer_overlay_loopable_badge)!!.apply {
                visibility = if (overlay is AnimatedOverlay) View.VISIBLE else View.GONE
            }
            itemView.findViewById<AppCompatTextView>(R.id.item_map_layer_overlay_estimated_badge)!!.apply {
                visibility = if (overlay.isEstimated) View.VISIBLE else View.GONE
            }

            itemView.findViewById<View>(R.id.item_map_layer_overlay_main_container)!!.apply {
                // Marks the container view selected, which drives its selected drawable state.
                this.isSelected = isSelected
            }

            itemView.findViewById<AppCompatTextView>(R.id.item_map_layer_overlay_title)!!.apply {
                text = overlay.title
            }
            itemView.findViewById<AppCompatTextView>(R.id.item_map_layer_overlay_sub_title)!!.apply {
                text = overlay.description
            }

            val glide: RequestManager = Glide.with(itemView.context)
            // The corner radius comes from a dimension resource in pixels; a margin of 0 rounds
            // the corners right at the image edge.
            val radius =
                itemView.resources.getDimensionPixelSize(R.dimen.button_corner_radius_regular)
            val margin = 0
            val transformation =
                RoundedCornersTransformation(radius, margin, RoundedCornersTransformation.CornerType.ALL)
            val centerCrop = CenterCrop()
            // MultiTransformation applies its transformations in order, so CenterCrop runs first
            // and the corners are rounded on the cropped bitmap; the other order would crop away
            // the rounded corners.
            val transform: Transformation<Bitmap> = MultiTransformation(centerCrop, transformation)

            glide
                .load(overlay.imageUrl)
                .transform(transform)
                .into(itemView.findViewById<AppCompatImageView>(R.id.item_map_layer_overlay_image)!!)

            // For All Access overlays the scrim view and lock icon show only when isProMember is
            // false. Free overlays hide both, whatever the membership.
            if (overlay.isAllAccess) {
                // Only show the lock for non-members
                itemView.findViewById<View>(R.id.item_map_layer_overlay_view)!!.apply {
                    visibility = if (isProMember) View.GONE else View.VISIBLE
                }
                itemView.findViewById<AppCompatImageView>(R.id.item_map_layer_overlay_lock)!!.apply {
                    visibility = if (isProMember) View.GONE else View.VISIBLE
                }
                allAccessBadge.visibility = View.VISIBLE
            } else {
                // Items are free
                itemView.findViewById<View>(R.id.item_map_layer_overlay_view)!!.apply {
                    visibility = View.GONE
                }
                itemView.findViewById<AppCompatImageView>(R.id.item_map_layer_overlay_lock)!!.apply {
                    visibility = View.GONE
                }
                allAccessBadge.visibility = View.GONE
            }
        }
    }
}
