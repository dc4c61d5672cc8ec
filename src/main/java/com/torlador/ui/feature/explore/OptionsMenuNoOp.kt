/*
 * Gives callers that need a (Menu) -> Unit one shared callback that leaves the menu untouched.
 */
package com.torlador.ui.feature.explore

import android.view.Menu

internal object OptionsMenuNoOp : (Menu) -> Unit {
    override fun invoke(menu: Menu) { /* no-op */ }
}
