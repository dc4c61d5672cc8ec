/*
 * A single-row adapter that shows a close button and turns its taps into an Observable. Taps bound
 * in onBindViewHolder are forwarded into a PublishSubject, which callers reach through
 * closeItemClickEvent. A PublishSubject emits only to current subscribers, so a caller must
 * subscribe before the row can be tapped, as the activity does before adding this adapter.
 */
package com.torlador.ui.feature.whatsnew

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemWhatsNewCloseBinding
import com.torlador.ui.model.LayoutIdentifiable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class WhatsNewCloseAdapter : RecyclerView.Adapter<WhatsNewCloseAdapter.WhatsNewCloseViewHolder>() {

    /**
     * Private Properties
     */

    private val closeItemClickSubject = PublishSubject.create<Unit>()

    /**
     * Internal
     */

    internal fun closeItemClickEvent(): Observable<Unit> = closeItemClickSubject

    /**
     * Override
     */

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WhatsNewCloseViewHolder {
        val binding = ItemWhatsNewCloseBinding.bind(
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        )

        return WhatsNewCloseViewHolder(
            binding
        )
    }

    override fun onBindViewHolder(holder: WhatsNewCloseViewHolder, position: Int) {
        // Forwards taps on the main thread into the subject, so closeItemClickEvent subscribers
        // handle them on the UI thread.
        holder.binding.itemWhatsNewCloseButton.clicks()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(closeItemClickSubject)
    }

    /**
     * The layout id differs from those of the other whats-new adapters, so the row types never
     * collide.
     */
    override fun getItemViewType(position: Int) = layoutId

    override fun getItemCount() = 1

    /**
     * Companion
     */

    companion object : LayoutIdentifiable {
        /**
         * As a companion var, layoutId is shared by all instances; changing it changes the layout
         * every instance inflates.
         */
        override var layoutId = R.layout.item_whats_new_close
    }

    /**
     * View Holder
     */

    class WhatsNewCloseViewHolder(internal val binding: ItemWhatsNewCloseBinding) : RecyclerView.ViewHolder(binding.root)
}
