/*
 * Lets a group parent see up to four group members, add a member by email and remove one after
 * confirming. Observers are registered in onCreate, so they are in place before onResume asks the
 * view model to fetch the group. Each fetch, add or remove operation reports its progress to one
 * observer as a Dispatch, Success, Error and Complete state. The observers use these states to
 * toggle progress indicators, set field errors and redraw the screen. refreshUi reads the current
 * user and the group list from the view model and fills four fixed member slots by index.
 */
package com.torlador.ui.feature.subscription

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.viewbinding.library.activity.viewBinding
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.callbacks.onShow
import com.torlador.model.domain.user.UserGroupMember
import com.torlador.ui.R
import com.torlador.ui.databinding.ActivityManageGroupBinding
import com.torlador.ui.extension.finish
import com.torlador.ui.extension.handleApiError
import com.torlador.ui.extension.iconizedEnd
import com.torlador.ui.extension.logScreen
import com.torlador.ui.extension.getColorX
import com.torlador.ui.extension.onSubmit
import com.torlador.ui.extension.startActivity
import com.torlador.ui.model.AnimationOption
import com.torlador.ui.state.ApiState
import com.torlador.ui.state.ValidationState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ManageGroupActivity()
  : Hilt_ManageGroupActivity(R.layout.activity_manage_group),
    GroupMemberView.GroupMemberListener {

  companion object {

    fun intent(context: Context) =
        Intent(context, ManageGroupActivity::class.java)

    /**
     * Opens with the same LeftRight animation that navigateBack uses when it closes the screen.
     */
    fun start(activity: Activity) {
      activity.startActivity(
          intent(activity),
          AnimationOption.LeftRight)
    }
  }

  override val screenId = "View_Manage_Group_Subscription"

  private val viewModel: ManageGroupViewModel by viewModels()
  private val binding: ActivityManageGroupBinding by viewBinding()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setupToolbar(binding.manageGroupToolbar.toolbar, true)
    initialize()
    initializeTitle()
  }

  override fun onResume() {
    super.onResume()
    logScreen(screenId)
    // Runs on every resume, so the group is fetched again each time the screen returns to the
    // foreground.
    fetchContent()
  }

  private fun initialize() {
    viewModel.validationState.observe(this, validationObserver)
    viewModel.removeFromGroupState.observe(this, removeFromGroupObserver)
    viewModel.fetchGroupState.observe(this, fetchGroupObserver)
    viewModel.addToGroupState.observe(this, addToGroupObserver)

    binding.manageGroupAddEmailButton.setOnClickListener { addEmailButtonTapped() }

    // Each slot gets this activity as its listener, so delete taps arrive at
    // groupMemberViewTappedDelete.
    binding.manageGroupMemberOne.setupView(this)
    binding.manageGroupMemberTwo.setupView(this)
    binding.manageGroupMemberThree.setupView(this)
    binding.manageGroupMemberFour.setupView(this)
    binding.manageGroupTermsText.text = "Users already registered with a matching email will be automatically upgraded. " +
        "If a user does not exist with a matching email, " +
        "we will email them a link to sign up as an All-Access member for free. " +
        "Due to technical limitations, you cannot add users that are already All-Access members."

    binding.manageGroupEmailEditText.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {}

      override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

      // Clears any validation error as soon as the user edits the field.
      override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        binding.manageGroupEmailEditTextContainer.error = null
      }
    })
  }

  private fun initializeTitle() {
    supportActionBar
        ?.title = "Manage Your Group".iconizedEnd(
        this,
        R.drawable.img_logo_small)
  }

  private fun refreshUi() {
    val currentUser = viewModel.currentUser()

    // This check runs on every redraw, so the screen closes if there is no user or the user is not
    // both a pro member and a group parent.
    if (currentUser == null
        || !currentUser.isProMember
        || !currentUser.isGroupParent) {
      navigateBack()
      return
    }

    binding.manageGroupContentContainer.isVisible = true
    binding.manageGroupProgress.progressBar.isVisible = false

    // getOrNull passes null for empty slots. With two members, slots 2 and 3 get null. Members
    // past the fourth are not shown.
    binding.manageGroupMemberOne.refreshView(
        viewModel.group.getOrNull(0),
        0)

    binding.manageGroupMemberTwo.refreshView(
        viewModel.group.getOrNull(1),
        1)

    binding.manageGroupMemberThree.refreshView(
        viewModel.group.getOrNull(2),
        2)

    binding.manageGroupMemberFour.refreshView(
        viewModel.group.getOrNull(3),
        3)
  }

  // region Private API
  private fun fetchContent() {
    viewModel.fetchGroup()
  }

  private fun addEmailButtonTapped() {
    onSubmit(binding.manageGroupNestedScrollView)
    // Strips surrounding whitespace before handing the address to the view model, which reports
    // validation through validationState.
    val email = binding.manageGroupEmailEditText.text?.trim().toString()
    viewModel.addToGroup(email)
  }

  private fun navigateBack() {
    finish(AnimationOption.LeftRight)
  }

  // endregion

  // region GroupMemberListener
  override fun groupMemberViewTappedDelete(groupMember: UserGroupMember?) {
    // A null member belongs to an empty slot, so there is nothing to remove.
    if (groupMember == null) return
    MaterialDialog(this)
        .title(text = "Confirm")
        .message(text = "Are you sure you want to remove this group member?")
        .positiveButton(text = "Remove", click = { viewModel.removeFromGroup(groupMember) })
        .negativeButton(text = "Cancel")
        .onShow {
          // Colours the Cancel button red once the dialog is shown.
          it.getActionButton(WhichButton.NEGATIVE)
              .updateTextColor(getColorX(R.color.TextSaturatedRed))
        }.show()
  }
  // endregion

  // region Observers
  private val validationObserver = Observer<ValidationState> {
    when (it) {
      is ValidationState.Valid -> {
        binding.manageGroupEmailEditTextContainer.error = null
      }
      is ValidationState.Invalid -> {
        // Shows the view model's error text under the email field.
        binding.manageGroupEmailEditTextContainer.error = it.error
      }
    }
  }

  private val removeFromGroupObserver = Observer<ApiState<List<UserGroupMember>>?> {
    // Null states carry nothing to act on, so they are skipped.
    if (it == null) return@Observer
    when (it) {
      is ApiState.Dispatch -> showProgress("Updating Group", "Please wait...")
      is ApiState.Success -> refreshUi()
      is ApiState.Error -> handleApiError(it.error)
      is ApiState.Complete -> dismissProgress()
    }
  }

  private val addToGroupObserver = Observer<ApiState<List<UserGroupMember>>?> {
    if (it == null) return@Observer
    when (it) {
      is ApiState.Dispatch -> showProgress("Updating Group", "Please wait...")
      is ApiState.Success -> {
        // A successful add empties the field and clears its error, ready for the next email.
        binding.manageGroupEmailEditText.setText("")
        binding.manageGroupEmailEditTextContainer.error = null
        refreshUi()
      }
      is ApiState.Error -> handleApiError(it.error)
      is ApiState.Complete -> dismissProgress()
    }
  }

  private val fetchGroupObserver = Observer<ApiState<List<UserGroupMember>>?> {
    if (it == null) return@Observer
    when (it) {
      is ApiState.Dispatch -> {
        // Hides the member list behind the spinner while the fetch is running.
        binding.manageGroupContentContainer.isVisible = false
        binding.manageGroupProgress.progressBar.isVisible = true
      }
      is ApiState.Success -> {
      }
      is ApiState.Error -> handleApiError(it.error)
      is ApiState.Complete -> {
        binding.manageGroupContentContainer.isVisible = true
        binding.manageGroupProgress.progressBar.isVisible = false

        // Runs after errors too, so the slots show whatever group the view model currently holds.
        refreshUi()
      }
    }
  }
  // endregion
}
