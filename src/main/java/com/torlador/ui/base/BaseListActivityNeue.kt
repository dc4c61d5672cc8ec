/*
 * Gives a list screen one ConcatAdapter and a shared RecyclerView setup that attaches it under a
 * vertical LinearLayoutManager, plus a progress indicator that is shown only while hasContent is
 * false. Subclasses may override isolateViewTypes and stableIdMode; both are read when
 * concatAdapter is first used.
 */
package com.torlador.ui.base

import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.torlador.ui.extension.hideKeyboard

abstract class BaseListActivityNeue(contentLayoutId: Int) : BaseActivity(contentLayoutId) {

    open val isolateViewTypes = true

    open val stableIdMode: ConcatAdapter.Config.StableIdMode =
        ConcatAdapter.Config.StableIdMode.NO_STABLE_IDS

    /**
     * Lazy, so the config is built after subclass initializers have run and overridden values take
     * effect; changing those values afterwards has no effect.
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
                    this@BaseListActivityNeue.hideKeyboard()
                    // Returning false leaves the touch unconsumed, so scrolling still works.
                    false
                }
            }
        }
    }

    protected fun showAnimation(progressBar: CircularProgressIndicator) {
        if (hasContent) return
        // Raises the indicator so it draws above the list.
        progressBar.bringToFront()
        progressBar.isVisible = true
    }

    protected fun hideAnimation(progressBar: CircularProgressIndicator) {
        progressBar.isVisible = false
    }
}
