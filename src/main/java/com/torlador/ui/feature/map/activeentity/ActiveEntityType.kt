/*
 * Numbers each kind of selected map entity so that a stored Int maps back to its constant.
 */
package com.torlador.ui.feature.map.activeentity

enum class ActiveEntityType(val value: Int) {
   None(0),
   Location(1),
   AvalancheZone(2);

   companion object {
      private val map = values().associateBy(ActiveEntityType::value)
      /**
       * Returns null for any number without a constant.
       */
      fun from(type: Int) = map[type]
   }
}
