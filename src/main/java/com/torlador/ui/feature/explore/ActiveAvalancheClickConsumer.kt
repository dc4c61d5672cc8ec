package com.torlador.ui.feature.explore

import com.torlador.model.domain.avalanche.AvalancheForecastModel
import com.torlador.model.domain.avalanche.AvalancheZoneModel

import io.reactivex.rxjava3.functions.Consumer

internal class ActiveAvalancheClickConsumer(
	private val fragment: ExploreMapFragment,
	private val zone: AvalancheZoneModel,
	private val forecast: AvalancheForecastModel?
) : Consumer<Unit> {

	/**
	 * Consume a value, handling an avalanche zone click.
	 * @param it The value to consume.
	 */
	override fun accept(it: Unit) {
		// A missing forecast is passed on as a null forecast Id, while the zone Id is always sent.
		fragment.handleActiveEntityAvalancheClick(zone.id, forecast?.id)
	}
}
