/*
 * Handles explore deep links by signalling default handling for every link, because the when on
 * the first component has only an else branch.
 */
package com.torlador.ui.feature.applinks.router

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

internal class ExploreRouter : ViewModel() {

    internal val handleDefaultInstructions = MutableLiveData<Unit>()

    internal fun handleUrl(components: List<String>, clearToRoot: Boolean) {
        val type = components.firstOrNull()

        when (type) {
            else -> {
                handleDefaultInstructions.value = Unit
            }
        }
    }
}
