package com.torlador.ui.feature.explore

import androidx.recyclerview.widget.RecyclerView

import io.reactivex.rxjava3.functions.Consumer

internal class ActiveLocationCloseConsumer(
    private val fragment: ExploreMapFragment
) : Consumer<RecyclerView.ViewHolder> {

    /**
     * Consume a value, handling a close click on the active entity.
     * @param it The value to consume.
     */
    override fun accept(it: RecyclerView.ViewHolder) {
        // The emitted view holder is ignored, so every close click makes the same fragment call.
        fragment.handleActiveEntityCloseClick()
    }
}
