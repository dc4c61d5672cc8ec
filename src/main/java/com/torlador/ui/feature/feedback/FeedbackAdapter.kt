/*
 * A single-row RecyclerView adapter that shows one feedback button and passes its taps on to
 * subscribers. onCreateViewHolder connects each new holder's button clicks to a shared subject,
 * which callers read through feedbackItemClickEvent. onBindViewHolder only sets the button label.
 */
package com.torlador.ui.feature.feedback

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemFeedbackBinding
import com.torlador.ui.model.LayoutIdentifiable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class FeedbackAdapter : RecyclerView.Adapter<FeedbackAdapter.FeedbackViewHolder>() {

    companion object : LayoutIdentifiable {
        override var layoutId = R.layout.item_feedback
    }

    /**
     * Every holder this adapter creates feeds this one subject. A PublishSubject only delivers
     * taps to observers that are subscribed when the tap happens, so earlier taps are never
     * replayed.
     */
    private val feedbackItemClickSubject = PublishSubject.create<Unit>()

    internal fun feedbackItemClickEvent(): Observable<Unit> = feedbackItemClickSubject

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedbackViewHolder {
        val binding = ItemFeedbackBinding.bind(
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        )

        // The click stream is connected once per created holder, not once per bind, so rebinding a
        // recycled holder adds no extra subscription.
        binding.itemFeedbackButton.clicks()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(feedbackItemClickSubject)
        return FeedbackViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FeedbackViewHolder, position: Int) {
        holder.bind()
    }

    /**
     * The layout resource id also serves as the view type, which gives the single row a single
     * type.
     */
    override fun getItemViewType(position: Int): Int = layoutId

    override fun getItemCount() = 1

    class FeedbackViewHolder internal constructor(
        internal val binding: ItemFeedbackBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            with(binding) {
                itemFeedbackButton.text = "Email feedback@company.example"
            }
        }
    }
}
