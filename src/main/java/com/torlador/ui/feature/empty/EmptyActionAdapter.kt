/*
 * Shows at most one placeholder row, and only when there is content that has zero items. The row
 * takes its image, text, buttons and height from the bundle. Taps on its two buttons are pushed as
 * the tapped holder into two PublishSubjects, which callers see only as Observables.
 */
package com.torlador.ui.feature.empty

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemEmptyActionBinding
import com.torlador.ui.model.LayoutIdentifiable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

class EmptyActionAdapter(
    private val hasContent: Boolean,
    private val contentCount : Int,
    private val bundle: EmptyActionBundle
) : RecyclerView.Adapter<EmptyActionAdapter.EmptyActionViewHolder>() {

    /**
     * The same layout id is used to inflate the row and as its view type.
     */
    companion object : LayoutIdentifiable { override var layoutId = R.layout.item_empty_action }

    /**
     * Each main-button tap arrives here as the holder, so a subscriber can read its adapter
     * position.
     */
    private val emptyItemClickSubject = PublishSubject.create<RecyclerView.ViewHolder>()
    internal fun emptyItemClickEvent(): Observable<RecyclerView.ViewHolder> { return emptyItemClickSubject }

    private val emptySubItemClickSubject = PublishSubject.create<RecyclerView.ViewHolder>()
    internal fun emptySubItemClickEvent(): Observable<RecyclerView.ViewHolder> { return emptySubItemClickSubject }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmptyActionViewHolder {
        val binding = ItemEmptyActionBinding.bind(
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        )

        return EmptyActionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EmptyActionViewHolder, position: Int) {
        holder.bind(bundle)

        // A click subscription is made on every bind, and the result goes on the main thread.
        holder.binding.itemEmptyActionButton.clicks()
            .map { holder }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(emptyItemClickSubject)

        holder.binding.itemEmptySubActionButton.clicks()
            .map { holder }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(emptySubItemClickSubject)
    }

    override fun getItemCount(): Int {
        // With hasContent true and contentCount 0 this gives 1 row. With contentCount 3, or with
        // hasContent false, it gives 0 rows.
        return if(hasContent && contentCount == 0) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        return layoutId
    }

    class EmptyActionViewHolder(internal val binding: ItemEmptyActionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(bundle: EmptyActionBundle?) {
            // Set Data from Bundle
            bundle?.imageRes?.let {
                binding.itemEmptyActionImage.setImageResource(it)
            } ?: binding.itemEmptyActionImage.setImageDrawable(null)

            if(!TextUtils.isEmpty(bundle?.text)) {
                binding.itemEmptyActionText.text = bundle?.text ?: ""
            } else {
                binding.itemEmptyActionText.text = ""
            }

            // With empty or null text the main button is hidden, so it cannot emit a tap.
            if(TextUtils.isEmpty(bundle?.buttonText)) {
                binding.itemEmptyActionButton.text = ""
                binding.itemEmptyActionButton.visibility = View.GONE
            } else {
                binding.itemEmptyActionButton.text = bundle?.buttonText ?: ""
                binding.itemEmptyActionButton.visibility = View.VISIBLE
            }

            // Unlike the main button, this branch tests for non-empty text first, but the effect
            // is the same: shown with text, hidden without.
            if(!TextUtils.isEmpty(bundle?.subButtonText)) {
                binding.itemEmptySubActionButton.text = bundle?.subButtonText ?: ""
                binding.itemEmptySubActionButton.visibility = View.VISIBLE
            } else {
                binding.itemEmptySubActionButton.text = ""
                binding.itemEmptySubActionButton.visibility = View.GONE
            }


            // A null bundle counts as not full height, which gives WRAP_CONTENT.
            val fullHeight = bundle?.fullHeight ?: false
            itemView.layoutParams.let { lp ->
                lp.height = if(fullHeight) ViewGroup.LayoutParams.MATCH_PARENT
                            else          ViewGroup.LayoutParams.WRAP_CONTENT
                // Setting the params back on the view asks for a new layout, so the height change
                // takes effect.
                itemView.layoutParams = lp
            }
        }
    }
}
