/*
 * Shows theme, unit, privacy and delete-account settings as one scrolling list built from several
 * adapters joined in the inherited concatAdapter. Each resume logs the screen, asks the unit view
 * model for the user's unit and rebuilds the list at once; when that fetch completes, the list is
 * rebuilt again. Every rebuild creates fresh adapters from the view models' current values and
 * subscribes to their click streams, keeping each subscription in adapterObservers. Click handlers
 * change a setting through its view model and then rebuild the list, so the selected row follows
 * the new value.
 */
package com.torlador.ui.feature.preferences

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.viewbinding.library.activity.viewBinding
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrano.android.core.unit.UnitType
import com.torlador.model.domain.user.UserModel
import com.torlador.ui.R
import com.torlador.ui.databinding.ActivityInAppPreferencesBinding
import com.torlador.ui.extension.clearAdapters
import com.torlador.ui.extension.logEvent
import com.torlador.ui.extension.logScreen
import com.torlador.ui.extension.startActivity
import com.torlador.ui.feature.header.HeaderAction
import com.torlador.ui.feature.header.HeaderAdapter
import com.torlador.ui.feature.preferences.privacy.PrivacyPreferenceAdapter
import com.torlador.ui.feature.preferences.privacy.PrivacyPreferenceViewModel
import com.torlador.ui.feature.preferences.theme.AppTheme
import com.torlador.ui.feature.preferences.theme.ThemePreferenceAdapter
import com.torlador.ui.feature.preferences.theme.ThemePreferenceViewModel
import com.torlador.ui.feature.preferences.unit.UnitPreferenceAdapter
import com.torlador.ui.feature.preferences.unit.UnitPreferenceViewModel
import com.torlador.ui.feature.profile.DeleteAccountActivity
import com.torlador.ui.model.AnimationOption
import com.torlador.ui.state.ApiState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InAppPreferencesActivity : Hilt_InAppPreferencesActivity(R.layout.activity_in_app_preferences) {

    private val unitViewModel: UnitPreferenceViewModel by viewModels()
    private val themeViewModel: ThemePreferenceViewModel by viewModels()
    private val privacyViewModel: PrivacyPreferenceViewModel by viewModels()

    override val screenId: String = "View_In_App_Preferences"

    private val binding: ActivityInAppPreferencesBinding by viewBinding()

    // Observers
    private val fetchUnitObserver = Observer<ApiState<UserModel>> { state ->
        when (state) {
            is ApiState.Dispatch -> {

            }
            is ApiState.Success -> {

            }
            is ApiState.Error -> {

            }
            is ApiState.Complete -> {
                refreshUi()
            }
        }
    }

    private val setUnitObserver = Observer<ApiState<UserModel>> { state ->
        when (state) {
            is ApiState.Dispatch -> {
                // TODO indicate loading
            }
            is ApiState.Success -> {
                // TODO service interruption?
            }
            is ApiState.Error -> {
                // TODO service interruption?
            }
            is ApiState.Complete -> {
                // TODO  stop loading
            }
        }

    }

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The true flag is passed to the inherited toolbar setup together with this screen's own
        // toolbar view.
        setupToolbar(binding.inAppPreferencesToolbar.toolbar, true)

        initialize()
    }

    override fun onResume() {
        super.onResume()

        logScreen(screenId)

        // The fetch runs in the background, and its result shows up through fetchUnitObserver; the
        // direct refreshUi call draws the list straight away with whatever unit the view model
        // holds now.
        fetchContent()
        refreshUi()
    }
    //endregion

    private fun initialize() {
        // This must run before refreshUi adds adapters, since the recycler has to be attached to
        // concatAdapter first.
        applyConcatRecyclerSetup(binding.inAppPreferencesRecycler.recycler)

        // Both observers are bound to this activity's lifecycle, so they only get updates while
        // the screen is started.
        unitViewModel.fetchUnitState.observe(this, fetchUnitObserver)
        unitViewModel.setUnitState.observe(this, setUnitObserver)
    }

    private fun handleThemeItemClick(theme: AppTheme) {
        themeViewModel.updateTheme(theme)

        logEvent(theme)

        // Other local receivers listening for this action can restyle themselves, since the theme
        // changed while they stayed alive.
        LocalBroadcastManager.getInstance(this).sendBroadcast(
            Intent("BROADCAST_THEME_CHANGE")
        )

        refreshUi()
    }

    private fun handleUnitItemClick(unitType: UnitType) {
        unitViewModel.updateUnit(unitType)

        // The unit's title is sent as the parameter, so each unit type shows up as its own value
        // in analytics.
        logEvent("Toggle_Unit_Type", params = mapOf("unit_type" to unitType.title()))
        refreshUi()
    }

    private fun handlePrivacyItemClick(viewHolder: RecyclerView.ViewHolder) {
        // Through a ConcatAdapter, bindingAdapterPosition is the row's index inside
        // PrivacyPreferenceAdapter alone, so 0 and 1 are that adapter's first two rows and not
        // list-wide positions; -1 means the holder is no longer bound, and the click is dropped.
        val position = viewHolder.bindingAdapterPosition.takeIf { it != -1 } ?: return

        // Any other position toggles nothing, but the list is still rebuilt below.
        when (position) {
            0 -> privacyViewModel.toggleAnalytics()
            1 -> privacyViewModel.toggleCrashReporting()
        }

        refreshUi()
    }

    private fun handleDeleteClick() {
        DeleteAccountActivity.start(this)
    }

    //region Data
    private fun fetchContent() {
        unitViewModel.fetchUserUnit()
    }
    //endregion

    //region UI
    override fun refreshUi() {
        // Every call rebuilds everything from scratch, so the adapters and their click
        // subscriptions from the last build are dropped first; otherwise rows and click handlers
        // would pile up on each refresh.
        concatAdapter.clearAdapters()
        adapterObservers.clear()

        // Theme Selector
        concatAdapter.addAdapter(
            HeaderAdapter(
                hasContent = true,
                headerType = HeaderAction.Empty,
                headerText = "Theme"
            )
        )

        // The adapter is given the full theme list and the one selected now, and a click comes
        // back as the chosen AppTheme.
        concatAdapter.addAdapter(
            ThemePreferenceAdapter(
                allThemes = themeViewModel.fetchAllThemes(),
                selectedTheme = themeViewModel.fetchCurrentTheme()
            ).apply {
                themeItemClickSubject().subscribe { handleThemeItemClick(it) }
                    .also { adapterObservers.add(it) }
            }
        )

        // Unit Selector
        concatAdapter.addAdapter(
            HeaderAdapter(
                hasContent = true,
                headerType = HeaderAction.Empty,
                headerText = "Units"
            )
        )

        concatAdapter.addAdapter(
            UnitPreferenceAdapter(
                unitTypes = unitViewModel.fetchAllUnits(),
                selectedUnitType = unitViewModel.fetchCurrentUnit()
            ).apply {
                unitItemClickSubject().subscribe { handleUnitItemClick(it) }
                    .also { adapterObservers.add(it) }
            }
        )

        // Privacy
        concatAdapter.addAdapter(
            HeaderAdapter(
                hasContent = true,
                headerType = HeaderAction.Empty,
                headerText = "Privacy"
            )
        )

        concatAdapter.addAdapter(PrivacyPreferenceAdapter().apply {
            privacyItemClickSubject().subscribe { handlePrivacyItemClick(it) }
                .also { adapterObservers.add(it) }
        })

        // Delete Account
        concatAdapter.addAdapter(PreferencesDeleteAdapter(hasContent = true).apply {
            deleteClickEvent().subscribe {
                handleDeleteClick()
            }.also { adapterObservers.add(it) }
        })

        // A full refresh is signalled, since the whole set of child adapters has been replaced.
        concatAdapter.notifyDataSetChanged()
    }
    //endregion

    //region Intent
    companion object {
        private fun intent(context: Context) =
            Intent(context, InAppPreferencesActivity::class.java)

        /**
         * The extension starts the screen with a left-right transition.
         */
        fun start(activity: Activity) {
            activity.startActivity(
                intent(context = activity),
                animationOption = AnimationOption.LeftRight
            )
        }
    }
    //endregion
}
