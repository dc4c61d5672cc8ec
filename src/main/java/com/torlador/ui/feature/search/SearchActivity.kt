/*
 * Drives a location search screen: text typed into the SearchView flows through an Rx stream that
 * drops empty and one-character input and sends the rest to the view model's fetchQuery, whose
 * fetchQueryState LiveData toggles a progress bar and triggers a list rebuild on success.
 * refreshUi empties the concat adapter and builds one of three layouts: the search header with
 * recent searches, a result list, or a no-results message. Every section's click stream is added
 * to observers and routes taps back to handlers that persist recent searches, open a detail screen
 * or resubmit the query. viewModel.isSearching, viewModel.searchResults and the SearchView's query
 * text are the shared state that decides which layout appears.
 */
package com.torlador.ui.feature.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.viewbinding.library.activity.viewBinding
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.zalrano.android.core.unit.UnitType
import com.jakewharton.rxbinding4.appcompat.queryTextChangeEvents
import com.torlador.model.domain.mountain.MountainModel
import com.torlador.model.viewmodel.search.SearchViewModel
import com.torlador.ui.R
import com.torlador.ui.databinding.ActivitySearchBinding
import com.torlador.ui.extension.clearAdapters
import com.torlador.ui.extension.finish
import com.torlador.ui.extension.getColorX
import com.torlador.ui.extension.getFontX
import com.torlador.ui.extension.handleApiError
import com.torlador.ui.extension.hideKeyboard
import com.torlador.ui.extension.logEvent
import com.torlador.ui.extension.logScreen
import com.torlador.ui.extension.startActivity
import com.torlador.ui.feature.empty.EmptyActionBundle
import com.torlador.ui.feature.empty.EmptyAdapter
import com.torlador.ui.feature.header.HeaderAction
import com.torlador.ui.feature.header.HeaderAdapter
import com.torlador.ui.feature.location.MountainDetailActivity
import com.torlador.ui.model.AnimationOption
import com.torlador.ui.state.ApiState
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import me.gujun.android.span.span
import me.gujun.android.span.style

/** Allow users to search by location. */
@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity(R.layout.activity_search) {
    // region Private Properties

    override var screenId: String = "View_Search"

    private val binding: ActivitySearchBinding by viewBinding()
    private val viewModel: SearchActivityViewModel by viewModels()

    /**
     * The progress bar and close button swap visibility. Dispatch shows the spinner in place of
     * the close button, and Complete restores it. Success rebuilds the list, and Error is passed
     * to handleApiError.
     */
    private val queryObserver = Observer<ApiState<SearchViewModel>> { response ->
        when (response) {
            is ApiState.Dispatch -> {
                binding.searchProgressBar.visibility = View.VISIBLE
                binding.searchCloseButton.visibility = View.GONE
            }
            is ApiState.Success -> refreshUi()
            is ApiState.Error -> handleApiError(response.error)
            is ApiState.Complete -> {
                binding.searchProgressBar.visibility = View.GONE
                binding.searchCloseButton.visibility = View.VISIBLE
            }
        }
    }

    // endregion Private Properties

    // region Activity Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBackToolbar(binding.searchToolbar.toolbar) { navigateBack() }
        // Runs after the toolbar is set up, so the binding is ready for listeners and observers.
        initialize()
    }

    override fun onResume() {
        super.onResume()
        logScreen(screenId)
        // Rebuilding on resume picks up recent searches that were saved just before another screen
        // opened, for example by a result row tap.
        refreshUi()
    }

    // endregion Activity Lifecycle

    // region Lifecycle

    override fun onBackPressed() = navigateBack()

    // endregion Lifecycle

    // region Initialization
    private fun initialize() {
        // Bound to this activity's lifecycle, so query state only reaches the UI while the screen
        // is active.
        viewModel.fetchQueryState.observe(this, queryObserver)
        applyConcatRecyclerSetup(binding.searchRecycler.recycler)

        binding.searchCloseButton.setOnClickListener {
            handleCloseButtonTapped()
        }
        // The expression reduces to "focused or query non-empty". Typing "ab" and tapping away
        // keeps results visible, while clearing the text and losing focus returns to the recent
        // list.
        binding.searchActivitySearchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            viewModel.isSearching = hasFocus ||
                    (!hasFocus && !binding.searchActivitySearchView.query.isNullOrEmpty())
            refreshUi()
        }
        setupQuery()
        // Opens the screen with the SearchView already expanded rather than collapsed to its icon.
        binding.searchActivitySearchView.isIconified = false
    }
    // endregion Initialization

    // region Navigation

    /** Closes the screen with an alpha animation. */
    private fun navigateBack() = finish(AnimationOption.Alpha)

    // endregion Navigation

    // region Event Listeners

    private fun setupQuery() {
        // publish() holds back events until connect() runs after the subscriber is attached, so no
        // text change falls between the two.
        val eventStream = binding.searchActivitySearchView.queryTextChangeEvents().publish()
        // The filter also has side effects. Empty text hides the close button, clears results and
        // refreshes. Any other text shows the close button. Only text of two or more characters
        // passes: "a" sends nothing, "ab" fetches. distinctUntilChanged then compares whole
        // events, not just their text.
        val querySubscription = eventStream
            .observeOn(AndroidSchedulers.mainThread())
            .filter {
                val resetSearch = it.queryText.isEmpty()
                if (resetSearch) {
                    binding.searchCloseButton.visibility = View.GONE
                    viewModel.searchResults.clear()
                    refreshUi()
                } else {
                    binding.searchCloseButton.visibility = View.VISIBLE
                }

                // Allow empty search to clear since this is expected.
                !resetSearch && it.queryText.length >= 2
            }
            .distinctUntilChanged()
            .subscribeBy(
                onError = { },
                onNext = { performQuery(it.queryText.toString()) }
            )
        observers.add(querySubscription)
        // Both the subscription and the connection go into observers, so each can be disposed with
        // the rest.
        observers.add(eventStream.connect())
    }

    private fun performQuery(query: String) {
        viewModel.fetchQuery(query)
    }

    private fun handleCloseButtonTapped() {
        // An empty query goes through the stream's empty branch, which clears results before the
        // view collapses to its icon.
        binding.searchActivitySearchView.setQuery("", false)
        binding.searchActivitySearchView.isIconified = true
    }

    private fun handleSearchIconClick() {
        binding.searchActivitySearchView.clearFocus()
        hideKeyboard()
    }

    private fun handleSearchRecentRowClick(recentResult: String) {
        persistRecentSearch(recentResult)
        // Setting isSearching before submitting makes the next refresh show results for this text
        // instead of the recent list.
        viewModel.isSearching = true
        binding.searchActivitySearchView.setQuery(recentResult, true)
    }

    private fun handleSearchRecentClearClick() {
        viewModel.clearRecentSearches()
        refreshUi()
    }

    private fun handleSearchResultMountainRowClick(location: MountainModel) {
        // The tapped location's name is saved as a recent search before its detail screen opens.
        persistRecentSearch(location.name)
        MountainDetailActivity.start(this, location.id, 0)
    }

    private fun handleEmptyActionClick() {
        // Resubmit the current query to search again.
        binding.searchActivitySearchView.setQuery(binding.searchActivitySearchView.query, true)
    }

    // endregion Event Listeners

    private fun persistRecentSearch(query: String) {
        // Every persisted search is first reported as an analytics event carrying the query text.
        logEvent(
            "Search_Query",
            mapOf("search_query" to query)
        )
        // Save query to the recent searches.
        viewModel.persistSearch(query)
    }

    // region UI

    override fun refreshUi() {
        viewModel.refresh()
        val adapter = concatAdapter
        // Old adapters are removed so sections do not pile up across refreshes.
        adapter.clearAdapters()
        // Not searching, or searching with an empty query, shows the header and recent searches.
        // Searching with results shows the result list, and searching without results shows the
        // no-results message.
        when {
            viewModel.isSearching && binding.searchActivitySearchView.query.isEmpty() -> {
                buildHeaderSection()
                buildEmptySection()
            }
            viewModel.isSearching && viewModel.searchResults.hasResults -> buildResultsSection()
            viewModel.isSearching && !viewModel.searchResults.hasResults -> buildNoResultsSection()
            else -> {
                buildHeaderSection()
                buildEmptySection()
            }
        }
        // The whole list is redrawn, because every section was just replaced.
        adapter.notifyDataSetChanged()
    }

    private fun buildHeaderSection() {
        val headerAdapter = SearchEmptyAdapter()
        // Each rebuild adds fresh subscriptions to observers for the new adapter's events. A tap
        // on the header icon clears focus and hides the keyboard.
        observers.add(headerAdapter.searchHeaderIconClickEvent().subscribe {
            handleSearchIconClick()
        })
        concatAdapter.addAdapter(headerAdapter)
    }

    private fun buildEmptySection() {
        // hasContent reflects whether any recent searches exist. A header click clears them and
        // rebuilds.
        val headerAdapter = HeaderAdapter(
            hasContent = viewModel.searchRecent.isNotEmpty(),
            headerType = HeaderAction.SearchRecent
        )
        observers.add(headerAdapter.headerClickEvent().subscribe {
            handleSearchRecentClearClick()
        })
        concatAdapter.addAdapter(headerAdapter)

        // A recent row tap saves the text again and submits it as the query.
        val recentAdapter = SearchRecentAdapter(viewModel.searchRecent)
        observers.add(recentAdapter.searchRecentItemClickEvent().subscribe {
            handleSearchRecentRowClick(it)
        })
        concatAdapter.addAdapter(recentAdapter)
    }

    private fun buildResultsSection() {
        val headerAdapter = HeaderAdapter(
            hasContent = viewModel.searchResults.locations.isNotEmpty(),
            headerType = HeaderAction.SearchResultsLocation,
            headerAppendText = " (${viewModel.searchResults.locations.size})"
        )
        concatAdapter.addAdapter(headerAdapter)

        val resultsLocationAdapter = SearchResultsMountainAdapter(
            viewModel.searchResults.locations, UnitType.current()
        )
        observers.add(resultsLocationAdapter.resultMountainItemClickEvent().subscribe {
            handleSearchResultMountainRowClick(it)
        })
        concatAdapter.addAdapter(resultsLocationAdapter)
    }

    private fun buildNoResultsSection() {
        // Plain explanatory text comes first, followed by the query in quotes in an accent color
        // and a medium font. Both parts use the same text size.
        val emptyTextContent = span {
            span("We couldn't find any results for the search ") {
                style = style {
                    textColor = getColorX(R.color.TextRegular)
                    typeface = getFontX(R.font.font_family_clear_sans_regular)
                    textSize = resources.getDimensionPixelSize(R.dimen.text_size_search)
                }
            }
            span("\"${binding.searchActivitySearchView.query}\"") {
                style = style {
                    textColor = getColorX(R.color.TextAccent)
                    typeface = getFontX(R.font.font_family_clear_sans_medium)
                    textSize = resources.getDimensionPixelSize(R.dimen.text_size_search)
                }
            }
        }
        val emptyActionBundle = EmptyActionBundle(
            imageRes = R.drawable.ic_search_empty,
            text = emptyTextContent,
            fullHeight = false
        )

        val emptyAdapter = EmptyAdapter(
            hasContent = true,
            contentCount = viewModel.searchResults.size,
            bundle = emptyActionBundle
        )
        observers.add(emptyAdapter.emptyItemClickEvent().subscribe {
            handleEmptyActionClick()
        })
        concatAdapter.addAdapter(emptyAdapter)
    }

    // endregion UI

    companion object {
        /** Starts the search screen with an alpha animation. */
        internal fun start(activity: Activity) {
            // apply builds the intent and starts the activity with an alpha animation.
            Intent(activity, SearchActivity::class.java).apply {
                activity.startActivity(this, AnimationOption.Alpha)
            }
        }
    }
}
