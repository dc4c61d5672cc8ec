/*
 * Picks the first screen on launch by checking, in a fixed order, whether the version is retired,
 * whether this is a first launch with an empty database, whether the user is a pro member, and
 * whether Get Started has been shown to a free member. Each check that matches starts one screen
 * and returns, so later checks never run. Both Get Started paths also schedule the stored build
 * version to be updated.
 */
package com.torlador.ui.feature.splash

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import com.zalrano.android.core.log.LogManager
import com.torlador.model.manager.DatabaseManager
import com.torlador.model.provider.RepositoryProvider
import com.torlador.settings.Settings
import com.torlador.ui.extension.replaceActivity
import com.torlador.ui.feature.getstarted.ConversionActivity
import com.torlador.ui.feature.getstarted.GetStartedActivity
import com.torlador.ui.feature.main.MainActivity
import com.torlador.ui.feature.main.MainSegment
import com.torlador.ui.model.AnimationOption
import com.torlador.version.VersionManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : AppCompatActivity() {

    private val viewModel: SplashViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Retired version: send the user to the conversion screen and stop.
        if (VersionManager.isRetired) {
            ConversionActivity.start(this)
            // Finishes this activity and every activity below it in the same task, so Back cannot
            // return into the retired app.
            ActivityCompat.finishAffinity(this)
            return
        }

        // First launch with an empty database goes straight to Get Started.
        val firstLaunch = !VersionManager.hasLaunchedApp() && DatabaseManager.hasEmptyDatabase()
        // Checked before membership, so a new install with an empty database reaches Get Started
        // even when the user is a pro member.
        if (firstLaunch) {
            navigateToGetStarted()
            setAppVersion()
            LogManager.logDebug("navigateToStartUpScreen: User has not launched the app and has an 'empty' database")
            return
        }

        if (RepositoryProvider.user.isProMember) {
            navigateToMain()
            LogManager.logDebug("navigateToStartUpScreen: User is a pro member. Continuing on as usual.")
            return
        }

        val getStartedShown = Settings.getStartedShown
        val freeMember = RepositoryProvider.user.isFreeMember
        // Both must hold: a free member who has not seen Get Started, or a non-pro user who is not
        // a free member, falls to Get Started.
        if (getStartedShown && freeMember) {
            navigateToMain()
            LogManager.logDebug("navigateToStartUpScreen: User has seen get started and is a free member.")
        } else {
            navigateToGetStarted()
            setAppVersion()
            LogManager.logDebug("navigateToStartUpScreen: User has NOT seen get started and is a free member.")
        }
    }

    private fun setAppVersion() {
        // Update the stored build version after a short delay.
        lifecycleScope.launch {
            // The coroutine runs in lifecycleScope, so if the activity is destroyed within 250 ms
            // the update is cancelled.
            delay(250)
            VersionManager.updateCurrentBuildVersion()
        }
    }

    private fun navigateToGetStarted() {
        GetStartedActivity.start(this)
    }

    private fun navigateToMain() {
        val intent = MainActivity.intent(this, MainSegment.Favorites)
        // With CLEAR_TOP, an existing Main in the task has the activities above it cleared.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        replaceActivity(intent, AnimationOption.Alpha)
    }
}
