/*
 * Stores a map base layer as a Realm object and converts it in both directions. The companion map
 * functions take server results and write them into the stored object with the matching id,
 * creating it if absent. toMappedViewModel copies the stored fields into a plain
 * MapBaseLayerModel. Writes go through RepositoryProvider.mapBaseLayer.findOrCreate, so mapping
 * must run inside a Realm write transaction.
 */
package com.torlador.model.domain.map

import com.torlador.model.domain.DatabaseMappable
import com.torlador.model.domain.ViewModelMappable
import com.torlador.model.provider.RepositoryProvider
import com.torlador.model_poko.response.map.MapBaseLayerResult
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class MapBaseLayer : RealmObject(), ViewModelMappable<MapBaseLayerModel> {
    @PrimaryKey var id : Long = 0
    var shortName : String = ""
    var slug : String = ""
    var display : String = ""
    var description : String = ""
    var styleUrl : String = ""
    var imageUrl : String = ""
    var isActive : Boolean = true
    var isAllAccess : Boolean = false
    var isDark : Boolean = false
    var sortWeight : Int  = 0

    var offlineDownloadMultiplier : Double = 0.0

    /**
     * Builds a new, unmanaged model, so the result does not depend on the Realm staying open; the
     * options map is not read.
     */
    override fun toMappedViewModel(options: Map<String, Boolean>): MapBaseLayerModel {
        val layer = MapBaseLayerModel()
        layer.id = id
        layer.shortName = shortName
        layer.slug = slug
        layer.display = display
        layer.description = description
        layer.imageUrl = imageUrl
        layer.isActive = isActive
        layer.isAllAccess = isAllAccess
        layer.isDark = isDark
        layer.sortWeight = sortWeight
        layer.styleUrl = styleUrl
        layer.offlineDownloadMultiplier = offlineDownloadMultiplier
        return layer
    }

    companion object : DatabaseMappable<MapBaseLayer, MapBaseLayerResult, Long> {
        @Throws(Exception::class)
        override fun map(realm : Realm, response: MapBaseLayerResult): MapBaseLayer {
            // Reuses the stored object whose id matches, so repeated syncs overwrite it rather
            // than adding another; null fields become empty strings, zero, or the defaults shown.
            return RepositoryProvider.mapBaseLayer.findOrCreate<MapBaseLayer>(realm, response.id).let {
                it.slug = response.slug ?: ""
                it.shortName = response.shortName ?: ""
                it.display = response.display ?: ""
                it.description = response.description ?: ""
                it.styleUrl = response.styleUrl ?: ""
                it.imageUrl = response.imageUrl ?: ""
                it.isActive = response.isActive ?: true
                // A missing isAllAccess maps to true, unlike the field default of false.
                it.isAllAccess = response.isAllAccess ?: true
                it.isDark = response.isDark ?: false
                it.sortWeight = response.sortWeight ?: 0
                it.offlineDownloadMultiplier = response.offlineDownloadMultiplier ?: 0.0
                it
            }
        }

        @Throws(Exception::class)
        override fun map(realm: Realm, responses: List<MapBaseLayerResult>): RealmList<MapBaseLayer> {
            // Results are mapped in order; two results with the same id resolve to one stored
            // object, which then appears twice and keeps the later values.
            val models = RealmList<MapBaseLayer>()
            responses.forEach {
                models.add(map(realm, it))
            }
            return models
        }
    }
}
