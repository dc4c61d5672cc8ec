/*
 * Pairs a mountain location with its avalanche zone, which may be null.
 */
package com.torlador.network.client

import com.torlador.model.domain.avalanche.AvalancheZoneModel
import com.torlador.model.domain.mountain.MountainModel

data class LocationAvalancheResponse(
    val location: MountainModel,
    val avalancheZoneModel: AvalancheZoneModel?
)
