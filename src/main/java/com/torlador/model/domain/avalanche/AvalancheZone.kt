/*
 * Stores an avalanche zone in Realm and turns it into a plain view model. The companion upserts
 * each response by id and copies its text fields, bounding box and country data into the stored
 * zone. When the response carries a forecast list, it replaces the zone's stored forecasts. The
 * objects are created and updated on the given realm, and Realm's createObject and
 * copyToRealmOrUpdate need an open write transaction on that realm. toMappedViewModel then copies
 * the stored fields, and each forecast, into an AvalancheZoneModel.
 */
package com.torlador.model.domain.avalanche

import com.torlador.model.domain.DatabaseMappable
import com.torlador.model.domain.ViewModelMappable
import com.torlador.model.provider.RepositoryProvider
import com.torlador.model_poko.response.avalanche.AvalancheZoneResult
import com.torlador.utility.extensions.swap

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class AvalancheZone : RealmObject(), ViewModelMappable<AvalancheZoneModel> {
    @PrimaryKey
    var id: Long = 0
    var name: String = ""
    var slug: String = ""
    var timeZoneIdentifier: String = ""
    var center: String = ""
    var centerUrl: String = ""
    var regionUrl : String = ""
    var shareUrl: String = ""
    var boundingBoxMinY: Double = 0.0
    var boundingBoxMaxY: Double = 0.0
    var boundingBoxMinX: Double = 0.0
    var boundingBoxMaxX: Double = 0.0
    var countryId: Long? = null
    var countryName: String? = null
    var countryCode: String? = null
    var forecasts: RealmList<AvalancheForecast> = RealmList()

    companion object: DatabaseMappable<AvalancheZone, AvalancheZoneResult, Long> {
        // Maps the responses one by one in list order. An exception from any item propagates out,
        // so a partly built list is never returned.
        @Throws(Exception::class)
        override fun map(realm: Realm, responses: List<AvalancheZoneResult>): RealmList<AvalancheZone> =
            RealmList<AvalancheZone>().apply { responses.forEach { add(map(realm, it)) } }

        @Throws(Exception::class)
        override fun map(realm: Realm, response: AvalancheZoneResult): AvalancheZone {
            RepositoryProvider.avalancheZone
            // Reuse the stored zone with this id, or create a new one
            val zone = realm.where(AvalancheZone::class.java).equalTo("id", response.id).findFirst()
                ?: realm.createObject(AvalancheZone::class.java, response.id)
            return zone.apply {
                name = response.name ?: ""
                slug = response.slug ?: ""
                timeZoneIdentifier = response.timeZone ?: ""
                center = response.center ?: ""
                centerUrl = response.centerUrl ?: ""
                regionUrl = response.regionUrl ?: ""
                shareUrl = response.shareUrl ?: ""

                response.geometry?.also {
                    // A box without exactly four entries is dropped, and all four values become
                    // 0.0. The order is minX, minY, maxX, maxY; for example [-106.1, 39.2, -105.5,
                    // 39.8] gives minX -106.1, minY 39.2, maxX -105.5 and maxY 39.8.
                    val bbox= it.boundingBox?.takeIf { bbox -> bbox.size == 4 }
                    this.boundingBoxMinX = bbox?.getOrNull(0) ?: 0.0
                    this.boundingBoxMinY = bbox?.getOrNull(1) ?: 0.0
                    this.boundingBoxMaxX = bbox?.getOrNull(2) ?: 0.0
                    this.boundingBoxMaxY = bbox?.getOrNull(3) ?: 0.0
                } ?: run {
                    // If no geometry, set all bounding box values to 0.0
                    this.boundingBoxMinX = 0.0
                    this.boundingBoxMinY = 0.0
                    this.boundingBoxMaxX = 0.0
                    this.boundingBoxMaxY = 0.0
                }

                // The country fields follow countryId: a null id clears the name and code too,
                // even if the response supplies them.
                response.countryId?.also {
                    countryId = response.countryId
                    countryName = response.countryName
                    countryCode = response.countryCode
                } ?: run {
                    countryId = null
                    countryName = null
                    countryCode = null
                }

                // Update children
                // If we have forecasts, update them all
                response.forecast?.also {
                    // Remove all forecasts since we got new forecasts
                    // so old forecasts don't hang around
                    forecasts.deleteAllFromRealm()

                    // Prepare new children and update the parent
                    val children = AvalancheForecast.map(realm, it)
                    // Upserts the new children by primary key before they are linked into the
                    // zone's list.
                    realm.copyToRealmOrUpdate(children)
                    forecasts.swap(children)
                }
            }
        }
    }

    /**
     * The options map is passed unchanged to each forecast's own mapping.
     */
    override fun toMappedViewModel(options: Map<String, Boolean>): AvalancheZoneModel = AvalancheZoneModel().apply {
        id = this@AvalancheZone.id
        name = this@AvalancheZone.name
        slug = this@AvalancheZone.slug
        timeZoneIdentifier = this@AvalancheZone.timeZoneIdentifier
        center = this@AvalancheZone.center
        centerUrl = this@AvalancheZone.centerUrl
        regionUrl = this@AvalancheZone.regionUrl
        shareUrl = this@AvalancheZone.shareUrl
        boundingBoxMinX = this@AvalancheZone.boundingBoxMinX
        boundingBoxMinY = this@AvalancheZone.boundingBoxMinY
        boundingBoxMaxX = this@AvalancheZone.boundingBoxMaxX
        boundingBoxMaxY = this@AvalancheZone.boundingBoxMaxY
        countryId = this@AvalancheZone.countryId
        countryName = this@AvalancheZone.countryName
        countryCode = this@AvalancheZone.countryCode
        forecasts = this@AvalancheZone.forecasts.map { it.toMappedViewModel(options) }
    }
}
