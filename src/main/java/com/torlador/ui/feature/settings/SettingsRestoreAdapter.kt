/*
 * Offers a single restore-purchase row only to users whose isEligibleForUpgrade flag is true, and
 * emits the tapped holder through itemClickEvent when the row is pressed.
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

class SettingsRestoreAdapter(private val currentUser: UserModel?) : RecyclerView.Adapter<SettingsViewHolder>() {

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
        // Mapping to the holder gives this adapter the same event type as the about and preference
        // adapters, which also emit holders.
        holder.binding.root.apply {
            clicks()
                    .map { holder }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(itemClickSubject)
        }
        holder.bind("Restore All-Access Purchase", isEnabled = true)
    }

    /**
     * A null user gives a null flag and an ineligible user gives false. Both fall to else, so the
     * row appears only for an explicit true.
     */
    override fun getItemCount(): Int = when (currentUser?.isEligibleForUpgrade) {
        true -> 1
        else -> 0
    }

    override fun getItemViewType(position: Int): Int = layoutId

    companion object : LayoutIdentifiable {
        /**
         * Both onCreateViewHolder and getItemViewType read this var, so changing it changes both
         * the inflated layout and the reported type.
         */
        override var layoutId: Int = R.layout.item_settings
    }
}
