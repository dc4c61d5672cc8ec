/*
 * Supplies at most one header row to a RecyclerView and draws its text and button through
 * HeaderViewHolder. It can also give the row a fixed height. Clicks on the row's button are
 * forwarded on the main thread into a subject that callers observe through headerClickEvent. The
 * row's view type is the layout resource id, which every instance shares through the companion
 * object.
 */
package com.torlador.ui.feature.header

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding4.view.clicks
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemHeaderBinding
import com.torlador.ui.model.LayoutIdentifiable

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Adapter for header item
 */
internal class HeaderAdapter(
    private val hasContent: Boolean,
    private val headerType: HeaderAction,
    private val headerText: CharSequence = "",
    private val headerAppendText: CharSequence = "",
	private val headerHeight: HeaderHeight = HeaderHeight.Normal
) : RecyclerView.Adapter<HeaderViewHolder>() {
    /**
     * Emits one Unit per header button click, but only after a row has been bound and its button
     * tapped.
     */
    private val headerClickSubject = PublishSubject.create<Unit>()

    internal fun headerClickEvent(): Observable<Unit> = headerClickSubject

    /**
     * layoutId is a mutable value on the companion, so changing it affects both inflation and the
     * view type for every instance.
     */
    companion object : LayoutIdentifiable {
        @LayoutRes override var layoutId: Int = R.layout.item_header
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder =
        HeaderViewHolder(ItemHeaderBinding.bind(
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)))

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        holder.bind(headerType, headerText, headerAppendText)
        holder.binding.itemHeaderButton.clicks()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(headerClickSubject)

		// Normal falls to the else branch and keeps the height from the inflated layout. The other
		// three overwrite it with a dimension resource and request a new layout.
		when (headerHeight) {
			HeaderHeight.Short -> {
				holder.itemView.layoutParams.apply {
					height = holder.itemView.resources.getDimensionPixelSize(R.dimen.header_height_short) // fixed height
					holder.itemView.layoutParams = this
					holder.itemView.requestLayout()
				}
			}
			HeaderHeight.Tall -> {
				holder.itemView.layoutParams.apply {
					height = holder.itemView.resources.getDimensionPixelSize(R.dimen.header_height_tall) // fixed height
					holder.itemView.layoutParams = this
					holder.itemView.requestLayout()
				}
			}
			HeaderHeight.Tiny -> {
				holder.itemView.layoutParams.apply {
					height = holder.itemView.resources.getDimensionPixelSize(R.dimen.header_height_tiny) // fixed height
					holder.itemView.layoutParams = this
					holder.itemView.requestLayout()
				}
			}
			else -> {}
		}
	}

    /**
     * With hasContent true, type Empty still yields one row with its text and button hidden. None,
     * or hasContent false, yields zero rows, so nothing is bound.
     */
    override fun getItemCount(): Int =
        if (hasContent && headerType != HeaderAction.None) 1 else 0

    override fun getItemViewType(position: Int): Int = layoutId
}
