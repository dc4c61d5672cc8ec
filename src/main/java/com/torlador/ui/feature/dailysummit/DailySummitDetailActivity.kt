/*
 * Shows one daily summit post in the inherited web view, choosing the post from an id passed in
 * the intent or else the summit's most recent post. onCreate copies the intent extras into the
 * view model on first creation and reads the cached summit and post from RepositoryProvider.
 * fetchContent then fetches on the IO dispatcher and returns to Main to set dailySummitPost,
 * refresh the action bar title and load the post URL. The view model keeps the summit id, the
 * override id and the current post id, so they outlive configuration changes. Links tapped in the
 * page can open another post in place, show the upgrade dialog or go to gotoUrl, and the share
 * menu item shares the current post's link.
 */
package com.torlador.ui.feature.dailysummit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.torlador.model.domain.dailysummit.DailySummitModel
import com.torlador.model.domain.dailysummit.DailySummitPostModel
import com.torlador.model.domain.user.UserSettings
import com.torlador.model.provider.RepositoryProvider
import com.torlador.network.client.DailySummitClient
import com.torlador.network.model.ApiResult
import com.torlador.ui.R
import com.torlador.ui.extension.handleApiError
import com.torlador.ui.extension.logScreenEvent
import com.torlador.ui.extension.presentAllAccessDialog
import com.torlador.ui.extension.shareUrl
import com.torlador.ui.extension.startActivity
import com.torlador.ui.feature.preferences.theme.themedQueryString
import com.torlador.ui.feature.web.BaseWebActivity
import com.torlador.ui.model.AnimationOption
import com.torlador.web.TorlaDorWebViewClient
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class DailySummitDetailActivity :
    BaseWebActivity(),
    TorlaDorWebViewClient.TorlaDorWebViewClientListener {

    companion object {
        /**
         * A post id of -1 means there is no override, so the summit's most recent post is used
         * instead.
         */
        internal fun intent(
            context: Context,
            dailySummitId: Long,
            dailySummitPostId: Long = -1L
        ): Intent {
            return Intent(context, DailySummitDetailActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        PARAM_DAILY_SUMMIT_ID to dailySummitId,
                        PARAM_DAILY_SUMMIT_POST_ID_OVERRIDE to dailySummitPostId
                    )
                )
            }
        }

        /**
         * Goes through the startActivity extension with the UpDown animation option.
         */
        internal fun start(
            activity: Activity,
            dailySummitId: Long,
            dailySummitPostId: Long = -1L
        ) {
            activity.startActivity(
                intent(activity, dailySummitId, dailySummitPostId),
                AnimationOption.UpDown
            )
        }

        /**
         * These two public keys name parameters of the screen event logged in onResume. The
         * private keys below are only intent extra keys.
         */
        const val Param_Daily_Summit_Id = "daily_summit_id"
        const val Param_Daily_Summit_Short_Name = "daily_summit_short_name"
        private const val PARAM_DAILY_SUMMIT_ID = "PARAM_DAILY_SUMMIT_ID"
        private const val PARAM_DAILY_SUMMIT_POST_ID_OVERRIDE = "PARAM_DAILY_SUMMIT_POST_ID_OVERRIDE"
    }

    override var buttonType: BaseWebActivity.ButtonType = BaseWebActivity.ButtonType.Back
    /**
     * Also passed to presentAllAccessDialog when a tapped link leads to the upgrade page.
     */
    override var screenIdentifier: String = "Daily_Summit_Page_View"

    /**
     * Set in onCreate before anything reads it. It falls back to an empty DailySummitModel when
     * the repository has no entry, so later reads need no null check.
     */
    private lateinit var dailySummit: DailySummitModel
    private val viewModel: DailySummitViewModel by viewModels()

    @Inject
    lateinit var dailySummitClient: DailySummitClient

    /**
     * Stays null until a post is resolved, and while it is null sharing and loadPost do nothing.
     */
    internal var dailySummitPost: DailySummitPostModel? = null

    // LIFECYCLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Extras are copied into the view model only while it is new. After a configuration change
        // the view model keeps the ids, including any post reached later.
        intent.extras?.let {
            if (lastNonConfigurationInstance == null) {
                viewModel.dailySummitId = it.getLong(PARAM_DAILY_SUMMIT_ID, -1L)
                viewModel.dailySummitPostIdOverride = it.getLong(PARAM_DAILY_SUMMIT_POST_ID_OVERRIDE, -1L)
            }
        }

        dailySummit = RepositoryProvider.dailySummit.viewModelWithId(viewModel.dailySummitId) ?: DailySummitModel()
        if (lastNonConfigurationInstance == null) {
            // Example: extras with post id 42 look up post 42 in the repository, while -1 takes
            // dailySummit.recentPost(). If nothing is found, -1 is stored, which sends
            // fetchContent down the summit-level branch.
            dailySummitPost = if (viewModel.dailySummitPostIdOverride != -1L)
                RepositoryProvider.dailySummitPost.viewModelWithId(viewModel.dailySummitPostIdOverride)
            else
                dailySummit.recentPost()
            viewModel.dailySummitPostId = dailySummitPost?.id ?: -1L
        } else {
            // After recreation this restores the post the view model last recorded, which may be
            // one reached through a tapped link.
            dailySummitPost = RepositoryProvider.dailySummitPost.viewModelWithId(viewModel.dailySummitPostId)
        }
        initialize()
        // Runs on every onCreate, so the content is fetched again after rotation too.
        fetchContent(viewModel.dailySummitPostId)
    }

    override fun onResume() {
        super.onResume()
        logScreenEvent(
            screenIdentifier,
            mapOf(
                Param_Daily_Summit_Id to dailySummit.id.toString(),
                Param_Daily_Summit_Short_Name to dailySummit.shortName
            )
        )
        // Runs on every resume so the title follows the current dailySummit.
        refreshMeta()
    }

    // ACTIONS
    private fun handleSharedTapped() {
        dailySummitPost?.let {
            // Shares the post's share URL, using the summit's display name as the title.
            shareUrl(it.displayShareUrl(), dailySummit.displayName())
        }
    }

    // NETWORK

    private fun fetchContent(dailySummitPostId: Long?) {
        // Both null and -1 select the fetch of the whole summit instead of a single post.
        if (dailySummitPostId != null && dailySummitPostId != -1L) {
            lifecycleScope.launch(Dispatchers.IO) {
                // Always uses viewModel.dailySummitId, so posts reached by link are fetched under
                // the current summit.
                val result = dailySummitClient.fetchDailySummitPost(viewModel.dailySummitId, dailySummitPostId)
                withContext(Dispatchers.Main) {
                    when (result) {
                        is ApiResult.Success -> {
                            dailySummitPost = result.value
                            // The id is recorded only on success, so a failed fetch leaves the
                            // previous post to be restored after recreation.
                            viewModel.dailySummitPostId = dailySummitPostId
                            // refreshUi reads the summit from the repository again and updates the
                            // title before the page loads.
                            refreshUi()
                            loadPost()
                        }
                        is ApiResult.Error -> this@DailySummitDetailActivity.handleApiError(result)
                    }
                }
            }
        } else {
            lifecycleScope.launch(Dispatchers.IO) {
                val result = dailySummitClient.fetchDailySummitById(viewModel.dailySummitId)
                withContext(Dispatchers.Main) {
                    when (result) {
                        is ApiResult.Success -> {
                            // The override id is tried in the repository first, then the recent
                            // post of the fetched summit. This branch leaves
                            // viewModel.dailySummitPostId unchanged.
                            dailySummitPost = RepositoryProvider.dailySummitPost.viewModelWithId(viewModel.dailySummitPostIdOverride) ?: result.value.recentPost()
                            refreshUi()
                            loadPost()
                        }
                        is ApiResult.Error -> this@DailySummitDetailActivity.handleApiError(result)
                    }
                }
            }
        }
    }

    // UI

    private fun initialize() {
    }

    internal fun loadPost() {
        dailySummitPost?.let {
            val headers = mutableMapOf<String, String>()
            // The token header is added only when a token is set, otherwise the URL loads with no
            // extra headers.
            UserSettings.userToken.takeIf { it.isNotEmpty() }?.let { token ->
                headers["X-TorlaDor-Token"] = token
            }
            // The theme query string is added to the post URL using the current resources.
            binding.webView.loadUrl(
                it.displayUrl().themedQueryString(resources),
                headers
            )
        }
    }

    internal fun refreshUi() {
        // Falls back to an empty model, just as in onCreate.
        dailySummit = RepositoryProvider.dailySummit.viewModelWithId(viewModel.dailySummitId) ?: DailySummitModel()
        refreshMeta()
    }

    private fun refreshMeta() {
        supportActionBar?.let {
            it.title = dailySummit.displayName()
        }
    }

    // WEBVIEW

    override fun webViewTappedUrl(uri: Uri) {
        // A missing host becomes an empty string, which fails the host check and ends in gotoUrl.
        val host = uri.host?.lowercase(Locale.getDefault()) ?: ""
        if (host.contains("webhost.example")) {
            val path = uri.path?.lowercase(Locale.getDefault()) ?: ""
            if (path.contains("/user/settings/upgrade")) {
                presentAllAccessDialog(screenIdentifier)
            } else if (path.contains("/dailysummit")) {
                // Example: path /dailysummit/abc/post/99 gives segments [dailysummit, abc, post,
                // 99], and after drop(1) [abc, post, 99]. That has size 3 with "post" at index 1,
                // so post 99 is fetched in place.
                val segments =
                    uri.pathSegments.orEmpty().drop(1).map { it.lowercase(Locale.getDefault()) }
                if (segments.size == 3 && segments[1] == "post") {
                    // ROUTE TO ANOTHER POST
                    fetchContent(segments[2].toLong())
                } else {
                    gotoUrl(uri)
                }
            } else {
                gotoUrl(uri)
            }
        } else {
            gotoUrl(uri)
        }
    }

    override fun webViewTappedTryAgain() {
        // Reloads the current post URL only, with no new network fetch of the post.
        loadPost()
    }

    override fun webViewFinishedLoading() {
    }

    // MENUS

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_daily_summit_detail, menu)
        // Returning true makes the inflated menu visible.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_daily_summit_detail_share -> {
                handleSharedTapped()
                true
            }
            else -> {
                // Any item other than share is left to the base class.
                super.onOptionsItemSelected(item)
            }
        }
    }
}
