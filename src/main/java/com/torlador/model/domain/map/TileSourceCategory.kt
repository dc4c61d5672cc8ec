/*
 * Stores a map tile source category as a Realm entity and converts it in both directions. The
 * companion turns API results into stored rows, and toMappedViewModel copies a stored row into a
 * plain TileSourceCategoryModel. Rows are looked up by id through the shared category repository,
 * so mapping has to run inside a Realm write transaction.
 */
package com.torlador.model.domain.map

import com.torlador.model.domain.DatabaseMappable
import com.torlador.model.domain.ViewModelMappable
import com.torlador.model.provider.RepositoryProvider
import com.torlador.model_poko.response.map.TileSourceCategoryResult

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class TileSourceCategory : RealmObject(), ViewModelMappable<TileSourceCategoryModel> {
    /**
     * The options map is never read, so every call copies the same five fields.
     */
    override fun toMappedViewModel(options: Map<String, Boolean>): TileSourceCategoryModel {
        return TileSourceCategoryModel().apply {
            id = this@TileSourceCategory.id
            name = this@TileSourceCategory.name
            description = this@TileSourceCategory.description
            sortWeight = this@TileSourceCategory.sortWeight
            isVisible = this@TileSourceCategory.isVisible
        }
    }

    @PrimaryKey
    var id: Long = 0

    var name: String = ""

    var description: String = ""

    var sortWeight: Int = 0

    var isVisible: Boolean = false

    companion object : DatabaseMappable<TileSourceCategory, TileSourceCategoryResult, Long> {
        override fun map(realm: Realm, entities: List<TileSourceCategoryResult>): RealmList<TileSourceCategory> {
            val realmEntities = RealmList<TileSourceCategory>()
            // Results are mapped in input order. Two results with the same id resolve to one
            // stored object, so that object appears twice in the list and holds the later result's
            // values.
            entities.forEach { realmEntities.add(map(realm, it)) }
            return realmEntities
        }

        override fun map(realm: Realm, tileSourceCategory: TileSourceCategoryResult): TileSourceCategory = with(RepositoryProvider.tileSourceCategory) {
            // Reusing an existing row by primary key updates it in place instead of inserting a
            // duplicate id.
            val realmTileSourceCategory = findOrCreate<TileSourceCategory>(realm, tileSourceCategory.id)

            // Null fields in the result overwrite stored values with empty, zero or false
            // defaults.
            realmTileSourceCategory.name = tileSourceCategory.name ?: ""
            realmTileSourceCategory.description = tileSourceCategory.description ?: ""
            realmTileSourceCategory.sortWeight = tileSourceCategory.sortWeight ?: 0
            realmTileSourceCategory.isVisible = tileSourceCategory.isVisible ?: false
            realmTileSourceCategory
        }
    }
}
