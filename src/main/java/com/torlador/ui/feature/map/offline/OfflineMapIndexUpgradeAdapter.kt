/*
 * Shows a single upgrade row whose button clicks are forwarded as Unit events through a
 * PublishSubject that callers observe. Whether the row appears depends only on the hasContent flag
 * passed at construction.
 */
package com.torlador.ui.feature.map.offline

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemOfflineMapUpgradeBinding
import com.torlador.ui.model.LayoutIdentifiable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class OfflineMapIndexUpgradeAdapter(
    private val hasContent: Boolean
) : RecyclerView.Adapter<OfflineMapIndexUpgradeAdapter.OfflineMapIndexUpgradeViewHolder>() {

    companion object : LayoutIdentifiable {
        override var layoutId: Int = R.layout.item_offline_map_upgrade
    }

    /**
     * Carries no payload, since there is only one row and one button to report.
     */
    private val upgradeItemClickSubject: PublishSubject<Unit> = PublishSubject.create()

    internal fun upgradeItemClickEvent(): Observable<Unit> = upgradeItemClickSubject

    class OfflineMapIndexUpgradeViewHolder(internal val binding: ItemOfflineMapUpgradeBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfflineMapIndexUpgradeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return OfflineMapIndexUpgradeViewHolder(ItemOfflineMapUpgradeBinding.bind(view))
    }

    override fun onBindViewHolder(holder: OfflineMapIndexUpgradeViewHolder, position: Int) {
        // Clicks are observed on the main thread and passed straight into the subject.
        holder.binding.itemOfflineMapUpgradeButton.clicks()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(upgradeItemClickSubject)
    }

    /**
     * Gives exactly one row when hasContent is true and none otherwise, regardless of position.
     */
    override fun getItemCount(): Int = if (hasContent) 1 else 0

    override fun getItemViewType(position: Int): Int = layoutId
}
