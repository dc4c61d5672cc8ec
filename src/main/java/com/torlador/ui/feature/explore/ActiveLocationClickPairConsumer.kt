package com.torlador.ui.feature.explore

import io.reactivex.rxjava3.functions.Consumer

@JvmInline
internal value class ActiveLocationClickPairConsumer(
	private val fragment: ExploreMapFragment
) : Consumer<Pair<Long, Int>> {

	/**
	 * Handle a location click Id together with its int argument.
	 * @param it The location Id paired with the int passed on to the fragment.
	 */
	override fun accept(it: Pair<Long, Int>) {
		// Passes both values through unchanged, so the int comes from whoever builds the pair.
		fragment.handleActiveEntityLocationClick(it.first, it.second)
	}
}
