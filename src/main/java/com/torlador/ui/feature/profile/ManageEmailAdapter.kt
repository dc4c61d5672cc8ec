/*
 * Renders a fixed list of email subscriptions as rows, each showing the subscription's name and
 * marked selected when it equals the selection given at construction. Row clicks are mapped to
 * that row's subscription and pushed into one shared subject. Callers observe that subject through
 * itemClickSubject.
 */
package com.torlador.ui.feature.profile

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding4.view.clicks
import com.torlador.model_poko.response.account.EmailSubscriptionResult
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemEmailSubscriptionBinding
import com.torlador.ui.model.LayoutIdentifiable

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Both the list and the selection are fixed for the adapter's life and nothing here updates them,
 * so row state changes only when a new adapter is built.
 */
class ManageEmailAdapter(private val allSubscriptions: List<EmailSubscriptionResult>,
                         private val selectedSubscription: EmailSubscriptionResult?)
    : RecyclerView.Adapter<ManageEmailAdapter.EmailSubscriptionViewHolder>() {

    companion object : LayoutIdentifiable {
        override var layoutId = R.layout.item_email_subscription
    }

    /**
     * Shared by all rows; being a PublishSubject, it delivers only the clicks made after an
     * observer subscribes.
     */
    private val itemClicks = PublishSubject.create<EmailSubscriptionResult>()

    internal fun itemClickSubject(): Observable<EmailSubscriptionResult> = itemClicks

    class EmailSubscriptionViewHolder(binding: ItemEmailSubscriptionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        internal val binding: ItemEmailSubscriptionBinding = binding
        /**
         * Sets only the selected flag and the text, so all other row content comes from the
         * inflated layout.
         */
        fun bind(title: String, isChecked: Boolean) {
            binding.itemEmailSubscriptionButton.isSelected = isChecked
            binding.itemEmailSubscriptionText.text = title
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmailSubscriptionViewHolder {
        val binding: ItemEmailSubscriptionBinding =
            ItemEmailSubscriptionBinding.bind(LayoutInflater.from(parent.context)
                .inflate(ManageEmailAdapter.layoutId, parent, false))
        return EmailSubscriptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EmailSubscriptionViewHolder, position: Int) {
        val result = allSubscriptions[position]
        // The selection is compared with equals against the constructor value, so a null selection
        // leaves every row unselected.
        holder.bind(result.name, selectedSubscription == result)
        // Each bind subscribes this row's click stream to the shared subject, replacing every
        // click with the subscription captured for this position.
        holder.binding.root.clicks()
            .map { result }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(itemClicks)
    }

    override fun getItemCount(): Int {
        return allSubscriptions.size
    }

    /**
     * Every position returns the same layout id, so the adapter has a single view type.
     */
    override fun getItemViewType(position: Int): Int {
        return layoutId
    }
}
