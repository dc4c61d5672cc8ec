/*
 * Routes an incoming app link to a screen. handleIntent lowercases the URI's path segments, picks
 * a router view model by the first segment, and passes on the remaining segments plus a
 * clear-to-root flag read from the intent extras. Each router answers through LiveData that
 * initialize subscribes to in onCreate before any intent is handled. The matching observer then
 * either replaces the stack with MainActivity plus the target, or opens the target alone. Most
 * routes need a logged-in user and otherwise fall back to the get-started screen, while unknown or
 * missing paths go to handleDefault.
 */
package com.torlador.ui.feature.applinks

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.zalrano.android.core.log.LogManager
import com.torlador.model.provider.RepositoryProvider
import com.torlador.ui.extension.finish
import com.torlador.ui.extension.replaceActivities
import com.torlador.ui.extension.replaceActivity
import com.torlador.ui.extension.startActivity
import com.torlador.ui.feature.applinks.instructions.AvalancheZoneInstructions
import com.torlador.ui.feature.applinks.instructions.ContentDetailInstructions
import com.torlador.ui.feature.applinks.instructions.ContentIndexInstructions
import com.torlador.ui.feature.applinks.instructions.CreateAccountInstructions
import com.torlador.ui.feature.applinks.instructions.DailyReadDetailInstructions
import com.torlador.ui.feature.applinks.instructions.DailyReadIndexInstructions
import com.torlador.ui.feature.applinks.instructions.DeepLinkReceivedInstructions
import com.torlador.ui.feature.applinks.instructions.ForgotPasswordInstructions
import com.torlador.ui.feature.applinks.instructions.LoginInstructions
import com.torlador.ui.feature.applinks.instructions.MapIndexInstructions
import com.torlador.ui.feature.applinks.instructions.MountainDetailInstructions
import com.torlador.ui.feature.applinks.instructions.UpgradeInstructions
import com.torlador.ui.feature.applinks.router.AvalancheRouter
import com.torlador.ui.feature.applinks.router.ContentRouter
import com.torlador.ui.feature.applinks.router.DailyReadRouter
import com.torlador.ui.feature.applinks.router.ExploreRouter
import com.torlador.ui.feature.applinks.router.LocationRouter
import com.torlador.ui.feature.applinks.router.MapRouter
import com.torlador.ui.feature.applinks.router.UserRouter
import com.torlador.ui.feature.article.ArticleDetailActivity
import com.torlador.ui.feature.article.ArticleIndexActivity
import com.torlador.ui.feature.authentication.CreateAccountEnterEmailActivity
import com.torlador.ui.feature.authentication.ForgotPasswordCreatePasswordActivity
import com.torlador.ui.feature.authentication.LoginEnterEmailActivity
import com.torlador.ui.feature.authentication.deeplink.DeepLinkReceivedActivity
import com.torlador.ui.feature.avalanche.AvalancheZoneActivity
import com.torlador.ui.feature.dailyread.DailyReadDetailActivity
import com.torlador.ui.feature.getstarted.GetStartedActivity
import com.torlador.ui.feature.location.MountainDetailActivity
import com.torlador.ui.feature.main.MainActivity
import com.torlador.ui.feature.main.MainSegment
import com.torlador.ui.feature.subscription.AllAccessActivity
import com.torlador.ui.feature.subscription.ManageGroupActivity
import com.torlador.ui.feature.subscription.SubscriptionActivity
import com.torlador.ui.model.AnimationOption
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * The Hilt-generated base class makes this activity an injection target. It backs the by
 * viewModels router delegates declared below.
 */
@AndroidEntryPoint
internal class BaseAppLinkActivity : Hilt_BaseAppLinkActivity() {

    /**
     * Seven router view models, each scoped to this activity by the viewModels delegate and
     * created lazily on first access; initialize touches all of them.
     */
    private val avalancheRouterViewModel by viewModels<AvalancheRouter>()
    private val dailyReadRouterViewModel by viewModels<DailyReadRouter>()
    private val exploreRouterViewModel by viewModels<ExploreRouter>()
    private val locationRouterViewModel by viewModels<LocationRouter>()
    private val mapRouterViewModel by viewModels<MapRouter>()
    private val contentRouterViewModel by viewModels<ContentRouter>()
    private val userRouterViewModel by viewModels<UserRouter>()

    /**
     * Opens article detail for result.id. Because of the == true check, a clearToRoot of null or
     * false counts as not set. Only an explicit true builds the three-intent array ordered main,
     * article index, detail; otherwise the detail screen is launched alone.
     */
    private val newsDetailObserver = Observer<ContentDetailInstructions> { result ->
        if (result.instructions.clearToRoot == true) {
            launchAndReplace(
                intent = arrayOf(mainIntent(result.instructions.mainSegment), ArticleIndexActivity.intent(this), ArticleDetailActivity.intent(this, result.id)),
                animationOption = result.instructions.animationOption
            )
        } else {
            launchSingle(
                intent = ArticleDetailActivity.intent(this, result.id),
                animationOption = result.instructions.animationOption
            )
        }
    }
    /**
     * Same split as the detail observer but ending at the article index, so the clear-to-root
     * array holds two intents.
     */
    private val newsIndexObserver = Observer<ContentIndexInstructions> { result ->
        if (result.instructions.clearToRoot == true) {
            launchAndReplace(
                intent = arrayOf(mainIntent(result.instructions.mainSegment), ArticleIndexActivity.intent(this)),
                animationOption = result.instructions.animationOption
            )
        } else {
            launchSingle(
                intent = ArticleIndexActivity.intent(this),
                animationOption = result.instructions.animationOption
            )
        }
    }

    /**
     * Avalanche zone for result.id; the null and false arguments are fixed here for every link, in
     * both branches.
     */
    private val avalancheZoneObserver = Observer<AvalancheZoneInstructions> { result ->
        if (result.instructions.clearToRoot == true) {
            launchAndReplace(
                intent = arrayOf(mainIntent(result.instructions.mainSegment), AvalancheZoneActivity.intent(this, result.id, null, false)),
                animationOption = result.instructions.animationOption
            )
        } else {
            launchSingle(
                intent = AvalancheZoneActivity.intent(this, result.id, null, false),
                animationOption = result.instructions.animationOption
            )
        }
    }

    /**
     * A missing postId is passed on as -1, so DailyReadDetailActivity receives a non-null value in
     * either branch.
     */
    private val dailyReadDetailObserver = Observer<DailyReadDetailInstructions> { result ->
        if (result.instructions.clearToRoot == true) {
            launchAndReplace(
                intent = arrayOf(mainIntent(result.instructions.mainSegment), DailyReadDetailActivity.intent(this, result.id, result.postId ?: -1)),
                animationOption = result.instructions.animationOption
            )
        } else {
            launchSingle(
                intent = DailyReadDetailActivity.intent(this, result.id, result.postId ?: -1),
                animationOption = result.instructions.animationOption
            )
        }
    }
    /**
     * Both branches replace the stack with MainActivity on the segment the router chose; no
     * separate daily-read index screen is opened.
     */
    private val dailyReadIndexObserver = Observer<DailyReadIndexInstructions> { result ->
        if (result.instructions.clearToRoot == true) {
            launchAndReplace(
                intent = mainIntent(result.instructions.mainSegment),
                animationOption = result.instructions.animationOption
            )
        } else {
            launchAndReplace(
                intent = mainIntent(result.instructions.mainSegment),
                animationOption = result.instructions.animationOption
            )
        }
    }

    /**
     * Mountain detail for result.id, with 0 passed as the third argument in both branches.
     */
    private val mountainDetailObserver = Observer<MountainDetailInstructions> { result ->
        if (result.instructions.clearToRoot == true) {
            launchAndReplace(
                intent = arrayOf(mainIntent(result.instructions.mainSegment), MountainDetailActivity.intent(this, result.id, 0)),
                animationOption = result.instructions.animationOption
            )
        } else {
            launchSingle(
                intent = MountainDetailActivity.intent(this, result.id, 0),
                animationOption = result.instructions.animationOption
            )
        }
    }

    /**
     * Like the daily-read index, map links resolve to a MainActivity segment only, whatever
     * clearToRoot holds.
     */
    private val mapIndexObserver = Observer<MapIndexInstructions> { result ->
        if (result.instructions.clearToRoot == true) {
            launchAndReplace(
                intent = mainIntent(result.instructions.mainSegment),
                animationOption = result.instructions.animationOption
            )
        } else {
            launchAndReplace(
                intent = mainIntent(result.instructions.mainSegment),
                animationOption = result.instructions.animationOption
            )
        }
    }


    /**
     * Shared by four routers (user, explore, avalanche, location), so each of them falls back to
     * the same default handling.
     */
    private val handleDefaultObserver = Observer<Unit> {
        handleDefault()
    }
    private val handleGetStartedObserver = Observer<Unit> {
        handleGetStarted()
    }
    /**
     * Settings links carry no instructions, so they always replace the stack with MainActivity on
     * the Settings segment.
     */
    private val handleSettingsObserver = Observer<Unit> {
        launchAndReplace(mainIntent(MainSegment.Settings))
    }
    /**
     * Login and create-account links replace the stack with the auth screen alone, without
     * MainActivity beneath it; the source from the instructions is passed to that screen.
     */
    private val handleLoginObserver = Observer<LoginInstructions> { result ->
        launchAndReplace(LoginEnterEmailActivity.intent(this, result.source))
    }
    private val handleCreateAccountObserver = Observer<CreateAccountInstructions> { result ->
        launchAndReplace(CreateAccountEnterEmailActivity.intent(this, result.source, result.trialRequested))
    }
    /**
     * Here clearToRoot sits directly on the instructions rather than nested in them. Only true
     * stacks AllAccessActivity above Settings; null or false opens it alone. Both branches pass
     * the same source string.
     */
    private val handleUpgradeObserver = Observer<UpgradeInstructions> { result ->
        if (result.clearToRoot == true) {
            launchAndReplace(arrayOf(
                mainIntent(MainSegment.Settings),
                AllAccessActivity.intent(this, "universal_link")
            ))
        } else {
            launchSingle(
                intent = AllAccessActivity.intent(this, "universal_link")
            )
        }
    }
    /**
     * Manage-group and subscription links always put MainActivity on Settings beneath the target,
     * with the default Alpha animation.
     */
    private val handleManageGroupObserver = Observer<Unit> {
        launchAndReplace(arrayOf(
            mainIntent(MainSegment.Settings),
            ManageGroupActivity.intent(this)
        ))
    }
    private val handleSubscriptionObserver = Observer<Unit> {
        launchAndReplace(
            arrayOf(mainIntent(MainSegment.Settings), SubscriptionActivity.intent(this))
        )
    }
    private val handleForgotPasswordObserver = Observer<ForgotPasswordInstructions> { result ->
        launchAndReplace(
            intent = ForgotPasswordCreatePasswordActivity.intent(this, result.payload).apply {
                // These are the same flags mainIntent uses. The activity starts in a new task if
                // needed, and activities above an existing instance of it are cleared.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        )
    }
    private val handleDeepLinkReceivedObserver = Observer<DeepLinkReceivedInstructions> { result ->
        val intent = DeepLinkReceivedActivity.intent(this, result.payload, result.trialRequested, result.linkMode)
        // This route decides by mainSegment instead of a clearToRoot flag. A segment puts
        // MainActivity beneath the deep-link screen, while no segment launches that screen alone.
        if (result.mainSegment != null) {
            launchAndReplace(arrayOf(
                mainIntent(result.mainSegment),
                intent
            ))
        } else {
            launchSingle(
                intent = intent
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers must be registered before the intent is routed. Routing only makes the routers
        // publish instructions, and the observers are what actually navigate.
        initialize()

        // A null intent falls back to the default route.
        intent?.let { handleIntent(it) } ?: handleDefault()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Observers registered in onCreate stay in place, so a new link only needs routing; the
        // intent passed in here is the one handled.
        intent?.let { handleIntent(it) } ?: handleDefault()
    }

    // MARK: - Private Helper Methods
    private fun initialize() {
        // Each observer is bound to this activity's lifecycle, so instructions are acted on only
        // while it is started and the subscriptions end when it is destroyed.
        userRouterViewModel.handleSettingsInstructions.observe(this, handleSettingsObserver)
        userRouterViewModel.handleLoginInstructions.observe(this, handleLoginObserver)
        userRouterViewModel.handleCreateAccountInstructions.observe(this, handleCreateAccountObserver)
        userRouterViewModel.handleDeepLinkInstructions.observe(this, handleDeepLinkReceivedObserver)
        userRouterViewModel.handleUpgradeInstructions.observe(this, handleUpgradeObserver)
        userRouterViewModel.handleSubscriptionInstructions.observe(this, handleSubscriptionObserver)
        userRouterViewModel.handleManageGroupInstructions.observe(this, handleManageGroupObserver)
        userRouterViewModel.handleForgotPasswordGroupInstructions.observe(this, handleForgotPasswordObserver)
        userRouterViewModel.handleDefaultInstructions.observe(this, handleDefaultObserver)
        userRouterViewModel.handleGetStartedInstructions.observe(this, handleGetStartedObserver)

        contentRouterViewModel.contentIndexInstructions.observe(this, newsIndexObserver)
        contentRouterViewModel.contentDetailInstructions.observe(this, newsDetailObserver)

        // Only the explore router's default instructions are observed, so explore links navigate
        // here only when that router publishes them.
        exploreRouterViewModel.handleDefaultInstructions.observe(this, handleDefaultObserver)

        dailyReadRouterViewModel.dailyReadIndexInstructions.observe(this, dailyReadIndexObserver)
        dailyReadRouterViewModel.dailyReadDetailInstructions.observe(this, dailyReadDetailObserver)

        avalancheRouterViewModel.avalancheZoneInstructions.observe(this, avalancheZoneObserver)
        avalancheRouterViewModel.handleDefaultInstructions.observe(this, handleDefaultObserver)

        locationRouterViewModel.mountainDetailInstructions.observe(this, mountainDetailObserver)
        locationRouterViewModel.handleDefaultInstructions.observe(this, handleDefaultObserver)

        mapRouterViewModel.mapIndexInstructions.observe(this, mapIndexObserver)
    }

    private fun handleIntent(intent: Intent) {
        LogManager.logDebug("Deep Link Provided")
        // Without a URI there are no path segments to route, so the default screen is chosen.
        if (intent.data == null) { // 1. Fallback and Look for Default or Error
            LogManager.logDebug("Deep Link: NO Uri Provided")

            handleDefault()
            return
        }

        // Logs the URI through a logDebug extension before it is parsed.
        intent.data?.logDebug()

        // If the extra is absent, or the intent has no extras at all, the flag defaults to true,
        // so such intents are treated as clear-to-root.
        val clearToRoot = intent.extras?.getBoolean(PARAM_CLEAR_TO_ROOT, true) ?: true
        // Segments are lowercased with Locale.ROOT so matching does not depend on the device
        // language. Example: a path /News/123 gives firstComponent news and components [123],
        // which go to the content router along with clearToRoot.
        val firstComponent = intent.data?.pathSegments?.firstOrNull()?.lowercase(Locale.ROOT)
        val components = intent.data?.pathSegments?.drop(1)?.map { item -> item.lowercase(Locale.ROOT) } ?: emptyList() // Exclude First Item

        // Several spellings, singular and plural, map to the same handler. Any other first
        // segment, including none at all, goes to handleDefault.
        @Suppress("IMPLICIT_CAST_TO_ANY")
        when (firstComponent) {
            "user" -> handleUserUrl(components, uri = intent.data!!, clearToRoot)
            "news", "learn" -> handleContentUrl(components, clearToRoot)

            "explore" -> handleExploreUrl(components, clearToRoot)

            "avalanche", "avalanches" -> handleAvalancheUrl(components, clearToRoot)

            "dailysummit", "dailysummits", "dailysnow", "dailysnows" -> handleDailyReadUrl(components, clearToRoot)

            "location", "point", "points", "locations" -> handleLocationUrl(components, clearToRoot)

            "map", "maps" -> handleMapUrl(components, clearToRoot)

            else -> handleDefault()
        }
    }

    /**
     * User links are not gated on login and are the only ones given the full URI, so this router
     * receives more than the path segments.
     */
    private fun handleUserUrl(components: List<String>, uri: Uri, clearToRoot: Boolean) {
        userRouterViewModel.handleUrl(components, uri, clearToRoot)
    }

    private fun handleContentUrl(components: List<String>, clearToRoot: Boolean) {
        // A logged-out user is sent to get started and the content router is never asked. Each of
        // the five URL handlers below repeats this check.
        if (RepositoryProvider.user.isLoggedIn.not()) return handleGetStarted()
        contentRouterViewModel.handleUrl(components, clearToRoot)
    }


    private fun handleExploreUrl(components: List<String>, clearToRoot: Boolean) {
        if (RepositoryProvider.user.isLoggedIn.not()) return handleGetStarted()

        exploreRouterViewModel.handleUrl(components, clearToRoot)
    }

    private fun handleAvalancheUrl(components: List<String>, clearToRoot: Boolean) {
        if (RepositoryProvider.user.isLoggedIn.not()) return handleGetStarted()

        avalancheRouterViewModel.handleUrl(components, clearToRoot)
    }

    private fun handleDailyReadUrl(components: List<String>, clearToRoot: Boolean) {
        if (RepositoryProvider.user.isLoggedIn.not()) return handleGetStarted()

        dailyReadRouterViewModel.handleUrl(components, clearToRoot)
    }

    private fun handleLocationUrl(components: List<String>, clearToRoot: Boolean) {
        if (RepositoryProvider.user.isLoggedIn.not()) return handleGetStarted()

        locationRouterViewModel.handleUrl(components, clearToRoot)
    }

    private fun handleMapUrl(components: List<String>, clearToRoot: Boolean) {
        if (RepositoryProvider.user.isLoggedIn.not()) return handleGetStarted()

        mapRouterViewModel.handleUrl(components, clearToRoot)
    }

    /**
     * logged in -> favorites
     * logged out -> get started
     */
    private fun handleDefault() {
        LogManager.logDebug("Launching `Default` Deep Link")

        // Login state is read at call time from RepositoryProvider.user, so the same default link
        // lands on Favorites or get started depending on the current session.
        if (RepositoryProvider.user.isLoggedIn) {
            launchAndReplace(mainIntent(MainSegment.Favorites))
        } else {
            handleGetStarted()
        }
    }

    /**
     * Starts the get-started screen through its own start helper, without the animation options
     * the launch helpers take.
     */
    private fun handleGetStarted() {
        GetStartedActivity.start(this)
    }

    /**
     * Two overloads share this name: a single Intent goes to replaceActivity and an array goes to
     * replaceActivities. Both default to the Alpha animation.
     */
    private fun launchAndReplace(intent: Intent, animationOption: AnimationOption = AnimationOption.Alpha) =
        replaceActivity(intent, animationOption)

    private fun launchAndReplace(intent: Array<Intent>, animationOption: AnimationOption = AnimationOption.Alpha) =
        replaceActivities(intent, animationOption)

    /**
     * Starts the target and then calls the finish extension with the same animation; unlike
     * launchAndReplace, nothing is placed beneath the target.
     */
    private fun launchSingle(intent: Intent, animationOption: AnimationOption = AnimationOption.Alpha) {
        startActivity(intent, animationOption)
        finish(animationOption)
    }

    /**
     * Every stack rooted at MainActivity is built here, so the new-task and clear-top flags always
     * land on the root intent of each rebuilt stack.
     */
    private fun mainIntent(initialSegment: MainSegment) =
        MainActivity.intent(this, initialSegment).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

    // Start Activity with Uri
    companion object {
        /**
         * This key is shared by intent, which writes the flag, and handleIntent, which reads it
         * back with a default of true.
         */
        private const val PARAM_CLEAR_TO_ROOT = "PARAM_CLEAR_TO_ROOT"

        /**
         * Builds an explicit intent to this activity with the URI as data, which handleIntent
         * later splits into path segments.
         */
        internal fun intent(context: Context, uri: Uri, clearToRoot: Boolean) =
            Intent(context, BaseAppLinkActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        PARAM_CLEAR_TO_ROOT to clearToRoot
                    )
                )

                data = uri
            }

        /**
         * The animation option is handed to the startActivity extension and applies to the
         * transition into this activity.
         */
        @Suppress("SameParameterValue")
        internal fun start(activity: Activity, uri: Uri, clearToRoot: Boolean, animationOption: AnimationOption) =
            activity.startActivity(intent(activity, uri, clearToRoot), animationOption)
    }
}
