/*
 * Shows a one-row list with a fixed upgrade card and forwards taps on its button to the host.
 * getItemCount is 1 and every position has the layout id as its view type, so item_upgrade is
 * inflated for the only row. Each button tap emits the tapped view holder through a
 * PublishSubject, which the host reaches through upgradeClickEvent. Taps made before anyone
 * subscribes are not replayed.
 */
package com.torlador.ui.feature.subscription

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemUpgradeBinding
import com.torlador.ui.model.LayoutIdentifiable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class UpgradeAdapter :
    RecyclerView.Adapter<UpgradeAdapter.UpgradeViewHolder>() {

    /**
     * A PublishSubject emits only to subscribers that are present at the time of the tap.
     */
    private val upgradeClickSubject = PublishSubject.create<RecyclerView.ViewHolder>()

    internal fun upgradeClickEvent(): Observable<RecyclerView.ViewHolder> = upgradeClickSubject

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpgradeViewHolder {
        // ItemUpgradeBinding.bind expects the inflated view to match that layout, so layoutId must
        // keep pointing at item_upgrade.
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        val binding = ItemUpgradeBinding.bind(view)
        return UpgradeViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: UpgradeViewHolder, position: Int) {
        viewHolder.bind()

        // Each tap is mapped to this holder, moved to the main thread, and pushed into the shared
        // subject.
        viewHolder.binding.itemUpgradeActionButton
            .clicks()
            .map { viewHolder }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(upgradeClickSubject)
    }

    override fun getItemViewType(position: Int): Int {
        return layoutId
    }

    /**
     * The adapter has exactly one row, and bind ignores the position.
     */
    override fun getItemCount(): Int {
        return 1
    }

    companion object : LayoutIdentifiable {
        override var layoutId: Int = R.layout.item_upgrade
    }

    class UpgradeViewHolder(
        internal val binding: ItemUpgradeBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The texts are literals, not string resources, so the lint warning is suppressed.
         */
        @SuppressLint("SetTextI18n")
        fun bind() {
            binding.itemUpgradeActionButton.text = "Upgrade To All-Access"
            // This is reset to VISIBLE on every bind, so a recycled holder whose button was hidden
            // shows it again.
            binding.itemUpgradeActionButton.visibility = View.VISIBLE

            binding.itemUpgradeText.text = "Upgrade to All-Access to view wildfire smoke forecasts," +
                    " current & forecast radar, estimated snow depth, unlimited access to OpenSnow, and much more."

        }
    }
}
