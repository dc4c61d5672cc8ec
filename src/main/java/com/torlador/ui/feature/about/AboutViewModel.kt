/*
 * Supplies a fixed description text and four strings read from remote config. Each fetch function
 * passes its own RemoteKeyConfig key to RemoteConfigManager.fetchStringValue on every call and
 * returns the result as is. Nothing is cached in this view model.
 */
package com.torlador.ui.feature.about

import androidx.lifecycle.ViewModel
import com.torlador.ui.remoteconfig.RemoteConfigManager
import com.torlador.ui.remoteconfig.RemoteKeyConfig

class AboutViewModel : ViewModel() {
    /**
     * A single literal built by concatenation, with paragraphs separated by the \n\n pairs inside
     * it. It is the same for every instance.
     */
    internal val aboutText =
        "Plan your next adventure with expert-level weather data that’s easy to use.\n\n" +
                "View our color-coded hourly data so that you can quickly find your best weather window. " +
                "Use recent weather conditions to estimate if the trail is muddy, a little wet, or dry with our estimated trail conditions. " +
                "And see if there is precipitation and wildfire smoke heading toward your favorite mountain, or if there is snow cover nearby. " +
                "You can also take a peek into the future with our high-resolution forecast animations for precipitation, wildfire smoke, and temperatures.\n\n" +
                "To help mitigate the threat of climate change, we have committed 1% of our All-Access subscription sales to the direct removal of " +
                "carbon dioxide from the atmosphere and its sequestration in secure, long-term storage."

    /**
     * The four fetchers differ only in the key they pass. Whatever fetchStringValue returns,
     * including for a key that has no value, reaches the caller unchanged.
     */
    internal fun fetchTeam(): String {
        return RemoteConfigManager.fetchStringValue(RemoteKeyConfig.urlTeam)
    }

    internal fun fetchSupport(): String {
        return RemoteConfigManager.fetchStringValue(RemoteKeyConfig.urlSupport)
    }

    internal fun fetchTermsOfUse(): String {
        return RemoteConfigManager.fetchStringValue(RemoteKeyConfig.urlTermsOfUse)
    }

    internal fun fetchPrivacyPolicy(): String {
        return RemoteConfigManager.fetchStringValue(RemoteKeyConfig.urlPrivacyPolicy)
    }
}
