/*
 * Provides the single "none" row of the overlay list. It shows zero or one item, depending on
 * hasContent. The row's selected look follows the isSelected flag, and each tap is sent as the
 * row's view holder into a PublishSubject that the fragment subscribes to.
 */
package com.torlador.ui.feature.map.options.overlay

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemMapLayerOverlayNoneBinding
import com.torlador.ui.model.LayoutIdentifiable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class MapOverlayNoneAdapter(
    private val hasContent: Boolean,
    private val isSelected: Boolean
) : RecyclerView.Adapter<MapOverlayNoneAdapter.MapOverlayNoneViewHolder>() {

    // None Click Subject
    private val mapOverlayNoneClickSubject: PublishSubject<RecyclerView.ViewHolder> =
        PublishSubject.create<RecyclerView.ViewHolder>()

    /**
     * The subject is exposed only as an Observable, so subscribers can listen but cannot push
     * events.
     */
    internal fun mapOverlayNoneClickEvent(): Observable<RecyclerView.ViewHolder> = mapOverlayNoneClickSubject

    // RecyclerView
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MapOverlayNoneViewHolder {
        return MapOverlayNoneViewHolder(
            binding = ItemMapLayerOverlayNoneBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(layoutId, parent, false)
            )
        )
    }

    /**
     * Taps on the row root are mapped to the holder and passed into the shared subject on the main
     * thread, so the fragment's one subscription hears every bound holder.
     */
    override fun onBindViewHolder(
        holder: MapOverlayNoneViewHolder,
        position: Int
    ) {
        // Bind data
        holder.bind(
            isSelected = isSelected
        )

        // Bind observers
        holder.binding.root.clicks()
            .map { holder }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(mapOverlayNoneClickSubject)
    }

    /**
     * For example, when the fragment has no grouped overlays it passes false, and the row
     * disappears.
     */
    override fun getItemCount() = if (hasContent) 1 else 0
    /**
     * The layout resource id doubles as the view type, and the same value is inflated in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = layoutId

    // ViewHolder
    class MapOverlayNoneViewHolder(internal val binding: ItemMapLayerOverlayNoneBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The container and the toggle get the same selected state, so they always show selection
         * together.
         */
        fun bind(isSelected: Boolean) {
            // Main container
            binding.itemMapLayerOverlayNoneMainContainer.isSelected = isSelected
            // Toggle button
            binding.itemMapLayerOverlayNoneToggleButton.isSelected = isSelected
        }
    }

    // LayoutIdentifiable
    companion object : LayoutIdentifiable {

        override var layoutId = R.layout.item_map_layer_overlay_none
    }
}
