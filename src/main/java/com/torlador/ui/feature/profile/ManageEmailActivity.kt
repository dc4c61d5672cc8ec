/*
 * Displays the user's email subscription options in a concatenated recycler list and lets the user
 * change the selected subscription. Two LiveData streams from ManageEmailViewModel drive the
 * progress UI: fetch state toggles an inline progress bar, and update state shows a blocking
 * progress dialog. refreshUi rebuilds every adapter from the view model's current subscriptions
 * each time it runs. It runs on resume, after a tap, and after a successful update.
 * Swipe-to-refresh and the empty-state button both lead to fetchEmailSubscriptions.
 */
package com.torlador.ui.feature.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.viewbinding.library.activity.ActivityViewBindingDelegate
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torlador.model_poko.response.account.EmailSubscriptionResult
import com.torlador.ui.R
import com.torlador.ui.base.BaseListActivity
import com.torlador.ui.databinding.ActivityManageEmailBinding
import com.torlador.ui.extension.clearAdapters
import com.torlador.ui.extension.handleApiError
import com.torlador.ui.extension.logScreen
import com.torlador.ui.extension.startActivity
import com.torlador.ui.feature.empty.EmptyActionBundle
import com.torlador.ui.feature.empty.EmptyAdapter
import com.torlador.ui.feature.header.TextHeaderAdapter
import com.torlador.ui.model.AnimationOption
import com.torlador.ui.state.ApiState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class ManageEmailActivity : Hilt_ManageEmailActivity(R.layout.activity_manage_email), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Sent to logScreen on every onResume.
     */
    override val screenId: String = "View_Manage_Email_Subscriptions"
    private val viewModel: ManageEmailViewModel by viewModels()
    private val binding by ActivityViewBindingDelegate(ActivityManageEmailBinding::class.java)

    /**
     * Handles the fetch state only for the inline progress bar and errors. A Success here triggers
     * no redraw.
     */
    private val fetchEmailSubscriptionObserver = Observer<ApiState<List<EmailSubscriptionResult>>> { response ->
        if (response is ApiState.Dispatch) {
            onApiDispatched(binding.manageEmailRecycler.mergeProgress.progressBar)
        } else if (response is ApiState.Success) {
            // nothing here
        } else if (response is ApiState.Error) {
            handleApiError(response.error)
        } else if (response is ApiState.Complete) {
            onApiComplete(binding.manageEmailRecycler.mergeProgress.progressBar)
        }
    }

    /**
     * Drives the update flow: a progress dialog from Dispatch until Complete, and a full list
     * redraw on Success.
     */
    private val setEmailSubscriptionObserver = Observer<ApiState<List<EmailSubscriptionResult>>> { response ->
        if (response is ApiState.Dispatch) {
            showProgress("Updating Subscription", "Please wait...")
        } else if (response is ApiState.Success) {
            refreshUi()
        } else if (response is ApiState.Error) {
            handleApiError(response.error)
        } else if (response is ApiState.Complete) {
            dismissProgress()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(binding.manageEmailToolbar.toolbar, true)
        initialize()
    }

    /**
     * Fetches and redraws each time the screen returns to the foreground, not just on first
     * creation.
     */
    override fun onResume() {
        super.onResume()
        logScreen(screenId)
        fetchContent()
        refreshUi()
    }

    private fun initialize() {
        applyConcatRecyclerSetup(binding.manageEmailRecycler.recycler)
        binding.manageEmailSwipeRefresh.setOnRefreshListener(this)
        // Both observers are tied to this activity's lifecycle, so they stop receiving states once
        // it is destroyed.
        viewModel.fetchEmailSubscriptionsState.observe(this, fetchEmailSubscriptionObserver)
        viewModel.setEmailSubscriptionsState.observe(this, setEmailSubscriptionObserver)
    }

    private fun handleItemClick(subscriptionResult: EmailSubscriptionResult) {
        // The list is redrawn right after the update request is made, and then again when the
        // update state reaches Success.
        viewModel.setEmailSubscription(subscriptionResult)
        refreshUi()
    }

    private fun handleEmptyClick() {
        fetchContent()
    }

    private fun fetchContent() {
        viewModel.fetchEmailSubscriptions()
    }

    /**
     * Builds the list from nothing on each call. Old adapters and their click subscriptions are
     * removed before new ones are added, so taps only reach the adapters now on screen.
     */
    override fun refreshUi() {
        concatAdapter.apply {
            clearAdapters()
            adapterObservers.clear()

            // empty state
            if (viewModel.subscriptions.isEmpty()) {
                EmptyAdapter(
                    hasContent,
                    viewModel.subscriptions.size,
                    EmptyActionBundle(
                        imageRes = R.drawable.ic_alarm_empty,
                        text = "We are unable to load your email preferences.",
                        buttonText = "Try Again",
                    )
                ).apply {
                    // The click subscription is collected in adapterObservers along with the item
                    // click subscriptions.
                    adapterObservers.add(this.emptyItemClickEvent().subscribe {
                        handleEmptyClick()
                    })
                    addAdapter(this)
                }

                // display subscriptions
            } else {
                // header
                addAdapter(
                    TextHeaderAdapter(
                        hasContent,
                        "Edit the region you would like to receive your emails from. Emails are sent 1-3 times per week."
                    )
                )
                // items
                ManageEmailAdapter(viewModel.subscriptions, viewModel.selectedSubscription).apply {
                    adapterObservers.add(this.itemClickSubject().subscribe {
                        handleItemClick(it)
                    })
                    addAdapter(this)
                }
            }

            notifyDataSetChanged()
            // Clears the pull-to-refresh spinner at the end of every redraw, including redraws
            // that follow a tap.
            binding.manageEmailSwipeRefresh.isRefreshing = false
        }
    }

    /**
     * Pull-to-refresh only starts a fetch; the spinner is cleared the next time refreshUi runs.
     */
    override fun onRefresh() {
        fetchContent()
    }

    companion object {
        internal fun start(activity: Activity) {
            // Opens the screen with the LeftRight transition.
            activity.startActivity(intent(activity), AnimationOption.LeftRight)
        }

        internal fun intent(context: Context): Intent {
            return Intent(
                context,
                ManageEmailActivity::class.java
            ).apply {
                // The bundle has no entries, so the intent carries no extras.
                putExtras(
                    bundleOf(
                    )
                )
            }
        }
    }
}
