/*
 * Holds optional display settings for one empty-state row, where null means unset.
 */
package com.torlador.ui.feature.empty

data class EmptyActionBundle(
    val imageRes: Int? = null, val text: CharSequence? = null,
    val buttonText: CharSequence? = null, val subButtonText: CharSequence? = null,
    val fullHeight: Boolean? = null
)
