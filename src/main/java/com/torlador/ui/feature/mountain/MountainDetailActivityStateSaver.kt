/*
 * Saves and restores the activity's weather type, mountain id and selected index in a Bundle,
 * after the base saver handles its own fields. Its keys differ from the PARAM_ keys that the
 * activity's own onSaveInstanceState uses.
 */
package com.torlador.ui.feature.mountain

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.torlador.model.WeatherType
import com.torlador.ui.base.`BaseActivity$$StateSaver`
import java.util.HashMap

class `MountainDetailActivity$$StateSaver`<T : MountainDetailActivity> : `BaseActivity$$StateSaver`<T>() {
  override fun save(target: T, state: Bundle) {
    super.save(target, state)
    // Each value has its own key, so the order of the puts does not matter; restore reads the same
    // three keys.
    HELPER.putParcelable(state, "ActiveType", target.activeType)
    HELPER.putLong(state, "MountainId", target.mountainId)
    HELPER.putInt(state, "SelectedIndex", target.selectedIndex)
  }

  override fun restore(target: T, state: Bundle) {
    super.restore(target, state)
    target.activeType = HELPER.getParcelable<WeatherType>(state, "ActiveType")
    target.mountainId = HELPER.getLong(state, "MountainId")
    target.selectedIndex = HELPER.getInt(state, "SelectedIndex")
  }

  companion object {
    private val BUNDLERS = HashMap<String, Bundler<*>>()
    /**
     * The helper is tied to this saver's class name and gets an empty map of bundlers.
     */
    private val HELPER = InjectionHelper(
        "com.torlador.ui.feature.mountain.MountainDetailActivity\$\$StateSaver",
        BUNDLERS,
    )
  }
}
