/*
 * Writes an avalanche zone response into the default Realm in one transaction and returns a view
 * model built from the written object before the Realm is closed; any failure is logged and
 * rethrown.
 */
@file:JvmName("AvalancheClientKt")

package com.torlador.network.client

import com.torlador.model.domain.avalanche.AvalancheZone
import com.torlador.model.domain.avalanche.AvalancheZoneModel
import com.torlador.model.manager.DatabaseManager
import com.torlador.model_poko.response.avalanche.AvalancheZoneResult

fun BaseClient.mapAvalancheZone(response: AvalancheZoneResult): AvalancheZoneModel {
    val translationResult: AvalancheZoneModel

    val realm = DatabaseManager.defaultRealm()

    try {
        realm.beginTransaction()
        val zone = AvalancheZone.map(realm, response)
        realm.copyToRealmOrUpdate(zone)
        realm.commitTransaction()

        translationResult = zone.toMappedViewModel()
    } catch (cause: Throwable) {
        // Cancel only when a transaction is open, because beginTransaction itself may have thrown
        // before one started.
        if (realm.isInTransaction) {
            realm.cancelTransaction()
        }
        logNetworkMappingException(cause)
        throw cause
    } finally {
        realm.close()
    }
    return translationResult
}
