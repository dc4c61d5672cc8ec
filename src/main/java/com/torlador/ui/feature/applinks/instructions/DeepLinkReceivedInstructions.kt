/*
 * Holds a received deep link's payload, link mode, trial flag, optional main segment and
 * clear-to-root flag.
 */
package com.torlador.ui.feature.applinks.instructions

import com.torlador.ui.feature.authentication.deeplink.DeepLinkReceivedMode
import com.torlador.ui.feature.main.MainSegment

data class DeepLinkReceivedInstructions(
    val clearToRoot: Boolean,
    val payload: String,
    val trialRequested: Boolean,
    val linkMode: DeepLinkReceivedMode,
    val mainSegment: MainSegment?,
)
