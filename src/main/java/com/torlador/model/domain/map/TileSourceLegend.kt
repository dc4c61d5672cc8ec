/*
 * Stores a tile source legend as a Realm entity: its value range, scale, units, and ordered steps
 * and groups. The companion builds a new stored legend from each API result and hands nested steps
 * and groups to their own mappers. toMappedViewModel turns a stored legend back into a
 * TileSourceLegendModel and converts the nested lists item by item. Mapping creates Realm objects,
 * so it needs an open write transaction.
 */
package com.torlador.model.domain.map

import com.torlador.model.domain.DatabaseMappable
import com.torlador.model.domain.ViewModelMappable
import com.torlador.model_poko.response.map.TileSourceLegendResult
import com.torlador.utility.extensions.swap

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject

open class TileSourceLegend : RealmObject(), ViewModelMappable<TileSourceLegendModel> {
    var groups: RealmList<TileSourceLegendGroup> = RealmList()

    var max: Int = 0

    var min: Int = 0

    var scale: Double = 0.0

    var steps: RealmList<TileSourceLegendStep> = RealmList()

    var units: String = ""

    var unitsShort: String = ""

    override fun toMappedViewModel(options: Map<String, Boolean>): TileSourceLegendModel = TileSourceLegendModel().apply {
        max = this@TileSourceLegend.max
        min = this@TileSourceLegend.min
        scale = this@TileSourceLegend.scale
        units = this@TileSourceLegend.units
        unitsShort = this@TileSourceLegend.unitsShort
        // Steps and groups keep their stored order when they are converted.
        steps = this@TileSourceLegend.steps.map { it.toMappedViewModel() }
        groups = this@TileSourceLegend.groups.map { it.toMappedViewModel() }
    }

    companion object : DatabaseMappable<TileSourceLegend, TileSourceLegendResult, Long> {
        override fun map(realm: Realm, entities: List<TileSourceLegendResult>): RealmList<TileSourceLegend> {
            val realmEntities = RealmList<TileSourceLegend>()
            entities.forEach { realmEntities.add(map(realm, it)) }
            return realmEntities
        }

        /**
         * This class has no primary key, so each call creates a new row rather than updating an
         * existing one. Mapping the same result twice yields two legends.
         */
        override fun map(realm: Realm, legend: TileSourceLegendResult): TileSourceLegend = realm.createObject(TileSourceLegend::class.java).apply {

            // Missing numbers fall back to zero and missing text falls back to an empty string.
            max = legend.max ?: 0
            min = legend.min ?: 0
            scale = legend.scale ?: 0.0
            units = legend.units ?: ""
            unitsShort = legend.unitsShort ?: ""

            if (this.steps.isNotEmpty()) this.steps.deleteAllFromRealm()
            // When the result has no steps, the list stays empty. Otherwise the steps are mapped
            // through TileSourceLegendStep and placed into this legend's list.
            legend.steps?.let { steps ->
                this.steps.deleteAllFromRealm()
                val realmSteps = TileSourceLegendStep.map(realm, steps)

                this.steps.swap(realmSteps)
                realm.copyToRealm(realmSteps)
            }

            if (this.groups.isNotEmpty()) this.groups.deleteAllFromRealm()
            // Groups follow the same path as steps, through TileSourceLegendGroup.
            legend.groups?.let { groups ->
                this.groups.deleteAllFromRealm()
                val realmGroups = TileSourceLegendGroup.map(realm, groups)

                this.groups.swap(realmGroups)
                realm.copyToRealm(realmGroups)
            }
        }
    }
}
