/*
 * A two-column grid fragment for the search and explore index screen. Content comes from
 * SearchIndexViewModel: onResume and swipe-to-refresh both call fetch with FetchType.Remote, and
 * fetchState drives the progress bar and error handling. refreshUi, an override, rebuilds the
 * whole list as a chain of child adapters inside concatAdapter. Each click stream from a child
 * adapter is kept in adapterObservers and starts another activity. The network banner is toggled
 * from onNetworkStateChanged.
 */
package com.torlador.ui.feature.search

import android.os.Bundle
import android.view.View
import android.viewbinding.library.fragment.viewBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torlador.model.FetchType
import com.torlador.model.domain.dailyread.DailyReadModel
import com.torlador.ui.R
import com.torlador.ui.databinding.FragmentSearchIndexBinding
import com.torlador.ui.extension.clearAdapters
import com.torlador.ui.extension.logScreen
import com.torlador.ui.extension.setBackgroundColorX
import com.torlador.ui.feature.article.ArticleIndexActivity
import com.torlador.ui.feature.dailyread.DailyReadAdapter
import com.torlador.ui.feature.dailyread.DailyReadDetailActivity
import com.torlador.ui.feature.feedback.FeedbackActivity
import com.torlador.ui.feature.feedback.RatingAdapter
import com.torlador.ui.feature.header.HeaderAction
import com.torlador.ui.feature.header.HeaderAdapter
import com.torlador.ui.feature.image.ImageFooterAdapter
import com.torlador.ui.feature.image.ImageFooterType
import com.torlador.ui.feature.nearby.NearbyActivity
import com.torlador.ui.state.ApiState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchIndexFragment : Hilt_SearchIndexFragment(R.layout.fragment_search_index),
    SwipeRefreshLayout.OnRefreshListener {

    companion object {
        const val TAG = "SearchIndexFragment"

        internal fun newInstance(): SearchIndexFragment {
            return SearchIndexFragment()
        }
    }

    /**
     * The span lookup in initialize compares concatAdapter view types against each child's
     * layoutId, so it depends on view types not being remapped per child adapter.
     */
    override val isolateViewTypes: Boolean
        get() = false
    /**
     * Logged through logScreen on every onResume.
     */
    override var screenId: String = "View_Explore_Index"

    private val viewModel: SearchIndexViewModel by viewModels()
    private val binding: FragmentSearchIndexBinding by viewBinding()

    /**
     * Success does nothing here, so the list is not rebuilt by this observer. Dispatch and
     * Complete pass the merged progress bar to the shared handlers, and Error passes the error on.
     */
    private val dailyReadObserver = Observer<ApiState<DailyReadModel?>> { response ->
        when (response) {
            is ApiState.Dispatch -> onApiDispatched(binding.searchRecycler.mergeProgress.progressBar)
            is ApiState.Success<*> -> Unit
            is ApiState.Error -> onApiError(response.error)
            is ApiState.Complete -> onApiComplete(binding.searchRecycler.mergeProgress.progressBar)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    override fun onResume() {
        super.onResume()
        logScreen(screenId)
        // This runs on every resume, so coming back from any activity started by a click fetches
        // the content again.
        fetchContent(FetchType.Remote)
    }

    private fun initialize() = with(binding) {
        searchNetwork.networkBanner.setBackgroundColorX(R.color.Accent)
        // The fragment is the listener, and onRefresh runs the same remote fetch.
        searchIndexSwipeRefresh.setOnRefreshListener(this@SearchIndexFragment)
        searchRecycler.recycler.run {
            val layoutManager = GridLayoutManager(context, 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // SearchIndexAdapter rows take 1 of the 2 spans, so they sit two per line; for
                    // example, four explore rows fill two lines. Every other type, including
                    // unknown ones, spans the full width.
                    override fun getSpanSize(position: Int): Int = when (concatAdapter.getItemViewType(position)) {
                        SearchIndexSearchAdapter.layoutId -> 2
                        HeaderAdapter.layoutId -> 2
                        DailyReadAdapter.layoutId -> 2
                        SearchIndexAdapter.layoutId -> 1
                        RatingAdapter.layoutId -> 2
                        ImageFooterAdapter.layoutId -> 2
                        else -> 2
                    }

                }
            }
            this.layoutManager = layoutManager
            adapter = concatAdapter
        }
        // Bound to viewLifecycleOwner so the observer stops with the view rather than the
        // fragment.
        viewModel.fetchState.observe(viewLifecycleOwner, dailyReadObserver)
    }

    private fun handleSearchRowClick(row: SearchIndexRow) {
        // Rows of any other SearchIndexRow type fall through and do nothing.
        when (row) {
            is SearchIndexExplore.HelpfulTips -> {
                ArticleIndexActivity.start(requireActivity())
            }
            is SearchIndexExplore.Nearby -> {
                NearbyActivity.start(requireActivity())
            }
        }
    }

    private fun handleDailyReadClick(id: Long) {
        DailyReadDetailActivity.start(requireActivity(), id)
    }

    private fun handleSearchClick() {
        SearchActivity.start(requireActivity())
    }

    private fun handleFeedbackRowClick() {
        FeedbackActivity.start(requireActivity())
    }

    private fun fetchContent(fetchType: FetchType) {
        viewModel.fetch(fetchType)
    }

    /**
     * Clearing both the adapters and the subscriptions first means repeated calls rebuild from
     * nothing rather than appending. The order of addAdapter calls fixes the on-screen order:
     * search entry, daily read, explore, rating, footer.
     */
    override fun refreshUi() {
        concatAdapter.clearAdapters()
        adapterObservers.clear()

        SearchIndexSearchAdapter().let { adapter ->
            val disposable = adapter.itemClickEvent().subscribe {
                handleSearchClick()
            }
            adapterObservers.add(disposable)
            concatAdapter.addAdapter(adapter)
        }

        // A null featuredDailyRead gives an empty list, so both the header and DailyReadAdapter
        // get false even when hasContent is true.
        listOfNotNull(viewModel.featuredDailyRead).let { dailyReads ->
            concatAdapter.addAdapter(HeaderAdapter(hasContent && dailyReads.isNotEmpty(), HeaderAction.SearchDailyRead))
            DailyReadAdapter(hasContent && dailyReads.isNotEmpty(), dailyReads).let { adapter ->
                val disposable = adapter.itemClickEvent().subscribe { id ->
                    handleDailyReadClick(id)
                }
                adapterObservers.add(disposable)
                concatAdapter.addAdapter(adapter)
            }
        }

        // The explore header depends only on hasContent, unlike the daily read header above it.
        concatAdapter.addAdapter(HeaderAdapter(hasContent, HeaderAction.SearchExplore))
        SearchIndexAdapter(hasContent, viewModel.fetchExploreRows()).let { adapter ->
            val disposable = adapter.itemClickEvent().subscribe { row ->
                handleSearchRowClick(row)
            }
            adapterObservers.add(disposable)
            concatAdapter.addAdapter(adapter)
        }

        RatingAdapter(hasContent).let { adapter ->
            val disposable = adapter.ratingClickEvent().subscribe {
                handleFeedbackRowClick()
            }
            adapterObservers.add(disposable)
            concatAdapter.addAdapter(adapter)
        }

        // The footer exposes no click stream, so nothing is added to adapterObservers for it.
        concatAdapter.addAdapter(ImageFooterAdapter(hasContent, ImageFooterType.BaseCamp))

        // Every child was replaced, so the whole list is redrawn.
        concatAdapter.notifyDataSetChanged()

        // Ends the swipe spinner once the rebuild is done, whether or not this call came from a
        // pull.
        binding.searchIndexSwipeRefresh.isRefreshing = false
    }

    override fun onNetworkStateChanged(isConnected: Boolean) {
        with(binding.searchNetwork.networkBanner) {
            // The banner shows only while offline.
            visibility = if (isConnected) View.GONE else View.VISIBLE
        }
    }

    override fun onRefresh() {
        fetchContent(FetchType.Remote)
    }
}
