/*
 * Forwards each call to the given producer, so no owner is cached here.
 */
package com.torlador.ui.feature.explore

import androidx.lifecycle.ViewModelStoreOwner

@JvmInline
internal value class OwnerSupplier(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {

    override fun invoke() = ownerProducer()
}
