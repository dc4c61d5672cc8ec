/*
 * Converts TrailQualityResult responses into Realm-managed TrailQuality records and exposes them
 * as TrailQualityModel view models. The companion's single-response map creates the managed object
 * first and then fills its nested condition, last precipitation and history, so it must run inside
 * a Realm write transaction. The list overload calls it once per response, in order, and
 * toMappedViewModel later follows the same nested links to build the view model.
 */
package com.torlador.model.domain.trail

import com.torlador.model.domain.DatabaseMappable
import com.torlador.model.domain.ViewModelMappable
import com.torlador.model_poko.response.TrailQualityResult
import com.torlador.utility.extensions.swap

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject

open class TrailQuality : RealmObject(), ViewModelMappable<TrailQualityModel> {

    companion object : DatabaseMappable<TrailQuality, TrailQualityResult, Long> {
        override fun map(
            realm: Realm,
            responses: List<TrailQualityResult>
        ): RealmList<TrailQuality> = RealmList<TrailQuality>().apply {
            responses.forEach { add(map(realm, it)) }
        }

        /**
         * precipText falls back to an empty string, while each nested part is replaced only when
         * its response field is non-null; a null field leaves that part unset.
         */
        override fun map(realm: Realm, response: TrailQualityResult): TrailQuality = realm.createObject(TrailQuality::class.java).apply {
            precipText = response.precipText ?: ""
            response.condition?.let {
                conditions?.deleteFromRealm()
                val condition = TrailCondition.map(realm, it)
                realm.copyToRealm(condition)
                conditions = condition
            }
            response.lastPrecip?.let {
                lastPrecipitation?.deleteFromRealm()
                val precip = TrailPrecipitation.map(realm, it)
                realm.copyToRealm(precip)
                lastPrecipitation = precip
            }
            response.history?.let {
                // Old history entries are deleted from the Realm itself, not only removed from the
                // list, before the new ones are stored.
                if (history.isNotEmpty()) history.deleteAllFromRealm()
                history.clear()
                val precipitations = TrailPrecipitationHistory.map(realm, it)
                realm.copyToRealm(precipitations)
                history.swap(precipitations)
            }
        }
    }

    var precipText: String = ""
    var conditions: TrailCondition? = null
    var lastPrecipitation: TrailPrecipitation? = null
    var history: RealmList<TrailPrecipitationHistory> = RealmList()

    /**
     * A missing nested link becomes a null field on the view model.
     */
    override fun toMappedViewModel(options: Map<String, Boolean>): TrailQualityModel = TrailQualityModel().also {
        it.precipText = precipText
        it.conditions = conditions?.toMappedViewModel()
        it.lastPrecipitation = lastPrecipitation?.toMappedViewModel()
        it.history = history.map { it.toMappedViewModel() }
    }

}
