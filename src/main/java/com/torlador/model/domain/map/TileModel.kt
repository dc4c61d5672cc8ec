/*
 * Plain view-side tile holder filled by Tile.toMappedViewModel, with type held as TileType.
 */
package com.torlador.model.domain.map

import java.util.Date

class TileModel {
    var id: Long = 0
    var type: TileType = TileType.Unknown
    var url: String = ""
    var sourceLayerId: String = ""
    var sourceTimeStamp: Date = Date()
    var updatedAt: Date = Date()
}
