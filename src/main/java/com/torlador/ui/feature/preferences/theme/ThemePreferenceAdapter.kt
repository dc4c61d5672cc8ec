/*
 * Shows each theme in allThemes as a toggle row, checked only when it equals selectedTheme. A tap
 * sends that row's AppTheme through themeItemClickSubject. selectedTheme is fixed at construction,
 * so the checked row does not move after a tap unless a new adapter is built with another
 * selection.
 */
package com.torlador.ui.feature.preferences.theme

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemMultilineToggleBinding
import com.torlador.ui.feature.preferences.MultilineToggleViewHolder
import com.torlador.ui.model.LayoutIdentifiable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class ThemePreferenceAdapter(private val allThemes: List<AppTheme>, private val selectedTheme: AppTheme): RecyclerView.Adapter<MultilineToggleViewHolder>() {

    companion object : LayoutIdentifiable {
        override var layoutId = R.layout.item_multiline_toggle
    }

    /**
     * A PublishSubject with no replay, so taps are lost until an observer subscribes.
     */
    private val themeItemClickSubject = PublishSubject.create<AppTheme>()
    internal fun themeItemClickSubject(): Observable<AppTheme> = themeItemClickSubject

    override fun getItemViewType(position: Int) = layoutId

    /**
     * The row count follows the list passed in, so the row order is the list order.
     */
    override fun getItemCount() = allThemes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultilineToggleViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemView = layoutInflater.inflate(layoutId, parent, false)
        return MultilineToggleViewHolder(ItemMultilineToggleBinding.bind(itemView))
    }

    override fun onBindViewHolder(holder: MultilineToggleViewHolder, position: Int) {
        val theme = allThemes[position]
        // Enum equality, so only one row is checked when allThemes holds each theme once.
        val sliderChecked = theme == selectedTheme

        holder.bind(theme.title, theme.subTitle, sliderChecked, false)

        // Each click is mapped to the theme bound at this position and delivered on the main
        // thread.
        holder.binding.root.clicks()
            .map { theme }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(themeItemClickSubject)
    }

}
