/*
 * Builds the settings screen as a stack of small single-purpose adapters chained into one concat
 * adapter, and sends each row's click stream to a handler that opens another screen or runs
 * logout. onViewCreated wires the pull-to-refresh listener and observes the view model's user
 * fetch. onResume logs the screen, starts a profile fetch and rebuilds the list at once from the
 * view model's current state. When the fetch reports Complete, the observer rebuilds the list
 * again and stops the refresh spinner. The host activity must implement SettingsFragmentListener,
 * which is told after a confirmed logout.
 */
package com.torlador.ui.feature.settings

import android.content.Context
import android.os.Bundle
import android.view.View
import android.viewbinding.library.fragment.FragmentViewBindingDelegate
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.torlador.model.domain.user.UserModel
import com.torlador.ui.BuildConfig
import com.torlador.ui.R
import com.torlador.ui.databinding.FragmentSettingsBinding
import com.torlador.ui.extension.clearAdapters
import com.torlador.ui.extension.logScreen
import com.torlador.ui.extension.logout
import com.torlador.ui.extension.showUpgrade
import com.torlador.ui.feature.about.AboutActivity
import com.torlador.ui.feature.basecamp.MyBasecampActivity
import com.torlador.ui.feature.debug.DebugActivity
import com.torlador.ui.feature.feedback.FeedbackActivity
import com.torlador.ui.feature.header.HeaderAction
import com.torlador.ui.feature.header.HeaderAdapter
import com.torlador.ui.feature.header.HeaderHeight
import com.torlador.ui.feature.image.ImageFooterAdapter
import com.torlador.ui.feature.image.ImageFooterType
import com.torlador.ui.feature.map.offline.OfflineMapIndexActivity
import com.torlador.ui.feature.preferences.InAppPreferencesActivity
import com.torlador.ui.feature.profile.ProfileActivity
import com.torlador.ui.feature.subscription.RestorePurchaseActivity
import com.torlador.ui.feature.subscription.SubscriptionActivity
import com.torlador.ui.feature.upgrade.UpgradeAdapter
import com.torlador.ui.feature.whatsnew.WhatsNewActivity
import com.torlador.ui.model.AnimationOption
import com.torlador.ui.state.ApiState
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates the Hilt_SettingsFragment base, which takes the layout id. Implementing
 * OnRefreshListener lets the fragment pass itself straight to the swipe layout.
 */
@AndroidEntryPoint
class SettingsFragment :
    Hilt_SettingsFragment(R.layout.fragment_settings), SwipeRefreshLayout.OnRefreshListener {

    companion object {
        const val TAG = "SettingsFragment"

        internal fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }
    }

    // View Model
    private val viewModel by viewModels<SettingsViewModel>()

    // Screenview Tracker
    override val screenId = "Settings_Page_View"

    // View Binding
    private val binding by FragmentViewBindingDelegate(FragmentSettingsBinding::class.java, this)

    // Isolate View Types
    // Never changed in this class, so this always reports false.
    override var isolateViewTypes: Boolean = false

    // Fragment Listener
    interface SettingsFragmentListener {
        /**
         * Runs from the logout dialog's Log Out button, after the activity's logout extension has
         * already run.
         */
        fun onSettingsLoggedOut()
    }

    /**
     * Set in onAttach and cleared in onDetach. The dialog callback uses a null-checked call, so a
     * click after detach notifies nobody.
     */
    private var listener: SettingsFragmentListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initialize touches the view binding and viewLifecycleOwner, so it has to run here, once
        // a view exists.
        initialize()
    }

    override fun onResume() {
        super.onResume()
        logScreen(screenId)
        // The fetch is asynchronous, so the refreshUi call below builds the list from whatever the
        // view model already holds. The observer then builds it a second time when the fetch
        // completes.
        fetchContent()
        refreshUi()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement the listener, or attaching fails with a ClassCastException.
        if (context is SettingsFragmentListener) {
            listener = context
        } else {
            throw ClassCastException("$context must implement SettingsFragmentListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    private fun initialize() {

        // Setup the swipe refresh
        binding.settingsSwipeRefresh.setOnRefreshListener(this)

        // Retrieve the Recycler view
        val recycler = binding.settingsRecycler.recycler

        // Hide the over scroll mode
        recycler.overScrollMode = View.OVER_SCROLL_NEVER

        // Setup the view model
        viewModel.fetchUserState.observe(viewLifecycleOwner, fetchUserObserver)

        // Initialize the adapter
        applyConcatRecyclerSetup(recycler)
    }

    private fun handleUpgradeClick() {
        requireActivity().showUpgrade(screenId)
    }

    private fun handleProfileRowClick() {
        ProfileActivity.start(requireActivity())
    }

    private fun handleManageRowClick() {
        SubscriptionActivity.start(requireActivity())
    }

    private fun handleDebugClick() {
        DebugActivity.start(requireActivity())
    }

    private fun handleMyBaseCampClick() {
        MyBasecampActivity.start(requireActivity())
    }

    private fun handleOfflineMapsClick() {
        OfflineMapIndexActivity.start(requireActivity())
    }

    private fun handlePreferenceNotificationRowClick(holder: RecyclerView.ViewHolder) {
        // bindingAdapterPosition counts within this row's own sub-adapter, not the whole concat
        // list. Position 0 is therefore this adapter's first row, whatever rows sit above it.
        // NO_POSITION appears while a row is being laid out or removed; it becomes null and the
        // tap is ignored.
        val position = holder.bindingAdapterPosition.let { if (it == RecyclerView.NO_POSITION) null else it }
        if (position != null) {
            when (position) {
                // Only the first row is handled, so taps on any other position in this adapter do
                // nothing.
                0 -> InAppPreferencesActivity.start(requireActivity())
            }
        }
    }

    private fun handleAboutRowClick(holder: RecyclerView.ViewHolder) {
        val position = holder.bindingAdapterPosition.let { if (it == RecyclerView.NO_POSITION) null else it }
        if (position != null) {
            // For example, a tap on the second row of the about adapter gives position 1 and opens
            // AboutActivity. Positions above 2 fall through with no action.
            when (position) {
                0 -> FeedbackActivity.start(requireActivity())
                1 -> AboutActivity.start(requireActivity())
                2 -> WhatsNewActivity.start(requireActivity(), AnimationOption.UpDown)
            }
        }
    }

    private fun handleRestoreRowClick() {
        RestorePurchaseActivity.start(requireActivity(), screenId)
    }

    private fun handleLogoutRowClick() {
        // The positive button is labelled Cancel and only dismisses the dialog. Logout runs only
        // from the negative button, labelled Log Out.
        MaterialDialog(requireContext())
            .title(text = "Confirm")
            .message(text = "Are you sure you want to log out?")
            .positiveButton(text = "Cancel")
            .negativeButton(text = "Log Out") {
                // Logout runs first, and only then is the host activity told through the listener.
                requireActivity().logout()
                listener?.onSettingsLoggedOut()
            }
            .show()
    }

    private fun fetchContent() {
        viewModel.fetchProfile()
    }

    override fun refreshUi() {

        // Get a reference to the state
        viewModel.refresh()
        // These flags are read after viewModel.refresh(), so every row built below sees the same
        // refreshed state.
        val isProMember = viewModel.isProMember()
        val isTrialMember = viewModel.isTrialMember()
        val isEligibleForUpgrade = viewModel.isEligibleForUpgrade()

        // Update the adapter
        concatAdapter.clearAdapters()
        // Both collections are emptied before rows are re-added, so each rebuild leaves a single
        // set of rows and only this rebuild's click subscriptions.
        adapterObservers.clear()

        // Create the upgrade row
        val upgrade = UpgradeAdapter(isProMember, isTrialMember, viewModel.upgradeText).apply {
            adapterObservers.add(itemClickEvent().subscribe { handleUpgradeClick() })
        }
        // The order of the addAdapter calls is the on-screen order, top to bottom. For example, a
        // pro member who is not eligible for an upgrade sees upgrade, manage, profile, favorites
        // and offline maps, then a spacer, and no restore row.
        concatAdapter.addAdapter(upgrade)

        // Create the manage row
        if (isProMember) {
            val manage = SettingsManageAdapter(viewModel.currentUser).apply {
                adapterObservers.add(itemClickEvent().subscribe { handleManageRowClick() })
            }
            concatAdapter.addAdapter(manage)
        }

        // Create the main settings row
        val profile = SettingsProfileAdapter(viewModel.currentUser).apply {
            adapterObservers.add(itemClickEvent().subscribe { handleProfileRowClick() })
        }
        concatAdapter.addAdapter(profile)

        // My basecamp row
        val myBasecamp = SettingsTextAdapter(true, "Your Favorites").apply {
            adapterObservers.add(settingsItemClickEvent().subscribe { handleMyBaseCampClick() })
        }
        concatAdapter.addAdapter(myBasecamp)

        // Offline maps row
        val offlineMaps = SettingsTextAdapter(true, "Your Offline Maps").apply {
            adapterObservers.add(settingsItemClickEvent().subscribe { handleOfflineMapsClick() })
        }
        concatAdapter.addAdapter(offlineMaps)

        // Restore Purchase
        if (isEligibleForUpgrade) {
            val restore = SettingsRestoreAdapter(viewModel.currentUser).apply {
                adapterObservers.add(itemClickEvent().subscribe { handleRestoreRowClick() })
            }
            concatAdapter.addAdapter(restore)
        }

        // Header Spacing
        val headerSpacing1 = HeaderAdapter(true, HeaderAction.Empty, headerHeight = HeaderHeight.Short)
        concatAdapter.addAdapter(headerSpacing1)

        // Preference/Notification Row
        val preference = SettingsPreferenceNotificationAdapter().apply {
            adapterObservers.add(itemClickEvent().subscribe { handlePreferenceNotificationRowClick(it) })
        }
        concatAdapter.addAdapter(preference)

        // Header Spacing
        val headerSpacing2 = HeaderAdapter(true, HeaderAction.Empty, headerHeight = HeaderHeight.Short)
        concatAdapter.addAdapter(headerSpacing2)

        // The debug row exists only in builds where BuildConfig.QA_MODE is true. Because it sits
        // above the about adapter, it never shifts that adapter's own positions.
        if (BuildConfig.QA_MODE) {
            // Debug Options Row (QA)
            val debug = SettingsTextAdapter(true, "Debug Options").apply {
                adapterObservers.add(settingsItemClickEvent().subscribe { handleDebugClick() })
            }
            concatAdapter.addAdapter(debug)
        }

        // Create the about row
        val about = SettingsAboutAdapter().apply {
            adapterObservers.add(itemClickEvent().subscribe { handleAboutRowClick(it) })
        }
        concatAdapter.addAdapter(about)

        // Log Out Row
        val logOut = SettingsTextAdapter(true, "Log Out").apply {
            adapterObservers.add(settingsItemClickEvent().subscribe { handleLogoutRowClick() })
        }
        concatAdapter.addAdapter(logOut)

        // Footer
        val footer = SettingsFooterAdapter()
        concatAdapter.addAdapter(footer)

        // Bottom Bar Spacer
        val image = ImageFooterAdapter(true, ImageFooterType.Settings)
        concatAdapter.addAdapter(image)

        // Invalidate
        concatAdapter.notifyDataSetChanged()

        // Reset swipe refresh
        binding.settingsSwipeRefresh.isRefreshing = false
    }

    override fun onNetworkStateChanged(isConnected: Boolean) {
        // The network banner is shown only while disconnected.
        binding.settingsNetwork.networkBanner.visibility = if (isConnected) View.GONE else View.VISIBLE
    }

    override fun onRefresh() {
        // A swipe only starts a fetch. The list is rebuilt, and the spinner hidden, once the fetch
        // reports Complete to fetchUserObserver.
        fetchContent()
    }

    /**
     * Dispatch, Success and Error are ignored. Only Complete rebuilds the list, so a failed fetch
     * still redraws from the view model's last state. This property is set during construction, so
     * it already exists when initialize registers it.
     */
    private val fetchUserObserver = Observer<ApiState<UserModel>> { response ->
        when (response) {
            is ApiState.Dispatch -> {
            }
            is ApiState.Success -> {
            }
            is ApiState.Error -> {
            }
            is ApiState.Complete -> {
                // Update the UI and hide spinner
                refreshUi()
            }
        }
    }
}
