/*
 * Callbacks intro fragments use to change step or leave.
 */
package com.torlador.ui.feature.intro

interface IntroPageActivityListener {

    fun introTappedCreateAccount(source: String)

    fun introTappedLogin(source: String)

    fun introComplete()

    fun navigateToPageIndex(step: IntroStep)
}
