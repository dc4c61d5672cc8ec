/*
 * Shows a learn article in a web view and routes taps on links inside it. Links off the app host
 * open through gotoUrl, and article post links are fetched by slug and loaded in place. Trial and
 * register links start the free trial, and upgrade and buy-now links open the upgrade screen.
 * ArticleDetailViewModel holds the article id and article, and refreshUi reloads the title and web
 * view from them. A trial runs in order: fetchTrialCode, then its code goes to submitTrialCode,
 * and a successful submit refreshes the page and opens the benefits screen.
 */
package com.torlador.ui.feature.article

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
import com.torlador.model.domain.article.ArticleModel
import com.torlador.model_poko.response.account.SubmitPromoCodeResult
import com.torlador.network.config.NetworkConfig
import com.torlador.network.model.ApiResult
import com.torlador.ui.R
import com.torlador.ui.extension.handleApiError
import com.torlador.ui.extension.showAlert
import com.torlador.ui.extension.showToast
import com.torlador.ui.extension.shareUrl
import com.torlador.ui.extension.showUpgrade
import com.torlador.ui.extension.startActivity
import com.torlador.ui.extension.logScreen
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
class ArticleDetailActivity : Hilt_ArticleDetailActivity(), TorlaDorWebViewClient.TorlaDorWebViewClientListener {
    /**
     * Key for the article id extra; the companion's intent writes it and onCreate reads it back.
     */
    private object Constants {
        const val PARAM_ARTICLE_ID = "PARAM_ARTICLE_ID"
    }

    override val screenId = "Read_Article_Page_View"
    private val viewModel: ArticleDetailViewModel by viewModels()

    // This is loaded lazily so you don't create it when it is not used.
    private val trialViewModel: TrialViewModel by viewModels()

    /**
     * Handles no fetch state; the page is drawn by refreshUi from the view model's article, not
     * from these results.
     */
    private val fetchArticleObserver = Observer<ApiState<ArticleModel>> { }

    private val fetchTrialCodeObserver = Observer<ApiState<String>> { response ->
        when (response) {
            is ApiState.Dispatch -> {
                // The progress stays up across both the fetch and the following submit; it is
                // dismissed only on a fetch error, an empty code, or the submit's Complete.
                showProgress("Starting Free Trial", "Please wait...")
            }

            is ApiState.Success -> {
                val trialCode = response.state.value
                // No dismiss here: the progress carries over into submitTrialCode, or
                // onFetchTrialResult dismisses it when the code is empty.
                onFetchTrialResult(trialCode)
            }

            is ApiState.Error -> {
                dismissProgress()
                handleApiError(response.error)
            }

            is ApiState.Complete -> {
            }
        }
    }

    private val submitTrialCodeObserver = Observer<ApiState<SubmitPromoCodeResult>> { response ->
        when (response) {
            is ApiState.Dispatch -> {
            }

            is ApiState.Success -> {
                val result = response.state.value
                onStartTrialSuccess(result)
            }

            is ApiState.Error -> {
                val error = response.error.error
                // When the error body is null, displayError is not called and the alert gets a
                // null message.
                showAlert("Oops!", error?.displayError())
            }

            is ApiState.Complete -> {
                // Closes the progress opened by the fetch observer's Dispatch, after the submit
                // either succeeds or fails.
                dismissProgress()
            }
        }
    }

    override var buttonType: BaseWebActivity.ButtonType = BaseWebActivity.ButtonType.Back

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only read the article id while the view model is new, not after a configuration change.
        intent.extras?.takeIf { lastNonConfigurationInstance == null }?.run {
            // Bundle.getLong gives 0 when the extra is absent, so a start without an id leaves
            // articleId at 0.
            viewModel.articleId = getLong(Constants.PARAM_ARTICLE_ID)
        }
        // Observers are attached before fetchById starts. refreshUi then loads whatever article
        // the view model holds at that point.
        initialize()
        fetchContent()
        refreshUi()
    }

    override fun onResume() {
        super.onResume()
        // Logs the current article's params, so after a slug tap replaces the article, later
        // resumes log the new one.
        logScreen(screenId, viewModel.article.screenParams)
    }

    private fun initialize() {
        // Placeholder only; refreshUi replaces it with the article's title.
        supportActionBar?.title = "Learn"
        trialViewModel.fetchTrialCodeState.observe(this, fetchTrialCodeObserver)
        trialViewModel.submitTrialCodeState.observe(this, submitTrialCodeObserver)
        viewModel.fetchByIdState.observe(this, fetchArticleObserver)
    }

    private fun onFetchTrialResult(code: String) {
        // An empty code ends the trial flow here, since nothing would be submitted and the submit
        // observer's Complete would never dismiss the progress.
        if (code.isEmpty()) {
            dismissProgress()
            showToast("Unable to start free trial. Please contact support.")
        } else {
            trialViewModel.submitTrialCode(code)
        }
    }

    private fun onStartTrialSuccess(result: SubmitPromoCodeResult) {
        refreshUi()
        AllAccessBenefitsActivity.start(this, AnimationOption.Alpha)
    }

    private fun handleSharedTapped() {
        shareUrl(viewModel.article.displayShareUrl(), viewModel.article.displayTitle())
    }

    private fun fetchContent() {
        viewModel.fetchById()
    }

    private fun refreshUi() {
        viewModel.refresh()
        supportActionBar?.title = viewModel.article.displayTitle()
        viewModel.loadUrlWithParameters(binding.webView, resources)
    }

    override fun webViewFinishedLoading() {
    }

    override fun webViewTappedTryAgain() {
        refreshUi()
    }

    override fun webViewTappedUrl(uri: Uri) {
        // The lowercased host only has to contain APP_HOST, so a subdomain counts as in-app. A
        // null host becomes an empty string and leaves through gotoUrl.
        if (!uri.host?.lowercase(Locale.getDefault()).orEmpty().contains(NetworkConfig.APP_HOST)) {
            gotoUrl(uri)
            return
        }
        val path = uri.lowerCasePathSegment()
        if (UrlRouter.CONTENT_POST.matches(path)) {
            // The third path segment, index 2, is taken as the slug. A path with fewer than three
            // segments falls back to gotoUrl.
            val slug = uri.pathSegments?.getOrNull(2) ?: run {
                gotoUrl(uri)
                return
            }
            // The lookup runs on IO. Its result is handled on Main because refreshUi touches the
            // action bar and web view.
            lifecycleScope.launch(Dispatchers.IO) {
                val result = viewModel.articleClient.fetchArticleBySlug(slug)
                withContext(Dispatchers.Main) {
                    when (result) {
                        is ApiResult.Success -> {
                            // Both the id and the article are replaced, so refreshUi, sharing and
                            // screen logging all use the tapped article.
                            viewModel.articleId = result.value.id
                            viewModel.article = result.value
                            refreshUi()
                        }

                        is ApiResult.Error -> {
                            // A failed lookup still opens the link, through gotoUrl.
                            gotoUrl(uri)
                        }
                    }
                }
            }
        } else if (UrlRouter.USER_START_TRIAL.matches(path)) {
            trialViewModel.fetchTrialCode()
        } else if (UrlRouter.USER_UPGRADE.matches(path)) {
            showUpgrade(screenId)
        } else if (UrlRouter.USER_REGISTER.matches(path)) {
            // Register goes through the same trial-code flow as start-trial.
            trialViewModel.fetchTrialCode()
        } else if (UrlRouter.USER_BUY_NOW.matches(path)) {
            showUpgrade(screenId)
        } else if (UrlRouter.canRouteUrl(uri)) {
            // Other routable app links go to BaseAppLinkActivity, which is started with no
            // animation.
            val intent = BaseAppLinkActivity.intent(this, uri, false)
            startActivity(intent, AnimationOption.None)
        } else {
            // On the app host but matched by no route.
            gotoUrl(uri)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_article_detail, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_article_detail_share -> {
                handleSharedTapped()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        /**
         * Puts the article id under PARAM_ARTICLE_ID; start launches this intent with the
         * LeftRight animation.
         */
        internal fun intent(context: Context, articleId: Long): Intent =
            Intent(context, ArticleDetailActivity::class.java).apply {
                putExtras(bundleOf(Constants.PARAM_ARTICLE_ID to articleId))
            }

        /**
         * Show the learn article detail screen.
         */
        internal fun start(activity: Activity, articleId: Long) {
            activity.startActivity(intent(activity, articleId), AnimationOption.LeftRight)
        }
    }
}
