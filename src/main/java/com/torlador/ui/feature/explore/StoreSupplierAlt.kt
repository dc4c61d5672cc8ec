/*
 * Yields the view model store of an owner that is resolved lazily.
 */
package com.torlador.ui.feature.explore

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

@JvmInline
internal value class StoreSupplierAlt(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    /**
     * The first call resolves the lazy owner, and later calls reuse it.
     */
    override fun invoke() = ownerDelegate.value.viewModelStore
}
