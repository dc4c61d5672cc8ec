/*
 * Wraps a fragment as a function that returns that same instance on every call.
 */
package com.torlador.ui.feature.explore

import androidx.fragment.app.Fragment

@JvmInline
internal value class FragmentSupplierAlt(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
