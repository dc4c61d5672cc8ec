/*
 * Shows one Your Profile row when a user is present and nothing otherwise, with taps reported as
 * Unit through itemClickEvent.
 */
package com.torlador.ui.feature.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.torlador.model.domain.user.UserModel
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemSettingsBinding
import com.torlador.ui.model.LayoutIdentifiable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class SettingsProfileAdapter(private val currentUser: UserModel?) : RecyclerView.Adapter<SettingsViewHolder>() {

    private val itemClickSubject = PublishSubject.create<Unit>()
    internal fun itemClickEvent(): Observable<Unit> = itemClickSubject

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        view.let{
            val binding = ItemSettingsBinding.bind(it)
            return SettingsViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {
        // Click wiring runs before bind. Each bind adds a subscription that forwards root-view
        // taps onto the main thread and into the subject.
        holder.binding.root.apply {
            clicks()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(itemClickSubject)
        }
        holder.bind("Your Profile", isEnabled = true)
    }

    /**
     * Any non-null user gives exactly one row. A null user gives zero, so onBindViewHolder is not
     * called and nothing is emitted.
     */
    override fun getItemCount(): Int = when(currentUser) {
        null -> 0
        else -> 1
    }

    override fun getItemViewType(position: Int): Int = layoutId

    companion object : LayoutIdentifiable {
        /**
         * This adapter uses the same layout as the about and restore adapters, so all three report
         * the same view type.
         */
        override var layoutId: Int = R.layout.item_settings
    }
}
