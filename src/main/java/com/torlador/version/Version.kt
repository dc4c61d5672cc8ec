/*
 * Holds the header, ordered content entries and footer that VersionManager.currentVersion puts
 * together.
 */
package com.torlador.version

data class Version(val header: String, val content: List<Content>, val footer: String)
