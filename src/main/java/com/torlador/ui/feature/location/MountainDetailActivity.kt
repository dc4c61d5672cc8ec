/*
 * Shows the detail screen for one mountain location: a toolbar with share and favorite actions, a
 * swipe-to-refresh list assembled from a chain of adapters, and an offline banner. The companion
 * packs the location id, the selected forecast index and the weather chart type into the launch
 * intent, and onCreate copies them into MountainDetailViewModel, which holds the screen state from
 * then on. Each resume logs the screen, reports chart analytics, fetches the location and rebuilds
 * the list. Row taps write new values into the view model and call refreshUi again. Two observers
 * show progress and errors for the fetch and the favorite toggle, and a finished toggle also
 * rebuilds the list.
 */
package com.torlador.ui.feature.location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.viewbinding.library.activity.ActivityViewBindingDelegate
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalrano.android.core.unit.UnitType
import com.torlador.model.WeatherType
import com.torlador.model.domain.mountain.MountainModel
import com.torlador.ui.R
import com.torlador.ui.databinding.ActivityMountainDetailBinding
import com.torlador.ui.extension.clearAdapters
import com.torlador.ui.extension.handleApiError
import com.torlador.ui.extension.launchUrl
import com.torlador.ui.extension.logEvent
import com.torlador.ui.extension.logScreen
import com.torlador.ui.extension.shareUrl
import com.torlador.ui.extension.showUpgrade
import com.torlador.ui.extension.startActivity
import com.torlador.ui.extension.toBadge
import com.torlador.ui.feature.article.ArticleDetailActivity
import com.torlador.ui.feature.article.ArticleSmallImageAdapter
import com.torlador.ui.feature.feedback.FeedbackActivity
import com.torlador.ui.feature.feedback.RatingAdapter
import com.torlador.ui.feature.header.HeaderAction
import com.torlador.ui.feature.header.HeaderAdapter
import com.torlador.ui.feature.image.ImageFooterAdapter
import com.torlador.ui.feature.image.ImageFooterType
import com.torlador.ui.feature.map.activeentity.ActiveEntityType
import com.torlador.ui.feature.trailconditions.ConditionsBannerDelegate
import com.torlador.ui.feature.trailconditions.TrailConditionsAdapter
import com.torlador.ui.model.AnimationOption
import com.torlador.ui.state.ApiState
import com.torlador.utility.extensions.spToPx
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MountainDetailActivity :
        Hilt_MountainDetailActivity(R.layout.activity_mountain_detail),
        SwipeRefreshLayout.OnRefreshListener,
        ConditionsBannerDelegate {

    // region Intent
    companion object {

        /**
         * Extra keys shared by intent and onCreate, so renaming one on only one side silently
         * loses that value at launch.
         */
        private const val PARAM_LOCATION_ID = "PARAM_LOCATION_ID"
        private const val PARAM_SELECTED_INDEX = "PARAM_SELECTED_INDEX"
        private const val PARAM_ACTIVE_TYPE = "PARAM_ACTIVE_TYPE"

        /**
         * Opens the screen with the left-to-right animation; activeType defaults to Precipitation,
         * the same value onCreate falls back to.
         */
        internal fun start(activity: Activity, locationId: Long, selectedIndex: Int, activeType: WeatherType = WeatherType.Precipitation) {
            activity.startActivity(
                    intent(activity, locationId, selectedIndex, activeType),
                    AnimationOption.LeftRight
            )
        }

        /**
         * The weather type goes into the bundle as-is, and onCreate reads it back with
         * getParcelable and a safe cast.
         */
        internal fun intent(context: Context, locationId: Long, selectedIndex: Int, activeType: WeatherType = WeatherType.Precipitation): Intent {
            val extras =
                    bundleOf(
                            PARAM_LOCATION_ID to locationId,
                            PARAM_SELECTED_INDEX to selectedIndex,
                            PARAM_ACTIVE_TYPE to activeType
                    )
            return Intent(context, MountainDetailActivity::class.java).apply { putExtras(extras) }
        }
    }
    // endregion

    override val screenId: String = "Mountain_Page_View"

    /**
     * The view model outlives configuration changes, which is what lets onCreate skip re-applying
     * the launch extras on recreation.
     */
    private val viewModel: MountainDetailViewModel by viewModels()
    private val binding: ActivityMountainDetailBinding by ActivityViewBindingDelegate(ActivityMountainDetailBinding::class.java)
    /**
     * These are captured in onCreateOptionsMenu and stay null until then, so refreshMenu uses safe
     * calls and changes nothing before the menu exists.
     */
    private var addFavoriteMenuItem: MenuItem? = null
    private var removeFavoriteMenuItem: MenuItem? = null

    // region Lifecycle methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // refreshUi writes the title and subtitle through supportActionBar, so the toolbar is
        // installed before initialize leads to any rebuild.
        setupToolbar(binding.mountainDetailToolbar.toolbar, isHomeUpEnabled = true)
        // Launch extras are applied only while the view model is new. When the activity is
        // recreated by a configuration change, the view model keeps the index and chart type the
        // user picked instead of being reset to the launch values.
        intent.extras?.let { bundle ->
            if(lastNonConfigurationInstance == null) bundle else null
        }?.let {
            viewModel.locationId = it.getLong(PARAM_LOCATION_ID)
            viewModel.selectedIndex = it.getInt(PARAM_SELECTED_INDEX)
            // A missing extra, or one that does not cast to WeatherType, falls back to
            // Precipitation.
            viewModel.activeType = it.getParcelable(PARAM_ACTIVE_TYPE) as? WeatherType ?: WeatherType.Precipitation
        }
        // Runs after the view model fields are set, so its refresh call and the observers start
        // from the launch values.
        initialize()
    }

    /**
     * Runs on every resume, so returning from feedback, an article, the map or an upgrade screen
     * refetches the location and rebuilds the whole list.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()
        logScreen(screenId, viewModel.location.screenParams)
        reportMountainAnalytics()
        fetchContent()
        refreshUi()
    }

    // endregion

    // region Initialization

    private fun initialize() {
        // Both observers are bound to this activity's lifecycle and receive nothing while it is
        // stopped.
        viewModel.fetchLocationState.observe(this, fetchLocationObserver)
        viewModel.toggleFavoriteState.observe(this, setFavoriteObserver)
        viewModel.refresh()
        // A pull-down only starts a fetch; the spinner is switched off at the end of refreshUi.
        binding.mountainDetailSwipeRefresh.setOnRefreshListener(this)
        applyConcatRecyclerSetup(binding.mountainDetailRecycler.recycler)
    }

    // endregion

    // region Callbacks

    private fun handleFavoriteClick(){
        viewModel.toggleFavorite()
    }

    private fun handleRatingRowClick(){
        FeedbackActivity.start(this)
    }

    private fun handleNearbyClick(){
        ActiveEntityMapActivity.start(this, ActiveEntityType.Location, viewModel.locationId)
    }

    private fun handleArticleRowClick(articleId: Long){
        ArticleDetailActivity.start(this, articleId)
    }

    private fun handleUpgradeTapped(){
        showUpgrade(screenId)
    }

    /**
     * The index is stored before reportMountainAnalytics runs, because the event name is read from
     * the view model.
     */
    private fun handleForecastIndexClick(index: Int){
        viewModel.selectedIndex = index
        reportMountainAnalytics()
        refreshUi()
    }

    private fun handleWeatherTypeClick(weatherType: WeatherType){
        viewModel.activeType = weatherType
        reportMountainAnalytics()
        refreshUi()
    }

    private fun handleSponsorClick(){
        viewModel.location.sponsor?.clickUrl?.let { launchUrl(it, false) }
    }

    /**
     * Both the conditions header and the trail conditions row route here; pro members go to the
     * history screen and everyone else sees the upgrade prompt.
     */
    private fun handleConditionsBannerClick(){
        if(viewModel.isProMember) MountainHistoryActivity.start(this, viewModel.locationId)
        else showUpgrade(screenId)
    }

    private fun fetchContent(){
        viewModel.fetchLocation()
    }

    /**
     * Builds the event name from chart type and day; for example, Wind with selectedIndex 2 logs
     * "Wind_Day_2". The when has no else branch, so a new WeatherType value will not compile until
     * it is mapped here.
     */
    private fun reportMountainAnalytics() {
        val chartType = when (viewModel.activeType) {
            WeatherType.Precipitation -> "Precipitation"
            WeatherType.Cloud -> "Clouds"
            WeatherType.Temperature -> "Temperature"
            WeatherType.Wind -> "Wind"
            WeatherType.Lightning -> "Lightning"
            WeatherType.None -> "None"
        }
        logEvent("${chartType}_Day_${viewModel.selectedIndex}", viewModel.location.screenParams)
    }

    private fun refreshMenu(){
        // With no current user the location counts as not favorited, so "add" is shown and
        // "remove" is hidden.
        val locationFavorited = viewModel.currentUser?.run {
            isLocationFavorited(viewModel.locationId)
        } ?: false
        addFavoriteMenuItem?.isVisible = !locationFavorited
        removeFavoriteMenuItem?.isVisible = locationFavorited
    }

    // endregion

    // region Observers

    private val fetchLocationObserver: Observer<ApiState<Unit>> = Observer { response ->
        when (response) {
            is ApiState.Dispatch -> { onApiDispatched(binding.mountainDetailRecycler.mergeProgress.progressBar) }
            is ApiState.Success -> {}
            is ApiState.Error -> { onApiError(response.error) }
            is ApiState.Complete -> { onApiComplete(binding.mountainDetailRecycler.mergeProgress.progressBar) }
        }
    }

    /**
     * On Complete the progress dialog is dismissed and the list is rebuilt, so the menu swaps to
     * the item that matches the new favorite state.
     */
    private val setFavoriteObserver: Observer<ApiState<List<MountainModel>>> = Observer { response ->
        when (response) {
            is ApiState.Dispatch -> { showProgress("Updating favorites", "Please wait...") }
            is ApiState.Success -> {}
            is ApiState.Error -> { handleApiError(response.error) }
            is ApiState.Complete -> { dismissProgress(); refreshUi() }
        }
    }

    // endregion

    // region UI Methods

    override fun refreshUi() {

        // The view model refreshes first, so the title, menu and adapters below all read the same
        // current location data.
        viewModel.refresh()

        supportActionBar?.title = viewModel.location.displayName()
        supportActionBar?.subtitle = viewModel.location.displayStateElevation(UnitType.current())

        refreshMenu()
        // The list is rebuilt from nothing on every call, and adapterObservers is emptied before
        // the new adapters add their click subscriptions.
        concatAdapter.clearAdapters()
        adapterObservers.clear()

        // The order of addAdapter calls fixes the section order: conditions header, trail
        // conditions, optional sponsor, graph header, chart, nearby, articles, rating and footer.
        HeaderAdapter(
                hasContent = hasContent,
                headerType = HeaderAction.MountainConditions,
                headerAppendText = "Estimated".toBadge(this@MountainDetailActivity, 11f.spToPx())
        ).apply {
            headerClickEvent().subscribe { handleConditionsBannerClick() }.let { adapterObservers.add(it) }
        }.run { concatAdapter.addAdapter(this) }

        TrailConditionsAdapter(
                hasContent = hasContent,
                mountain = viewModel.location,
                isProMember = viewModel.isProMember,
                isHistoryShown = true,
                isConditionsShown = true,
                listener = this@MountainDetailActivity
        ).apply {
            detailClickEvent().subscribe { handleConditionsBannerClick() }.let { adapterObservers.add(it) }
        }.run { concatAdapter.addAdapter(this) }

        // The sponsor section appears only for non-pro users whose location has a valid sponsor.
        if(!viewModel.isProMember && viewModel.location.hasValidSponsor()){
            HeaderAdapter(
                    hasContent = hasContent,
                    headerType = HeaderAction.MountainSponsor,
            ).run { concatAdapter.addAdapter(this) }

            MountainDetailSponsorAdapter(
                    hasContent = hasContent,
                    sponsor = viewModel.location.sponsor)
                    .apply { sponsorClickEvent().subscribe { handleSponsorClick() }.let { adapterObservers.add(it) } }
                    .run { concatAdapter.addAdapter(this) }
        }
        HeaderAdapter(
                hasContent = hasContent,
                headerType = HeaderAction.MountainGraph
        ).run { concatAdapter.addAdapter(this) }

        // The chart gets the current index and chart type; its click events go back through the
        // handlers above, which call refreshUi again.
        MountainDetailAdapter(
                hasContent = hasContent,
                mountain = viewModel.location,
                isProMember = viewModel.isProMember,
                selectedIndex = viewModel.selectedIndex,
                activeType = viewModel.activeType
        ).apply {
            // The event carries a pair, and its second element is the forecast index.
            forecastIndexClickEvent().subscribe { handleForecastIndexClick(it.second) }.let { adapterObservers.add(it) }
            weatherTypePositionEvent().subscribe { handleWeatherTypeClick(it) }.let { adapterObservers.add(it) }
            upgradeClickEvent().subscribe { handleUpgradeTapped() }.let { adapterObservers.add(it) }
        }.run { concatAdapter.addAdapter(this) }

        HeaderAdapter(
                hasContent = hasContent,
                headerType = HeaderAction.MountainNearby
        ).run { concatAdapter.addAdapter(this) }

        MountainDetailNearbyAdapter(
                hasContent = hasContent).apply {
            nearbyItemClickEvent().subscribe { handleNearbyClick() }.let { adapterObservers.add(it) }
        }.run { concatAdapter.addAdapter(this) }

        HeaderAdapter(
                hasContent = hasContent,
                headerType = HeaderAction.BaseCampArticle
        ).run { concatAdapter.addAdapter(this) }

        ArticleSmallImageAdapter(
                hasContent = hasContent,
                articles = viewModel.articles)
                .apply {articleItemClickEvent().subscribe { handleArticleRowClick(it) }.let { adapterObservers.add(it) } }
                .run { concatAdapter.addAdapter(this) }

        RatingAdapter(
                hasContent = hasContent
                ).apply { ratingClickEvent().subscribe { handleRatingRowClick() }.let { adapterObservers.add(it) } }
                .run { concatAdapter.addAdapter(this) }

        concatAdapter.addAdapter(ImageFooterAdapter(hasContent = hasContent, footerType = ImageFooterType.MountainDetail))

        // One full notify after all sections are added, since the adapter list was replaced as a
        // whole.
        concatAdapter.notifyDataSetChanged()

        // This is the only place in this screen that stops the swipe spinner.
        binding.mountainDetailSwipeRefresh.isRefreshing = false
    }

    override fun onNetworkStateChanged(isConnected: Boolean) {
        // The banner is visible only while the device is offline.
        binding.mountainDetailNetwork.networkBanner.visibility = if (isConnected) View.GONE else View.VISIBLE
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_mountain_detail, menu)
        // Until refreshMenu next runs, these items keep the visibility set in the menu resource.
        addFavoriteMenuItem = menu.findItem(R.id.menu_mountain_detail_add_favorite)
        removeFavoriteMenuItem = menu.findItem(R.id.menu_mountain_detail_remove_favorite)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Shares the location's URL and name, then returns true to mark the item as handled.
            R.id.menu_mountain_detail_share -> shareUrl(
                    viewModel.location.displayShareUrl(), viewModel.location.displayName()).run { true }
            // Both items toggle the favorite; refreshMenu keeps only one of them visible at a
            // time.
            R.id.menu_mountain_detail_add_favorite,
            R.id.menu_mountain_detail_remove_favorite -> handleFavoriteClick().run { true }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // endregion

    // region Swipe Refresh Listener

    override fun onRefresh() { fetchContent() }

    // endregion

    // region Conditions Banner Delegate

    override fun conditionsBannerButtonTapped(mountain: MountainModel){
        // This path opens the history for the given mountain's id without the pro check used by
        // handleConditionsBannerClick.
        MountainHistoryActivity.start(this, mountain.id)
    }

    /**
     * Shows the same upgrade prompt as the chart's upgrade row, tagged with this screen's id.
     */
    override fun conditionsUpgradeButtonTapped(){
        handleUpgradeTapped()
    }

    // endregion

}
