/*
 * Shows the detail screen for one mountain as a swipe-to-refresh list made from a chain of
 * adapters: conditions, forecast graph, nearby, articles, feedback and provider footer. The view
 * model behind the list is rebuilt from the cache for the current mountain id. The mountain id,
 * the selected forecast day index and the weather type come from the launch intent or from saved
 * state. Clicks in the adapters change these values and rebuild the list. Each resume logs
 * analytics, starts a network fetch and rebuilds the list, while the favorite menu items toggle
 * through the user model and a server call.
 */
package com.torlador.ui.feature.mountain

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.viewbinding.library.activity.ActivityViewBindingDelegate
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalrano.android.core.unit.UnitType
import com.torlador.model.WeatherType
import com.torlador.model.domain.mountain.MountainModel
import com.torlador.model.provider.RepositoryProvider
import com.torlador.model.viewmodel.MountainViewModel
import com.torlador.network.client.MountainClient
import com.torlador.network.exception.NoConnectivityException
import com.torlador.network.model.ApiResult
import com.torlador.ui.R
import com.torlador.ui.databinding.ActivityMountainDetailBinding
import com.torlador.ui.extension.presentAllAccessDialog
import com.torlador.ui.extension.showAccountPage
import com.torlador.ui.extension.showCreateAccount
import com.torlador.ui.extension.showLogin
import com.torlador.ui.extension.handleApiError
import com.torlador.ui.extension.startActivity
import com.torlador.ui.extension.logScreenEvent
import com.torlador.ui.extension.logEvent
import com.torlador.ui.extension.shareUrl
import com.torlador.ui.extension.toBadge
import com.torlador.ui.extension.clearAdapters
import com.torlador.ui.feature.article.ArticleDetailActivity
import com.torlador.ui.feature.article.ArticleSmallImageAdapter
import com.torlador.ui.feature.feedback.FeedbackActivity
import com.torlador.ui.feature.feedback.RatingAdapter
import com.torlador.ui.feature.header.HeaderAction
import com.torlador.ui.feature.header.HeaderAdapter
import com.torlador.ui.feature.image.ImageFooterAdapter
import com.torlador.ui.feature.image.ImageFooterType
import com.torlador.ui.feature.trailconditions.ConditionsBannerDelegate
import com.torlador.ui.feature.trailconditions.TrailConditionsAdapter
import com.torlador.ui.model.AnimationOption
import com.torlador.utility.utility.spToPx
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class MountainDetailActivity : Hilt_MountainDetailActivity(R.layout.activity_mountain_detail),
  SwipeRefreshLayout.OnRefreshListener, ConditionsBannerDelegate {

  /**
   * Used as the screen name in logged events and as the source passed to the account, login,
   * create-account and upgrade screens.
   */
  override val screenIdentifier = "Mountain_Page_View"

  private val binding by ActivityViewBindingDelegate(ActivityMountainDetailBinding::class.java)

  /**
   * Hilt fills this during super.onCreate, so it must not be read before then.
   */
  @Inject lateinit var mountainClient: MountainClient

  /**
   * Public so the state saver can read and write it; it stays 0 until onCreate reads the extras.
   */
  var mountainId: Long = 0
  /**
   * Forecast day index. It is the graph adapter's default, and it is appended to analytics event
   * names: index 2 with Wind gives "Wind_Day_2".
   */
  var selectedIndex: Int = 0
  var activeType: WeatherType = WeatherType.Precipitation

  /**
   * Both items stay null until onCreateOptionsMenu runs, and refreshMenu uses safe calls, so it
   * does nothing before then.
   */
  private var addFavoriteMenuItem: MenuItem? = null
  private var removeFavoriteMenuItem: MenuItem? = null

  /**
   * Holds the mountain, its articles and the current user; buildFromCache refills it on every
   * refreshUi.
   */
  internal var viewModel = MountainViewModel()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setupToolbar(binding.mountainDetailToolbar.toolbar, homeAsUp = true)
    // Intent arguments are only read on first creation; later the saved state is restored instead.
    val extras = savedInstanceState ?: intent.extras
    if (extras != null) {
      mountainId = extras.getLong(PARAM_MOUNTAIN_ID)
      selectedIndex = extras.getInt(PARAM_SELECTED_INDEX)
      // A missing key gives null, and the safe cast turns a value of another type into null, so
      // both cases fall back to Precipitation.
      activeType = extras.getParcelable<Parcelable>(PARAM_ACTIVE_TYPE) as? WeatherType ?: WeatherType.Precipitation
    }
    initialize()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Uses the same keys that intent() writes, so onCreate reads saved state and launch extras the
    // same way.
    outState.putAll(bundleOf(
        PARAM_MOUNTAIN_ID to mountainId,
        PARAM_SELECTED_INDEX to selectedIndex,
        PARAM_ACTIVE_TYPE to activeType,
    ))
  }

  /**
   * Runs on every resume, so coming back from login, feedback or another screen also triggers a
   * new fetch and a rebuild. The logged name is available because initialize filled the view model
   * from the cache before the first resume.
   */
  override fun onResumeFragments() {
    super.onResumeFragments()
    logScreenEvent(
        screenIdentifier,
        mapOf(
            "point_id" to mountainId.toString(),
            "point_name" to viewModel.mountain.name,
        ))
    reportMountainAnalytics()
    fetchContent()
    // Runs at once with cached data, without waiting for the fetch started just above.
    refreshUi()
  }

  private fun initialize() {
    // Fills the view model before the first resume, so the analytics and the toolbar title already
    // have a mountain.
    viewModel.buildFromCache(mountainId)
    binding.mountainDetailSwipeRefresh.setOnRefreshListener(this)
    applyConcatRecyclerSetup(binding.mountainDetailRecycler.recycler)
  }

  private fun handleFavoriteClick() {
    // Guests are sent to the account page and nothing is toggled.
    if (!RepositoryProvider.user.isLoggedIn()) {
      showAccountPage(screenIdentifier)
      return
    }
    val user = viewModel.currentUser
    if (user != null) {
      // Optimistic update: the change is made locally first so that the whole list sent below
      // already includes it.
      user.toggleMountainFavorite(mountainId)
      showProgress("Updating favorites", "Please wait...")
      // The network call runs on IO; the result is handled back on Main, where the views may be
      // touched.
      lifecycleScope.launch(Dispatchers.IO) {
        val result = mountainClient.setMountainFavorites(user.favoriteMountainIds())
        withContext(Dispatchers.Main) {
          if (result is ApiResult.Error) {
            // A second toggle undoes the first, which restores the local list when the server
            // rejects the change.
            user.toggleMountainFavorite(mountainId)
            handleApiError(result)
          }
          dismissProgress()
          // Rebuilds the menu too, so the add or remove item matches the final favorite state.
          refreshUi()
        }
      }
    }
  }

  private fun handleRatingRowClick() {
    FeedbackActivity.start(this)
  }

  private fun handleLoginTapped() {
    showLogin(screenIdentifier, pushNotification = false)
  }

  private fun handleCreateAccountTapped() {
    showCreateAccount(screenIdentifier, pushNotification = false)
  }

  private fun handleNearbyClick() {
    MountainMapActivity.start(this, mountainId)
  }

  private fun handleArticleRowClick(articleId: Long) {
    ArticleDetailActivity.start(this, articleId)
  }

  private fun handleUpgradeTapped() {
    presentAllAccessDialog(screenIdentifier)
  }

  private fun handleForecastIndexClick(index: Int) {
    // The adapter's event delivers the index as the second value of its pair.
    selectedIndex = index
    reportMountainAnalytics()
    refreshUi()
  }

  private fun handleWeatherTypeClick(weatherType: WeatherType) {
    activeType = weatherType
    reportMountainAnalytics()
    refreshUi()
  }

  private fun handleConditionsBannerClick() {
    val user = viewModel.currentUser
    // A missing user is treated like a non-pro user and sees the upgrade dialog.
    if (user != null && user.isProMember()) {
      MountainHistoryActivity.start(this, mountainId)
    } else {
      presentAllAccessDialog(screenIdentifier)
    }
  }

  private fun fetchContent() {
    // Paired with onApiComplete below, which runs for both success and error, so the progress bar
    // is always released.
    onApiDispatched(binding.mountainDetailRecycler.mergeProgress.progressBar)
    lifecycleScope.launch(Dispatchers.IO) {
      val result = mountainClient.fetchMountainById(mountainId)
      withContext(Dispatchers.Main) {
        if (result is ApiResult.Error) {
          // Only a connectivity failure falls back quietly to the cache; other errors go to
          // handleApiError. A success needs no further handling here.
          if (result.error?.throwable is NoConnectivityException) {
            viewModel.buildFromCache(mountainId)
          } else {
            handleApiError(result)
          }
        }
        onApiComplete(binding.mountainDetailRecycler.mergeProgress.progressBar)
      }
    }
  }

  private fun reportMountainAnalytics() {
    // Exhaustive over WeatherType, so adding a type makes this fail to compile until a name is
    // given. Cloud maps to the plural "Clouds".
    val actionName = when (activeType) {
      WeatherType.Lightning -> "Lightning"
      WeatherType.Precipitation -> "Precipitation"
      WeatherType.Temperature -> "Temperature"
      WeatherType.Wind -> "Wind"
      WeatherType.Cloud -> "Clouds"
      WeatherType.None -> "None"
    }
    // For example, Temperature with index 0 logs "Temperature_Day_0" with the mountain's id and
    // name.
    logEvent(
        actionName + "_Day_" + selectedIndex,
        mapOf(
            "point_id" to mountainId.toString(),
            "point_name" to viewModel.mountain.name,
        ))
  }

  private fun refreshMenu() {
    // With no signed-in user the result is false, so only the add item is shown.
    val isFavorited = RepositoryProvider.user.currentUserViewModel()?.isMountainFavorited(mountainId) ?: false
    addFavoriteMenuItem?.isVisible = !isFavorited
    removeFavoriteMenuItem?.isVisible = isFavorited
  }

  /**
   * Rebuilds the whole list from scratch: the old adapters and subscriptions are cleared, then
   * adapters are added in display order. Changing the order of the addAdapter calls changes the
   * order on screen.
   */
  override fun refreshUi() {
    viewModel.buildFromCache(mountainId)
    supportActionBar?.title = viewModel.mountain.displayName()
    supportActionBar?.subtitle = viewModel.mountain.displayStateElevation(UnitType.current())
    refreshMenu()
    concatAdapter.clearAdapters()
    adapterObservers.clear()

    // Header:
    concatAdapter.addAdapter(HeaderAdapter(
        hasContent,
        action = HeaderAction.MountainConditions,
        additionalText = "Estimated".toBadge(this, spToPx(11f)),
    ).also {
      // The header and the conditions banner both lead to the same pro check in
      // handleConditionsBannerClick.
      adapterObservers.add(it.headerClickEvent().subscribe { handleConditionsBannerClick() })
    })

    // Conditions banner:
    concatAdapter.addAdapter(TrailConditionsAdapter(
        glide = hasContent,
        mountain = viewModel.mountain,
        isPro = viewModel.currentUser?.isProMember() ?: false,
        showTitle = true,
        showLine = true,
        delegate = this,
    ).also {
      adapterObservers.add(it.detailClickEvent().subscribe { handleConditionsBannerClick() })
    })

    // Graph:
    concatAdapter.addAdapter(HeaderAdapter(hasContent, action = HeaderAction.MountainGraph))

    // Graph:
    concatAdapter.addAdapter(MountainDetailAdapter(
        glide = hasContent,
        mountain = viewModel.mountain,
        isProUser = viewModel.currentUser?.isProMember() ?: false,
        isLoggedIn = RepositoryProvider.user.isLoggedIn(),
        defaultIndex = selectedIndex,
        defaultType = activeType,
    ).also {
      // Inside subscribe, it is the emitted event, not the adapter; its second value is the chosen
      // day index.
      adapterObservers.add(it.forecastIndexClickEvent().subscribe { handleForecastIndexClick(it.second) })
      adapterObservers.add(it.weatherTypePositionEvent().subscribe { handleWeatherTypeClick(it) })
      adapterObservers.add(it.upgradeClickEvent().subscribe { handleUpgradeTapped() })
      adapterObservers.add(it.loginClickEvent().subscribe { handleLoginTapped() })
      adapterObservers.add(it.createAccountClickEvent().subscribe { handleCreateAccountTapped() })
    })

    // Header:
    concatAdapter.addAdapter(HeaderAdapter(hasContent, action = HeaderAction.MountainNearby))

    // Nearby:
    concatAdapter.addAdapter(MountainDetailNearbyAdapter(
        glide = hasContent,
    ).also {
      adapterObservers.add(it.nearbyItemClickEvent().subscribe { handleNearbyClick() })
    })

    // Header:
    concatAdapter.addAdapter(HeaderAdapter(hasContent, action = HeaderAction.BaseCampArticle))

    // Article:
    concatAdapter.addAdapter(ArticleSmallImageAdapter(
        glide = hasContent,
        articlesViews = viewModel.articles,
    ).also {
      adapterObservers.add(it.articleItemClickEvent().subscribe { handleArticleRowClick(it) })
    })

    // Big footer button to leave feedback:
    concatAdapter.addAdapter(RatingAdapter(hasContent).also {
      adapterObservers.add(it.ratingClickEvent().subscribe { handleRatingRowClick() })
    })

    // Provider:
    concatAdapter.addAdapter(ImageFooterAdapter(
        glide = hasContent,
        footerType = ImageFooterType.MountainDetail,
    ))

    // Everything is added before this one notify. Clearing isRefreshing also stops the spinner
    // that a pull-to-refresh started.
    concatAdapter.notifyDataSetChanged()
    binding.mountainDetailSwipeRefresh.isRefreshing = false
  }

  override fun onNetworkStateChanged(isConnected: Boolean) {
    // The banner is shown only while offline.
    binding.mountainDetailNetwork.networkBanner.visibility = if (isConnected) View.GONE else View.VISIBLE
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.menu_mountain_detail, menu)
    // Keeps references so that refreshMenu can switch which favorite item is visible.
    addFavoriteMenuItem = menu.findItem(R.id.menu_mountain_detail_add_favorite)
    removeFavoriteMenuItem = menu.findItem(R.id.menu_mountain_detail_remove_favorite)
    return true
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      // Both ids share one handler because the click toggles; refreshMenu decides which of the two
      // is visible.
      R.id.menu_mountain_detail_add_favorite,
      R.id.menu_mountain_detail_remove_favorite -> {
        handleFavoriteClick()
        true
      }
      R.id.menu_mountain_detail_share -> {
        shareUrl(viewModel.mountain.displayShareUrl(), viewModel.mountain.displayName())
        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  override fun onRefresh() {
    // Only starts a fetch; the swipe spinner is cleared by refreshUi.
    fetchContent()
  }

  override fun conditionsBannerButtonTapped(mountain: MountainModel) {
    // Called by TrailConditionsAdapter as its delegate, and it uses the id of the model passed in.
    MountainHistoryActivity.start(this, mountain.id)
  }

  override fun conditionsUpgradeButtonTapped() {
    handleUpgradeTapped()
  }

  companion object {
    private const val PARAM_ACTIVE_TYPE = "PARAM_ACTIVE_TYPE"
    private const val PARAM_MOUNTAIN_ID = "PARAM_MOUNTAIN_ID"
    private const val PARAM_SELECTED_INDEX = "PARAM_SELECTED_INDEX"

    /**
     * Writes the same three keys that onCreate reads; activeType defaults to Precipitation when
     * the caller leaves it out.
     */
    internal fun intent(
      context: Context,
      mountainId: Long,
      selectedIndex: Int,
      activeType: WeatherType = WeatherType.Precipitation,
    ): Intent {
      val intent = Intent(context, MountainDetailActivity::class.java)
      intent.putExtras(bundleOf(
          PARAM_MOUNTAIN_ID to mountainId,
          PARAM_SELECTED_INDEX to selectedIndex,
          PARAM_ACTIVE_TYPE to activeType,
      ))
      return intent
    }

    internal fun start(
      activity: Activity,
      mountainId: Long,
      selectedIndex: Int,
      activeType: WeatherType = WeatherType.Precipitation,
    ) {
      val intent = intent(activity, mountainId, selectedIndex, activeType)
      // Starts the screen with the left-right transition from AnimationOption.
      activity.startActivity(intent, AnimationOption.LeftRight)
    }
  }
}
