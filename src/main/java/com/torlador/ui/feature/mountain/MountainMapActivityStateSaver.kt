/*
 * Saves and restores mountainId across activity recreation, after the BaseActivity saver handles
 * its own fields. The value is stored under the key MountainId through a helper bound to this
 * class's name and an empty bundler map.
 */
package com.torlador.ui.feature.mountain

import android.os.Bundle
import androidx.annotation.Keep
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.torlador.ui.base.`BaseActivity$$StateSaver`

@Keep
open class `MountainMapActivity$$StateSaver`<T : MountainMapActivity> : `BaseActivity$$StateSaver`<T>() {

    companion object {
        private val BUNDLERS: MutableMap<String, Bundler<*>> = HashMap()
        private val HELPER = InjectionHelper(MountainMapActivity::class.java.name + "$\$StateSaver", BUNDLERS)
    }

    override fun save(target: T, state: Bundle) {
        super.save(target, state)
        HELPER.putLong(state, "MountainId", target.mountainId)
    }

    override fun restore(target: T, state: Bundle) {
        super.restore(target, state)
        target.mountainId = HELPER.getLong(state, "MountainId")
    }
}
