/*
 * Plain holder of category fields for display, where displayName and displayDescription return
 * fixed placeholder text when the stored string is empty.
 */
package com.torlador.model.domain.map

class TileSourceCategoryModel {
    var id: Long = 0

    var name: String = ""

    var description: String = ""

    var sortWeight: Int = 0

    var isVisible: Boolean = false

    fun displayName() : String {
        return if (name.length == 0) "Unknown Category" else name
    }

    fun displayDescription() : String {
        return if (description.length == 0) "No description provided" else description
    }
}
