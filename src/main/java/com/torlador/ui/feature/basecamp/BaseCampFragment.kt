/*
 * Builds the base camp screen as a stack of RecyclerView sections held in concatAdapter, rebuilt
 * from BaseCampFragmentViewModel. onViewCreated subscribes fetchObserver to the view model's fetch
 * state. onResume and pull-to-refresh both start a fetch, and each Dispatch state runs refreshUi.
 * refreshUi clears every section, then adds either the empty-state section or the favorites,
 * articles, rating and footer sections. Each section's click stream is subscribed into observers,
 * and the handlers open activities or call the host's listener, which the host must implement or
 * onAttach throws.
 */
package com.torlador.ui.feature.basecamp

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalrano.android.core.unit.UnitType
import com.torlador.model.domain.mountain.MountainModel
import com.torlador.model.viewmodel.BaseCampViewModel
import com.torlador.network.config.NetworkConfig
import com.torlador.ui.R
import com.torlador.ui.databinding.FragmentBaseCampBinding
import com.torlador.ui.extension.clearAdapters
import com.torlador.ui.extension.launchUrl
import com.torlador.ui.extension.logScreen
import com.torlador.ui.extension.showUpgrade
import com.torlador.ui.feature.applinks.BaseAppLinkActivity
import com.torlador.ui.feature.applinks.UrlRouter
import com.torlador.ui.feature.applinks.lowerCasePathSegment
import com.torlador.ui.feature.article.ArticleDetailActivity
import com.torlador.ui.feature.article.ArticleSmallImageAdapter
import com.torlador.ui.feature.feedback.FeedbackActivity
import com.torlador.ui.feature.feedback.RatingAdapter
import com.torlador.ui.feature.header.HeaderAction
import com.torlador.ui.feature.header.HeaderAdapter
import com.torlador.ui.feature.image.ImageFooterAdapter
import com.torlador.ui.feature.image.ImageFooterType
import com.torlador.ui.feature.location.MountainDetailActivity
import com.torlador.ui.feature.location.MountainHistoryActivity
import com.torlador.ui.feature.trailconditions.ConditionsBannerDelegate
import com.torlador.ui.feature.whatsnew.WhatsNewActivity
import com.torlador.ui.model.AnimationOption
import com.torlador.ui.state.ApiState
import com.torlador.version.VersionManager
import dagger.hilt.android.AndroidEntryPoint
import android.viewbinding.library.fragment.viewBinding
import java.util.Locale

@AndroidEntryPoint
class BaseCampFragment : Hilt_BaseCampFragment(R.layout.fragment_base_camp),
  SwipeRefreshLayout.OnRefreshListener, ConditionsBannerDelegate {
  companion object {

    const val TAG: String = "BaseCampFragment"

    internal fun newInstance(): BaseCampFragment {
      return BaseCampFragment()
    }
  }

  /**
   * The host activity implements this; the empty state's explore tap is forwarded to it.
   */
  interface BaseCampFragmentListener {
    fun onBaseCampTappedExplore()
  }

  /**
   * Set in onAttach and cleared in onDetach, so an explore tap after detach does nothing.
   */
  private var listener: BaseCampFragmentListener? = null
  override val screenId: String = "Basecamp_Page_View"

  private val binding: FragmentBaseCampBinding by viewBinding()
  private val viewModel: BaseCampFragmentViewModel by viewModels()

  /**
   * Dispatch rebuilds the list and shows the progress bar. Complete hides it, and Success adds
   * nothing, because the list is rebuilt only on Dispatch and in onResume.
   */
  private val fetchObserver = Observer<ApiState<BaseCampViewModel>> { response ->
    when (response) {
      is ApiState.Dispatch -> {
        refreshUi()
        onApiDispatched(binding.baseCampRecycler.mergeProgress.progressBar)
      }
      is ApiState.Error -> handleApiError(response.error)
      is ApiState.Complete -> onApiComplete(binding.baseCampRecycler.mergeProgress.progressBar)
      is ApiState.Success -> {
        // no-op
      }
    }
  }

  /**
   * Ties the options menu to menu visibility, so the edit item is offered only while this
   * fragment's menu is visible.
   */
  override fun setMenuVisibility(menuVisible: Boolean) {
    super.setMenuVisibility(menuVisible)
    setHasOptionsMenu(menuVisible)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initialize()
  }

  override fun onResume() {
    super.onResume()
    // analytics
    this.logScreen(screenId)

    fetchContent()
    refreshUi()
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Fails fast at attach rather than later in handleExploreClick, when the host cannot receive
    // explore taps.
    if (context is BaseCampFragmentListener) {
      this.listener = context
    } else {
      throw ClassCastException(context.toString() + " must implement BaseCampFragmentListener")
    }
  }

  override fun onDetach() {
    super.onDetach()
    listener = null
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.menu_base_camp, menu)
    super.onCreateOptionsMenu(menu, inflater)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      R.id.menu_base_camp_edit -> {
        handleMyBaseCampClick()
        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  override fun onPrepareOptionsMenu(menu: Menu) {
    // Evaluated each time the menu is prepared; refreshUi invalidates the menu, so the edit item
    // follows the view model after every rebuild.
    menu.findItem(R.id.menu_base_camp_edit)?.isVisible = viewModel.shouldShowEditButton()
    super.onPrepareOptionsMenu(menu)
  }

  private fun initialize() {
    // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
    // fetchObserver never touches binding without a view.
    viewModel.fetchState.observe(viewLifecycleOwner, fetchObserver)
    binding.baseCampSwipeRefresh.setOnRefreshListener(this)
    applyConcatRecyclerSetup(binding.baseCampRecycler.recycler)
  }

  override fun onNetworkStateChanged(isConnected: Boolean) {
    // The offline banner is shown only while there is no connection.
    binding.baseCampNetwork.networkBanner.visibility = if (isConnected) View.GONE else View.VISIBLE
  }

  private fun fetchContent() {
    fetchBaseCamp()
  }

  private fun fetchBaseCamp() {
    viewModel.fetchBaseCamp()
  }

  /**
   * Order matters: adapters are cleared first so sections are not duplicated, and the view model
   * is refreshed before hasFavorites so the branch sees current data. Only after every section is
   * added is the change notified and the swipe spinner stopped.
   */
  override fun refreshUi() {
    activity?.invalidateOptionsMenu()
    concatAdapter.clearAdapters()
    // Refresh our viewModel
    viewModel.refresh()

    if (viewModel.hasFavorites()) {
      setupLoggedInWithFavorites()
    } else {
      setupEmptyState()
    }

    concatAdapter.notifyDataSetChanged()
    binding.baseCampSwipeRefresh.isRefreshing = false
    // Trigger popups
    promptPopups()
  }

  private fun setupEmptyState() {
    // Used when there are no favorites; its explore tap goes to the host listener.
    val emptyAdapter = BaseCampEmptyAdapter(hasContent)

    observers.add(emptyAdapter.exploreClickEvent().subscribe {
      handleExploreClick()
    })

    concatAdapter.addAdapter(emptyAdapter)
  }

  private fun setupLoggedInWithFavorites() {
    // Optional user banner
    if (viewModel.baseCamp.currentUser?.needsBannerDisplay() == true) {
      val userBannerAdapter = UserBannerAdapter(hasContent, viewModel.baseCamp.currentUser?.banner)

      observers.add(userBannerAdapter.itemClickEvent().subscribe {
        handleUserBannerClick()
      })

      concatAdapter.addAdapter(userBannerAdapter)
    }

    // My Basecamp Header
    val myBasecampHeaderAdapter = HeaderAdapter(hasContent, HeaderAction.BaseCampFavorite)

    // Tapping the favorites header opens the map with every favorite id.
    observers.add(myBasecampHeaderAdapter.headerClickEvent().subscribe {
      handleFavoriteViewMapClick()
    })

    concatAdapter.addAdapter(myBasecampHeaderAdapter)

    // Favorite mountains
    val orderedMountains = viewModel.baseCamp.favorites

    val currentUnitType = UnitType.current()
    // Passing this as the ConditionsBannerDelegate routes banner buttons back to
    // conditionsBannerButtonTapped and conditionsUpgradeButtonTapped. The unit type is read when
    // the section is built, so a unit change shows up on the next rebuild.
    val basecampAdapter = BaseCampAdapter(hasContent, orderedMountains, viewModel.baseCamp.currentUser, this, unitType = currentUnitType)

    // A plain row tap opens the detail at forecast index 0; a forecast tap passes the index
    // carried in the pair's second value.
    observers.add(basecampAdapter.itemClickEvent().subscribe {
      handleMountainFavoriteRowClick(it, 0)
    })
    observers.add(basecampAdapter.forecastIndexClickEvent().subscribe {
      handleMountainFavoriteRowClick(it.first, it.second)
    })

    concatAdapter.addAdapter(basecampAdapter)

    // Articles Header
    val articlesHeaderAdapter = HeaderAdapter(hasContent, HeaderAction.BaseCampArticle)
    // The articles header gets no click subscription, unlike the favorites header.
    concatAdapter.addAdapter(articlesHeaderAdapter)

    // Articles
    val articleAdapter = ArticleSmallImageAdapter(hasContent, viewModel.baseCamp.articles)

    observers.add(articleAdapter.articleItemClickEvent().subscribe {
      handleArticleRowClick(it)
    })

    concatAdapter.addAdapter(articleAdapter)

    // Rating
    val ratingAdapter = RatingAdapter(hasContent)

    observers.add(ratingAdapter.ratingClickEvent().subscribe {
      handleRatingRowClick()
    })

    concatAdapter.addAdapter(ratingAdapter)

    // Image Footer Section
    val imageFooterAdapter = ImageFooterAdapter(hasContent, ImageFooterType.BaseCamp)
    concatAdapter.addAdapter(imageFooterAdapter)
  }

  private fun promptPopups() {
    // This check runs on every refreshUi, that is on every resume and dispatch. The build version
    // is updated before the what's-new screen is started.
    if (VersionManager.shouldShowFeatureDialog()) {
      VersionManager.updateCurrentBuildVersion()
      WhatsNewActivity.start(requireActivity(), AnimationOption.Alpha)
    }
  }

  private fun handleUserBannerClick() {
    val destination = viewModel.baseCamp.currentUser?.banner?.actionUrl
    // A missing or empty action URL leaves the tap without effect.
    if (destination.isNullOrEmpty()) {
      return
    }

    val uri = Uri.parse(destination)
    // The host is lowercased and matched by substring, so any host containing APP_HOST counts as
    // internal. A URI without a host becomes an empty string and opens externally.
    if (!(uri.host?.lowercase(Locale.getDefault()) ?: "").contains(NetworkConfig.APP_HOST)) {
      // Not an internal uri, open externally
      requireActivity().launchUrl(destination, false)
      return
    }

    val pathSegment = uri.lowerCasePathSegment()
    // Upgrade and buy-now paths both open the upgrade flow. Other internal paths go to the
    // app-link activity when UrlRouter can route them, and otherwise open externally.
    when {
      UrlRouter.USER_UPGRADE.matches(pathSegment) -> requireActivity().showUpgrade(screenId)
      UrlRouter.USER_BUY_NOW.matches(pathSegment) -> requireActivity().showUpgrade(screenId)
      UrlRouter.canRouteUrl(uri) -> {
        BaseAppLinkActivity.start(requireActivity(), uri, false, AnimationOption.None)
      }
      else -> {
        // Unknown internal uri, open externally
        requireActivity().launchUrl(destination, false)
      }
    }
  }

  private fun handleFavoriteViewMapClick() {
    // Ids are passed in the same order as the favorites list.
    val favoriteIds = viewModel.baseCamp.favorites
      .map { it.id }
      .toLongArray()

    BaseCampMapActivity.start(requireActivity(), favoriteIds)
  }

  private fun handleMountainFavoriteRowClick(view: RecyclerView.ViewHolder, forecastIndex: Int) {
    // NO_POSITION means the holder has no current binding position, and the tap is ignored. The
    // position indexes favorites directly because the base camp section was built from that same
    // list.
    val adapterPosition = view.bindingAdapterPosition
    if (adapterPosition != RecyclerView.NO_POSITION) {
      MountainDetailActivity.start(requireActivity(), viewModel.baseCamp.favorites[adapterPosition].id, forecastIndex)
    }
  }

  /**
   * Overload for events that already carry the mountain id, so no position lookup is needed.
   */
  private fun handleMountainFavoriteRowClick(id: Long, forecastIndex: Int) {
    MountainDetailActivity.start(requireActivity(), id, forecastIndex)
  }

  private fun handleArticleRowClick(id: Long) {
    ArticleDetailActivity.start(requireActivity(), id)
  }

  private fun handleExploreClick() {
    listener?.onBaseCampTappedExplore()
  }

  private fun handleRatingRowClick() {
    val context = requireActivity()
    FeedbackActivity.start(context)
  }

  private fun handleMyBaseCampClick() {
    MyBasecampActivity.start(requireActivity())
  }

  /**
   * Only starts a fetch; the spinner is stopped when the resulting Dispatch runs refreshUi.
   */
  override fun onRefresh() {
    fetchContent()
  }

  override fun conditionsBannerButtonTapped(mountain: MountainModel) {
    // The conditions banner button opens the mountain's history screen.
    MountainHistoryActivity.start(requireActivity(), mountain.id)
  }

  override fun conditionsUpgradeButtonTapped() {
    // The upgrade flow is tagged with this screen's id.
    requireActivity().showUpgrade(screenId)
  }
}
