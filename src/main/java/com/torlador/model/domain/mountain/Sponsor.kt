/*
 * Stores a sponsor in Realm and converts between it, the API's SponsorResult and the SponsorModel
 * used for display. The companion's map functions create managed objects through
 * realm.createObject, so they must run inside a Realm write transaction, and the list overload
 * maps each response in order. Missing text or URL become empty strings, and missing dates become
 * the current time.
 */
package com.torlador.model.domain.mountain

import com.torlador.model.domain.DatabaseMappable
import com.torlador.model.domain.ViewModelMappable
import com.torlador.model_poko.response.SponsorResult
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date

open class Sponsor : RealmObject(), ViewModelMappable<SponsorModel> {

    var text: String = ""
    var clickUrl: String = ""
    var startDate: Date = Date()
    var endDate: Date = Date()

    companion object : DatabaseMappable<Sponsor, SponsorResult, Long> {
        @Throws(Exception::class)
        override fun map(realm: Realm, responses: List<SponsorResult>): RealmList<Sponsor> {
            var sponsorList = RealmList<Sponsor>()
            responses.forEach {
                sponsorList.add(map(realm, it))
            }
            return sponsorList
        }

        @Throws(Exception::class)
        override fun map(realm: Realm, response: SponsorResult): Sponsor {
            val sponsor = realm.createObject(Sponsor::class.java)
            sponsor.apply {
                text = response.text ?: ""
                clickUrl = response.clickUrl ?: ""
                startDate = response.startDate ?: Date()
                endDate = response.endDate ?: Date()
            }
            return sponsor
        }
    }

    /**
     * The options map is not read, and each of the four fields is copied straight across.
     */
    override fun toMappedViewModel(options: Map<String, Boolean>): SponsorModel {
        return SponsorModel().also {
            it.text = text
            it.clickUrl = clickUrl
            it.startDate = startDate
            it.endDate = endDate
        }
    }
}
