/*
 * Plain view copy of a State; displayName tries name, then code, then "Unknown State".
 */
package com.torlador.model.domain.state

class StateModel {

    var id: Long = 0
    var name: String = ""
    var code: String = ""

    fun displayName(): String =
        if (name.isNotEmpty()) name else if (code.isNotEmpty()) code else "Unknown State"
}
