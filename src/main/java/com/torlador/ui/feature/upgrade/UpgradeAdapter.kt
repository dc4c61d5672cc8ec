/*
 * Shows one upgrade card in a RecyclerView unless the user is a paid member who is not on a trial,
 * and turns taps on its button into a stream. The adapter inflates a single layout. It binds the
 * body text passed to its constructor and a fixed button label. Each button tap, observed on the
 * main thread, is pushed into a subject that callers read through itemClickEvent.
 */
package com.torlador.ui.feature.upgrade

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemUpgradeTealBinding
import com.torlador.ui.model.LayoutIdentifiable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class UpgradeAdapter(private val isProMember: Boolean, private val isTrialMember: Boolean, private val upgradeText: String) : RecyclerView.Adapter<UpgradeAdapter.UpgradeViewHolder>() {

    /**
     * A hot subject, so subscribers only get clicks that happen after they subscribe. Clicks from
     * every bound holder end up here.
     */
    private val itemClickSubject = PublishSubject.create<Unit>()
    internal fun itemClickEvent(): Observable<Unit> = itemClickSubject

    companion object : LayoutIdentifiable {
        /**
         * One id serves as both the inflated layout and the view type, so the view type always
         * equals this layout resource id.
         */
        override var layoutId = R.layout.item_upgrade_teal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpgradeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        val binding = ItemUpgradeTealBinding.bind(view)
        return UpgradeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UpgradeViewHolder, position: Int) {
        // Each bind feeds this holder's button clicks straight into the shared subject.
        holder.binding.itemUpgradeTealButton.clicks()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(itemClickSubject)
        holder.bind(upgradeText)
    }

    /**
     * Pro and not trial gives 0 items, so the card is hidden. Pro on a trial, or not pro, gives 1
     * item.
     */
    override fun getItemCount(): Int = if (isProMember && !isTrialMember) 0 else 1

    override fun getItemViewType(position: Int): Int = layoutId

    class UpgradeViewHolder(internal val binding: ItemUpgradeTealBinding) : RecyclerView.ViewHolder(binding.root) {

        @SuppressWarnings("SetTextI18n")
        fun bind(upgradeText: String) {
            binding.itemUpgradeTealBody.text = upgradeText
            // The button label is a literal here, not a string resource, while the body text comes
            // from the constructor.
            val upgradeButton = "Buy TorlaDor All-Access"
            binding.itemUpgradeTealButton.text = upgradeButton
        }
    }
}
