/*
 * Holds one page's position and publishes the matching default item. Nothing is emitted until
 * setItemPosition is called.
 */
package com.torlador.ui.feature.subscription

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class UpgradeImageFragmentViewModel : ViewModel() {

    private var itemPosition: Int = 0

    private val _itemState = MutableLiveData<UpgradeItem>()
    internal val itemState: LiveData<UpgradeItem> = _itemState

    internal fun setItemPosition(position: Int) {
        itemPosition = position
        loadItem()
    }

    private fun loadItem() {
        // Position 2 yields the item with index 2. An out-of-range position such as 8 or -1 gives
        // null instead of throwing.
        _itemState.value = UpgradeItem.defaultItems().getOrNull(itemPosition)
    }
}
