/*
 * Shows the signed-in user's profile and opens the screens that change it. Each resume and each
 * pull-to-refresh asks ProfileViewModel to fetch the user, and fetchUserObserver turns the states
 * it publishes into view changes. Dispatch hides the content behind a progress bar, then Success
 * fills the fields or Error fills placeholders, and Complete shows the content again and stops the
 * refresh spinner. initialize registers the observer in onCreate, before the first fetch is
 * started from onResume.
 */
package com.torlador.ui.feature.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.viewbinding.library.activity.ActivityViewBindingDelegate
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torlador.model.domain.user.UserModel
import com.torlador.network.model.ApiResult
import com.torlador.ui.R
import com.torlador.ui.databinding.ActivityProfileBinding
import com.torlador.ui.extension.finish
import com.torlador.ui.extension.handleApiError
import com.torlador.ui.extension.logScreen
import com.torlador.ui.extension.startActivity
import com.torlador.ui.model.AnimationOption
import com.torlador.ui.state.ApiState
import dagger.hilt.android.AndroidEntryPoint

/**
 * An [Activity] that controls displaying user profile details for logged in users.
 *
 * This controller handles fetching the current user details through the [ProfileViewModel]
 * and displays relevant information for the user to view or edit.
 */
@AndroidEntryPoint
class ProfileActivity : Hilt_ProfileActivity(R.layout.activity_profile), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Passed to logScreen on every resume, so each return to this screen is logged again.
     */
    override val screenId = "View_Profile"

    /**
     * The by viewModels() delegate scopes the view model to this activity, so it survives
     * configuration changes.
     */
    private val viewModel: ProfileViewModel by viewModels()
    private val binding: ActivityProfileBinding by ActivityViewBindingDelegate(ActivityProfileBinding::class.java)

    // Observable

    private val fetchUserObserver = Observer<ApiState<UserModel>>

        { response ->
            when (response) {
                is ApiState.Dispatch -> onFetchBegin()
                is ApiState.Success -> onFetchSuccess(response.state.value)

                is ApiState.Error -> onFetchError(response.error)
                is ApiState.Complete -> onFetchComplete()
            }
        }

    // Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar is set up before initialize wires the observer and listeners to the bound
        // views.
        setupToolbar(binding.profileToolbar.toolbar, true)
        initialize()
    }

    override fun onResume() {
        super.onResume()
        logScreen(screenId)
        // Fetching on every resume reloads the user when returning from the change-email,
        // change-password or other screens opened below.
        fetchContent()
    }

    // Public API

    override fun onBackPressed() {
        // Back uses the same LeftRight animation that start uses to open this screen.
        navigateBack()
    }

    // Helpers - Initialize

    private fun initialize() {
        // The observer is tied to this activity's lifecycle, so states are only delivered while
        // the activity is started.
        viewModel.fetchUserState.observe(this, fetchUserObserver)

        binding.profileSwipeRefresh.setOnRefreshListener(this)

        // Both start hidden; onFetchSuccess shows the password container only when the user has a
        // password.
        binding.profilePasswordContainer.visibility = View.GONE
        binding.profileAddPromoButton.visibility = View.GONE

        binding.profileAddPromoButton.setOnClickListener {
            handlePromoTapped()
        }

        binding.profileChangePasswordButton.setOnClickListener {
            handleChangePasswordTapped()
        }

        binding.profileChangeEmailButton.setOnClickListener {
            handleChangeEmailTapped()
        }

        binding.profileManageEmailButton.setOnClickListener {
            handleManageEmailTapped()
        }

        binding.profileDeleteButton.setOnClickListener {
            handleDeleteTapped()
        }
    }

    // Helpers - Fetch

    private fun onFetchBegin() {
        // This also runs on pull-to-refresh, so the content is hidden until onFetchComplete shows
        // it again.
        binding.profileContentContainer.visibility = View.GONE
        binding.profileProgress.progressBar.visibility = View.VISIBLE
    }

    private fun onFetchSuccess(user: UserModel) {
        // For example, hasPassword false hides both the divider and the password container, so no
        // password-change option is shown.
        binding.profileDividerTwo.visibility = if (user.hasPassword) View.VISIBLE else View.GONE
        binding.profilePasswordContainer.visibility = if (user.hasPassword) View.VISIBLE else View.GONE

        binding.profileEmailText.text = user.email

        binding.profileSubscriptionAccountTypeValue.text = user.displayAccountTypeText()

        // The status row is shown only for pro members; for other users it is hidden, so any
        // earlier text stays invisible.
        if (user.isProMember) {
            binding.profileSubscriptionAccountStatusValue.text = user.displaySubscriptionStatusText()
            binding.profileSubscriptionAccountStatusValue.visibility = View.VISIBLE
        } else {
            binding.profileSubscriptionAccountStatusValue.visibility = View.GONE
        }
    }

    private fun onFetchError(error: ApiResult.Error) {
        // The shared error handling runs first, then the fields get placeholders and the password
        // row is hidden.
        handleApiError(error)
        setupDefault()
        binding.profileDividerTwo.visibility = View.GONE
        binding.profilePasswordContainer.visibility = View.GONE
    }

    private fun onFetchComplete() {
        // The view model sets Complete after both Success and Error, so this ends the loading
        // state on either path.
        binding.profileSwipeRefresh.isRefreshing = false
        binding.profileContentContainer.visibility = View.VISIBLE
        binding.profileProgress.progressBar.visibility = View.GONE
    }

    // Helpers - Setup

    private fun setupDefault() {
        // Placeholder shown when no user could be loaded.
        binding.profileEmailText.text = "--"
        binding.profileSubscriptionAccountTypeValue.text = "--"
        binding.profileSubscriptionAccountStatusValue.text = "--"
    }

    // Helpers - Events

    private fun fetchContent() {
        // Fetch the latest user object
        viewModel.fetchProfile()
    }

    private fun navigateBack() {
        finish(AnimationOption.LeftRight)
    }

    private fun handlePromoTapped() {
        PromoActivity.start(this)
    }

    private fun handleChangeEmailTapped() {
        ChangeEmailActivity.start(this)
    }

    private fun handleChangePasswordTapped() {
        ChangePasswordActivity.start(this)
    }

    private fun handleManageEmailTapped() {
        ManageEmailActivity.start(this)
    }

    private fun handleDeleteTapped() {
        DeleteAccountActivity.start(this)
    }

    // Swipe Refresh Layout

    override fun onRefresh() {
        // Pull-to-refresh reuses the resume fetch; isRefreshing is cleared when Complete arrives.
        fetchContent()
    }

    companion object {

        // IntentBuilder

        private fun intent(context: Context): Intent = Intent(context, ProfileActivity::class.java)

        /**
         * Opens this screen from another activity with the LeftRight animation that navigateBack
         * reverses.
         */
        internal fun start(activity: Activity) {
            activity.startActivity(intent(activity), AnimationOption.LeftRight)
        }
    }
}
