/*
 * Shows the offline map regions saved on the device through the Mapbox OfflineManager, lets
 * members open, delete or create one, and shows an upgrade row to everyone else. onCreate sets up
 * the views and the OfflineManager. Both onResume and swipe refresh call fetchContent, which loads
 * the regions into offlineRegions and then calls refreshUi. refreshUi throws away the concat
 * adapter's contents and rebuilds them from membership, list emptiness and the view model's
 * isEditing flag. The edit and save menu items flip isEditing, and isDeleting allows only one
 * region deletion at a time.
 */
package com.torlador.ui.feature.map.offline

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.viewbinding.library.activity.viewBinding
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mapbox.mapboxsdk.offline.OfflineManager
import com.mapbox.mapboxsdk.offline.OfflineRegion
import com.torlador.ui.R
import com.torlador.ui.databinding.ActivityOfflineMapIndexBinding
import com.torlador.ui.extension.clearAdapters
import com.torlador.ui.extension.getColorX
import com.torlador.ui.extension.logScreen
import com.torlador.ui.extension.showToast
import com.torlador.ui.extension.showUpgrade
import com.torlador.ui.extension.startActivity
import com.torlador.ui.feature.empty.EmptyActionBundle
import com.torlador.ui.feature.empty.EmptyAdapter
import com.torlador.ui.feature.header.HeaderAction
import com.torlador.ui.feature.header.HeaderAdapter
import com.torlador.ui.feature.header.HeaderHeight
import com.torlador.ui.model.AnimationOption
import com.torlador.ui.model.ToastType
import com.torlador.utility.extensions.swap
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OfflineMapIndexActivity : Hilt_OfflineMapIndexActivity(
    R.layout.activity_offline_map_index
), SwipeRefreshLayout.OnRefreshListener {
    override val screenId: String = "Offline_Map_Index_Page_View"

    private val viewModel: OfflineMapIndexViewModel by viewModels()
    private val binding: ActivityOfflineMapIndexBinding by viewBinding()

    /**
     * Both stay null until onCreateOptionsMenu runs, so refreshUi reaches them with safe calls and
     * may run before the menu exists.
     */
    private var editMenuItem: MenuItem? = null
    private var saveMenuItem: MenuItem? = null

    /**
     * Assigned in initialize from onCreate, which runs before onResume's fetchContent reads it.
     */
    private lateinit var offlineManager: OfflineManager

    /**
     * Row order here matches the region adapter's positions, so click handlers index it directly
     * by binding adapter position.
     */
    private val offlineRegions: MutableList<OfflineRegion> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(binding.offlineMapIndexToolbar.toolbar, true)
        initialize()
    }

    override fun onResume() {
        super.onResume()
        logScreen(screenId)
        refreshUi()
        fetchContent()
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen drops edit mode, so the next onResume's refreshUi shows the edit item
        // again rather than save.
        viewModel.isEditing = false
    }

    //region Lifecycle
    private fun initialize() {
        offlineManager = OfflineManager.getInstance(this)

        supportActionBar?.title = "Your Offline Maps"

        binding.offlineMapIndexFab.floatingActionButton.backgroundTintList =
            ColorStateList.valueOf(getColorX(R.color.MapAccent))
        binding.offlineMapIndexFab.floatingActionButton.setOnClickListener {
            handleFloatingActionButtonClick()
        }

        binding.offlineMapIndexSwipeRefresh.setOnRefreshListener(this)

        applyConcatRecyclerSetup(binding.offlineMapIndexRecycler.recycler)
    }
    //endregion

    //region Menu
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_offline_map_index, menu)
        editMenuItem = menu.findItem(R.id.menu_offline_map_edit)
        saveMenuItem = menu.findItem(R.id.menu_offline_map_save)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_offline_map_edit, R.id.menu_offline_map_save -> {
                // Edit and save share one handler because refreshUi only ever shows one of them;
                // each tap toggles the mode.
                viewModel.isEditing = !viewModel.isEditing
                refreshUi()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
    //endregion

    //region Click
    private fun handleOfflineItemClick(view: RecyclerView.ViewHolder) {
        // bindingAdapterPosition is relative to the adapter that bound this holder, not the concat
        // adapter, so the header row is not counted. For example, the first region sits at concat
        // position 1 but has binding position 0, which maps to offlineRegions[0].
        val position = view.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            val regionId = offlineRegions[position].getRegionId()
            // An empty region id is passed on as null.
            OfflineMapActivity.start(this, if (regionId.isNotEmpty()) regionId else null)
        }
    }

    private fun handleDeleteOfflineItemClick(view: RecyclerView.ViewHolder) {
        val position = view.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            // A second delete tap while one is still pending is ignored, so two removals cannot
            // shift positions under each other.
            if (viewModel.isDeleting) return
            viewModel.isDeleting = true

            val region = offlineRegions[position]
            // The region leaves the backing list before the delete finishes; the adapter is only
            // told in onDelete, using the position captured above, and onError puts it back.
            offlineRegions.remove(region)
            region.delete(object : OfflineRegion.OfflineRegionDeleteCallback {
                override fun onDelete() {
                    // The adapter is looked up again here because refreshUi may have rebuilt the
                    // concat adapter while the delete was running.
                    val adapter = concatAdapter.adapters.filterIsInstance<OfflineMapIndexAdapter>().firstOrNull()
                    if (adapter != null) {
                        adapter.refreshRegions(offlineRegions)
                        // When the last region is removed, the list is rebuilt so the empty state
                        // replaces the header and region rows; otherwise only the one row is
                        // animated out.
                        if (offlineRegions.isEmpty()) refreshUi()
                        else adapter.notifyItemRemoved(position)
                    }
                    // Cleared even when no region adapter is found, so later deletes are not
                    // blocked.
                    viewModel.isDeleting = false
                }

                override fun onError(error: String) {
                    // Puts the region back at its old index so the list matches the rows, which
                    // the adapter was never told had gone.
                    offlineRegions.add(position, region)
                    showToast("Error deleting region. Please try again.", ToastType.Error)
                    viewModel.isDeleting = false
                }
            })
        }
    }

    private fun handleFloatingActionButtonClick() {
        OfflineMapActivity.start(this)
    }

    private fun handleEmptyItemClick() {
        OfflineMapActivity.start(this)
    }

    private fun handleUpgradeItemClick() {
        showUpgrade(screenId)
    }
    //endregion

    //region Data
    fun fetchContent() {
        offlineManager.listOfflineRegions(object : OfflineManager.ListOfflineRegionsCallback {
            override fun onList(offlineRegions: Array<OfflineRegion>?) {
                // Set on both success and failure so the adapters show loaded content, or the
                // empty state, instead of a loading state.
                hasContent = true
                // A null array from the SDK is treated as no regions.
                this@OfflineMapIndexActivity.offlineRegions.swap(offlineRegions?.toMutableList() ?: mutableListOf())
                refreshUi()
            }

            override fun onError(error: String) {
                hasContent = true
                // After a failed load, the previous list is kept and the UI is still refreshed,
                // which also stops the refresh spinner.
                showToast("Unable to load offline maps. Please try again", ToastType.Error)
                refreshUi()
            }
        })
    }
    //endregion

    //region UI Update
    override fun refreshUi() {
        val isProMember = viewModel.isProMember()
        // Edit and save are mutually exclusive through isEditing, and both are hidden for
        // non-members or when there are no regions to edit.
        editMenuItem?.isVisible =
            isProMember && !viewModel.isEditing && hasContent && offlineRegions.isNotEmpty()
        saveMenuItem?.isVisible =
            isProMember && viewModel.isEditing && hasContent && offlineRegions.isNotEmpty()

        // Only members can create a map from the button, so non-members see only the upgrade row.
        binding.offlineMapIndexFab.floatingActionButton.isVisible = isProMember

        val concatAdapter = concatAdapter
        // Adapters and click subscriptions from the last rebuild are dropped first, so a single
        // tap cannot reach handlers from an older adapter.
        concatAdapter.clearAdapters()
        adapterObservers.clear()

        if (isProMember) {
            // A member with no regions gets one full-height empty row whose button also opens map
            // creation.
            if (offlineRegions.isEmpty()) {
                val emptyAdapter = EmptyAdapter(
                    hasContent = hasContent,
                    contentCount = offlineRegions.size,
                    bundle = EmptyActionBundle(
                        imageRes = R.drawable.ic_map_empty,
                        text = "You have no offline maps.",
                        buttonText = "Create Offline Map",
                        fullHeight = true,
                    )
                )
                adapterObservers.add(
                    emptyAdapter.emptyItemClickEvent()
                        .subscribe { handleEmptyItemClick() }
                )
                concatAdapter.addAdapter(emptyAdapter)
            } else {
                // A tiny header sits above the regions as concat position 0; region clicks still
                // index from 0 because they use binding positions.
                val headerAdapter = HeaderAdapter(
                    hasContent = hasContent,
                    headerType = HeaderAction.Empty,
                    headerHeight = HeaderHeight.Tiny,
                )
                concatAdapter.addAdapter(headerAdapter)

                // isEditing is passed in, so toggling edit mode only takes effect through this
                // rebuild.
                val offlineMapsAdapter = OfflineMapIndexAdapter(hasContent, offlineRegions, viewModel.isEditing)
                adapterObservers.add(
                    offlineMapsAdapter.regionItemClickEvent()
                        .subscribe { handleOfflineItemClick(it) }
                )
                adapterObservers.add(
                    offlineMapsAdapter.regionItemDeleteClickEvent()
                        .subscribe { handleDeleteOfflineItemClick(it) }
                )
                concatAdapter.addAdapter(offlineMapsAdapter)
            }
        } else {
            val upgradeAdapter = OfflineMapIndexUpgradeAdapter(hasContent)
            adapterObservers.add(
                upgradeAdapter.upgradeItemClickEvent()
                    .subscribe { handleUpgradeItemClick() }
            )
            concatAdapter.addAdapter(upgradeAdapter)
        }

        // A full notify is used because the whole adapter set may have changed type and count.
        concatAdapter.notifyDataSetChanged()

        binding.offlineMapIndexSwipeRefresh.isRefreshing = false
        // Pull to refresh is turned off while editing, since a reload would rebuild the list under
        // a pending delete.
        binding.offlineMapIndexSwipeRefresh.isEnabled = !viewModel.isEditing
    }
    //endregion

    //region SwipeRefresh
    override fun onRefresh() {
        // Reloads from the SDK; refreshUi then clears the spinner.
        fetchContent()
    }
    //endregion

    companion object {
        /**
         * Builds the explicit intent used by start and by any other caller needing this screen.
         */
        internal fun intent(context: Context): Intent {
            return Intent(context, OfflineMapIndexActivity::class.java)
        }
        internal fun start(activity: Activity) {
            // Opens the screen with the left-to-right transition.
            activity.startActivity(intent(activity), AnimationOption.LeftRight)
        }
    }
}
