/*
 * Provides a header with one tab per mountain search mode and a SearchView whose height animates
 * open on the Search tab and closed on the Nearby tab. Tab changes and debounced query text go to
 * the single listener set through setSearchHeaderListener; if no listener is set, they are
 * dropped. initSearch wires the query stream after XML inflation, then setupView builds the tabs
 * and picks the starting one.
 */
package com.torlador.ui.feature.mountain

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
import com.jakewharton.rxbinding3.appcompat.SearchViewQueryTextEvent
import com.jakewharton.rxbinding3.appcompat.queryTextChangeEvents
import com.torlador.ui.R
import com.torlador.ui.databinding.ViewMountainSelectionSearchHeaderBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observables.ConnectableObservable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit

class MountainSelectionSearchViewHeader @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr) {
  private val binding: ViewMountainSelectionSearchHeaderBinding =
    ViewMountainSelectionSearchHeaderBinding.inflate(LayoutInflater.from(context), this, true)

  /**
   * Set by setupView and read only by setup; later tab changes do not update filterMode.
   */
  private var searchFilters: List<MountainSelectionSearchType> = listOf()
  private var filterMode: MountainSelectionSearchType = MountainSelectionSearchType.Nearby
  private var listener: SearchViewHeaderListener? = null

  /**
   * Assigned only in initSearch, so reading it before onFinishInflate throws. Because it is
   * published, the subscription made in initSearch receives nothing until connect() is called on
   * it.
   */
  lateinit var searchObservable: ConnectableObservable<SearchViewQueryTextEvent>

  interface SearchViewHeaderListener {
    fun searchFocusChanged(hasFocus: Boolean)
    fun searchQueryChanged(text: String)
    fun searchQueryCleared()
    fun segmentWasSelected(type: MountainSelectionSearchType)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    initSearch()
  }

  private fun initSearch() {
    binding.searchHeaderSearchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
      listener?.searchFocusChanged(hasFocus)
    }

    searchObservable = binding.searchHeaderSearchView.queryTextChangeEvents().publish()
    searchObservable
      .debounce(250, TimeUnit.MILLISECONDS)
      .distinctUntilChanged()
      .observeOn(AndroidSchedulers.mainThread())
      .filter {
        // Each tab's tag is its mode's Int value, so query events are kept only while the Search
        // tab is selected.
        val type = binding.searchHeaderTabLayout.getTabAt(binding.searchHeaderTabLayout.selectedTabPosition)?.tag
        type == MountainSelectionSearchType.Search.value
      }
      .filter {
        val isEmpty = TextUtils.isEmpty(it.queryText)
        if (isEmpty) { listener?.searchQueryCleared() }

        // An empty query tells the listener the search was cleared and is then dropped. A
        // one-character query is dropped without notice, so "a" is ignored while "ab" passes.
        return@filter !isEmpty && it.queryText.length >= 2
      }
      .subscribeBy(
        onError = { },
        onNext = {
          if (it.isSubmitted) {
            // A submitted query only collapses the SearchView to its icon; it is not passed to
            // searchQueryChanged.
            if (!binding.searchHeaderSearchView.isIconified) {
              binding.searchHeaderSearchView.isIconified = true
            }

          } else {
            listener?.searchQueryChanged(it.queryText.toString())
          }
        }
      )

  }

  fun setupView(searchFilters: List<MountainSelectionSearchType>, initialFilter: MountainSelectionSearchType) {
    this.searchFilters = searchFilters
    filterMode = initialFilter

    setup()
  }

  private fun setup() {
    // Segment Tab Layout
    binding.searchHeaderTabLayout.removeAllTabs()
    // removeAllTabs lets setup run again without duplicating tabs. Each tag holds the mode's
    // value, which the selection listener, the query filter and isFiltering all read back.
    searchFilters.forEach {
      val tab = binding.searchHeaderTabLayout
        .newTab()
        .setTag(it.value)
        .setText(it.title())
        .setTabLabelVisibility(TabLayout.TAB_LABEL_VISIBILITY_LABELED)

      binding.searchHeaderTabLayout.addTab(tab)
    }

    // Picks the starting tab: the requested filter if it is offered, else Nearby, else Search. For
    // example, filters [Search] with initial Nearby yields 1. An empty list yields Nearby's value,
    // whose index is -1, so no tab gets selected.
    var selectedTabValue = if (searchFilters.contains(filterMode))
      filterMode.value
    else if (searchFilters.contains(MountainSelectionSearchType.Nearby))
      MountainSelectionSearchType.Nearby.value
    else if (searchFilters.contains(MountainSelectionSearchType.Search))
      MountainSelectionSearchType.Search.value
    else
      MountainSelectionSearchType.Nearby.value

    // Registered before the final select() so that the starting choice reaches the listener. If
    // that choice is the first tab, which addTab already selected, it arrives as a reselect: the
    // listener is told, but the search view's visibility stays unchanged.
    binding.searchHeaderTabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
      override fun onTabReselected(tab: TabLayout.Tab) {
        (tab.tag as? Int)?.let { value ->
          val type = MountainSelectionSearchType.from(value) ?: MountainSelectionSearchType.Search
          listener?.segmentWasSelected(type)
        }
      }

      override fun onTabUnselected(tab: TabLayout.Tab) { }
      override fun onTabSelected(tab: TabLayout.Tab) {
        (tab.tag as? Int)?.let { value ->
          val type = MountainSelectionSearchType.from(value) ?: MountainSelectionSearchType.Search

          when (type) {
            MountainSelectionSearchType.Nearby -> hideSearchView()
            MountainSelectionSearchType.Search -> showSearchView()
          }

          listener?.segmentWasSelected(type)
        }
      }
    })

    binding.searchHeaderTabLayout.getTabAt(searchFilters.indexOfFirst { it.value == selectedTabValue })?.select()
  }

  private fun showSearchView() {
    expandSearch()
  }

  private fun hideSearchView() {
    collapseSearch()
    binding.searchHeaderSearchView.isIconified = true
  }

  // Search Animation
  private fun expandSearch() {
    // Made visible before its height grows from 0 to search_height, because collapseSearch leaves
    // it GONE.
    binding.searchHeaderSearchView.visibility = View.VISIBLE
    toggleAnimator(0, resources.getDimensionPixelSize(R.dimen.search_height)).apply {
      addListener(object: Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
        override fun onAnimationCancel(animator: Animator) {}

        override fun onAnimationEnd(animator: Animator) {
          binding.searchHeaderSearchView.visibility = View.VISIBLE
        }
      })
    }.start()
  }

  private fun collapseSearch() {
    // Shrinks from the current height and hides the view only when the animation ends, so the view
    // stays visible while it shrinks.
    toggleAnimator(binding.searchHeaderSearchView.height, 0).apply {
      addListener(object: Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) { }
        override fun onAnimationRepeat(animator: Animator) { }
        override fun onAnimationCancel(animator: Animator)  { }

        override fun onAnimationEnd(animator: Animator) {
          binding.searchHeaderSearchView.visibility = View.GONE
        }
      })
    }.start()
  }

  private fun toggleAnimator(start: Int, end: Int): ValueAnimator {
    val animator = ValueAnimator.ofInt(start, end).apply {
      duration = 300 // In millis
      interpolator = AccelerateDecelerateInterpolator()
      addUpdateListener {
        val value = it.animatedValue as Int
        val layoutParams = binding.searchHeaderSearchView.layoutParams
        layoutParams.height = value
        // Assigning the layout params back is what applies the new height on each animation frame.
        binding.searchHeaderSearchView.layoutParams = layoutParams
      }
    }

    return animator
  }

  fun setSearchHeaderListener(listener: SearchViewHeaderListener) {
    this.listener = listener
  }

  fun isFiltering(): Boolean {
    val type = binding.searchHeaderTabLayout.getTabAt(binding.searchHeaderTabLayout.selectedTabPosition)?.tag
    // True only when the Search tab is selected and the query is non-empty; a null query counts as
    // empty.
    return type == MountainSelectionSearchType.Search.value &&
      binding.searchHeaderSearchView.query?.isNotEmpty() ?: false
  }

  fun getQuery() : String = binding.searchHeaderSearchView.query.toString()
}
