/*
 * Holds a URL and title as mutable state inside a lifecycle ViewModel.
 */
package com.torlador.ui.feature.web

import androidx.lifecycle.ViewModel

class UrlActivityViewModel : ViewModel() {

    internal var url = ""
    internal var title = ""
}
