/*
 * Shows the list of unit types the user can choose from, and rebuilds that list from the view
 * model whenever the screen resumes or a unit is picked. onCreate wires the toolbar's back action
 * and prepares the recycler through the base list setup. refreshUi removes the previous adapter
 * and click subscriptions, then builds one adapter from all units plus the current unit and
 * subscribes to its clicks. A click stores the chosen unit, logs it, and refreshes again so the
 * list is rebuilt after the update.
 */
package com.torlador.ui.feature.preferences.unit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.viewbinding.library.activity.ActivityViewBindingDelegate
import androidx.activity.viewModels
import com.zalrano.android.core.unit.UnitType
import com.torlador.ui.R
import com.torlador.ui.base.BaseListActivity
import com.torlador.ui.databinding.ActivityUnitPreferenceBinding
import com.torlador.ui.extension.clearAdapters
import com.torlador.ui.extension.finish
import com.torlador.ui.extension.logEvent
import com.torlador.ui.extension.logScreenEvent
import com.torlador.ui.extension.startActivity
import com.torlador.ui.model.AnimationOption
import io.reactivex.rxjava3.disposables.Disposable

class UnitPreferenceActivity : BaseListActivity(R.layout.activity_unit_preference) {

    override val screenIdentifier: String = "Unit_Preferences_Page_View"

    private val viewModel by viewModels<UnitPreferenceViewModel>()
    private val binding by ActivityViewBindingDelegate(ActivityUnitPreferenceBinding::class.java)

    companion object {
        // Opens with the same UpDown animation that navigateBack uses to close, so entering and
        // leaving the screen match.
        internal fun start(activity: Activity) =
            activity.startActivity(Intent(activity, UnitPreferenceActivity::class.java), AnimationOption.UpDown)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Remove the app bar's elevation shadow
        binding.unitPreferencesToolbar.appBarClear.outlineProvider = null

        // The toolbar arrow and system back both route to navigateBack, so either way the screen
        // leaves with the UpDown animation.
        setupBackToolbar(binding.unitPreferencesToolbar.toolbarClear) { navigateBack() }

        initialize()
    }

    override fun onResume() {
        super.onResume()
        logScreenEvent(screenIdentifier)
        // Rebuilding here reads the current unit from the view model each time the screen returns
        // to the foreground.
        refreshUi()
    }

    override fun onBackPressed() {
        navigateBack()
    }

    // region Initialization
    private fun initialize() {
        val recycler = binding.unitPreferencesRecycler.recycler
        applyConcatRecyclerSetup(recycler)
    }
    // endregion

    private fun navigateBack() {
        finish(AnimationOption.UpDown)
    }

    private fun handleItemClick(unit: UnitType) {
        viewModel.updateUnit(unit)
        logEvent("Toggle_Unit_Type", mapOf("unit_type" to unit.title()))
        // The rebuild happens after updateUnit, so fetchCurrentUnit is read only once the new
        // choice has been stored.
        refreshUi()
    }

    override fun refreshUi() {
        // Both are cleared first; otherwise each refresh would stack another adapter in the concat
        // list and keep the old click subscription in adapterObservers.
        concatAdapter.clearAdapters()
        adapterObservers.clear()

        UnitPreferenceAdapter(viewModel.fetchAllUnits(), viewModel.fetchCurrentUnit())
            .apply {
                // Each click emits the tapped UnitType, and the subscription is kept so the next
                // refresh can clear it.
                val disposable: Disposable = unitItemClickSubject().subscribe { handleItemClick(it) }
                adapterObservers.add(disposable)
            }.also {
                concatAdapter.addAdapter(it)
                // The whole data set is reported changed because the adapter was replaced outright
                // rather than edited.
                concatAdapter.notifyDataSetChanged()
            }
    }
}
