/*
 * Shows privacy settings as one list built from two adapters on the base class's concatenated
 * adapter: toggle rows, and a meta adapter with a delete action. Each resume and each handled
 * toggle rebuilds both adapters along with their click subscriptions. A row click is mapped by its
 * position to a view model toggle, and the delete action calls sendFeedback. Back navigation
 * finishes the screen with an up-down animation.
 */
package com.torlador.ui.feature.preferences.privacy

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.viewbinding.library.activity.ActivityViewBindingDelegate
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.torlador.ui.R
import com.torlador.ui.base.BaseListActivity
import com.torlador.ui.databinding.ActivityPrivacyPreferenceBinding
import com.torlador.ui.extension.clearAdapters
import com.torlador.ui.extension.finish
import com.torlador.ui.extension.logScreenEvent
import com.torlador.ui.extension.sendFeedback
import com.torlador.ui.extension.startActivity
import com.torlador.ui.model.AnimationOption

class PrivacyPreferenceActivity : BaseListActivity(R.layout.activity_privacy_preference) {

    companion object {
        internal fun start(activity: Activity) {
            val nextScreen = Intent(activity, PrivacyPreferenceActivity::class.java)
            activity.startActivity(nextScreen, AnimationOption.UpDown)
        }
    }

    private val binding by ActivityViewBindingDelegate(ActivityPrivacyPreferenceBinding::class.java)
    private val viewModel: PrivacyPreferenceViewModel by viewModels()

    override val screenIdentifier = "Privacy_Settings_Page_View"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting the outline provider to null removes the app bar's outline, so it casts no
        // elevation shadow.
        binding.privacyPreferencesToolbar.appBarClear.outlineProvider = null
        setupBackToolbar(binding.privacyPreferencesToolbar.toolbarClear) { navigateBack() }
        initialize()
    }

    override fun onResume() {
        super.onResume()
        logScreenEvent(screenIdentifier)
        refreshUi()
    }

    override fun onBackPressed() {
        navigateBack()
    }

    private fun initialize() {
        applyConcatRecyclerSetup(binding.privacyPreferencesRecycler.recycler)
    }

    // region Navigation and Event Handling
    private fun navigateBack() {
        finish(AnimationOption.UpDown)
    }

    private fun handleItemClick(viewHolder: RecyclerView.ViewHolder) {
        // A click is dropped when the holder has no adapter position. bindingAdapterPosition is
        // relative to the data adapter rather than the concatenated list, so position 0 always
        // toggles analytics and 1 toggles crash reporting.
        viewHolder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
            when (it) {
                0 -> viewModel.toggleAnalytics()
                1 -> viewModel.toggleCrashReporting()
                else -> {
                }
            }
            refreshUi()
        }
    }

    private fun handleDeleteClick() {
        sendFeedback()
    }
    // endregion

    // region Recycler Management
    override fun refreshUi() {
        concatAdapter.apply {
            clearAdapters()
            // Empties the old subscriptions before new ones are added, so each rebuild keeps only
            // the current adapters' click handlers.
            adapterObservers.clear()
            val dataAdapter = PrivacyPreferenceAdapter()
            adapterObservers.add(dataAdapter.privacyItemClickSubject().subscribe { handleItemClick(it) })
            addAdapter(dataAdapter)

            val optionsAdapter = PrivacyPreferenceMetaAdapter(true)
            adapterObservers.add(optionsAdapter.deleteClickEvent().subscribe { handleDeleteClick() })
            addAdapter(optionsAdapter)
        }
        // Uses a full refresh because every adapter was replaced.
        concatAdapter.notifyDataSetChanged()
    }
    // endregion
}
