/*
 * Displays the article index screen: a toolbar, a swipe-to-refresh list and a network banner, all
 * backed by ArticleIndexViewModel. Each resume asks the view model for stored articles and then
 * network ones, while a swipe asks only for network ones. articlesObserver turns the view model's
 * fetchState into progress and error handling through the base class. refreshUi rebuilds the
 * concatenated list from viewModel.articles as either an empty-state section or the article
 * section, always followed by the footer, and row clicks open ArticleDetailActivity.
 */
package com.torlador.ui.feature.article

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.viewbinding.library.activity.ActivityViewBindingDelegate
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torlador.model.FetchType
import com.torlador.model.domain.article.ArticleModel
import com.torlador.ui.R
import com.torlador.ui.base.BaseListActivity
import com.torlador.ui.databinding.ActivityArticleIndexBinding
import com.torlador.ui.extension.clearAdapters
import com.torlador.ui.extension.logScreen
import com.torlador.ui.extension.startActivity
import com.torlador.ui.feature.empty.EmptyActionBundle
import com.torlador.ui.feature.empty.EmptyAdapter
import com.torlador.ui.feature.image.ImageFooterAdapter
import com.torlador.ui.feature.image.ImageFooterType
import com.torlador.ui.model.AnimationOption
import com.torlador.ui.state.ApiState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ArticleIndexActivity : Hilt_ArticleIndexActivity(R.layout.activity_article_index), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Screen name passed to logScreen on every resume.
     */
    override val screenId: String = "Articles_Page_View"

    private val viewModel by viewModels<ArticleIndexViewModel>()
    private val binding by ActivityViewBindingDelegate(ActivityArticleIndexBinding::class.java)

    /**
     * A remote fetch emits Dispatch, then Success or Error, then Complete, while a local-only
     * fetch emits just Success. Success needs no handling here, so this observer only shows or
     * hides the progress bar and reports errors.
     */
    private val articlesObserver = Observer<ApiState<List<ArticleModel>>> { response ->
        when (response) {
            is ApiState.Dispatch -> {
                onApiDispatched(binding.articleIndexRecycler.mergeProgress.progressBar)
            }
            is ApiState.Success<List<ArticleModel>> -> {
                // No action needed
            }
            is ApiState.Error -> {
                onApiError(response.error)
            }
            is ApiState.Complete -> {
                onApiComplete(binding.articleIndexRecycler.mergeProgress.progressBar)
            }
        }
    }

    companion object {
        /**
         * Opens the screen with the left-to-right transition, and no extras are needed.
         */
        internal fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ArticleIndexActivity::class.java), AnimationOption.LeftRight)
        }

        /**
         * The bundle is empty, so this intent carries no extras and, unlike start, applies no
         * transition.
         */
        internal fun intent(context: Context): Intent {
            val bundle = bundleOf()
            return Intent(context, ArticleIndexActivity::class.java).apply { putExtras(bundle) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(binding.articleIndexToolbar.toolbar, true)
        initialize()
    }

    override fun onResume() {
        super.onResume()
        logScreen(screenId = screenId)
        // Runs on every resume, including the return from an article detail, so stored articles
        // show first and the network result then replaces them.
        fetchContent(fetchType = FetchType.All)
    }

    private fun initialize() {
        binding.articleIndexSwipeRefresh.setOnRefreshListener(this)

        val recycler = binding.articleIndexRecycler.recycler
        applyConcatRecyclerSetup(recycler)
        // With this activity as owner, LiveData delivers states only while the activity is at
        // least started.
        viewModel.fetchState.observe(this, articlesObserver)
    }

    private fun fetchContent(fetchType: FetchType) {
        viewModel.fetch(fetchType)
    }

    override fun refreshUi() {
        // Clearing the old sections and click subscriptions first keeps repeated rebuilds from
        // stacking duplicate sections or handlers.
        val concatAdapter = concatAdapter
        concatAdapter.clearAdapters()
        adapterObservers.clear()

        // Taken whenever neither storage nor the network has produced any articles, since a failed
        // fetch leaves the previous, possibly empty, list in place.
        if (viewModel.articles.isEmpty()) {
            val adapter = EmptyAdapter(
                hasContent = hasContent,
                contentCount = viewModel.articles.size,
                EmptyActionBundle(
                    imageRes = R.drawable.ic_article_large,
                    text = "Unable to find any articles",
                    null,
                    fullHeight = true
                )
            )
            concatAdapter.addAdapter(adapter)
        } else {
            val adapter = ArticleLargeImageAdapter(
                hasContent = hasContent,
                articles = viewModel.articles
            )
            // Each rebuild creates a new adapter and click subscription, which replaces the earlier
            // one.
            val disposable = adapter.articleItemClickEvent().subscribe(::handleArticleRowClick)
            adapterObservers.add(disposable)
            concatAdapter.addAdapter(adapter)
        }

        // Added after the content section in both branches, so the footer always stays last.
        val adapter = ImageFooterAdapter(hasContent, ImageFooterType.Learn)
        concatAdapter.addAdapter(adapter)

        // A full refresh is used because every section adapter was replaced.
        concatAdapter.notifyDataSetChanged()
        // Stops the swipe spinner whatever triggered the rebuild.
        binding.articleIndexSwipeRefresh.isRefreshing = false
    }

    private fun handleArticleRowClick(articleId: Long) {
        ArticleDetailActivity.start(this, articleId)
    }

    override fun onNetworkStateChanged(isConnected: Boolean) {
        binding.articleIndexNetwork.networkBanner.visibility = if (isConnected) View.GONE else View.VISIBLE
    }

    override fun onRefresh() {
        // Skips the stored read and goes straight to the network, and the view model's Dispatch
        // and Complete states drive the progress bar.
        fetchContent(fetchType = FetchType.Remote)
    }
}
