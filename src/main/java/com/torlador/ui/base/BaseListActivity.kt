/*
 * Base activity for list screens with one RecyclerView backed by a ConcatAdapter and a circular
 * progress indicator during loading. Subclasses call onApiDispatched when a request starts and
 * onApiComplete when it finishes, which marks content as loaded, hides the indicator and calls
 * their refreshUi.
 */
package com.torlador.ui.base

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.torlador.network.model.ApiResult
import com.torlador.ui.extension.handleApiError
import com.torlador.ui.extension.hideKeyboard

abstract class BaseListActivity(
    @LayoutRes contentLayoutId: Int
) : BaseActivity(contentLayoutId) {

    open val isolateViewTypes = true

    open val stableIdMode: ConcatAdapter.Config.StableIdMode =
        ConcatAdapter.Config.StableIdMode.NO_STABLE_IDS

    /**
     * Built lazily so the overridable isolateViewTypes and stableIdMode are read after subclass
     * initialization; an eager initializer would run before subclass property overrides are set.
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
            // Returning false leaves the touch unconsumed, so the list still scrolls.
            recyclerView.setOnTouchListener { _, e ->
                hideKeyboard()
                false
            }
        }
    }

    private fun showAnimation(progressBar: CircularProgressIndicator?) {
        // Once content has loaded, later requests keep the list visible without a spinner: the
        // first load shows it, a refresh after onApiComplete does not.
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

    fun onApiError(error: ApiResult.Error) {
        handleApiError(error)
    }

    fun onApiComplete(progressBar: CircularProgressIndicator?) {
        hasContent = true
        hideAnimation(progressBar)
        refreshUi()
    }

    protected fun onApiDispatched(progressBar: CircularProgressIndicator?) {
        showAnimation(progressBar)
    }
}
