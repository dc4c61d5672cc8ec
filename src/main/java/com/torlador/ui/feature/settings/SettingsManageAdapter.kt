/*
 * Shows a single subscription row for a pro member, filled with account-type and status text from
 * the user passed at construction. The row count depends only on isProMember. Taps are forwarded
 * as Unit through itemClickEvent, so subscribers learn that a tap happened but not which holder it
 * came from.
 */
package com.torlador.ui.feature.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.torlador.model.domain.user.UserModel
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemSettingsManageBinding
import com.torlador.ui.model.LayoutIdentifiable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class SettingsManageAdapter(private val currentUser: UserModel?) : RecyclerView.Adapter<SettingsManageAdapter.SettingsManageViewHolder>() {

    /**
     * A Unit payload is enough because at most one row exists.
     */
    private val itemClickSubject = PublishSubject.create<Unit>()
    internal fun itemClickEvent(): Observable<Unit> = itemClickSubject

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsManageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        view.let {
            val binding = ItemSettingsManageBinding.bind(it)
            return SettingsManageViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: SettingsManageViewHolder, position: Int) {
        // Each bind adds a subscription that pushes root-view clicks into the subject on the main
        // thread.
        holder.binding.root.apply {
            clicks()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(itemClickSubject)
        }

        // User Membership
        val typeDisplayText = currentUser?.displayAccountTypeText() ?: ""
        val infoDisplayText = currentUser?.displaySubscriptionStatusText() ?: ""
        holder.bind("Your Subscription", typeDisplayText, infoDisplayText)
    }

    /**
     * A null user makes isProMember null, which falls to else and gives no row. Only an explicit
     * true gives one row.
     */
    override fun getItemCount(): Int = when(currentUser?.isProMember) {
        true -> 1
        else -> 0
    }

    override fun getItemViewType(position: Int): Int = layoutId

    class SettingsManageViewHolder(internal val binding: ItemSettingsManageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(title: String, typeText: String, infoText: String) {
            binding.itemSettingsManageHeaderText.text = title
            binding.itemSettingsManageTypeText.text = typeText
            binding.itemSettingsManageInformationText.text = infoText
        }
    }

    companion object : LayoutIdentifiable {
        /**
         * Every instance shares this value. onCreateViewHolder inflates it and getItemViewType
         * reports it, and the viewType argument is ignored.
         */
        override var layoutId: Int = R.layout.item_settings_manage
    }
}
