/*
 * Decides on launch whether to show one of three get-started fragments or skip straight to the
 * main screen, based on launch history, an empty database, membership and whether get started was
 * shown before. onCreate runs selectFragment, tells the view model the screen was shown, then
 * watches the two trial states. Fragment taps arrive through the GetStartedListener overrides,
 * which open account, login, upgrade or web pages. Starting a trial while logged in is a chain: a
 * fetched code is submitted, and a successful submit opens the main and benefits screens. A
 * progress dialog covers both steps.
 */
package com.torlador.ui.feature.getstarted

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import com.torlador.model.provider.RepositoryProvider
import com.torlador.model.manager.DatabaseManager
import com.torlador.model_poko.response.account.SubmitPromoCodeResult
import com.torlador.settings.Settings
import com.torlador.ui.R
import com.torlador.ui.extension.handleApiError
import com.torlador.ui.extension.launchUrl
import com.torlador.ui.extension.replaceActivity
import com.torlador.ui.extension.showCreateAccount
import com.torlador.ui.extension.showLogin
import com.torlador.ui.extension.showToast
import com.torlador.ui.extension.startActivities
import com.torlador.ui.feature.main.MainActivity
import com.torlador.ui.feature.main.MainSegment
import com.torlador.ui.feature.subscription.AllAccessActivity
import com.torlador.ui.feature.subscription.AllAccessBenefitsActivity
import com.torlador.ui.model.AnimationOption
import com.torlador.ui.remoteconfig.RemoteConfigManager
import com.torlador.ui.remoteconfig.RemoteKeyConfig
import com.torlador.ui.state.ApiState
import com.torlador.ui.viewModel.TrialViewModel
import com.torlador.version.VersionManager
import com.zalrano.android.core.log.LogManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GetStartedActivity : Hilt_GetStartedActivity(R.layout.activity_get_started),
    GetStartedListener {

    /**
     * Both view models are scoped to this activity, so their states survive configuration changes
     * while the activity lives.
     */
    private val getStartedViewModel by viewModels<GetStartedViewModel>()
    private val trialViewModel by viewModels<TrialViewModel>()

    companion object {

        // With NEW_TASK plus CLEAR_TOP, an instance of this activity already in the task has
        // everything above it cleared, instead of a second copy being stacked.
        internal fun intent(context: Context): Intent {
            val intent = Intent(context, GetStartedActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }

        internal fun start(activity: Activity) {
            // Replaces the calling activity with this one via replaceActivity, using the alpha
            // animation.
            activity.replaceActivity(intent(activity), AnimationOption.Alpha)
        }
    }

    /**
     * Lifecycle
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initialize must follow super.onCreate, because it commits fragment transactions on
        // supportFragmentManager.
        initialize()
    }

    private fun initialize() {
        // Selection runs before setGetStartedShown and before the observers are registered, so it
        // reads Settings.getStartedShown as it stood at launch; selectFragment also sets that flag
        // itself.
        selectFragment()

        getStartedViewModel.setGetStartedShown()

        trialViewModel.fetchTrialCodeState.observe(this, fetchTrialCodeObserver)
        trialViewModel.submitTrialCodeState.observe(this, submitTrialCodeObserver)
    }

    /**
     * State
     */

    private val fetchTrialCodeObserver = Observer<ApiState<String>> { response ->
        when (response) {
            is ApiState.Dispatch -> {
                // The dialog stays open through Success, because a submit follows; it is closed by
                // the submit's Complete state, by an error, or by an empty code.
                showProgress(
                    title = "Starting Free Trial",
                    content = "Please wait..."
                )
            }
            is ApiState.Success -> {
                onFetchTrialResult(response.state.value)
            }
            is ApiState.Error -> {
                // Only the fetch failure closes the dialog here, since no submit will run after
                // it.
                dismissProgress()
                handleApiError(
                    error = response.error
                )
            }
            is ApiState.Complete -> {
            }
        }
    }

    /**
     * Unlike the fetch observer, an Error here does not close the dialog itself; the dialog is
     * closed only in the Complete branch.
     */
    private val submitTrialCodeObserver = Observer<ApiState<SubmitPromoCodeResult>> { response ->
        when (response) {
            is ApiState.Dispatch -> {
            }
            is ApiState.Success -> {
                onStartTrialSuccess(response.state.value)
            }
            is ApiState.Error -> {
                handleApiError(
                    error = response.error
                )
            }
            is ApiState.Complete -> {
                dismissProgress()
            }
        }
    }

    /**
     * Selection
     */

    private fun selectIntro() {
        // commit(true) allows the commit even after state is saved. Looking the fragment up by tag
        // reuses an instance the manager already holds, for example after recreation, and creates
        // one only when none is found.
        supportFragmentManager.commit(true) {
            setReorderingAllowed(true)
            replace(
                R.id.get_started_fragment_container,
                supportFragmentManager.findFragmentByTag("GetStartedIntroFragment")
                    ?: run {
                        GetStartedIntroFragment.newInstance()
                    },
                "GetStartedIntroFragment"
            )
        }
    }

    private fun selectNotLoggedIn() {
        // Same pattern as selectIntro, with its own tag, so each screen keeps one instance.
        supportFragmentManager.commit(true) {
            setReorderingAllowed(true)
            replace(
                R.id.get_started_fragment_container,
                supportFragmentManager.findFragmentByTag("GetStartedNotLoggedInFragment")
                    ?: run {
                        GetStartedNotLoggedInFragment.newInstance()
                    },
                "GetStartedNotLoggedInFragment"
            )
        }
    }

    private fun selectLoggedIn() {
        // Same pattern again, for the logged-in screen.
        supportFragmentManager.commit(true) {
            setReorderingAllowed(true)
            replace(
                R.id.get_started_fragment_container,
                supportFragmentManager.findFragmentByTag("GetStartedLoggedInFragment")
                    ?: run {
                        GetStartedLoggedInFragment.newInstance()
                    },
                "GetStartedLoggedInFragment"
            )
        }
    }

    private fun navigateToMain() {
        // Always lands on the Favorites segment, clearing any existing main instance's activities
        // above it.
        val intent = MainActivity.intent(this, MainSegment.Favorites)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        replaceActivity(intent, AnimationOption.Alpha)
    }

    /**
     * Selection logic
     */

    private fun selectFragment() {
        // Intro
        if (!VersionManager.hasLaunchedApp() && DatabaseManager.hasEmptyDatabase()) {
            // The first launch with an empty database always shows the intro. The return skips
            // every membership check below.
            selectIntro()
            Settings.getStartedShown = true
            LogManager.logDebug("GetStarted.selectController: User has not launched the app and has an 'empty' database.")
            return
        }
        // Pro
        if (RepositoryProvider.user.isProMember) {
            // Pro members never see get started, and the flag is still set so later launches
            // agree.
            navigateToMain()
            Settings.getStartedShown = true
            LogManager.logDebug("GetStarted.selectController: User is a pro member. Continuing on as usual.")
            return
        }
        // Free
        if (RepositoryProvider.user.isFreeMember) {
            // There is no return in this branch, so control continues to the logged-in check
            // below. A free member who has not seen the screen gets the logged-in fragment, then
            // skips the no-account branch, then the flag is set to true.
            if (Settings.getStartedShown) {
                navigateToMain()
                LogManager.logDebug("GetStarted.selectController: User is a free member and has seen get started.")
            } else {
                selectLoggedIn()
                LogManager.logDebug("GetStarted.selectController: User is a free member and has NOT seen get started.")
            }
        }
        // No Account
        if (!RepositoryProvider.user.isLoggedIn) {
            // A user with no account who has already seen the not-logged-in screen falls back to
            // the intro on later launches. On the first such launch the not-logged-in screen is
            // shown instead.
            if (Settings.getStartedShown) {
                selectIntro()
                LogManager.logDebug("GetStarted.selectController: User is a no account member and has seen get started.")
            } else {
                selectNotLoggedIn()
                LogManager.logDebug("GetStarted.selectController: User is a no account member and has NOT seen get started.")
            }
        }
        // Mark get started as shown
        Settings.getStartedShown = true
    }

    /**
     * Actions
     */

    private fun onFetchTrialResult(code: String) {
        // An empty code is treated as failure. The dialog must be closed here because no submit
        // runs to reach Complete.
        if (code.isEmpty()) {
            dismissProgress()
            showToast("Unable to start free trial. Please contact support.")
        } else {
            // Submit trial code
            trialViewModel.submitTrialCode(
                promoCode = code
            )
        }
    }

    private fun onStartTrialSuccess(result: SubmitPromoCodeResult) {
        val mainIntent = MainActivity.intent(this, MainSegment.Favorites)
        mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Main is listed first and the benefits screen last, so both open together from one call.
        val intentList = arrayOf(
            mainIntent,
            AllAccessBenefitsActivity.intent(this)
        )
        startActivities(intentList, AnimationOption.LeftRight)
    }

    /**
     * Get Started Listener
     */

    override val screenId: String = ""

    override fun getStartedTappedBuyNow(source: String) {
        // A user without an account must create one before buying. The same helper serves the
        // trial tap, which passes true instead.
        showCreateAccount(source, false)
    }

    override fun getStartedTappedBuyNowLoggedIn(source: String) {
        // A logged-in user goes straight to the upgrade screen, whose result is handled by
        // upgradeResult.
        upgradeResult.launch(
            AllAccessActivity.intent(this, source),
            AnimationOption.UpDown.compatAnimation(this)
        )
    }

    /**
     * Registered as a property initializer, so registration happens before the activity is
     * started, as the result API requires.
     */
    private val upgradeResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                // Only a successful upgrade leaves get started. Cancelling keeps the user on the
                // current fragment.
                Activity.RESULT_OK -> {
                    // Navigate to main
                    val intent = MainActivity.intent(this, MainSegment.Favorites)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    replaceActivity(intent, AnimationOption.Alpha)
                }
                else -> {
                    // No operation
                }
            }
        }

    override fun getStartedTappedStartTrialLoggedIn(source: String) {
        // Starts the fetch-then-submit chain watched by the two observers. The source argument is
        // not used.
        trialViewModel.fetchTrialCode()
    }

    override fun getStartedTappedStartTrial(source: String) {
        showCreateAccount(source, true)
    }

    override fun getStartedTappedLogin(source: String) {
        showLogin(source)
    }

    override fun getStartedTappedFaq() {
        // Both link taps read their target from remote config at tap time, so the URLs can change
        // without a release.
        launchUrl(RemoteConfigManager.fetchStringValue(RemoteKeyConfig.urlAccountFaq), true)
    }

    override fun getStartedTappedLearnMore() {
        launchUrl(RemoteConfigManager.fetchStringValue(RemoteKeyConfig.urlSiteLearnMore), true)
    }

    override fun getStartedTappedCloseLoggedIn() {
        // Closing behaves like navigateToMain: it replaces this activity with main on Favorites.
        val intent = MainActivity.intent(this, MainSegment.Favorites)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        replaceActivity(intent, AnimationOption.Alpha)
    }
}
