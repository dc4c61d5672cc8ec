/*
 * Shows the overlay-map choices as one list built by chaining several adapters into the inherited
 * concatenated adapter, and rebuilds that list on every resume and after every accepted selection.
 * Each adapter's click stream is subscribed into handleOverlayClick or handleUpgradeClick. An
 * accepted click records the selection in the view model and then notifies the listener; a locked
 * overlay asks the listener for an upgrade instead. The context this fragment attaches to must
 * implement MapOverlayFragmentListener, which onAttach enforces and onDetach clears.
 */
package com.torlador.ui.feature.map.options.overlay

import android.content.Context
import android.os.Bundle
import android.view.View
import android.viewbinding.library.fragment.FragmentViewBindingDelegate
import androidx.fragment.app.viewModels
import com.torlador.ui.R
import com.torlador.ui.base.BaseListFragment
import com.torlador.ui.databinding.FragmentMapOverlayBinding
import com.torlador.ui.extension.clearAdapters
import com.torlador.ui.extension.logEvent
import com.torlador.ui.extension.logScreen
import com.torlador.ui.feature.header.HeaderAction
import com.torlador.ui.feature.header.HeaderAdapter
import com.torlador.ui.feature.map.overlay.overlays.base.Overlay
import com.torlador.ui.feature.map.overlay.overlays.standard.NoneOverlay
import com.torlador.ui.feature.upgrade.UpgradeAdapter
import com.torlador.ui.model.TitledTab
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MapOverlayFragment :
    Hilt_MapOverlayFragment(R.layout.fragment_map_overlay) {

    override val isolateViewTypes = false

    /**
     * Callbacks the attaching context must provide; mapOverlayDidUpgrade always receives this
     * fragment's screenId as its source.
     */
    interface MapOverlayFragmentListener {
        fun mapOverlayDidSelect()
        fun mapOverlayDidUpgrade(source: String)
    }

    /**
     * The same id is used for screen logging in onResume and as the upgrade source string.
     */
    override var screenId = "View_Map_Options_Overlay"

    private val viewModel: MapOverlayViewModel by viewModels()

    private val binding: FragmentMapOverlayBinding by FragmentViewBindingDelegate(FragmentMapOverlayBinding::class.java, this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    override fun onResume() {
        super.onResume()
        logScreen(screenId)
        // Rebuilding on each resume re-reads view model state such as membership every time the
        // screen comes back.
        refreshUi()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MapOverlayFragmentListener) {
            listener = context
        } else {
            // A context without the interface fails at attach time instead of silently dropping
            // every click.
            throw ClassCastException("$context must implement MapOverlayFragmentListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // After detach the listener is null, so clicks arriving later do nothing.
        listener = null
    }

    private var listener: MapOverlayFragmentListener? = null

    private fun initialize() {
        val recycler = binding.mapOverlayRecycler.recycler
        // Only prepares the recycler; the adapters are added by refreshUi, which runs from
        // onResume.
        applyConcatRecyclerSetup(recycler)
    }

    private fun handleUpgradeClick() {
        val listener = listener ?: return
        listener.mapOverlayDidUpgrade(screenId)
    }

    private fun handleOverlayClick(overlay: Overlay) {
        // A locked overlay leaves the selection unchanged and never triggers mapOverlayDidSelect.
        if (!viewModel.canSelectOverlay(overlay)) {
            listener?.mapOverlayDidUpgrade(screenId)
            return // Overlay not selectable, prompt an upgrade instead
        }

        // User has made their selection
        viewModel.refreshSelectedOverlay(overlay)
        // A null selection is logged as NoneOverlay, the same case in which the None row is shown
        // selected.
        logEvent(viewModel.selectedOverlay ?: NoneOverlay())
        // The list is rebuilt before the host is told, so the new selection is already
        // highlighted.
        refreshUi()

        val listener = listener ?: return
        listener.mapOverlayDidSelect()
    }

    override fun refreshUi() {
        // Refresh overlays
        viewModel.refreshOverlays()

        // Get concat adapter
        val concatAdapter = concatAdapter
        // The adapters and the subscriptions are both emptied, so each refresh starts fresh and
        // nothing piles up across refreshes.
        concatAdapter.clearAdapters()
        adapterObservers.clear()

        // Upgrade adapter
        val isProMember = viewModel.isProMember()
        UpgradeAdapter(isProMember, viewModel.isTrialMember(), viewModel.upgradeText).apply {
            adapterObservers.add(itemClickEvent().subscribe { handleUpgradeClick() })
            concatAdapter.addAdapter(this)
        }

        // Overlay None Adapter
        MapOverlayNoneAdapter(
            hasContent = viewModel.groupedOverlays.isNotEmpty(),
            isSelected = viewModel.selectedOverlay == null
        ).apply {
            // The None row sends a new NoneOverlay through the same canSelectOverlay check as any
            // other overlay.
            adapterObservers.add(mapOverlayNoneClickEvent().subscribe { handleOverlayClick(NoneOverlay()) })
            concatAdapter.addAdapter(this)
        }

        // Overlay View Holders
        viewModel.groupedOverlays.forEach { group ->
            // Overlay Header
            HeaderAdapter(
                hasContent = group.overlays.isNotEmpty(),
                headerType = HeaderAction.Empty,
                headerText = group.category.displayName
            ).apply {
                concatAdapter.addAdapter(this)
            }

            // Overlay Maps
            MapOverlayAdapter(
                hasContent = group.overlays.isNotEmpty(),
                overlays = group.overlays,
                selectedOverlay = viewModel.selectedOverlay,
                isProMember = isProMember
            ).apply {
                adapterObservers.add(mapOverlayClickEvent().subscribe { handleOverlayClick(it) })
                concatAdapter.addAdapter(this)
            }
        }

        // Map Credits Header
        HeaderAdapter(
            hasContent = viewModel.creditedOverlays.isNotEmpty(),
            headerType = HeaderAction.MapCredit
        ).apply {
            concatAdapter.addAdapter(this)
        }

        // Map Credits
        MapOverlayCreditAdapter(
            hasContent = viewModel.creditedOverlays.isNotEmpty(),
            overlays = viewModel.creditedOverlays
        ).apply {
            concatAdapter.addAdapter(this)
        }

        // A whole-list notify is used because every adapter was just replaced.
        concatAdapter.notifyDataSetChanged()
    }

    /**
     * Supplies the tab title through TitledTab, along with a tag and a factory.
     */
    companion object: TitledTab {

        const val TAG = "MapOverlayFragment"

        override fun title() = "Overlay Maps"

        internal fun newInstance() = MapOverlayFragment()
    }
}
