/*
 * Shows the feedback screen as three rows in a concatenated list from BaseListActivity: rate,
 * support and feedback. onCreate sets up the toolbar and recycler once. Each onResume logs the
 * screen and rebuilds the rows and their click subscriptions from scratch. A rate click opens a
 * Play Store intent, a support click launches the view model's support URL, and a feedback click
 * starts SubmitFeedbackActivity. The toolbar back button and the system back button both leave
 * through navigateBack.
 */
package com.torlador.ui.feature.feedback

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.viewbinding.library.activity.viewBinding

import androidx.activity.viewModels

import com.torlador.ui.R
import com.torlador.ui.base.BaseListActivity
import com.torlador.ui.databinding.ActivityFeedbackBinding
import com.torlador.ui.extension.clearAdapters
import com.torlador.ui.extension.finish
import com.torlador.ui.extension.launchUrl
import com.torlador.ui.extension.logScreen
import com.torlador.ui.extension.startActivity
import com.torlador.ui.model.AnimationOption

class FeedbackActivity : BaseListActivity(R.layout.activity_feedback) {

    companion object {

        /**
         * Opens with the UpDown animation, which navigateBack reverses on exit.
         */
        internal fun start(activity: Activity) {
            activity.startActivity(
                Intent(activity, FeedbackActivity::class.java),
                AnimationOption.UpDown
            )
        }
    }

    // region Binding
    private val binding: ActivityFeedbackBinding by viewBinding()
    // endregion Binding

    override val screenId: String = "Feedback_Page_View"

    // region ViewModel
    private val viewModel by viewModels<FeedbackViewModel>()
    // endregion ViewModel

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // toolbar
        binding.feedbackToolbar.appBarClear.outlineProvider = null
        setupBackToolbar(
            binding.feedbackToolbar.toolbarClear
        ) { navigateBack() }

        initialize()
    }

    override fun onResume() {
        super.onResume()
        logScreen(screenId)
        refreshUi()
    }

    /**
     * Overridden so system back uses the same animated finish as the toolbar.
     */
    override fun onBackPressed() {
        navigateBack()
    }
    // endregion Lifecycle

    // region View Setup
    private fun initialize() {
        val recycler = binding.feedbackRecycler.recycler
        // Runs in onCreate, before the first onResume calls refreshUi to fill concatAdapter.
        applyConcatRecyclerSetup(recycler)
    }
    // endregion View Setup

    // region Navigation
    private fun navigateBack() {
        finish(AnimationOption.UpDown)
    }
    // endregion Navigation

    // region Event Handling
    private fun handleRateItemClick() {
        rateApp()
    }

    private fun handleFeedbackItemClick() {
        SubmitFeedbackActivity.start(this, FeedbackOption.FeedbackSummit)
    }

    private fun handleSupportItemClick() {
        launchUrl(viewModel.fetchSupportUrl(), true)
    }
    // endregion Event Handling

    // region UI Refresh
    override fun refreshUi() {
        // update the ui
        val concat = concatAdapter
        // Clearing the adapters and observers first means each resume ends with exactly three rows
        // and three click handlers, rather than adding to the earlier ones.
        concat.clearAdapters()
        adapterObservers.clear()

        // rate
        val rateAdapter = RateAdapter()
        adapterObservers.add(
            rateAdapter.rateItemClickEvent().subscribe { handleRateItemClick() }
        )
        // The order of addAdapter calls sets the row order on screen: rate, then support, then
        // feedback.
        concat.addAdapter(rateAdapter)

        // support
        val supportAdapter = SupportAdapter()
        adapterObservers.add(
            supportAdapter.supportItemClickEvent().subscribe { handleSupportItemClick() }
        )
        concat.addAdapter(supportAdapter)

        // feedback
        val feedbackAdapter = FeedbackAdapter()
        adapterObservers.add(
            feedbackAdapter.feedbackItemClickEvent().subscribe { handleFeedbackItemClick() }
        )
        concat.addAdapter(feedbackAdapter)

        // Redraws the whole list after the adapters have been swapped.
        concat.notifyDataSetChanged()
    }
    // endregion UI Refresh

    // region Helper Methods
    // falls back to the backup Play Store intent when the default one can't be handled
    private fun rateApp() {
        try {
            startActivity(viewModel.fetchDefaultPlayStoreIntent(packageName))
        } catch (anfe: ActivityNotFoundException) {
            // An ActivityNotFoundException thrown by the backup intent is not caught here and
            // propagates to the caller.
            startActivity(viewModel.fetchBackupPlayStoreIntent(packageName))
        }
    }
    // endregion Helper Methods
}
