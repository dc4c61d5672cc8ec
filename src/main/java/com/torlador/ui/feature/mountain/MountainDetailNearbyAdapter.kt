/*
 * Shows one "View on Map" action row when hasContent is true and reports its taps.
 * NearbyViewHolder.bind builds the button text with a tinted map icon span. onBindViewHolder
 * relays the button's clicks through nearbyClickSubject, which callers observe via
 * nearbyItemClickEvent as Unit values.
 */
package com.torlador.ui.feature.mountain

import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemMountainDetailNearbyBinding
import com.torlador.ui.extension.getDrawableX
import com.torlador.ui.model.LayoutIdentifiable
import com.torlador.utility.text.BetterImageSpan
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

class MountainDetailNearbyAdapter(
    private val hasContent: Boolean
) : RecyclerView.Adapter<MountainDetailNearbyAdapter.NearbyViewHolder>() {
    /**
     * As a PublishSubject, it loses any taps made before a caller subscribes.
     */
    private val nearbyClickSubject: PublishSubject<Unit> = PublishSubject.create()

    internal fun nearbyItemClickEvent(): Observable<Unit> = nearbyClickSubject

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NearbyViewHolder {
        val binding = ItemMountainDetailNearbyBinding.bind(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))
        return NearbyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NearbyViewHolder, position: Int) {
        holder.bind()
        with (holder.binding) {
            // RxBinding's clicks emits Unit for each tap. Each tap is moved to the main thread and
            // forwarded into the subject, and a new subscription is made on every bind.
            itemNearbyActionButton.clicks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(nearbyClickSubject)
        }
    }

    override fun getItemCount(): Int {
        // One row when there is content, none otherwise.
        return if (hasContent) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        return layoutId
    }

    class NearbyViewHolder(
        internal val binding: ItemMountainDetailNearbyBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // The first leading space is replaced by the map icon span
            val actionText = SpannableString("    View on Map")
            // When the drawable loads, SRC_IN tints it with the button's current text color, so
            // the icon keeps its shape but takes that color. When it is null, the text keeps its
            // plain leading spaces.
            itemView.context.getDrawableX(R.drawable.ic_map_white_15dp)?.apply {
                colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    binding.itemNearbyActionButton.currentTextColor,
                    BlendModeCompat.SRC_IN
                )
                // The bounds are shifted 2 pixels down; for example, a 30 by 30 pixel drawable
                // gets bounds (0, 2, 30, 32).
                setBounds(0, 2, intrinsicWidth, intrinsicHeight + 2)
                // The span covers index 0 to 1, so only the first of the four spaces is replaced.
                // The other three remain as a gap before the label.
                actionText.setSpan(
                    BetterImageSpan(this, 2),
                    0,
                    1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // The text is set even when no icon was attached.
            binding.itemNearbyActionButton.text = actionText
        }
    }

    companion object : LayoutIdentifiable {
        override var layoutId: Int = R.layout.item_mountain_detail_nearby
    }
}
