/*
 * Shows the map filter options as two toggle rows, one for points and one for offline downloads,
 * backed by MapFilterViewModel. Each refresh rebuilds the concat adapter from the view model's
 * current flags and subscribes to each row's clicks. A click flips the matching flag and triggers
 * another full rebuild, because each row's selected state is fixed when its adapter is built.
 * onResume also rebuilds, so the rows follow the shared settings each time the screen comes back.
 */
package com.torlador.ui.feature.map.options.filter

import android.os.Bundle
import android.view.View
import android.viewbinding.library.fragment.FragmentViewBindingDelegate
import androidx.fragment.app.viewModels
import com.torlador.ui.R
import com.torlador.ui.base.BaseListFragment
import com.torlador.ui.databinding.FragmentMapFilterBinding
import com.torlador.ui.extension.clearAdapters
import com.torlador.ui.extension.logScreen
import com.torlador.ui.model.TitledTab

class MapFilterFragment : BaseListFragment(R.layout.fragment_map_filter) {

    companion object : TitledTab {

        const val TAG: String = "MapFilterFragment"

        internal fun newInstance(): MapFilterFragment = MapFilterFragment()

        override fun title(): String = "Options"
    }

    // Views
    private val binding: FragmentMapFilterBinding by FragmentViewBindingDelegate(FragmentMapFilterBinding::class.java, this)

    // View Model
    private val viewModel: MapFilterViewModel by viewModels()

    // Override base
    override var screenId: String = "View_Map_Options_Filter"

    // region Fragment Lifecycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // General Initialization
        initialize()
    }

    override fun onResume() {
        super.onResume()

        // Analytics
        logScreen(screenId)

        // Refresh from state
        refreshUi()
    }

    // endregion

    // region Initialization

    private fun initialize() {
        // Recycler initialization
        applyConcatRecyclerSetup(binding.mapFilterRecycler.recycler)
    }

    // endregion

    // region Other Functions

    private fun handlePointItemClick() {
        viewModel.toggleShowPoints()
        // Without this rebuild the row would keep showing the old state, since isSelected is
        // passed in once when the adapter is built.
        refreshUi()
    }

    private fun handleOfflineItemClick() {
        viewModel.toggleShowOfflineDownloads()
        refreshUi()
    }

    // endregion

    // region Base

    override fun refreshUi() {
        concatAdapter.run {
            clearAdapters()
            // Click subscriptions from the previous rebuild are cleared along with the adapters
            // before the new rows subscribe.
            adapterObservers.clear()

            // The rows go in the order shown here: the points row is added first, then the offline
            // row.
            MapOptionsToggleAdapter(
                title = viewModel.pointTitle,
                subTitle = viewModel.pointSubTitle,
                isSelected = viewModel.showPoints()
            ).also { pointAdapter ->

                adapterObservers.add(
                    pointAdapter.itemClickSubject()
                        .subscribe { handlePointItemClick() }
                )

                addAdapter(pointAdapter)
            }

            MapOptionsToggleAdapter(
                title = viewModel.offlineTitle,
                subTitle = viewModel.offlineSubTitle,
                isSelected = viewModel.showOfflineDownloads()
            ).also { pointAdapter ->

                adapterObservers.add(
                    pointAdapter.itemClickSubject()
                        .subscribe { handleOfflineItemClick() }
                )

                addAdapter(pointAdapter)
            }

            // The child adapters were swapped out, so the combined adapter is told to redraw
            // everything.
            notifyDataSetChanged()
        }
    }

    // endregion
}
