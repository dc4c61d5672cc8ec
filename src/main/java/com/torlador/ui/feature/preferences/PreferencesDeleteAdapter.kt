/*
 * Provides a single delete-button row and exposes its clicks as a stream of Unit. The row exists
 * only when hasContent is true, in which case getItemCount returns 1. onBindViewHolder connects
 * the button's clicks to deleteButtonClickSubject on the main thread, and callers observe them
 * through deleteClickEvent().
 */
package com.torlador.ui.feature.preferences

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemPreferenceDeleteBinding
import com.torlador.ui.model.LayoutIdentifiable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class PreferencesDeleteAdapter(
    private val hasContent: Boolean
) : RecyclerView.Adapter<PreferencesDeleteAdapter.PreferenceDeleteViewHolder>() {

    companion object : LayoutIdentifiable {
        override var layoutId = R.layout.item_preference_delete
    }

    /**
     * Emits one Unit per tap, and only observers present at that moment receive it.
     */
    private val deleteButtonClickSubject = PublishSubject.create<Unit>()
    internal fun deleteClickEvent(): Observable<Unit> = deleteButtonClickSubject

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreferenceDeleteViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val layout = layoutInflater.inflate(layoutId, parent, false)
        val binding = ItemPreferenceDeleteBinding.bind(layout)
        return PreferenceDeleteViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PreferenceDeleteViewHolder, position: Int) {
        holder.bind()

        // Only clicks on the delete button itself are forwarded, not clicks on the rest of the
        // row.
        holder.binding.itemPreferenceDeleteButton.clicks()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(deleteButtonClickSubject)
    }

    override fun getItemCount() = if (hasContent) 1 else 0

    /**
     * The view type is the layout resource id.
     */
    override fun getItemViewType(position: Int) = layoutId

    class PreferenceDeleteViewHolder(internal val binding: ItemPreferenceDeleteBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Sets nothing, so the row shows the layout exactly as inflated.
         */
        fun bind() {

        }
    }
}
