/*
 * Shows a bottom sheet where the user names an offline map region and downloads it for a polygon
 * of points and a map layer. It first shows the region's area and estimated download size.
 * `newInstance` supplies the points, layer and style URL. `onViewCreated` locks the sheet open,
 * wires the buttons and builds the label. Tapping save checks the name, builds JSON metadata and
 * asks `OfflineManager` to create the region, then starts the download and watches its status.
 * When the download completes, the downloaded size is written back into the metadata, the
 * completion pane is shown and the listener is told. Cancelling or hitting the tile limit
 * deactivates and deletes the region, and the shared `isCancelled` flag makes later observer
 * callbacks return early.
 */
package com.torlador.ui.feature.map.offline

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.viewbinding.library.bottomsheetdialogfragment.BottomSheetViewBindingDelegate
import androidx.core.view.WindowCompat
import com.zalrano.android.core.log.LogManager
import com.zalrano.android.core.unit.squareMetersToSquareKm
import com.zalrano.android.core.unit.squareMetersToSquareMi
import com.zalrano.android.core.unit.UnitType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.mapboxsdk.offline.OfflineGeometryRegionDefinition
import com.mapbox.mapboxsdk.offline.OfflineManager
import com.mapbox.mapboxsdk.offline.OfflineRegion
import com.mapbox.mapboxsdk.offline.OfflineRegionDefinition
import com.mapbox.mapboxsdk.offline.OfflineRegionError
import com.mapbox.mapboxsdk.offline.OfflineRegionStatus
import com.mapbox.turf.TurfMeasurement
import com.torlador.analytics.AnalyticsScreenIdentifiable
import com.torlador.ui.BuildConfig
import com.torlador.ui.R
import com.torlador.ui.databinding.DialogFragmentOfflineMapSaveBinding
import com.torlador.ui.extension.getFontX
import com.torlador.ui.extension.hideKeyboard
import com.torlador.ui.extension.isFragmentValid
import com.torlador.ui.extension.logScreen
import com.torlador.ui.extension.showAlert
import com.torlador.ui.extension.showToast
import com.torlador.ui.feature.map.layer.MapLayer
import com.torlador.ui.feature.map.layer.MapLayerProvider
import com.torlador.ui.model.ToastType
import com.torlador.utility.extensions.dpToPx
import java.nio.charset.Charset
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.math.min
import kotlin.math.truncate
import me.gujun.android.span.span
import me.gujun.android.span.style
import org.json.JSONArray
import org.json.JSONObject

/**
 * Switches one view between three panes (form, progress, completion) by toggling container
 * visibility; `activeDownload` and `isCancelled` carry the download state across the asynchronous
 * callbacks.
 */
internal class OfflineMapSaveDialogFragment : BottomSheetDialogFragment() {

    /************************************************
     * Interface Objects
     ***********************************************/
    interface OfflineMapSaveListener {
        /**
         * Called by `downloadComplete`, including when writing the size into the metadata fails or
         * the metadata cannot be parsed.
         */
        fun offlineMapDidComplete()
        /**
         * Called right after the sheet is dismissed by the download-another button.
         */
        fun offlineMapSaveDidSelectDifferentLayer()
    }

    /************************************************
     * Object Variables
     ***********************************************/
    private val binding by BottomSheetViewBindingDelegate(DialogFragmentOfflineMapSaveBinding::class.java)
    /**
     * Set in `onAttach` and cleared in `onDetach`, so every call goes through a safe call and is
     * skipped while detached.
     */
    private var listener: OfflineMapSaveListener? = null
    /**
     * Set only by `newInstance`; `onViewCreated` closes the sheet when it is still unset.
     */
    private lateinit var styleUrl: String
    /**
     * Used as the single outer ring of the region polygon, for both the area label and the
     * download definition, and copied point by point into the metadata.
     */
    private var coordinates: List<Point> = listOf()
    /**
     * Region being downloaded; assigned when creation succeeds and cleared by `downloadComplete`
     * or by either delete callback in `stopActivePack`.
     */
    private var activeDownload: OfflineRegion? = null
    /**
     * Set to true by `stopActivePack` and back to false when a new region is created; the observer
     * checks it so progress and errors arriving after a cancel are ignored.
     */
    var isCancelled = false
    /**
     * Set only by `newInstance`; supplies the size estimate and the base layer id and title in the
     * metadata.
     */
    lateinit var layer: MapLayer

    /************************************************
     * Fragment Lifecycle
     ***********************************************/
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The value returned by the superclass is discarded; the view always comes from the
        // binding delegate.
        super.onCreateView(inflater, container, savedInstanceState)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A fragment recreated by the system has no region, layer or style, so it closes.
        if (!::layer.isInitialized || !::styleUrl.isInitialized) {
            dismissAllowingStateLoss()
            return
        }

        dialog?.window?.also {
            // Lets the sheet's window draw behind the system bars.
            WindowCompat.setDecorFitsSystemWindows(it, false)
        }

        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // Converts 300 dp to pixels, so the peek height scales with screen density.
            peekHeight = 300f.dpToPx().toInt()
            state = BottomSheetBehavior.STATE_EXPANDED
            isCancelable = false
            isHideable = false
            isDraggable = false
        }

        initialize()
        initializeDownloadLabel()
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen id from the companion each time the sheet becomes visible again.
        logScreen(screenId)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The attaching context must implement the listener; otherwise attachment fails at once
        // with a `ClassCastException`.
        if (context is OfflineMapSaveListener) {
            listener = context
        } else {
            throw ClassCastException("$context must implement OfflineMapSaveListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /************************************************
     * Private Methods
     ***********************************************/
    private fun initialize() {

        binding.offlineMapSaveSaveButton.setOnClickListener { downloadTapped() }
        binding.offlineMapSaveDownloadAnotherButton.setOnClickListener { differentLayerTapped() }
        binding.offlineMapSaveCloseCompleteButton.setOnClickListener { closeCompleteTapped() }
        binding.offlineMapSaveCloseButton.setOnClickListener { closeTapped() }
        binding.offlineMapSaveCancelButton.setOnClickListener { cancelDownloadTapped() }

        // The counter only displays the 50-character limit and does not stop typing;
        // `downloadTapped` enforces the same limit.
        binding.offlineMapSaveEditTextLayout.counterMaxLength = 50
        binding.offlineMapSaveEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clears the validation error from a failed save as soon as the text changes.
                binding.offlineMapSaveEditText.error = null
            }
        })
    }

    private fun initializeDownloadLabel() {

        // Turf returns the polygon's area in square meters; `truncate` drops the fractional part
        // before it is converted into the display unit.
        val area = truncate(TurfMeasurement.area(Polygon.fromLngLats(listOf(coordinates))))
        var unitString = ""
        var areaValue = 0.0
        // Any unit type other than metric or imperial leaves the value at 0 and the unit empty, so
        // the label reads "Download 0  of the …".
        when (UnitType.current()) {
            UnitType.Metric -> {
                areaValue = area.squareMetersToSquareKm()
                unitString = "square kilometers"
            }
            UnitType.Imperial -> {
                areaValue = area.squareMetersToSquareMi()
                unitString = "square miles"
            }

            else -> {}
        }
        // Rounds to a whole number for display, so 12.6 square miles shows as "13".
        val areaString = String.format(Locale.getDefault(), "%.0f", areaValue)

        // Copies the text view's own color, typeface and size, so plain parts of the sentence look
        // like the view's default text.
        val blackStyle = style {
            textColor = binding.offlineMapSaveDownloadText.currentTextColor
            typeface = binding.offlineMapSaveDownloadText.typeface
            textSize = binding.offlineMapSaveDownloadText.textSize.toInt()
        }

        // Differs from the plain style only by the bold typeface, so numbers and names stand out
        // at the same size and color.
        val highlightStyle = style {
            textColor = binding.offlineMapSaveDownloadText.currentTextColor
            typeface = getFontX(R.font.font_family_clear_sans_bold)
            textSize = binding.offlineMapSaveDownloadText.textSize.toInt()
        }

        binding.offlineMapSaveDownloadText.text = span {
            span("Download ") { style = blackStyle }
            span(areaString) { style = highlightStyle }
            span(" $unitString of the ") { style = blackStyle }
            // The title comes from `MapLayerProvider.currentLayer()`, while the size estimate and
            // the metadata use the `layer` field.
            span(MapLayerProvider.currentLayer().title) { style = highlightStyle }
            span(" base layer?") { style = blackStyle }
            span(" Estimated download size: ") { style = blackStyle }
            // Receives the area in the chosen display unit, not in square meters.
            span(layer.estimatedDownloadSize(areaValue)) { style = highlightStyle }
        }
    }

    /************************************************
     * Actions
     ***********************************************/
    private fun closeTapped() {
        dismissAllowingStateLoss()
    }

    private fun closeCompleteTapped() {
        dismissAllowingStateLoss()
    }

    private fun differentLayerTapped() {
        // Dismisses first, then tells the listener, so the host can open another flow once this
        // sheet is closing.
        dismissAllowingStateLoss()
        listener?.offlineMapSaveDidSelectDifferentLayer()
    }

    private fun downloadTapped() {
        // Hides the keyboard before validating, so an error message or the progress pane is not
        // covered.
        this.activity?.also { it.hideKeyboard() }
        // A null text is treated as empty, which leads to the "required" error.
        val name = binding.offlineMapSaveEditText.text?.toString() ?: ""
        // The over-length check runs before the empty check; only a name of 1 to 50 characters
        // starts a download.
        when {
            name.length > 50 -> binding.offlineMapSaveEditText.error =
                "Offline download name is limited to 50 characters"
            name.isEmpty() -> binding.offlineMapSaveEditText.error =
                "Offline download name is required"
            else -> {
                binding.offlineMapSaveEditText.error = null
                prepareRegionDownload(name)
            }
        }
    }

    private fun cancelDownloadTapped() {
        stopActivePack()
    }

    /************************************************
     * Logic
     ***********************************************/
    private fun prepareRegionDownload(name: String) {
        // The region covers the polygon from the points at the configured zoom range and uses the
        // screen density as pixel ratio, so tiles match this device.
        val definition = OfflineGeometryRegionDefinition(
            styleUrl,
            Polygon.fromLngLats(mutableListOf(coordinates)),
            OfflineMapConfig.offlineRegionMinZoom.toDouble(),
            OfflineMapConfig.offlineRegionMaxZoom.toDouble(),
            resources.displayMetrics.density
        )

        val metaData = buildRegionMetaData(name)
        // A null result means building the metadata threw; the user sees a toast, and the form
        // stays so they can try again.
        when (metaData) {
            null -> requireActivity().showToast("Error defining offline region data. Please try again.", ToastType.Error)
            else -> executeRegionDownload(definition, metaData)
        }
    }

    /**
     * The JSON holds a random UUID, the name, the creation time in milliseconds and the layer's
     * short name and title. The points are added only when there are any. The result is encoded
     * with the configured charset, and any exception is logged and turned into a null return.
     */
    private fun buildRegionMetaData(name: CharSequence): ByteArray? {
        var metadata: ByteArray? = null
        try {
            val json = JSONObject()
            json.put(OfflineMapConfig.JSON_FIELD_ID, UUID.randomUUID().toString())
            json.put(OfflineMapConfig.JSON_FIELD_REGION_NAME, name)
            json.put(OfflineMapConfig.JSON_FIELD_DATE_CREATED, Date().time)
            json.put(OfflineMapConfig.JSON_FIELD_BASE_LAYER_ID, layer.shortName)
            json.put(OfflineMapConfig.JSON_FIELD_BASE_LAYER_NAME, layer.title)

            val points = JSONArray()
            coordinates.forEach {
                val point = JSONObject()
                // `toJson()` returns a GeoJSON string, so each point is stored as a string value
                // inside its own object rather than as a nested JSON object.
                point.put(OfflineMapConfig.JSON_FIELD_POINT, it.toJson())
                points.put(point)
            }

            if (points.length() > 0) {
                json.put(OfflineMapConfig.JSON_FIELD_POINTS, points)
            }

            val jsonString = json.toString()
            metadata = jsonString.toByteArray(Charset.forName(OfflineMapConfig.JSON_CHARSET))

        } catch (e: Exception) {
            LogManager.logError("Failed to encode offline region metadata: ${e.message}")
        }

        return metadata
    }

    private fun executeRegionDownload(definition: OfflineRegionDefinition, metadata: ByteArray) {
        // The progress pane appears before the asynchronous creation; if creation fails, `onError`
        // restores the form.
        showDownloadProgress()

        // Create the region asynchronously
        OfflineManager.getInstance(requireContext()).createOfflineRegion(
            definition,
            metadata,
            object : OfflineManager.CreateOfflineRegionCallback {
                override fun onCreate(offlineRegion: OfflineRegion) {
                    // Callbacks can arrive after the sheet is gone, so they do nothing once the
                    // fragment is no longer valid.
                    if (!isFragmentValid()) return

                    activeDownload = offlineRegion
                    // Clears a cancel left over from an earlier attempt, so the observer reports
                    // progress for this region.
                    isCancelled = false
                    // Hides the close button during the download, so cancel is the only way out of
                    // the progress pane.
                    binding.offlineMapSaveCloseButton.visibility = View.GONE

                    // Start the download
                    offlineRegion.setDownloadState(OfflineRegion.STATE_ACTIVE)

                    // Monitor the download progress using setObserver
                    offlineRegion.setObserver(object : OfflineRegion.OfflineRegionObserver {
                        override fun onStatusChanged(status: OfflineRegionStatus) {
                            if (!isFragmentValid() || isCancelled) return

                            // Calculate the download percentage and update the progress bar
                            if (status.isRequiredResourceCountPrecise && status.requiredResourceCount >= 0) {
                                val percentage =
                                    status.completedResourceCount * 100.0 / status.requiredResourceCount
                                binding.offlineMapSaveProgress.progress = min(percentage.toInt(), 100)
                                val completed = status.completedResourceCount
                                val required = status.requiredResourceCount
                                binding.offlineMapProgressText.text =
                                    "$completed of $required map tiles downloaded"
                                if (BuildConfig.QA_MODE)
                                    LogManager.logDebug("$percentage")

                            } else {
                                // While the total is still an estimate, the bar is reset to 0 and
                                // the tile text is left blank.
                                binding.offlineMapSaveProgress.progress = 0
                                binding.offlineMapProgressText.text = ""
                            }

                            // If the download is complete, update the metdata & close the download dialog
                            if (status.isComplete) {
                                LogManager.logDebug("Region downloaded successfully.")

                                val metadata = offlineRegion.parseOfflineRegionMetaData()
                                if (metadata != null) {
                                    metadata.put(OfflineMapConfig.JSON_FIELD_DOWNLOAD_SIZE, status.completedResourceSize)
                                    val metadataJsonString = metadata.toString()
                                    val metadataData = metadataJsonString.toByteArray(Charset.forName(OfflineMapConfig.JSON_CHARSET))
                                    offlineRegion.updateMetadata(metadataData, object : OfflineRegion.OfflineRegionUpdateMetadataCallback {
                                        override fun onUpdate(metadata: ByteArray?) {
                                            downloadComplete()
                                        }

                                        override fun onError(error: String?) {
                                            LogManager.logDebug("onError reason: ${error ?: "Unknown Error"}")
                                            downloadComplete()
                                        }

                                    })
                                } else {
                                    downloadComplete()
                                }


                            } else if (status.isRequiredResourceCountPrecise) {
                            }

                        }

                        // Download errors are only logged, and only in QA builds; the download is
                        // not stopped and the UI does not change.
                        override fun onError(error: OfflineRegionError) {
                            if (!isFragmentValid()) return
                            if (isCancelled) return
                            if (BuildConfig.QA_MODE)
                                LogManager.logDebug("onError reason: ${error.reason}\nmessage: ${error.message}")
                        }

                        // The region is stopped and deleted before the alert, which shows the
                        // limit reported by the SDK.
                        override fun mapboxTileCountLimitExceeded(limit: Long) {
                            if (!isFragmentValid()) return
                            if (isCancelled) return
                            stopActivePack()
                            activity?.showAlert(
                                "Tile Limit Exceeded!",
                                "Error creating offline region.  You have exceeded the limit of $limit tiles. Please try making your region smaller or delete existing regions."
                            )
                            LogManager.logDebug("Mapbox tile count limit exceeded: $limit")
                        }

                    })
                }

                // Creation failed, so no region exists; the form comes back and a toast asks the
                // user to try again.
                override fun onError(error: String) {
                    if (!isFragmentValid()) return
                    hideDownloadProgress()
                    activity?.showToast("Error creating offline region. Please try again.", ToastType.Error)
                    LogManager.logDebug("Error: $error")
                }
            }
        )
    }

    private fun showDownloadProgress() {
        // Resets the bar to 0 so an earlier attempt's progress is not shown.
        binding.offlineMapSaveProgress.progress = 0
        binding.offlineMapSaveProgress.visibility = View.VISIBLE
        binding.offlineMapSaveProgressContainer.visibility = View.VISIBLE
        binding.offlineMapSaveContentContainer.visibility = View.GONE
        binding.offlineMapSaveCompleteContainer.visibility = View.GONE
    }

    /**
     * Brings the form back; `downloadComplete` and `stopActivePack` also use it to leave the
     * progress pane.
     */
    private fun hideDownloadProgress() {
        binding.offlineMapSaveProgress.visibility = View.GONE
        binding.offlineMapSaveProgressContainer.visibility = View.GONE
        binding.offlineMapSaveContentContainer.visibility = View.VISIBLE
        binding.offlineMapSaveCompleteContainer.visibility = View.GONE
    }

    /**
     * Replaces every other pane with the completion pane and starts its animation.
     */
    private fun showComplete() {
        binding.offlineMapSaveProgressContainer.visibility = View.GONE
        binding.offlineMapSaveContentContainer.visibility = View.GONE
        binding.offlineMapSaveCompleteContainer.visibility = View.VISIBLE
        binding.offlineMapSaveAnimationView.playAnimation()
    }

    /**
     * The form briefly shown by `hideDownloadProgress` is hidden again by `showComplete`, so this
     * order ends on the completion pane.
     */
    private fun downloadComplete() {
        hideDownloadProgress()
        binding.offlineMapSaveCloseButton.visibility = View.VISIBLE
        // Turns off inactive-state messages before deactivating, so the observer is not called
        // back for this deliberate stop.
        activeDownload?.setDeliverInactiveMessages(false)
        activeDownload?.setDownloadState(OfflineRegion.STATE_INACTIVE)
        activeDownload = null
        showComplete()
        listener?.offlineMapDidComplete()
    }

    /**
     * `isCancelled` is set before the delete is requested, so status updates arriving meanwhile
     * are ignored; `activeDownload` is cleared whether the delete succeeds or fails.
     */
    private fun stopActivePack() {
        binding.offlineMapSaveCloseButton.visibility = View.VISIBLE
        hideDownloadProgress()
        activeDownload?.setDeliverInactiveMessages(false)
        activeDownload?.setDownloadState(OfflineRegion.STATE_INACTIVE)
        isCancelled = true
        activeDownload?.delete(object : OfflineRegion.OfflineRegionDeleteCallback {
            override fun onDelete() {
                activeDownload = null
            }

            override fun onError(error: String?) {
                activeDownload = null
                LogManager.logDebug("onError reason: ${error ?: "Unknown Error"}")
            }
        })
    }

    /************************************************
     * Companion
     ***********************************************/
    companion object : AnalyticsScreenIdentifiable {
        const val TAG = "OfflineMapSaveDialogFragment"
        /**
         * The values are set directly on the new instance rather than saved in its arguments, so
         * they are absent when the system recreates the fragment.
         */
        internal fun newInstance(coordinates: List<Point>, layer: MapLayer, styleUrl: String) =
            OfflineMapSaveDialogFragment().apply {
                this.coordinates = coordinates
                this.layer = layer
                this.styleUrl = styleUrl
            }

        /**
         * Read by `logScreen` in `onResume`.
         */
        override var screenId: String = "Offline_Map_Save_Page_View"
    }
}
