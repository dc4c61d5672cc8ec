/*
 * Gives list fragments the same ConcatAdapter wiring as the activity variant: one lazily
 * configured adapter, a RecyclerView setup that installs it, and helpers that toggle a progress
 * indicator. Override isolateViewTypes or stableIdMode before concatAdapter is first read, since
 * the config is fixed then.
 */
package com.torlador.ui.base

import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.CircularProgressIndicator

abstract class BaseListFragmentNeue(contentLayoutId: Int) : BaseFragment(contentLayoutId) {

    open val isolateViewTypes = true

    open val stableIdMode: ConcatAdapter.Config.StableIdMode =
        ConcatAdapter.Config.StableIdMode.NO_STABLE_IDS

    /**
     * Lazy, so subclass overrides of the config values are already initialized when the builder
     * reads them.
     */
    protected val concatAdapter: ConcatAdapter by lazy {
        ConcatAdapter(
            ConcatAdapter.Config.Builder()
                .setIsolateViewTypes(isolateViewTypes)
                .setStableIdMode(stableIdMode)
                .build()
        )
    }

    protected fun applyConcatRecyclerSetup(
        recyclerView: RecyclerView,
        touchHidesKeyboard: Boolean = false,
    ) {
        recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = concatAdapter

            if (touchHidesKeyboard) {
                setOnTouchListener { _, _ ->
                    this@BaseListFragmentNeue.hideKeyboard()
                    // False keeps the event flowing to the RecyclerView, so hiding the keyboard
                    // does not block scrolling.
                    false
                }
            }
        }
    }

    protected fun showAnimation(progressBar: CircularProgressIndicator) {
        // Skips the indicator when hasContent is true.
        if (hasContent) return
        progressBar.bringToFront()
        progressBar.isVisible = true
    }

    protected fun hideAnimation(progressBar: CircularProgressIndicator) {
        progressBar.isVisible = false
    }
}
