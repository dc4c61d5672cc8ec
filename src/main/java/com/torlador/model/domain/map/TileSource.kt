/*
 * Stores a map tile source in Realm, fills it from a server response and turns it into a view
 * model. The companion's map finds the stored source by id or creates it, then overwrites every
 * scalar field, using defaults where the response has nulls. It then links a category found or
 * created by id, swaps in a new legend and swaps out tiles type by type. Realm requires these
 * creates and deletes to run inside a write transaction. toMappedViewModel goes the other way and
 * copies the stored values and nested objects into plain models.
 */
package com.torlador.model.domain.map

import com.torlador.model.domain.DatabaseMappable
import com.torlador.model.domain.ViewModelMappable
import com.torlador.model_poko.response.map.TileSourceResult

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

open class TileSource() : RealmObject(), ViewModelMappable<TileSourceModel>  {

    companion object : DatabaseMappable<TileSource, TileSourceResult, Long> {

        /**
         * Fallback stale threshold, used both as the field default and when the response omits
         * staleThreshold.
         */
        const val DEFAULT_STALE = -9999

        /**
         * Maps each response in order through the single-item map. Two responses with the same id
         * resolve to the same managed object, so the list holds it twice, carrying the later
         * response's values.
         */
        override fun map(realm: Realm, responses: List<TileSourceResult>): RealmList<TileSource> {
            val tileSources = RealmList<TileSource>()
            for (response in responses) {
                tileSources.add(TileSource.map(realm, response))
            }

            return tileSources
        }

        override fun map(realm: Realm, response: TileSourceResult): TileSource {
            val tileSource: TileSource
            // Looks the source up by primary key first because createObject throws when an object
            // with that key already exists.
            val existing = realm.where(TileSource::class.java).equalTo("id", response.id).findFirst()
            // check if the tile source exists first. An existing one will need to be updated with the new data.
            if (existing == null) {
                tileSource = realm.createObject(TileSource::class.java, response.id)
            } else {
                tileSource = existing
            }

            // Every field is overwritten, so a null in the response replaces a stored value with
            // the default rather than keeping it. For example, null isAllAccess gives true, even
            // though a new object's field default is false.
            tileSource.slug = response.slug ?: ""
            tileSource.shortName = response.shortName ?: ""
            tileSource.display = response.display ?: ""
            tileSource.description = response.description ?: ""
            tileSource.credit = response.credit ?: ""
            tileSource.imageUrl = response.imageUrl ?: ""
            tileSource.isActive = response.isActive ?: true
            tileSource.isAllAccess = response.isAllAccess ?: true
            tileSource.isEstimated = response.isEstimated ?: false
            tileSource.defaultOpacity = response.defaultOpacity ?: 0.0f
            tileSource.sortWeight = response.sortWeight ?: 0
            // A missing download date becomes the current time at mapping.
            tileSource.lastDownloadDate = response.lastDownloadDate ?: Date()
            tileSource.staleThreshold = response.staleThreshold ?: DEFAULT_STALE
            // find or create the category by its id
            val existingCategory = realm.where(TileSourceCategory::class.java)
                    .equalTo("id", response.categoryId)
                    .findFirst()
            // A newly created category gets only its id here, and none of its other fields are
            // filled in.
            val category = existingCategory
                    ?: realm.createObject(TileSourceCategory::class.java, response.categoryId)

            realm.copyToRealmOrUpdate(category)
            tileSource.category = category
            // The legend is replaced only when the response carries one. A null legend keeps the
            // stored legend. The old one is deleted so it does not remain in Realm unlinked.
            response.legend?.let {
                // delete the existing legend, if any, before adding the new one
                tileSource.legend?.deleteFromRealm()
                val updatedLegend = TileSourceLegend.map(realm, it)
                realm.copyToRealm(updatedLegend)
                tileSource.legend = updatedLegend
            }
            response.tiles?.let {
                // for each tile type present in the response, delete the existing tiles of that type before adding the new ones
                it.contours?.let {
                    // Only tiles of a type present in the response are replaced. A response with
                    // only pixels leaves the stored contour, point and raster tiles as they were.
                    // Deleting the matched tiles from Realm also removes them from this list.
                    val existingTiles = tileSource.tiles.where()
                            .equalTo("type", TileType.Contours.value)
                            .findAll()

                    if (existingTiles.isNotEmpty()) {
                        existingTiles.deleteAllFromRealm()
                    }

                    // The mapped tiles are upserted and then appended, so after this block the
                    // list holds the other types' old tiles plus this type's new ones.
                    val updatedTiles = Tile.map(realm, it)
                    realm.copyToRealmOrUpdate(updatedTiles)
                    tileSource.tiles.addAll(updatedTiles)
                }
                it.pixels?.let {
                    val existingTiles = tileSource.tiles.where()
                            .equalTo("type", TileType.Pixels.value)
                            .findAll()

                    if (existingTiles.isNotEmpty()) {
                        existingTiles.deleteAllFromRealm()
                    }

                    val updatedTiles = Tile.map(realm, it)
                    realm.copyToRealmOrUpdate(updatedTiles)
                    tileSource.tiles.addAll(updatedTiles)
                }
                it.points?.let {
                    val existingTiles = tileSource.tiles.where()
                            .equalTo("type", TileType.Points.value)
                            .findAll()

                    if (existingTiles.isNotEmpty()) {
                        existingTiles.deleteAllFromRealm()
                    }

                    val updatedTiles = Tile.map(realm, it)
                    realm.copyToRealmOrUpdate(updatedTiles)
                    tileSource.tiles.addAll(updatedTiles)
                }
                it.rasters?.let {
                    val existingTiles = tileSource.tiles.where()
                            .equalTo("type", TileType.Rasters.value)
                            .findAll()

                    if (existingTiles.isNotEmpty()) {
                        existingTiles.deleteAllFromRealm()
                    }

                    val updatedTiles = Tile.map(realm, it)
                    realm.copyToRealmOrUpdate(updatedTiles)
                    tileSource.tiles.addAll(updatedTiles)
                }
            }

            return tileSource
        }
    }

    /**
     * Set once from response.id when the object is created and used for every later lookup.
     */
    @PrimaryKey
    open var id = 0L
    open var shortName: String = ""
    open var slug: String = ""
    open var display: String = ""
    open var description: String = ""
    open var credit: String = ""
    open var imageUrl: String = ""
    open var isActive: Boolean = true
    open var isAllAccess: Boolean = false
    open var isEstimated: Boolean = false
    open var defaultOpacity: Float = 0.0f
    open var sortWeight: Int = 0
    open var lastDownloadDate: Date = Date()
    open var staleThreshold: Int = DEFAULT_STALE

    open var category: TileSourceCategory? = null
    open var legend: TileSourceLegend? = null
    open var tiles: RealmList<Tile> = RealmList()

    /**
     * Copies each stored field as is. A null category or legend stays null, and tiles are mapped
     * in list order.
     */
    override fun toMappedViewModel(options: Map<String, Boolean>): TileSourceModel {
        val tileSource = TileSourceModel()
        tileSource.id = id
        tileSource.shortName = shortName
        tileSource.slug = slug
        tileSource.display = display
        tileSource.description = description
        tileSource.credit = credit
        tileSource.imageUrl = imageUrl
        tileSource.isActive = isActive
        tileSource.isAllAccess = isAllAccess
        tileSource.isEstimated = isEstimated
        tileSource.defaultOpacity = defaultOpacity
        tileSource.sortWeight = sortWeight
        tileSource.lastDownloadDate = lastDownloadDate
        tileSource.staleThreshold = staleThreshold

        tileSource.category = category?.toMappedViewModel()
        tileSource.legend = legend?.toMappedViewModel()
        tileSource.tiles = tiles.map {
            it.toMappedViewModel()
        }
        return tileSource
    }

}
