/*
 * Display holder for a read type; displayName falls back to a fixed label when name is empty.
 */
package com.torlador.model.domain.dailyread

class DailyReadTypeModel {
    var id: Long = 0
    var name: String = ""
    var code: DailyReadCategory = DailyReadCategory.None

    fun displayName(): String {
        return if (name.isEmpty()) "Unknown Type" else name
    }
}
