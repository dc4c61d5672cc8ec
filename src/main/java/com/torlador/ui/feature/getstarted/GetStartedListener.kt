/*
 * Callbacks a get-started screen raises on its host; most take the calling screen's id as source.
 */
package com.torlador.ui.feature.getstarted

interface GetStartedListener {
    fun getStartedTappedCloseLoggedIn()

    fun getStartedTappedLogin(source: String)

    fun getStartedTappedStartTrial(source: String)

    fun getStartedTappedStartTrialLoggedIn(source: String)

    fun getStartedTappedBuyNow(source: String)

    fun getStartedTappedBuyNowLoggedIn(source: String)

    fun getStartedTappedLearnMore()

    fun getStartedTappedFaq()
}
