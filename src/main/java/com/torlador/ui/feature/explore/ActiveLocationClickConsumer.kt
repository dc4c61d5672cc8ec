package com.torlador.ui.feature.explore

import io.reactivex.rxjava3.functions.Consumer

@JvmInline
internal value class ActiveLocationClickConsumer(
	private val fragment: ExploreMapFragment
) : Consumer<Long> {

	/**
	 * Handle a location click Id.
	 * @param it The Id of the location model.
	 */
	override fun accept(it: Long) {
		// Always passes 0 as the int argument. The pair consumer lets callers choose it.
		fragment.handleActiveEntityLocationClick(it, 0)
	}
}
