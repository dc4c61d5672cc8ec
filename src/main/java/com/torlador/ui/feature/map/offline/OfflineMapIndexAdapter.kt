/*
 * Shows saved offline map regions as RecyclerView rows, filling each row from the region's parsed
 * metadata. Row taps and delete-button taps are pushed as the tapped ViewHolder into two
 * PublishSubjects, which callers observe through the event methods. Callers swap the list with
 * refreshRegions, and the row count stays at zero while hasContent is false. One SimpleDateFormat
 * is shared by every row and receives lower-case am/pm symbols when a holder is created, which
 * happens before any bind reads it.
 */
package com.torlador.ui.feature.map.offline

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.mapbox.mapboxsdk.offline.OfflineRegion
import com.torlador.ui.R
import com.torlador.ui.databinding.ItemOfflineMapIndexBinding
import com.torlador.ui.feature.map.layer.MapLayerProvider
import com.torlador.ui.model.LayoutIdentifiable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Locale

class OfflineMapIndexAdapter(
    private val hasContent: Boolean,
    private var regions: List<OfflineRegion>,
    private val isEditMode: Boolean = false
) : RecyclerView.Adapter<OfflineMapIndexAdapter.OfflineMapIndexViewHolder>() {

    /**
     * The same layout id serves both as the resource inflated in onCreateViewHolder and as the
     * single view type.
     */
    companion object : LayoutIdentifiable {
        override var layoutId: Int = R.layout.item_offline_map_index
    }

    /**
     * Built once per adapter from the configured pattern and the default locale, then handed to
     * every holder's bind.
     */
    private val formatter = SimpleDateFormat(OfflineMapConfig.JSON_FIELD_DATE_FORMAT, Locale.getDefault())
    private val regionItemClickSubject: PublishSubject<RecyclerView.ViewHolder> = PublishSubject.create()
    private val regionItemDeleteClickSubject: PublishSubject<RecyclerView.ViewHolder> = PublishSubject.create()

    /**
     * Replaces the list that getItemCount and onBindViewHolder read; no notify method is called
     * here, so the caller decides when rows are redrawn.
     */
    internal fun refreshRegions(regions: List<OfflineRegion>) {
        this.regions = regions
    }

    /**
     * Exposed as Observable so subscribers can listen but cannot emit into the subject.
     */
    internal fun regionItemClickEvent(): Observable<RecyclerView.ViewHolder> = regionItemClickSubject

    internal fun regionItemDeleteClickEvent(): Observable<RecyclerView.ViewHolder> = regionItemDeleteClickSubject

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfflineMapIndexViewHolder {
        // Lower-case am/pm markers for the shared formatter
        val data = DateFormatSymbols(Locale.getDefault())
        // Applied on every holder creation; because the formatter is shared, rows bound by earlier
        // holders also use these markers from then on.
        data.amPmStrings = arrayOf("am", "pm")
        formatter.dateFormatSymbols = data

        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return OfflineMapIndexViewHolder(ItemOfflineMapIndexBinding.bind(view))
    }

    override fun onBindViewHolder(holder: OfflineMapIndexViewHolder, position: Int) {
        // The position indexes straight into regions, so it must be below regions.size, which
        // getItemCount guarantees while hasContent is true.
        holder.bind(regions[position], formatter, isEditMode)

        // Each click is mapped to the holder so subscribers can read its current adapter position;
        // clicks are delivered on the main thread.
        holder.binding.root.clicks()
            .map { holder }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(regionItemClickSubject)

        holder.binding.itemOfflineMapIndexDeleteButton.clicks()
            .map { holder }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(regionItemDeleteClickSubject)
    }

    /**
     * For example, three regions with hasContent false give 0 rows.
     */
    override fun getItemCount(): Int = if (hasContent) regions.size else 0

    override fun getItemViewType(position: Int): Int = layoutId

    class OfflineMapIndexViewHolder(internal val binding: ItemOfflineMapIndexBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The delete button is visible only in edit mode; when metadata parses to null, the text
         * views keep whatever a previous bind set.
         */
        fun bind(region: OfflineRegion, formatter: SimpleDateFormat, isEditMode: Boolean = false) {
            binding.itemOfflineMapIndexDeleteButton.isVisible = isEditMode
            val metaData = region.parseOfflineRegionMetaData()
            if (metaData != null) {
                binding.itemOfflineMapIndexName.text = metaData.parseRegionName()
                val baseLayerId = metaData.parseBaseLayerId()
                // Set name based on layer type
                val found = MapLayerProvider.availableLayers().find {
                    it.shortName == baseLayerId || it.oldShortName == baseLayerId
                }
                if (found != null) {
                    binding.itemOfflineMapIndexBaseLayer.text = found.title
                } else {
                    binding.itemOfflineMapIndexBaseLayer.text = metaData.parseBaseLayerName()
                }
                binding.itemOfflineMapIndexDate.text = metaData.parseDateCreated(formatter)
            }
        }
    }
}
