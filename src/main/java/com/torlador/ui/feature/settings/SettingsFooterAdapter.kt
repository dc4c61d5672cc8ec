/*
 * Supplies one footer row whose text is built from the current version string and year each time
 * it is bound.
 */
package com.torlador.ui.feature.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemSettingsFooterBinding
import com.torlador.ui.model.LayoutIdentifiable
import com.torlador.version.VersionManager

class SettingsFooterAdapter : RecyclerView.Adapter<SettingsFooterAdapter.SettingsFooterViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsFooterViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        view.let {
            val binding = ItemSettingsFooterBinding.bind(it)
            return SettingsFooterViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: SettingsFooterViewHolder, position: Int) {
        holder.bind()
    }

    override fun getItemViewType(position: Int): Int = layoutId

    /**
     * The count is fixed at one row, and no data set sits behind this adapter.
     */
    override fun getItemCount(): Int = 1

    class SettingsFooterViewHolder(private val binding: ItemSettingsFooterBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            val buildString = VersionManager.currentVersionString()
            val buildYear = VersionManager.currentYear()

            binding.itemSettingsFooterText.text = buildString + ". ©" + buildYear + " Peakview.\nA Service of Example Forecast Co. Don't Get Zapped!"
        }
    }

    companion object : LayoutIdentifiable {
        /**
         * This value is also returned as the view type, so the inflated layout and the type are
         * the same resource id.
         */
        override var layoutId: Int = R.layout.item_settings_footer
    }
}
