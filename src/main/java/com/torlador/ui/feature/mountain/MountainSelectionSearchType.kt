/*
 * Defines two mountain search modes, each with a stable integer used as a tab tag and with a
 * display title.
 */
package com.torlador.ui.feature.mountain

enum class MountainSelectionSearchType(val value: Int) {
  Nearby(0),
  Search(1);

  fun title(): String {
    return when (this) {
      Nearby -> "Nearby"
      Search -> "Search"
    }
  }

  companion object {
    private val map = MountainSelectionSearchType.values().associateBy(MountainSelectionSearchType::value)
    /**
     * Returns null for an integer that matches no mode; for example, from(2) gives null.
     */
    fun from(type: Int): MountainSelectionSearchType? = map[type] as MountainSelectionSearchType?
  }
}
