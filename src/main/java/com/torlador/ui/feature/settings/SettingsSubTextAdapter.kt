/*
 * Shows a single settings row with a title and a subtitle, or no row at all, and reports taps on
 * that row as an Observable. Each bind subscribes the row's click stream to one shared subject, so
 * callers listen through itemClickEvent and get one Unit per tap, delivered on the main thread.
 */
package com.torlador.ui.feature.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemSettingsSubTextBinding
import com.torlador.ui.model.LayoutIdentifiable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

class SettingsSubTextAdapter(
    private val hasContent: Boolean,
    private val text: String,
    private val subText: String) : RecyclerView.Adapter<SettingsSubTextAdapter.SettingsSubTextViewHolder>()
{
    /**
     * Subscribers only receive taps that happen after they subscribe, because earlier taps are not
     * replayed.
     */
    private val itemClickSubject = PublishSubject.create<Unit>()

    internal fun itemClickEvent(): Observable<Unit> = this.itemClickSubject

    companion object : LayoutIdentifiable
    {
        override var layoutId: Int = R.layout.item_settings_sub_text
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsSubTextViewHolder = SettingsSubTextViewHolder(ItemSettingsSubTextBinding.bind(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)))

    override fun onBindViewHolder(holder: SettingsSubTextViewHolder, position: Int) {
        holder.bind(text, subText)
        holder.binding.root.clicks()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(itemClickSubject)
    }

    /**
     * The count is zero when hasContent is false, so no row is bound and no clicks are emitted.
     */
    override fun getItemCount(): Int = if (hasContent) 1 else 0

    /**
     * The layout resource id is returned as the view type, and onCreateViewHolder ignores viewType
     * and always inflates that layout.
     */
    override fun getItemViewType(position: Int): Int = layoutId

    class SettingsSubTextViewHolder(internal val binding: ItemSettingsSubTextBinding) : RecyclerView.ViewHolder(binding.root)
    {
        fun bind(text: String, subText: String)
        {
            binding.itemSettingsSubTextTitleText.setText(text)
            binding.itemSettingsSubTextSubTitleText.setText(subText)
        }
    }
}
