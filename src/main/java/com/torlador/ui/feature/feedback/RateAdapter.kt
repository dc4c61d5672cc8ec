/*
 * A single-row RecyclerView adapter that shows one rate button and forwards its taps through
 * rateItemClickEvent. Here the click stream is connected in onBindViewHolder, after the holder has
 * set its label, rather than when the holder is created.
 */
package com.torlador.ui.feature.feedback

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemRateBinding
import com.torlador.ui.model.LayoutIdentifiable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class RateAdapter : RecyclerView.Adapter<RateAdapter.RateViewHolder>() {

    companion object : LayoutIdentifiable {
        override var layoutId = R.layout.item_rate
    }

    /**
     * One subject serves every holder, and observers only see taps made after they subscribe.
     */
    private val rateItemClickSubject = PublishSubject.create<Unit>()

    internal fun rateItemClickEvent(): Observable<Unit> = rateItemClickSubject

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RateViewHolder {
        val binding = ItemRateBinding.bind(
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        )
        return RateViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RateViewHolder, position: Int) {
        holder.bind()

        // observeOn moves delivery to the main thread before the subject relays each tap to
        // observers of rateItemClickEvent.
        holder.binding.itemRateButton.clicks()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(rateItemClickSubject)
    }

    override fun getItemViewType(position: Int): Int = layoutId

    override fun getItemCount() = 1

    class RateViewHolder internal constructor(
        internal val binding: ItemRateBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            with(binding) {
                // The newline puts the five stars on a second line below the label.
                itemRateButton.text = "Rate the App\n★★★★★"
            }
        }
    }
}
