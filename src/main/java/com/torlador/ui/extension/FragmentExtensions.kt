/*
 * Reports whether a fragment is added, not detached and not being removed, with overloads for
 * dialog fragments and plain fragments.
 */
package com.torlador.ui.extension

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.Fragment

fun AppCompatDialogFragment.isFragmentValid(): Boolean {
    return isAdded && !isDetached && !isRemoving
}

fun Fragment.isFragmentValid(): Boolean {
    return isAdded && !isDetached && !isRemoving
}
