/*
 * Saves and restores IntroPageActivity's currentStep in a Bundle under the key CurrentStep, after
 * the parent saver has handled BaseActivity's own fields.
 */
package com.torlador.ui.feature.intro

import android.os.Bundle

import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.torlador.ui.base.`BaseActivity$$StateSaver`

import java.util.HashMap

open class `IntroPageActivity$$StateSaver`<T : IntroPageActivity> : `BaseActivity$$StateSaver`<T>() {

    override fun save(activity: T, bundle: Bundle) {
        super.save(activity, bundle)
        HELPER.putSerializable(bundle, "CurrentStep", activity.currentStep)
    }

    override fun restore(activity: T, bundle: Bundle) {
        super.restore(activity, bundle)
        // Expects the value written by save; the cast is to a non-null IntroStep.
        activity.currentStep = HELPER.getSerializable(bundle, "CurrentStep") as IntroStep
    }

    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val HELPER = InjectionHelper(
            "com.torlador.ui.feature.intro.IntroPageActivity\$\$StateSaver",
            BUNDLERS
        )
    }
}
