/*
 * Keeps the image URL and title across configuration changes and derives the URL's extension.
 */
package com.torlador.ui.feature.image

import androidx.lifecycle.ViewModel
import java.util.Locale

internal class FullScreenImageViewModel : ViewModel() {

    internal var imageUrl: String = ""
    internal var imageTitle: String? = null

    /**
     * Takes the lowercased text after the last dot, so Pic.PNG gives png, and a URL with no dot
     * yields the whole URL.
     */
    internal fun extensionForImage(): String =
        imageUrl.lowercase(Locale.getDefault()).substring(imageUrl.lastIndexOf(".") + 1)
}
