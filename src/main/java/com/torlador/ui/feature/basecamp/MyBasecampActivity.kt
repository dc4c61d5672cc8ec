/*
 * Shows the user's favorite mountains as a list, lets them add favorites through a selection
 * screen, remove single items, and reorder items by dragging while edit mode is on.
 * MyBaseCampViewModel holds the list and the edit flag and publishes fetch, save and delete
 * progress as LiveData, which three observers turn into progress indicators, error handling and
 * list updates. refreshUi rebuilds the concat adapter from viewModel.mountains each time, either
 * as an empty-state adapter or as one MyBaseCampAdapter. A full fetch runs on every resume, a
 * local fetch runs after the selection screen returns OK, and a save runs when a drag gesture
 * ends.
 */
package com.torlador.ui.feature.basecamp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.viewbinding.library.activity.viewBinding
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ItemTouchHelper.DOWN
import androidx.recyclerview.widget.ItemTouchHelper.UP
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torlador.model.FetchType
import com.torlador.model.domain.mountain.MountainModel
import com.torlador.ui.R
import com.torlador.ui.base.BaseListActivity
import com.torlador.ui.databinding.ActivityMyBaseCampBinding
import com.torlador.ui.extension.clearAdapters
import com.torlador.ui.extension.handleApiError
import com.torlador.ui.extension.logScreen
import com.torlador.ui.extension.startActivity
import com.torlador.ui.feature.empty.EmptyActionBundle
import com.torlador.ui.feature.empty.EmptyAdapter
import com.torlador.ui.feature.location.MountainDetailActivity
import com.torlador.ui.feature.location.MountainSelectionActivity
import com.torlador.ui.model.AnimationOption
import com.torlador.ui.state.ApiState
import com.torlador.ui.state.DeleteState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyBasecampActivity : Hilt_MyBasecampActivity(R.layout.activity_my_base_camp),
    SwipeRefreshLayout.OnRefreshListener {

    companion object {
        internal fun intent(context: Context) = Intent(context, MyBasecampActivity::class.java)

        /**
         * Opens this screen with a left-to-right transition.
         */
        internal fun start(activity: Activity) {
            activity.startActivity(
                intent(activity),
                AnimationOption.LeftRight
            )
        }
    }

    /**
     * Sent to logScreen on every resume.
     */
    override val screenId: String = "My_Basecamp_Page_View"

    private val binding: ActivityMyBaseCampBinding by viewBinding()
    private val viewModel by viewModels<MyBaseCampViewModel>()

    /**
     * Both menu items stay null until onCreateOptionsMenu runs, so refreshUi uses safe calls and
     * skips visibility updates made before the menu exists.
     */
    private var editMenuItem: MenuItem? = null
    private var saveMenuItem: MenuItem? = null

    private var itemTouchHelper: ItemTouchHelper? = null

    /**
     * Drives the inline progress bar inside the recycler layout, not the blocking dialog used for
     * saves and deletes.
     */
    private val fetchFavoritesObserver = Observer<ApiState<List<MountainModel>>> { response ->
        when (response) {
            is ApiState.Dispatch -> {
                onApiDispatched(progressBar = binding.myBaseCampRecycler.mergeProgress.progressBar)
            }
            is ApiState.Success -> {

            }
            is ApiState.Error -> {
                onApiError(error = response.error)
            }
            is ApiState.Complete -> {
                onApiComplete(progressBar = binding.myBaseCampRecycler.mergeProgress.progressBar)
            }
        }
    }

    /**
     * Saving the order shows a blocking progress dialog from Dispatch until Complete.
     */
    private val setFavoritesObserver = Observer<ApiState<List<MountainModel>>> {
        when (it) {
            is ApiState.Dispatch -> {
                showProgress(
                    title = "Updating favorites",
                    content = "Please wait..."
                )
            }
            is ApiState.Success -> {

            }
            is ApiState.Error -> {
                handleApiError(error = it.error)
            }
            is ApiState.Complete -> {
                dismissProgress()
            }
        }
    }

    private val deleteFavoritesObserver = Observer<DeleteState<List<MountainModel>>> {
        when (it) {
            is DeleteState.Dispatch -> {
                showProgress(
                    title = "Updating favorites",
                    content = "Please wait..."
                )
            }
            is DeleteState.Success -> {

            }
            is DeleteState.Error -> {
                handleApiError(error = it.error)
            }
            is DeleteState.Complete -> {
                dismissProgress()
            }
            is DeleteState.LocalToggled -> {
                // This only acts while a MyBaseCampAdapter is attached. If the removal left the
                // list empty, the whole UI is rebuilt so the empty-state adapter replaces the
                // list. Otherwise only the removed row is animated.
                concatAdapter.adapters.filterIsInstance<MyBaseCampAdapter>().firstOrNull()
                    ?.let { adapter ->
                        if (viewModel.mountains.isEmpty()) {
                            refreshUi()
                        } else {
                            adapter.notifyItemRemoved(it.position)
                        }
                    }
            }
        }
    }

    ///   Activity Callbacks   ///

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar(toolbar = binding.myBaseCampToolbar.toolbar, isHomeUpEnabled = true)

        initialize()
    }

    /**
     * Fetches all sources on each return to the foreground, so the list is reloaded whenever the
     * activity resumes.
     */
    override fun onResume() {
        super.onResume()
        logScreen(screenId)
        fetchContent(fetchType = FetchType.All)
    }

    private fun initialize() {
        binding.myBaseCampFab.floatingActionButton.setOnClickListener {
            handleFloatingActionButtonClick()
        }

        binding.myBaseCampSwipeRefresh.setOnRefreshListener(this)

        applyConcatRecyclerSetup(binding.myBaseCampRecycler.recycler)

        // Drag support needs touchHelperCallback, which is a property declared further down; it is
        // already initialized by the time onCreate runs.
        itemTouchHelper =
            ItemTouchHelper(touchHelperCallback).apply {
                attachToRecyclerView(binding.myBaseCampRecycler.recycler)
            }

        viewModel.fetchState.observe(this, fetchFavoritesObserver)

        viewModel.setState.observe(this, setFavoritesObserver)

        viewModel.deleteState.observe(this, deleteFavoritesObserver)
    }

    ///   Option Menu Callbacks   ///

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Edit and save both just flip the edit flag and rebuild the list. Neither item saves
        // anything itself, because the order is saved in clearView when each drag ends.
        when (item.itemId) {
            R.id.menu_my_base_camp_edit,
            R.id.menu_my_base_camp_save -> {
                viewModel.isEditing = !viewModel.isEditing
                refreshUi()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_my_base_camp, menu)

        editMenuItem = menu.findItem(R.id.menu_my_base_camp_edit)

        saveMenuItem = menu.findItem(R.id.menu_my_base_camp_save)

        return true
    }

    /**
     * Registered as a property initializer so registration happens during construction, before the
     * activity is started, as the Activity Result API requires. On OK only a local fetch is made.
     */
    private val favoriteSelectionResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                viewModel.fetch(FetchType.Local)
            }
        }

    ///   Recycler Callbacks   ///

    private val touchHelperCallback = object : ItemTouchHelper.Callback() {

        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            // Items can be dragged vertically only. Swipe directions are 0, so swiping is
            // disabled.
            return makeMovementFlags(UP or DOWN, 0)
        }

        override fun canDropOver(
            recyclerView: RecyclerView,
            current: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // A row can only be dropped over rows of the same view type, and only in edit mode.
            return viewModel.isEditing && (current.itemViewType == target.itemViewType)
        }

        // ItemTouchHelper calls this when an interaction with a row ends. The current order is
        // saved here unless the activity is finishing.
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)

            if (!isFinishing) {
                persistContent()
            }
        }

        override fun onMove(
            recyclerView: RecyclerView,
            source: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            if (source.itemViewType != target.itemViewType) {
                return false
            }

            // These positions are relative to MyBaseCampAdapter but are passed to
            // concatAdapter.notifyItemMoved. They match because refreshUi always leaves exactly
            // one adapter attached.
            val sourcePosition = source.bindingAdapterPosition
            val targetPosition = target.bindingAdapterPosition

            concatAdapter.adapters.filterIsInstance<MyBaseCampAdapter>().firstOrNull()
                ?.let {
                    // The view model's list is swapped before the move is announced, so the rebind
                    // sees the new order. For example, dragging row 2 onto row 1 swaps the two
                    // entries, then moves the view from 2 to 1.
                    viewModel.swap(sourcePosition, targetPosition)
                    concatAdapter.notifyItemMoved(sourcePosition, targetPosition)
                }

            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

        // Long-press starts a drag only in edit mode. Outside edit mode a long press does nothing
        // here.
        override fun isLongPressDragEnabled(): Boolean {
            return viewModel.isEditing
        }

        override fun isItemViewSwipeEnabled(): Boolean {
            return false
        }
    }

    ///   Action Methods   ///

    private fun handleMountainItemClick(mountainId: Long) {
        MountainDetailActivity.start(this, mountainId, 0)
    }

    private fun handleDeleteMountainItemClick(mountainId: Long) {
        // The position is the item's index in the view model's current list. indexOf gives -1 when
        // the id is not present.
        val mountainIds = viewModel.mountains.map { it.id }

        viewModel.deleteFavorite(
            id = mountainId,
            position = mountainIds.indexOf(mountainId)
        )
    }

    private fun handleFloatingActionButtonClick() {
        // The current favorite ids are passed to the selection screen, which opens with a
        // bottom-to-top transition.
        val mountainIds = viewModel.mountains.map { it.id }

        favoriteSelectionResult.launch(
            MountainSelectionActivity.intent(
                context = this,
                selectedIds = ArrayList(mountainIds)
            ),
            AnimationOption.UpDown.compatAnimation(this)
        )
    }

    private fun fetchContent(fetchType: FetchType) {
        viewModel.fetch(fetchType = fetchType)
    }

    private fun persistContent() {
        viewModel.setFavorites()
    }

    ///   Display Methods   ///

    override fun refreshUi() {
        // The edit item shows only when not editing and the list is non-empty, and the save item
        // only when editing. This means at most one of the two is visible at a time.
        editMenuItem?.isVisible =
            !viewModel.isEditing
                && hasContent
                && viewModel.mountains.isNotEmpty()

        saveMenuItem?.isVisible =
            viewModel.isEditing
                && hasContent
                && viewModel.mountains.isNotEmpty()

        // Old adapters are removed and adapterObservers is emptied, so click subscriptions from
        // the replaced adapter are not kept alongside the new adapter's subscriptions.
        concatAdapter.apply {
            clearAdapters()
            adapterObservers.clear()

            if (viewModel.mountains.isEmpty()) {
                addAdapter(
                    EmptyAdapter(
                        hasContent = hasContent,
                        contentCount = viewModel.mountains.size,
                        bundle = EmptyActionBundle(
                            imageRes = R.drawable.ic_mountain_empty,
                            text = "You have no favorite locations",
                            buttonText = null,
                            fullHeight = true
                        )
                    )
                )
            } else {
                // The new adapter gets the current edit flag, so toggling edit mode needs a full
                // rebuild through refreshUi.
                val adapter =
                    MyBaseCampAdapter(
                        hasContent = hasContent,
                        mountains = viewModel.mountains,
                        isEditMode = viewModel.isEditing
                    ).apply {
                        adapterObservers.add(mountainItemClickEvent().subscribe {
                            handleMountainItemClick(it)
                        })

                        adapterObservers.add(mountainItemDeleteClickEvent().subscribe {
                            handleDeleteMountainItemClick(it)
                        })
                    }

                addAdapter(adapter)
            }

            // Child adapters were swapped wholesale, so every row is rebound instead of applying
            // item-level changes.
            notifyDataSetChanged()
        }

        binding.myBaseCampSwipeRefresh.apply {
            // Stops any pull-to-refresh spinner once the list has been redrawn.
            isRefreshing = false

            // Pull-to-refresh is disabled while editing, so a downward drag is not taken as a
            // refresh during reordering.
            isEnabled = !viewModel.isEditing
        }
    }

    ///   Refresh Callbacks   ///

    override fun onRefresh() {
        // A manual pull fetches remote data only, unlike the full fetch made on resume.
        fetchContent(fetchType = FetchType.Remote)
    }
}
