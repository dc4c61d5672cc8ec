/*
 * Shows the intro flow in one container, one fragment per IntroStep, and the fragments drive it
 * through IntroPageActivityListener to change step or leave. currentStep is updated only after a
 * fragment swap commits, and IntroPageActivity$$StateSaver saves and restores it.
 */
package com.torlador.ui.feature.intro

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.torlador.ui.R
import com.torlador.ui.base.BaseActivity
import com.torlador.ui.extension.finish
import com.torlador.ui.extension.showCreateAccount
import com.torlador.ui.extension.showLogin
import com.torlador.ui.model.AnimationOption

class IntroPageActivity : BaseActivity(R.layout.activity_intro_page), IntroPageActivityListener {

    /**
     * Set only once a step's transaction commits, so it names the page actually on screen.
     */
    var currentStep: IntroStep = IntroStep.Forecast
    override val screenIdentifier = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }

    private fun initialize() {
        selectFragment(currentStep)
    }

    private fun selectFragment(step: IntroStep) {
        // Reuses a fragment already attached under this step's tag, for example after recreation;
        // otherwise builds a new one.
        val fragment = supportFragmentManager.findFragmentByTag(step.tag()) ?: step.fragment()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setReorderingAllowed(true)
        transaction.replace(R.id.intro_page_fragment_container, fragment, step.tag())
        transaction.runOnCommit {
            currentStep = step
        }
        // Allowing state loss lets a step change run even after state was saved, though that swap
        // may then be lost.
        transaction.commitAllowingStateLoss()
    }

    override fun introTappedCreateAccount(source: String) {
        showCreateAccount(source, false)
        finish(AnimationOption.None)
    }

    override fun introTappedLogin(source: String) {
        showLogin(source, false)
        finish(AnimationOption.None)
    }

    /**
     * RESULT_OK tells the launching screen the intro was finished, not left for login or sign-up.
     */
    override fun introComplete() {
        setResult(Activity.RESULT_OK)
        finish(AnimationOption.UpDown)
    }

    override fun navigateToPageIndex(step: IntroStep) {
        selectFragment(step)
    }

    /**
     * Back is ignored, so the intro can only be left through the listener callbacks.
     */
    override fun onBackPressed() {
        // Do nothing
    }

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, IntroPageActivity::class.java)
        }
    }
}
