/*
 * Holds the selected main page and the starting segment; both begin at Favorites, whose value is
 * 0.
 */
package com.torlador.ui.feature.main

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class MainViewModel @Inject constructor() : ViewModel() {
    internal var position = MainSegment.Favorites.value

    internal var initialSegment = MainSegment.Favorites

    fun refreshPosition(position: Int) {
        this.position = position
    }
}
