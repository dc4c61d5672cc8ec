/*
 * Shows a fixed list of three settings rows, binding each label into the shared SettingsViewHolder
 * and passing row taps out through a subject. Callers subscribe to itemClickEvent and read the
 * emitted holder's position to pick an action, and the companion constants name those positions.
 */
package com.torlador.ui.feature.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemSettingsBinding
import com.torlador.ui.model.LayoutIdentifiable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class SettingsAboutAdapter : RecyclerView.Adapter<SettingsViewHolder>() {

    /**
     * Row order matters: each label's index must match the FEEDBACK, ABOUT and WHATS_NEW
     * constants, so position 1 is the about row.
     */
    private val items = listOf(
            "Feedback & Support",
            "About Peakview",
            "What's New")

    private val itemClickSubject = PublishSubject.create<RecyclerView.ViewHolder>()
    internal fun itemClickEvent(): Observable<RecyclerView.ViewHolder> = itemClickSubject

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : SettingsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        view.let {
            val binding = ItemSettingsBinding.bind(it)
            return SettingsViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {
        holder.bind(items[position], isEnabled = true)

        // Each bind subscribes the row's click stream to the subject and maps every tap to this
        // holder, so listeners can tell which row was hit.
        holder.binding.root.apply {
            clicks()
                    .map { holder }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(itemClickSubject)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = layoutId

    companion object : LayoutIdentifiable {
        override var layoutId = R.layout.item_settings

        const val FEEDBACK = 0
        const val ABOUT = 1
        const val WHATS_NEW = 2
    }
}
