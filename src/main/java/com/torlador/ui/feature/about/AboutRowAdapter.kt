/*
 * Shows a fixed list of four text rows whose labels depend only on position, and reports taps
 * through an Rx stream. onBindViewHolder sets each label and feeds the row's click events into one
 * shared PublishSubject, which aboutItemClickEvent exposes. Subscribers receive the tapped view
 * holder itself.
 */
package com.torlador.ui.feature.about

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemAboutRowBinding
import com.torlador.ui.model.LayoutIdentifiable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class AboutRowAdapter :
    RecyclerView.Adapter<AboutRowAdapter.AboutRowViewHolder>() {
    /**
     * Its events arrive on the main thread, because each click chain switches to it before feeding
     * this subject.
     */
    private val aboutItemClickSubject = PublishSubject.create<RecyclerView.ViewHolder>()

    internal fun aboutItemClickEvent(): Observable<RecyclerView.ViewHolder> {
        return aboutItemClickSubject
    }

    class AboutRowViewHolder(internal val binding: ItemAboutRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(text: String) {
            binding.itemAboutRowText.text = text
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AboutRowViewHolder {
        val binding =
            ItemAboutRowBinding.bind(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

        return AboutRowViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AboutRowViewHolder, position: Int) {
        // Positions 0 to 3 cover every row, since getItemCount is 4.
        when (position) {
            0 -> holder.bind(text = "Our Team")
            1 -> holder.bind(text = "Support")
            2 -> holder.bind(text = "Privacy Policy")
            3 -> holder.bind(text = "Terms of Use")
        }

        // Each bind subscribes the holder's root view again. The holder is emitted rather than a
        // fixed index.
        holder.binding.root.clicks()
            .map { holder }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(aboutItemClickSubject)
    }

    /**
     * The layout id doubles as the view type, so all rows share a single type and
     * onCreateViewHolder never reads viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return layoutId
    }

    override fun getItemCount(): Int {
        return 4
    }

    companion object : LayoutIdentifiable {
        override var layoutId = R.layout.item_about_row
    }
}
