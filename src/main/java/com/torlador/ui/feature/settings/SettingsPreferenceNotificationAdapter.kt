/*
 * Renders one Preferences row using the text view holder declared in SettingsTextAdapter, and
 * re-emits each tap as the tapped holder through itemClickEvent.
 */
package com.torlador.ui.feature.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemSettingsTextBinding
import com.torlador.ui.model.LayoutIdentifiable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class SettingsPreferenceNotificationAdapter : RecyclerView.Adapter<SettingsTextAdapter.SettingsTextViewHolder>() {

    /**
     * Index 0 holds the only label, matching PREFERENCES. Because getItemCount is hard-coded to 1,
     * adding a label here also needs that count raised.
     */
    private val items = listOf("Preferences")

    private val itemClickSubject = PublishSubject.create<RecyclerView.ViewHolder>()
    internal fun itemClickEvent(): Observable<RecyclerView.ViewHolder> = itemClickSubject

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : SettingsTextAdapter.SettingsTextViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        view.let {
            val binding = ItemSettingsTextBinding.bind(it)
            return SettingsTextAdapter.SettingsTextViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: SettingsTextAdapter.SettingsTextViewHolder, position: Int) {
        holder.bind(items[position])

        // The holder is mapped into the stream so subscribers can read its position and compare it
        // with PREFERENCES.
        holder.binding.root.apply {
            clicks()
                    .map { holder }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(itemClickSubject)
        }
    }

    override fun getItemViewType(position: Int): Int = layoutId

    override fun getItemCount(): Int = 1

    companion object : LayoutIdentifiable {
        /**
         * This value also serves as the view type returned by getItemViewType.
         */
        override var layoutId = R.layout.item_settings_text

        const val PREFERENCES = 0
    }
}
