/*
 * Supplies a single plain text header row to a RecyclerView, or no row when hasContent is false.
 * Unlike HeaderAdapter, it has no button, click stream or height option. The given title is
 * written straight into the layout's text view.
 */
package com.torlador.ui.feature.header

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.torlador.ui.R
import com.torlador.ui.databinding.ItemTextHeaderBinding
import com.torlador.ui.model.LayoutIdentifiable

internal class TextHeaderAdapter(
	private val hasContent: Boolean,
	private val title: CharSequence
) : RecyclerView.Adapter<TextHeaderAdapter.TextHeaderViewHolder>() {

	/**
	 * The layout id also serves as the view type. As a var on the companion, it is shared by every
	 * instance.
	 */
	companion object : LayoutIdentifiable {
		@LayoutRes
		override var layoutId: Int = R.layout.item_text_header
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextHeaderViewHolder =
		TextHeaderViewHolder(
			ItemTextHeaderBinding.bind(
				LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
			)
		)

	override fun onBindViewHolder(holder: TextHeaderViewHolder, position: Int) {
		holder.bind(title)
	}

	/**
	 * The title is not checked, so an empty title still produces a row.
	 */
	override fun getItemCount(): Int = if (hasContent) 1 else 0

	override fun getItemViewType(position: Int): Int = layoutId

	internal class TextHeaderViewHolder(private val binding: ItemTextHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
		fun bind(title: CharSequence) {
			binding.itemTextHeaderText.text = title
		}
	}
}
