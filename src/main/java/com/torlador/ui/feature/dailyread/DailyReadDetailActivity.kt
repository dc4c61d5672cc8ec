package com.torlador.ui.feature.dailyread

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.torlador.model.domain.dailyread.DailyReadModel
import com.torlador.model.provider.RepositoryProvider
import com.torlador.model_poko.response.account.SubmitPromoCodeResult
import com.torlador.network.config.NetworkConfig
import com.torlador.network.model.ApiResult
import com.torlador.ui.R
import com.torlador.ui.extension.handleApiError
import com.torlador.ui.extension.logScreen
import com.torlador.ui.extension.shareUrl
import com.torlador.ui.extension.showAlert
import com.torlador.ui.extension.showToast
import com.torlador.ui.extension.showUpgrade
import com.torlador.ui.extension.startActivity
import com.torlador.ui.feature.applinks.BaseAppLinkActivity
import com.torlador.ui.feature.applinks.UrlRouter
import com.torlador.ui.feature.applinks.lowerCasePathSegment
import com.torlador.ui.feature.subscription.AllAccessBenefitsActivity
import com.torlador.ui.feature.web.BaseWebActivity
import com.torlador.ui.model.AnimationOption
import com.torlador.ui.state.ApiState
import com.torlador.ui.viewModel.TrialViewModel
import com.torlador.web.TorlaDorWebViewClient
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class DailyReadDetailActivity : Hilt_DailyReadDetailActivity(), TorlaDorWebViewClient.TorlaDorWebViewClientListener {

    /**
     * Used both for screen logging and as the source passed to the upgrade screen.
     */
    override var screenId: String = "Daily_Summit_Page_View"
    override var buttonType = BaseWebActivity.ButtonType.Back

    internal val viewModel: DailyReadDetailViewModel by viewModels()

    private val trialViewModel: TrialViewModel by viewModels()

    /**
     * Starts the trial flow. The progress dialog opened on Dispatch stays up through the submit
     * call. It is closed on a fetch error, on an empty code, or when the submit completes.
     */
    private val fetchTrialCodeObserver = Observer<ApiState<String>> {
        when (it) {
            is ApiState.Dispatch -> {
                showProgress("Starting Free Trial", "Please wait...")
            }
            is ApiState.Success -> {
                onFetchTrialResult(it.state.value)
            }
            is ApiState.Error -> {
                dismissProgress()
                handleApiError(it.error)
            }
            else -> {
                // Do nothing
            }
        }
    }

    private val submitTrialCodeObserver = Observer<ApiState<SubmitPromoCodeResult>> {
        when (it) {
            is ApiState.Success -> {
                onStartTrialSuccess(it.state.value)
            }
            is ApiState.Error -> {
                // The progress dialog is closed in the Complete branch, not here.
                showAlert("Oops!", it.error.error?.displayError())
            }
            is ApiState.Complete -> {
                dismissProgress()
            }
            else -> {
                // Do nothing
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Extras are read only while the view model is new. After a configuration change the ids
        // already held by the view model are kept. -1L means no id was given.
        intent.extras?.takeIf { lastNonConfigurationInstance == null }?.let {
            viewModel.dailyReadId = it.getLong(PARAM_DAILY_READ_ID, -1L)
            viewModel.dailyReadPostIdOverride = it.getLong(PARAM_DAILY_READ_POST_ID_OVERRIDE, -1L)
        }

        // Store data if given else initialize
        viewModel.dailyRead = RepositoryProvider.dailyRead
            .viewModelWithId(viewModel.dailyReadId)
            ?: DailyReadModel()

        // If the view model is new
        if (lastNonConfigurationInstance == null) {

            // If does not have a post object or no post id override given
            viewModel.dailyReadPost = if (viewModel.dailyReadPostIdOverride != -1L) {
                RepositoryProvider.dailyReadPost.viewModelWithId(viewModel.dailyReadPostIdOverride)
            } else {
                // With no override, the daily read's most recent post is shown.
                viewModel.dailyRead.recentPost()
            }

            // Records the chosen post so the recreation branch looks up the same one. It stays -1L
            // when there is no post, which makes fetchContent load the whole daily read instead.
            viewModel.dailyReadPostId = viewModel.dailyReadPost?.id ?: -1L
        } else {

            // Use data that was passed into bundle
            viewModel.dailyReadPost = RepositoryProvider.dailyReadPost
                .viewModelWithId(viewModel.dailyReadPostId)
        }

        // Initialize screen
        initialize()

        // Fetch content using post id
        fetchContent(viewModel.dailyReadPostId)
    }

    override fun onResume() {
        super.onResume()

        // Log the screen
        logScreen(screenId, viewModel.dailyRead.screenParams)

        // Refresh UI content
        refreshMeta()
    }

    /**
     * Initializes the current screen
     */
    private fun initialize() {

        // Observe on ViewModel Data
        trialViewModel.fetchTrialCodeState.observe(this, fetchTrialCodeObserver)
        // Observers are bound to this activity's lifecycle and registered once, from onCreate.
        trialViewModel.submitTrialCodeState.observe(this, submitTrialCodeObserver)
    }

    /**
     * Called once we have the result of the get trial code api call
     */
    private fun onFetchTrialResult(code: String) {

        // If no code, show an error
        if (code.isEmpty()) {
            // No submit call follows an empty code, so the dialog must be closed here.
            dismissProgress()
            showToast("Unable to start free trial. Please contact support.")
            return
        }

        // Start trial
        trialViewModel.submitTrialCode(code)
    }

    /**
     * Called once we have the result of the submit trial code api call success
     */
    private fun onStartTrialSuccess(result: SubmitPromoCodeResult) {

        // Reload page
        loadPost()

        // Go to all access benefits
        AllAccessBenefitsActivity.start(this, AnimationOption.Alpha)
    }

    /**
     * Called when Share button is tapped
     */
    private fun handleSharedTapped() {
        // Sharing does nothing until a post has been set.
        viewModel.dailyReadPost?.also {
            shareUrl(it.displayShareUrl(), viewModel.dailyRead.displayName())
        }
    }

    /**
     * Fetch the daily read post and load it
     * - Loads the daily read detail if the post is not specified
     */
    internal fun fetchContent(dailyReadPostId: Long?) {

        // If not post id given
        if (dailyReadPostId == null || dailyReadPostId == -1L) {
            // Without a post id, the daily read itself is fetched and a post is picked from its
            // result.
            lifecycleScope.launch(Dispatchers.IO) {

                // Fetch the daily read
                val response = viewModel.dailyReadClient.fetchDailyReadById(viewModel.dailyReadId)
                // Results are handled on the main thread because they update views and the web
                // view.
                withContext(Dispatchers.Main) {
                    when (response) {
                        is ApiResult.Success -> {

                            // Set current post to override or recent
                            viewModel.dailyReadPost = RepositoryProvider.dailyReadPost
                                .viewModelWithId(viewModel.dailyReadPostIdOverride)
                                ?: response.value.recentPost()

                            // Refresh content
                            refreshUi()

                            // Load url
                            loadPost()
                        }
                        is ApiResult.Error -> {
                            handleApiError(response)
                        }
                    }
                }
            }
        } else {

            // Fetch post
            lifecycleScope.launch(Dispatchers.IO) {
                val response = viewModel.dailyReadClient.fetchDailyReadPost(dailyReadPostId)
                withContext(Dispatchers.Main) {
                    when (response) {
                        is ApiResult.Success -> {

                            // Store data that was returned
                            viewModel.dailyReadPost = response.value
                            viewModel.dailyReadPostId = dailyReadPostId

                            // Refresh content
                            refreshUi()

                            // Load url
                            loadPost()
                        }
                        is ApiResult.Error -> {
                            handleApiError(response)
                        }
                    }
                }
            }
        }
    }

    /**
     * Load url for web activity
     */
    internal fun loadPost() {
        viewModel.loadUrlWithParameters(webView = binding.webView, resources = resources)
    }

    /**
     * Refresh UI contents
     */
    internal fun refreshUi() {
        viewModel.refresh()
        refreshMeta()
    }

    /**
     * Refreshes the Meta Data of the toolbar
     */
    private fun refreshMeta() {
        // Before the fetch returns, dailyRead may be the empty DailyReadModel default.
        supportActionBar?.title = viewModel.dailyRead.displayName()
    }

    //region WebViewClient Listener

    /**
     * Web View Client Listener
     * - Webview did finish loading the page
     */
    override fun webViewFinishedLoading() {
        // Do nothing
    }

    /**
     * Web View Client Listener
     * - The user tapped on the fallback try again link
     */
    override fun webViewTappedTryAgain() {
        loadPost()
    }

    /**
     * Web View Client Listener
     * - Occurs when the webview is tapped on a link and wants to open another
     */
    override fun webViewTappedUrl(uri: Uri) {
        // Verify is correct app host
        val host = uri.host?.lowercase(Locale.getDefault()) ?: ""
        // Any lowercased host containing APP_HOST is handled in the app. All other hosts, and URIs
        // with no host, leave through gotoUrl.
        if (!host.contains(NetworkConfig.APP_HOST)) {
            gotoUrl(uri)
            return
        }

        // Get the path
        val path = uri.lowerCasePathSegment()
        // Branches are tried in order, so the specific routes must stay above the general
        // canRouteUrl check.
        when {
            // Route to daily read post
            UrlRouter.DAILY_READ_POST.matches(path) -> {
                // The post id must be the fourth path segment and numeric, since toLong throws
                // otherwise. A missing segment gives null, which fetchContent treats as no post
                // and so reloads the current daily read.
                fetchContent(uri.pathSegments?.getOrNull(3)?.toLong())
            }

            // Route user to daily read region
            UrlRouter.DAILY_READ_REGION.matches(path) -> {
                // The slug is the second path segment. Without one the link falls back to gotoUrl.
                uri.pathSegments?.getOrNull(1)?.also { slug ->
                    lifecycleScope.launch(Dispatchers.IO) {
                        val response = viewModel.dailyReadClient.fetchDailyReadBySlug(slug)
                        withContext(Dispatchers.Main) {
                            when (response) {
                                is ApiResult.Success -> {
                                    // Both ids are updated before fetching, so a later refetch,
                                    // recreation or share uses the new daily read.
                                    viewModel.dailyReadId = response.value.id
                                    viewModel.dailyReadPostId = response.value.recentPost()?.id ?: -1L
                                    // With no recent post this passes null, which fetches by the
                                    // dailyReadId just set above.
                                    fetchContent(response.value.recentPost()?.id)
                                }
                                is ApiResult.Error -> {
                                    gotoUrl(uri)
                                }
                            }
                        }
                    }
                } ?: gotoUrl(uri)
            }

            // Route to start free trial
            UrlRouter.USER_START_TRIAL.matches(path) -> {
                // The result arrives through fetchTrialCodeObserver.
                trialViewModel.fetchTrialCode()
            }

            // Go to upgrade activity
            UrlRouter.USER_UPGRADE.matches(path) -> {
                showUpgrade(screenId)
            }

            // Mobile url asking for free trial
            UrlRouter.USER_REGISTER.matches(path) -> {
                // Goes through the same trial flow as USER_START_TRIAL.
                trialViewModel.fetchTrialCode()
            }

            // Mobile url asking to buy now
            UrlRouter.USER_BUY_NOW.matches(path) -> {
                showUpgrade(screenId)
            }

            // Other in-app links open through the app link screen without requiring login.
            UrlRouter.canRouteUrl(uri) -> {
                startActivity(
                    BaseAppLinkActivity.intent(this, uri, clearToRoot = false),
                    AnimationOption.None)
            }

            else -> {
                gotoUrl(uri)
            }
        }
    }

    //endregion

    //region Toolbar Options Menu

    /**
     * On Create Options Menu
     * - Create the share button in action nav bar
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        // Inflate menu
        menuInflater.inflate(R.menu.menu_daily_summit_detail, menu)
        return true
    }

    /**
     * On Options Item Selected
     * - Handle share button was Tapped
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == R.id.menu_daily_summit_detail_share) {
            handleSharedTapped()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    //endregion

    //region Companion Activity Start values

    companion object {
        private const val PARAM_DAILY_READ_ID = "PARAM_DAILY_READ_ID"
        private const val PARAM_DAILY_READ_POST_ID_OVERRIDE = "PARAM_DAILY_READ_POST_ID_OVERRIDE"

        /**
         * The default of -1L means no override, so the most recent post is shown.
         */
        internal fun intent(context: Context, dailyReadId: Long, postIdOverride: Long = -1L): Intent {
            return Intent(context, DailyReadDetailActivity::class.java).apply {
                putExtras(bundleOf(
                    PARAM_DAILY_READ_ID to dailyReadId,
                    PARAM_DAILY_READ_POST_ID_OVERRIDE to postIdOverride
                ))
            }
        }

        /**
         * Start the activity with the provided context
         */
        internal fun start(context: Activity, dailyReadId: Long, postIdOverride: Long = -1L) {
            context.startActivity(
                intent(context, dailyReadId, postIdOverride),
                AnimationOption.UpDown
            )
        }
    }

    //endregion
}
