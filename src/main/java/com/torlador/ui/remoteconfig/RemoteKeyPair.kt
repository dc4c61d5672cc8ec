/*
 * Pairs a Remote Config key with its typed default; T selects the matching fetch helper.
 */
package com.torlador.ui.remoteconfig

data class RemoteKeyPair<T>(
    val key: String,
    val defaultValue: T
)
