package com.torlador.ui.feature.explore

import androidx.recyclerview.widget.ConcatAdapter

/**
 * Returns a fresh, empty ConcatAdapter on every call, so nothing is shared.
 */
internal object SearchConcatAdapterFactory : () -> ConcatAdapter {

    /**
     * Creates a new ConcatAdapter.
     * @return The ConcatAdapter.
     */
    override fun invoke() = ConcatAdapter()
}
