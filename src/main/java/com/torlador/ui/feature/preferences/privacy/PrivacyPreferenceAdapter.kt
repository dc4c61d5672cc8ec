/*
 * Shows two toggle rows: position 0 is analytics, and every other position is crash reporting.
 * Each row's checked state is read from the matching AnalyticsSettings flag at bind time. Both
 * rows use the same toggle layout and MultilineToggleViewHolder. Taps on a row's root view are
 * sent into a subject as that holder. The adapter changes no setting itself, so observers must use
 * the holder's position to tell which row was tapped.
 */
package com.torlador.ui.feature.preferences.privacy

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

class PrivacyPreferenceAdapter : RecyclerView.Adapter<MultilineToggleViewHolder>() {

    companion object : LayoutIdentifiable {
        override var layoutId = R.layout.item_multiline_toggle
    }

    /**
     * A PublishSubject has no replay, so taps made before anyone subscribes to
     * privacyItemClickSubject() are dropped.
     */
    private val privacyItemClickSubject = PublishSubject.create<RecyclerView.ViewHolder>()
    internal fun privacyItemClickSubject(): Observable<RecyclerView.ViewHolder> =
        privacyItemClickSubject

    /**
     * Every row reports the layout id as its view type, and onCreateViewHolder ignores viewType,
     * so all rows share one holder type.
     */
    override fun getItemViewType(position: Int) = layoutId

    override fun getItemCount() = 2 // Analytics and crash reporting

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultilineToggleViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemView = layoutInflater.inflate(layoutId, parent, false)
        return MultilineToggleViewHolder(ItemMultilineToggleBinding.bind(itemView))
    }

    override fun onBindViewHolder(holder: MultilineToggleViewHolder, position: Int) {

        val title: String
        val description: String
        val sliderChecked: Boolean
        // Neither row is ever shown grayed out.
        val grayedOut = false

        // Any position other than 0 falls to the else branch, so position 1 becomes crash
        // reporting.
        when (position) {
            0 -> {
                title = "Analytics"
                description =
                    "Send us anonymous data and your IP address to help us understand app behavior."
                sliderChecked =
                    com.torlador.analytics.AnalyticsSettings.privacyAnalyticsEnabled
            }
            else -> {
                title = "Crash Reporting"
                description =
                    "Send us anonymous data and your IP address to help us make the app better."
                sliderChecked =
                    com.torlador.analytics.AnalyticsSettings.privacyCrashReportingEnabled
            }
        }

        holder.bind(title, description, sliderChecked, grayedOut)

        // Each click is mapped to this holder and delivered on the main thread before it reaches
        // the subject.
        holder.binding.root.clicks()
            .map { holder }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(privacyItemClickSubject)
    }
}
