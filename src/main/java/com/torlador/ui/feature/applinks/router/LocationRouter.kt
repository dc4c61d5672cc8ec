package com.torlador.ui.feature.applinks.router

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrano.android.core.log.LogManager
import com.torlador.model.domain.mountain.LocationRepository
import com.torlador.network.client.MountainClient
import com.torlador.network.model.ApiResult
import com.torlador.ui.feature.applinks.instructions.MountainDetailInstructions
import com.torlador.ui.feature.applinks.instructions.NavInstructions
import com.torlador.ui.feature.main.MainSegment
import com.torlador.ui.model.AnimationOption
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LocationRouter @Inject constructor(
    private val client: MountainClient,
    private val locationRepository: LocationRepository
): ViewModel() {

    internal val handleDefaultInstructions = MutableLiveData<Unit>()
    internal val mountainDetailInstructions = MutableLiveData<MountainDetailInstructions>()

    /**
     * The components come from the `Location` deep link path and are expected
     * to hold a single location slug.
     */
    internal fun handleUrl(components: List<String>, clearToRoot: Boolean) {
        LogManager.logDebug("Launching `Location` Deep Link")
        // An empty path or extra segments are not a valid slug, so the default navigation is used
        // instead.
        if (components.size != 1) {
            this.handleDefaultInstructions.value = Unit
            return
        }

        val shortName = components.getOrNull(0) ?: return // should never be null
        val mountainViewModel = locationRepository.viewModelWithShortName(shortName)

        /*
         * If the Mountain Repository already has the mountain loaded into it,
         * we will launch the router directly to the Mountain Detail view for the
         * given location. Otherwise, we will make a call to the API to grab the
         * Mountain's model, and launch the detail view from it.
         */
        if (mountainViewModel != null) {
            this.launchDetail(mountainViewModel.id, clearToRoot)
        }
        else {
            // The network fetch runs off the main thread. Because it is tied to viewModelScope,
            // clearing the ViewModel cancels it and neither LiveData fires.
            viewModelScope.launch(Dispatchers.IO) {
                val response = client.fetchMountainBySlug(shortName)

                // LiveData.value may only be set on the main thread, so the result is posted after
                // switching back from IO.
                withContext(Dispatchers.Main) {
                    when (response) {
                        is ApiResult.Success -> this@LocationRouter.launchDetail(response.value.id, clearToRoot)
                        is ApiResult.Error -> this@LocationRouter.handleDefaultInstructions.value = Unit
                    }
                }
            }
        }
    }

    private fun launchDetail(id: Long, clearToRoot: Boolean) {
        // Detail links always open under the Favorites tab.
        val tab = MainSegment.Favorites
        // Clearing to root fades in the detail, and pushing onto the existing stack slides it in.
        val option = if (clearToRoot) AnimationOption.Alpha else AnimationOption.LeftRight
        val instructions = NavInstructions(clearToRoot, option, tab)

        mountainDetailInstructions.value = MountainDetailInstructions(id, instructions)
    }

}
