/*
 * Shows an optional sponsor row whose text comes from the given SponsorModel, and turns taps
 * anywhere on that row into a Unit stream. The row exists only when the flag is set and a sponsor
 * is present. Binding writes the sponsor's display text and subscribes the subject to the root
 * view's clicks on the main thread. Callers observe those clicks through sponsorClickEvent.
 */
package com.torlador.ui.feature.location

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding4.view.clicks
import com.torlador.model.domain.mountain.SponsorModel
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemMountainDetailSponsorBinding
import com.torlador.ui.model.LayoutIdentifiable

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import kotlin.Unit

internal class MountainDetailSponsorAdapter(
    private val hasContent: Boolean,
    private val sponsor: SponsorModel?
) : RecyclerView.Adapter<MountainDetailSponsorAdapter.MountainDetailSponsorViewHolder>() {

    private val sponsorClickSubject = PublishSubject.create<Unit>()

    /**
     * This layout id is shared and mutable across all instances, and it doubles as the view type
     * returned by getItemViewType.
     */
    companion object : LayoutIdentifiable {
        @LayoutRes override var layoutId: Int = R.layout.item_mountain_detail_sponsor
    }

    internal fun sponsorClickEvent(): Observable<Unit> {
        return sponsorClickSubject
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MountainDetailSponsorViewHolder {
        val binding = ItemMountainDetailSponsorBinding.bind(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))
        return MountainDetailSponsorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MountainDetailSponsorViewHolder, position: Int) {
        holder.bind(sponsor)
        // Clicks come from the root view, so the whole row is the tap target rather than a single
        // button.
        holder.binding
            .root
            .clicks()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(sponsorClickSubject)
    }

    override fun getItemCount(): Int {
        // Both checks must pass: hasContent true with a null sponsor still gives 0, so a null
        // sponsor is never bound through this path.
        return if (hasContent && sponsor != null) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        return layoutId
    }

    class MountainDetailSponsorViewHolder(
        internal val binding: ItemMountainDetailSponsorBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(sponsor: SponsorModel?) {
            // A null sponsor produces empty text instead of leaving the previous text in place.
            binding.itemMountainDetailSponsorText.text = sponsor?.displayText() ?: ""
        }

    }

}
