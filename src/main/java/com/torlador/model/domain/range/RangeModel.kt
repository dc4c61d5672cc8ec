package com.torlador.model.domain.range

/**
 * View model of a [Range].
 */
class RangeModel {
    var id: Long = 0
    var name: String = ""
    var parentId: Long? = null
}
