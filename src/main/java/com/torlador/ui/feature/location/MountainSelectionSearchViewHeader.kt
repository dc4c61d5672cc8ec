/*
 * Builds a header with a row of filter tabs and a search field that grows or shrinks by animating
 * its height. setupView creates one tab per filter type and selects a default. Selecting the
 * Search tab expands the field, and selecting Nearby collapses it. Query text changes feed a
 * published stream that is debounced and passed on only while the Search tab is selected, and
 * events enter that stream only once connect() is called on searchObservable. Callbacks go to the
 * listener registered through setSearchHeaderListener, and nothing is reported before one is set.
 */
package com.torlador.ui.feature.location

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout

import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding4.appcompat.queryTextChangeEvents
import com.jakewharton.rxbinding4.appcompat.SearchViewQueryTextEvent
import com.torlador.ui.R
import com.torlador.ui.databinding.ViewMountainSelectionSearchHeaderBinding

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.observables.ConnectableObservable

import java.util.concurrent.TimeUnit

class MountainSelectionSearchViewHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating with attachToParent set to true adds the layout's views directly as children of
     * this LinearLayout.
     */
    private val binding: ViewMountainSelectionSearchHeaderBinding =
        ViewMountainSelectionSearchHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    private var searchFilters: List<MountainSelectionSearchType> = listOf()
    /**
     * Nearby holds only until setupView replaces it with the caller's initial filter.
     */
    private var filterMode: MountainSelectionSearchType = MountainSelectionSearchType.Nearby

    private var listener: SearchViewHeaderListener? = null
    /**
     * This is assigned only in initSearch, which runs from onFinishInflate, so reading it before
     * the view has finished inflating throws.
     */
    lateinit var searchObservable: ConnectableObservable<SearchViewQueryTextEvent>

    interface SearchViewHeaderListener {
        fun segmentWasSelected(type: MountainSelectionSearchType)
        fun searchQueryChanged(text: String)
        fun searchQueryCleared()
        fun searchFocusChanged(hasFocus: Boolean)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initSearch()
    }

    private fun initSearch() {
        binding.searchHeaderSearchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            listener?.searchFocusChanged(hasFocus)
        }
        searchObservable = binding.searchHeaderSearchView.queryTextChangeEvents()
            .publish()

        // debounce waits for 250 ms without a new event before emitting, and it emits off the main
        // thread. observeOn therefore moves the later steps back to the main thread, because they
        // read the tab layout and call the listener.
        val searchValid = searchObservable
            .debounce(250, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .filter {
                val selectStuff = binding.searchHeaderTabLayout.getTabAt(binding.searchHeaderTabLayout.selectedTabPosition)

                if (selectStuff != null) {
                    // Tabs carry their type's Int value as the tag, so the Search tab is
                    // identified by comparing tags rather than positions.
                    return@filter selectStuff.tag == MountainSelectionSearchType.Search.value
                }
                return@filter false
            }
            .filter {
                // Empty text reports a clear and stops there. Text shorter than two characters is
                // dropped silently: "a" produces nothing, while "ab" passes. Because this runs
                // after the tab check, clears are reported only while the Search tab is selected.
                if (TextUtils.isEmpty(it.queryText)) {
                    listener?.searchQueryCleared()
                    return@filter false
                } else if (it.queryText.length < 2) {
                    return@filter false
                }

                return@filter true
            }

        // The empty onError means a stream error ends the subscription without any report.
        searchValid.subscribeBy(
            onError = { },
            onNext =
            {
                if (it.isSubmitted) {
                    // A submitted query closes the field back to its icon instead of being
                    // reported as a query change.
                    if (!binding.searchHeaderSearchView.isIconified) {
                        binding.searchHeaderSearchView.isIconified = true
                    }
                } else {
                    listener?.searchQueryChanged(it.queryText.toString())
                }
            }
        )
    }

    /**
     * This can be called again, because setup removes the old tabs and listeners before building
     * new ones.
     */
    fun setupView(searchFilters: List<MountainSelectionSearchType>, initialFilter: MountainSelectionSearchType) {
        this.searchFilters = searchFilters
        filterMode = initialFilter
        setup()
    }

    private fun setup() {
        // Clearing the listeners first keeps repeated setups from stacking listeners. It also
        // stops the tab removal and the automatic selection by addTab below from reaching the
        // listener.
        binding.searchHeaderTabLayout.clearOnTabSelectedListeners()
        binding.searchHeaderTabLayout.removeAllTabs()
        searchFilters.forEach {
            // The tag stores the type's Int value, and the tab listener turns it back into a type
            // with from().
            val tab = binding.searchHeaderTabLayout.newTab().setTag(it.value).setText(it.title()).setTabLabelVisibility(
                TabLayout.TAB_LABEL_VISIBILITY_LABELED)

            binding.searchHeaderTabLayout.addTab(tab)
        }

        // The default tab is the position of the initial filter in searchFilters, falling back to
        // Nearby and then Search when the initial filter is not listed.
        val defaultPosition: Int
        if (searchFilters.contains(filterMode)) {
            defaultPosition = searchFilters.indexOf(filterMode)
        } else if (searchFilters.contains(MountainSelectionSearchType.Nearby)) {
            defaultPosition = searchFilters.indexOf(MountainSelectionSearchType.Nearby)
        } else if (searchFilters.contains(MountainSelectionSearchType.Search)) {
            defaultPosition = searchFilters.indexOf(MountainSelectionSearchType.Search)
        } else {
            defaultPosition = MountainSelectionSearchType.Nearby.value
        }

        binding.searchHeaderTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                // A reselected tab is reported again but does not change the search field. A tag
                // that is not an Int reports nothing, and an Int that from() does not recognise is
                // reported as Search.
                val tabTag = tab.tag as? Int

                if (tabTag != null) {
                    val tabData = MountainSelectionSearchType.from(tabTag) ?: MountainSelectionSearchType.Search
                    listener?.segmentWasSelected(tabData)
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                val tabTag = tab.tag as? Int

                if (tabTag != null) {
                    val tabData = MountainSelectionSearchType.from(tabTag) ?: MountainSelectionSearchType.Search

                    // Only Nearby and Search change the search field. Any other type leaves it as
                    // it is and is just reported.
                    when (tabData) {
                        MountainSelectionSearchType.Nearby -> {
                            hideSearchView()
                        }

                        MountainSelectionSearchType.Search -> {
                            showSearchView()
                        }

                        else -> {}
                    }
                    listener?.segmentWasSelected(tabData)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
        })

        // addTab already selected the first tab, so the selection is cleared first and the default
        // tab then reports a select, which shows or hides the search view. An index out of range
        // selects nothing.
        binding.searchHeaderTabLayout.getTabAt(defaultPosition)?.let {
            binding.searchHeaderTabLayout.selectTab(null)
            it.select()
        }
    }

    private fun showSearchView() {
        expandSearch()
    }

    private fun hideSearchView() {
        collapseSearch()
        // Besides animating the height down, this also returns the search field to its icon state.
        binding.searchHeaderSearchView.isIconified = true
    }

    private fun expandSearch() {
        binding.searchHeaderSearchView.visibility = View.VISIBLE
        // The field is made visible before growing from 0 to the search_height dimension, so the
        // growth can be seen.
        toggleAnimator(0, resources.getDimensionPixelSize(R.dimen.search_height)).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    binding.searchHeaderSearchView.visibility = View.VISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {

                }
            })
            start()
        }
    }

    private fun collapseSearch() {
        // The collapse starts from the field's current height, and the field becomes GONE only
        // when the animation ends.
        toggleAnimator(binding.searchHeaderSearchView.height, 0).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    binding.searchHeaderSearchView.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {

                }
            })
            start()
        }
    }

    /**
     * This returns an unstarted 300 ms animator with an accelerate-decelerate curve. On each frame
     * it writes the animated value into the field's layout height. Reassigning layoutParams
     * triggers a new layout, so the height change appears on screen.
     */
    private fun toggleAnimator(start: Int, end: Int): ValueAnimator {
        val va = ValueAnimator.ofInt(start, end)
        val duration = 300
        va.duration = duration.toLong()
        va.interpolator = AccelerateDecelerateInterpolator()

        va.addUpdateListener {
            val value = it.animatedValue as Int
            val layoutParams = binding.searchHeaderSearchView.layoutParams

            layoutParams.height = value
            binding.searchHeaderSearchView.layoutParams = layoutParams
        }
        return va
    }

    fun setSearchHeaderListener(listener: SearchViewHeaderListener) {
        this.listener = listener
    }

    /**
     * This is true only when the Search tab is selected and the query is non-empty. Unlike the
     * stream, it has no two-character minimum, so a one-character query counts as filtering.
     */
    fun isFiltering(): Boolean {
        val tab = binding.searchHeaderTabLayout.getTabAt(binding.searchHeaderTabLayout.selectedTabPosition)

        if (tab != null && tab.tag == MountainSelectionSearchType.Search.value) {
            return binding.searchHeaderSearchView.query?.isNotEmpty() ?: false
        }

        return false
    }

    fun getQuery(): String {
        // This returns the current text whichever tab is selected.
        return binding.searchHeaderSearchView.query.toString()
    }
}
