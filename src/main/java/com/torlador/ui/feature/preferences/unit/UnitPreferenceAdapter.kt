/*
 * Shows each unit type as a toggle row and checks the row whose value equals the unit passed in.
 * Row taps come out as UnitType emissions through unitItemClickSubject(). Every row uses the
 * companion's layout id, which serves as both view type and inflated layout. selectedUnitType is a
 * constructor val, so the checked row never changes for this adapter's life.
 */
package com.torlador.ui.feature.preferences.unit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalrano.android.core.unit.UnitType
import com.jakewharton.rxbinding4.view.clicks
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemMultilineToggleBinding
import com.torlador.ui.feature.preferences.MultilineToggleViewHolder
import com.torlador.ui.model.LayoutIdentifiable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

internal class UnitPreferenceAdapter(
    private val unitTypes: List<UnitType>,
    private val selectedUnitType: UnitType
) : RecyclerView.Adapter<MultilineToggleViewHolder>() {

    /**
     * A hot subject, so taps made before anyone subscribes are not replayed.
     */
    private val unitItemClickSubject = PublishSubject.create<UnitType>()

    internal fun unitItemClickSubject(): Observable<UnitType> = unitItemClickSubject

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultilineToggleViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(layoutId, parent, false)
        val itemBinding = ItemMultilineToggleBinding.bind(itemView)
        return MultilineToggleViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: MultilineToggleViewHolder, position: Int) {
        val unit = unitTypes[position]
        holder.bind(
            unit.title(),
            unit.subTitle(),
            selectedUnitType.value == unitTypes[position].value,
            false
        )

        // Each tap maps to the unit captured at bind time and is pushed into the subject on the
        // main thread.
        holder.binding.root.clicks()
            .map { unit }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(unitItemClickSubject)
    }

    override fun getItemCount(): Int = unitTypes.size
    /**
     * onCreateViewHolder ignores viewType and always inflates layoutId.
     */
    override fun getItemViewType(position: Int): Int = layoutId

    companion object : LayoutIdentifiable {
        override var layoutId: Int = R.layout.item_multiline_toggle
    }
}
