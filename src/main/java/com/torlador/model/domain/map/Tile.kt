/*
 * Maps TileTypeResult responses into Realm Tile rows and stored tiles into TileModel objects. The
 * list map sends each response through the single map, which fetches or creates the Tile by
 * response id and overwrites every other field, so callers must be inside a Realm write
 * transaction.
 */
package com.torlador.model.domain.map

import com.torlador.model.domain.DatabaseMappable
import com.torlador.model.domain.ViewModelMappable
import com.torlador.model.provider.RepositoryProvider
import com.torlador.model_poko.response.map.TileTypeResult
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class Tile : RealmObject(),
        ViewModelMappable<TileModel> {
    companion object : DatabaseMappable<Tile, TileTypeResult, Long> {
        @Throws(Exception::class)
        override fun map(realm: Realm, responses: List<TileTypeResult>): RealmList<Tile> {
            val list = RealmList<Tile>()
            // Duplicate ids yield the same managed object twice in the list, carrying the last
            // response's values.
            responses.forEach { list += map(realm, it) }
            return list
        }

        @Throws(Exception::class)
        override fun map(realm: Realm, response: TileTypeResult): Tile {
            val repo = RepositoryProvider.tile
            val id = response.id
            val obj = repo.findOrCreate<Tile>(realm, id)
            obj.apply {
                // Null strings become empty and null dates become the current time.
                type = response.type ?: ""
                url = response.url ?: ""
                sourceLayerId = response.sourceLayerId ?: ""
                sourceTimeStamp = response.sourceTimeStamp ?: Date()
                updatedAt = response.updatedAt ?: Date()
            }
            return obj
        }
    }

    @PrimaryKey
    var id: Long = 0
    var sourceLayerId: String = ""
    var sourceTimeStamp: java.util.Date = java.util.Date()
    var type: String = ""
    var updatedAt: java.util.Date = java.util.Date()
    var url: String = ""

    override fun toMappedViewModel(options: Map<String, Boolean>): TileModel {
        return TileModel().apply {
            this.id = this@Tile.id
            // If TileType.from returns null for the stored string, the model falls back to
            // TileType.Unknown.
            this.type = TileType.from(this@Tile.type) ?: TileType.Unknown
            this.url = this@Tile.url
            this.sourceLayerId = this@Tile.sourceLayerId
            this.sourceTimeStamp = this@Tile.sourceTimeStamp
            this.updatedAt = this@Tile.updatedAt
        }
    }
}
