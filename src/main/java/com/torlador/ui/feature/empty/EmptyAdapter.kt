/*
 * Shows at most one placeholder row, only when the caller reports content but a count of zero. The
 * row's image, message, main button, secondary button and height all come from one
 * EmptyActionBundle. Each bind turns taps on the two buttons into the bound holder and forwards it
 * through a matching subject, which callers observe through the two internal event methods.
 */
package com.torlador.ui.feature.empty

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemEmptyBinding
import com.torlador.ui.model.LayoutIdentifiable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class EmptyAdapter(
    private val hasContent: Boolean,
    private val contentCount: Int,
    private val bundle: EmptyActionBundle
) : RecyclerView.Adapter<EmptyAdapter.EmptyViewHolder>() {
    /**
     * The same layout id is both the inflated resource and the row's view type.
     */
    companion object : LayoutIdentifiable {
        override var layoutId = R.layout.item_empty
    }

    /**
     * PublishSubject replays nothing, so only clicks made after a caller subscribes reach that
     * caller.
     */
    private val emptyItemClickSubject = PublishSubject.create<RecyclerView.ViewHolder>()
    private val emptySubItemClickSubject = PublishSubject.create<RecyclerView.ViewHolder>()

    internal fun emptyItemClickEvent(): Observable<RecyclerView.ViewHolder> {
        return emptyItemClickSubject
    }

    internal fun emptySubItemClickEvent(): Observable<RecyclerView.ViewHolder> {
        return emptySubItemClickSubject
    }

    class EmptyViewHolder(internal val binding: ItemEmptyBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * A null bundle clears the image and text, hides both buttons and leaves the row at
         * wrap-content height.
         */
        fun bind(bundle: EmptyActionBundle?) {
            with(bundle) {
                binding.itemEmptyActionImage.apply {
                    if (this@with?.imageRes != null) {
                        setImageResource(this@with.imageRes)
                    } else {
                        setImageDrawable(null)
                    }
                }
                binding.itemEmptyActionText.apply {
                    // TextUtils.isEmpty is true for both null and "", so a null text and an empty
                    // text both end up as "".
                    if (!TextUtils.isEmpty(this@with?.text)) {
                        text = this@with?.text ?: ""
                    } else {
                        text = ""
                    }
                }
                binding.itemEmptyActionButton.apply {
                    // A missing or empty label sets the button to GONE, so it takes no space in
                    // the layout.
                    if (!TextUtils.isEmpty(this@with?.buttonText)) {
                        text = this@with?.buttonText ?: ""
                        visibility = View.VISIBLE
                    } else {
                        text = ""
                        visibility = View.GONE
                    }
                }
                binding.itemEmptySubActionButton.apply {
                    if (!TextUtils.isEmpty(this@with?.subButtonText)) {
                        text = this@with?.subButtonText ?: ""
                        visibility = View.VISIBLE
                    } else {
                        text = ""
                        visibility = View.GONE
                    }
                }
            }

            // A null fullHeight counts as false.
            val full = bundle?.fullHeight ?: false
            // Assigning layoutParams back to the view, rather than only changing the height, makes
            // the view request a new layout pass.
            itemView.layoutParams = itemView.layoutParams.apply {
                height =
                    if (full) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = EmptyViewHolder(
        ItemEmptyBinding.bind(
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        )
    )

    override fun onBindViewHolder(holder: EmptyViewHolder, position: Int) {
        holder.bind(bundle)
        // Each tap is mapped to this holder so subscribers can find the row's position, and it is
        // delivered on the main thread.
        holder.binding.itemEmptyActionButton.clicks()
            .map { holder }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(emptyItemClickSubject)
        holder.binding.itemEmptySubActionButton.clicks()
            .map { holder }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(emptySubItemClickSubject)
    }

    /**
     * For example, hasContent true with contentCount 0 gives 1 row, contentCount 3 gives 0, and
     * hasContent false gives 0.
     */
    override fun getItemCount() = if (hasContent && contentCount == 0) 1 else 0

    override fun getItemViewType(position: Int) = layoutId
}
