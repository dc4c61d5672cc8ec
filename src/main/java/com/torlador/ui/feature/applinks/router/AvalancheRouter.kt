/*
 * Routes an avalanche deep link to a zone screen and publishes the outcome through two LiveData
 * fields. handleUrl accepts exactly one slug component and looks the zone up in the local
 * repository. When the zone is not there, it fetches it by slug on the IO dispatcher and then
 * switches back to Main. A resolved zone becomes AvalancheZoneInstructions on
 * avalancheZoneInstructions, while a wrong component count or an API error posts Unit to
 * handleDefaultInstructions.
 */
package com.torlador.ui.feature.applinks.router

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalrano.android.core.log.LogManager
import com.torlador.model.domain.avalanche.AvalancheZoneModel
import com.torlador.model.domain.avalanche.AvalancheZoneRepository
import com.torlador.network.client.AvalancheClient
import com.torlador.network.model.ApiResult
import com.torlador.ui.feature.applinks.instructions.AvalancheZoneInstructions
import com.torlador.ui.feature.applinks.instructions.NavInstructions
import com.torlador.ui.feature.main.MainSegment
import com.torlador.ui.model.AnimationOption

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class AvalancheRouter @Inject constructor(
    private val avalancheClient: AvalancheClient,
    private val avalancheRepository: AvalancheZoneRepository,
) : ViewModel() {

    /**
     * Receives Unit when the link cannot be resolved to a zone.
     */
    internal val handleDefaultInstructions = MutableLiveData<Unit>()
    internal val avalancheZoneInstructions = MutableLiveData<AvalancheZoneInstructions>()

    /**
     * Call this on the main thread, because the size check and the cached-zone branch set LiveData
     * values synchronously.
     */
    internal fun handleUrl(components: List<String>, clearToRoot: Boolean) {

        // Logging
        LogManager.logDebug("Launching `Avalanche` Deep Link")

        // Only a single slug component is supported
        if (components.size != 1) {
            handleDefaultInstructions.value = Unit
            return
        }
        components.getOrNull(0)?.let { slug ->
            avalancheRepository.viewModelWithSlug(slug)?.let { reg ->
                launchAvalancheDetail(reg, clearToRoot)
            } ?: viewModelScope.launch(Dispatchers.IO) {

                // Not cached locally: fetch it, then route on the main thread
                val result = avalancheClient.fetchAvalancheZoneBySlug(slug)
                // Setting LiveData.value is only allowed on the main thread, so the fetched result
                // is routed here.
                withContext(Dispatchers.Main) {
                    when (result) {
                        is ApiResult.Success -> launchAvalancheDetail(result.value, clearToRoot)

                        is ApiResult.Error -> handleDefaultInstructions.value = Unit
                    }
                }
            }
        }
    }

    private fun launchAvalancheDetail(model: AvalancheZoneModel, clearToRoot: Boolean) {

        // Create Instructions
        val id = model.id
        val segment = MainSegment.Map
        // A cleared stack uses Alpha and otherwise LeftRight; for example, clearToRoot false
        // yields LeftRight.
        val animationOption = if (clearToRoot) AnimationOption.Alpha else AnimationOption.LeftRight
        val instructions = NavInstructions(clearToRoot, animationOption, segment)

        // Mutate LiveData element
        avalancheZoneInstructions.value = AvalancheZoneInstructions(id, instructions)
    }
}
