/*
 * Shows the base map layers tab of the map options, rebuilding its adapter from the view model
 * each time the screen resumes or a layer is picked. Taps on a row arrive through the adapter's
 * click stream; a layer the view model refuses sends the host to an upgrade flow, while an allowed
 * one is stored, logged, redrawn as selected and reported to the host. The host context must
 * implement MapBaseLayerFragmentListener, and the reference to it is held only between onAttach
 * and onDetach.
 */
package com.torlador.ui.feature.map.options.baselayer

import android.content.Context
import android.os.Bundle
import android.view.View
import android.viewbinding.library.fragment.FragmentViewBindingDelegate
import androidx.fragment.app.viewModels
import com.torlador.ui.R
import com.torlador.ui.databinding.FragmentMapBaseLayerBinding
import com.torlador.ui.extension.clearAdapters
import com.torlador.ui.extension.logEvent
import com.torlador.ui.extension.logScreen
import com.torlador.ui.feature.map.layer.MapLayer
import com.torlador.ui.model.TitledTab
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MapBaseLayerFragment : Hilt_MapBaseLayerFragment(R.layout.fragment_map_base_layer) {
    interface MapBaseLayerFragmentListener {
        fun mapBaseLayerDidUpgrade(source: String)
        fun mapBaseLayerDidSelect()
    }

    private val binding: FragmentMapBaseLayerBinding by FragmentViewBindingDelegate(
        FragmentMapBaseLayerBinding::class.java,
        this
    )
    private val viewModel by viewModels<MapBaseLayerViewModel>()

    private var listener: MapBaseLayerFragmentListener? = null

    override var screenId: String = "View_Map_Options_Layer"
    override val isolateViewTypes: Boolean = false

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    override fun onResume() {
        super.onResume()
        logScreen(screenId)
        refreshUi()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throwing here makes a host without the listener fail on attach rather than silently
        // dropping upgrade and selection callbacks later.
        listener = if (context is MapBaseLayerFragmentListener) {
            context
        } else {
            throw ClassCastException(
                "$context must implement MapBaseLayerFragmentListener"
            )
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    private fun initialize() {
        applyConcatRecyclerSetup(binding.mapBaseLayerRecycler.recycler)
    }

    private fun handleMapLayerClick(layer: MapLayer) {
        if (!viewModel.canSelectLayer(layer)) {
            // screenId is passed as the upgrade source, and the selection is left unchanged.
            listener?.mapBaseLayerDidUpgrade(screenId)
            return
        }

        // The selection is updated before refreshUi so the rebuilt adapter highlights the new
        // layer, and the host is told only after the list is redrawn.
        viewModel.refreshSelectedLayer(layer)
        logEvent(layer)
        refreshUi()
        listener?.mapBaseLayerDidSelect()
    }

    override fun refreshUi() {
        // The old adapter and the stored click subscriptions are cleared before the new adapter is
        // built, so the concat adapter holds just the new list and the collection starts over with
        // just its subscription.
        concatAdapter.clearAdapters()
        adapterObservers.clear()
        val layerAdapter = MapBaseLayerAdapter(
            hasContent = viewModel.allLayers.isNotEmpty(),
            layers = viewModel.allLayers,
            selectedLayer = viewModel.selectedLayer,
            isProMember = viewModel.isProMember()
        ).also { adapter ->
            adapterObservers.add(adapter.mapLayerClickEvent().subscribe {
                handleMapLayerClick(it)
            })
        }
        concatAdapter.addAdapter(layerAdapter)
        // The whole adapter was replaced, so everything is redrawn rather than individual rows.
        concatAdapter.notifyDataSetChanged()
    }

    companion object : TitledTab {
        const val TAG: String = "MapBaseLayerFragment"

        override fun title(): String = "Base Maps"

        internal fun newInstance(): MapBaseLayerFragment {
            return MapBaseLayerFragment()
        }
    }
}
