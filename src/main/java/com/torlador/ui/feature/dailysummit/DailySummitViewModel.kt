/*
 * Keeps three mutable IDs in a ViewModel, starting at zero and minus one.
 */
package com.torlador.ui.feature.dailysummit

import androidx.lifecycle.ViewModel

class DailySummitViewModel : ViewModel() {
    internal var dailySummitId: Long = 0L
    internal var dailySummitPostIdOverride: Long = -1L
    internal var dailySummitPostId: Long = -1L
}
