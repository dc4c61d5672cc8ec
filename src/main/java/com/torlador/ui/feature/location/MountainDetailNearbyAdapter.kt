/*
 * Renders a single optional row with a map action button and turns taps on that button into a Unit
 * stream. The constructor flag fixes the row count at one or zero. When there is a row, the view
 * holder sets the button's label, and the adapter pipes the button's clicks into a subject on the
 * main thread. Callers read that subject through nearbyItemClickEvent.
 */
package com.torlador.ui.feature.location

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding4.view.clicks
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemMountainDetailNearbyBinding
import com.torlador.ui.extension.iconizedStart
import com.torlador.ui.model.LayoutIdentifiable

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import kotlin.Unit

internal class MountainDetailNearbyAdapter(
    private val hasContent: Boolean
) : RecyclerView.Adapter<MountainDetailNearbyAdapter.NearbyViewHolder>() {

    private val nearbyClickSubject = PublishSubject.create<Unit>()

    /**
     * layoutId is a var on the companion, so every instance shares it; onCreateViewHolder and
     * getItemViewType both read it, and changing it changes both.
     */
    companion object : LayoutIdentifiable {
        @LayoutRes override var layoutId: Int = R.layout.item_mountain_detail_nearby
    }

    internal fun nearbyItemClickEvent(): Observable<Unit> {
        return nearbyClickSubject
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NearbyViewHolder {
        // viewType is ignored and the layout from layoutId is always inflated; attachToRoot is
        // false because RecyclerView adds the view itself.
        val binding = ItemMountainDetailNearbyBinding.bind(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))
        return NearbyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NearbyViewHolder, position: Int) {
        holder.bind()
        // On each bind the subject is subscribed to the button's clicks, so each tap reaches
        // whoever subscribed through nearbyItemClickEvent.
        holder.binding
            .itemNearbyActionButton
            .clicks()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(nearbyClickSubject)
    }

    override fun getItemCount(): Int {
        // Example: with hasContent false the count is 0, so no holder is ever created or bound.
        return if (hasContent) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        return layoutId
    }

    class NearbyViewHolder(
        internal val binding: ItemMountainDetailNearbyBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // The button's current text color is passed along with the map drawable to build the
            // labelled text.
            binding.itemNearbyActionButton.text = "View on Map".iconizedStart(
                binding.root.context,
                R.drawable.ic_map_white_15dp,
                binding.itemNearbyActionButton.currentTextColor
            )
        }

    }

}
