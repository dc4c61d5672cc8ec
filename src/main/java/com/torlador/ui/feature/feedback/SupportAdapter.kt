/*
 * Shows a single support row and passes each press of its button to callers as a Unit event.
 * onBindViewHolder subscribes the button's click stream to a PublishSubject on the main thread,
 * and supportItemClickEvent exposes that subject as an Observable. The companion's layout id
 * serves as both the view type and the layout that is inflated.
 */
package com.torlador.ui.feature.feedback

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding4.view.clicks
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemSupportBinding
import com.torlador.ui.model.LayoutIdentifiable

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

internal class SupportAdapter : RecyclerView.Adapter<SupportAdapter.SupportViewHolder>() {

    internal class SupportViewHolder(internal val binding: ItemSupportBinding)
        : RecyclerView.ViewHolder(binding.root)

    companion object : LayoutIdentifiable {
        override var layoutId = R.layout.item_support
    }

    private val supportItemClickSubject = PublishSubject.create<Unit>()
    /**
     * A PublishSubject replays nothing, so a subscriber gets only the clicks made after it
     * subscribes.
     */
    internal fun supportItemClickEvent(): Observable<Unit> = supportItemClickSubject

    /**
     * viewType is ignored because only one layout exists; the row is inflated without being
     * attached, and RecyclerView adds it to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SupportViewHolder {

        return SupportViewHolder(
            ItemSupportBinding.bind(
                LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            )
        )
    }

    override fun onBindViewHolder(holder: SupportViewHolder, position: Int) {

        with(holder.binding) {

            itemSupportButton.clicks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(supportItemClickSubject)

        }

    }

    override fun getItemViewType(position: Int): Int {
        return layoutId
    }

    /**
     * The list always holds exactly one row, whatever position is asked for.
     */
    override fun getItemCount(): Int {
        return 1
    }

}
