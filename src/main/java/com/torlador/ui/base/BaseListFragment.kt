/*
 * Fragment counterpart of the list activity base: it wires a RecyclerView to a lazily built
 * ConcatAdapter and shows a progress indicator only until the first API completion. onApiComplete
 * sets hasContent, hides the indicator and calls the subclass's refreshUi.
 */
package com.torlador.ui.base

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.torlador.network.model.ApiResult

abstract class BaseListFragment(
    @LayoutRes contentLayoutId: Int
) : BaseFragment(contentLayoutId) {

    open val isolateViewTypes = true

    open val stableIdMode: ConcatAdapter.Config.StableIdMode =
        ConcatAdapter.Config.StableIdMode.NO_STABLE_IDS

    /**
     * Lazy so overrides of isolateViewTypes and stableIdMode are already initialized when first
     * read.
     */
    protected val concatAdapter: ConcatAdapter by lazy {
        ConcatAdapter(
            ConcatAdapter.Config.Builder()
                .setIsolateViewTypes(isolateViewTypes)
                .setStableIdMode(stableIdMode)
                .build()
        )
    }

    protected fun applyConcatRecyclerSetup(recyclerView: RecyclerView, touchHidesKeyboard: Boolean = false) {
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = concatAdapter
        if (touchHidesKeyboard) {
            // Hides the keyboard on every touch and returns false so the RecyclerView still
            // handles the scroll.
            recyclerView.setOnTouchListener { _, e ->
                hideKeyboard()
                false
            }
        }
    }

    protected fun onApiError(error: ApiResult.Error) {
        handleApiError(error)
    }

    protected fun onApiComplete(progressBar: CircularProgressIndicator?) {
        // Set before refreshUi so subclass code sees content as loaded; being stored in the
        // ViewModel, it keeps a reload after rotation from showing the spinner.
        hasContent = true
        hideAnimation(progressBar)
        refreshUi()
    }

    protected fun onApiDispatched(progressBar: CircularProgressIndicator?) {
        showAnimation(progressBar)
    }

    private fun showAnimation(progressBar: CircularProgressIndicator?) {
        // A null indicator is tolerated, and once content is shown nothing happens.
        if (hasContent) {
            return
        }
        progressBar?.let {
            it.bringToFront()
            it.visibility = View.VISIBLE
        }
    }

    private fun hideAnimation(progressBar: CircularProgressIndicator?) {
        progressBar?.visibility = View.GONE
    }

    abstract fun refreshUi()
}
