/*
 * Keeps one internal boolean flag, false at start, that lives as long as this ViewModel.
 */
package com.torlador.ui.viewModel

import androidx.lifecycle.ViewModel

class HasContentViewModel : ViewModel() {

    internal var hasContent = false
}
