/*
 * Takes a payload delivered by a deep link, runs the one request that its link mode calls for,
 * shows the outcome, and then sends the user on to another screen. The `intent` and `start`
 * helpers put the payload, the trial flag and the mode into extras. On first creation `onCreate`
 * copies them into `DeepLinkReceivedViewModel`, registers observers through `initialize` and then
 * calls `executeDeepLink`. Each observer maps Dispatch to `freeze`, Complete to `thaw`, and
 * Success or Error to a handler for that mode. The handlers build on `displayStandardSuccess` and
 * `displayStandardError`, whose header, text and images come from `viewModel.linkMode`. The
 * StartTrial mode chains two requests on `TrialViewModel`: it fetches a code and then submits it.
 */
package com.torlador.ui.feature.authentication.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.viewbinding.library.activity.ActivityViewBindingDelegate
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.torlador.model.provider.RepositoryProvider
import com.torlador.model_poko.response.account.ChangeEmailSubmitPayloadResult
import com.torlador.model_poko.response.account.DeleteAccountSubmitPayloadResult
import com.torlador.model_poko.response.account.JoinGroupSubmitPayloadResult
import com.torlador.model_poko.response.account.SubmitPromoCodeResult
import com.torlador.model_poko.response.authentication.LoginSubmitPayloadResult
import com.torlador.model_poko.response.authentication.RegisterSubmitPayloadResult
import com.torlador.network.model.ApiResult
import com.torlador.network.model.NetworkErrorViewModel
import com.torlador.ui.R
import com.torlador.ui.databinding.ActivityDeepLinkReceivedBinding
import com.torlador.ui.extension.logScreen
import com.torlador.ui.extension.replaceActivities
import com.torlador.ui.extension.replaceActivity
import com.torlador.ui.extension.showToast
import com.torlador.ui.extension.startActivity
import com.torlador.ui.extension.getColorX
import com.torlador.ui.extension.getFontX
import com.torlador.ui.extension.setImageDrawableX
import com.torlador.ui.feature.getstarted.GetStartedActivity
import com.torlador.ui.feature.main.MainActivity
import com.torlador.ui.feature.main.MainSegment
import com.torlador.ui.feature.profile.ChangeEmailActivity
import com.torlador.ui.feature.subscription.AllAccessActivity
import com.torlador.ui.feature.subscription.AllAccessBenefitsActivity
import com.torlador.ui.model.AnimationOption
import com.torlador.ui.model.ToastType
import com.torlador.ui.state.ApiState
import com.torlador.ui.state.ValidationState
import com.torlador.ui.viewModel.TrialViewModel
import dagger.hilt.android.AndroidEntryPoint
import me.gujun.android.span.span
import me.gujun.android.span.style

/**
 * Hilt injects this activity through the `Hilt_DeepLinkReceivedActivity` superclass, which takes
 * the layout resource id that the view binding delegate inflates against.
 */
@AndroidEntryPoint
internal class DeepLinkReceivedActivity : Hilt_DeepLinkReceivedActivity(R.layout.activity_deep_link_received) {
    // region Static Helpers

    internal companion object {
        /**
         * These keys are written by `intent` and read back in `onCreate`, so a key changed in one
         * place must be changed in the other or the value falls back to its default.
         */
        private const val PARAM_PAYLOAD = "PARAM_PAYLOAD"
        private const val PARAM_TRIAL_REQUESTED = "PARAM_TRIAL_REQUESTED"
        private const val PARAM_LINK_MODE = "PARAM_LINK_MODE"

        /**
         * `FLAG_ACTIVITY_CLEAR_TASK` together with `FLAG_ACTIVITY_NEW_TASK` finishes every
         * activity already in the task, so this screen becomes the only one in it. The
         * `onBackPressed` override then keeps the user here until a handler navigates away.
         */
        internal fun intent(
            context: Context,
            payload: String,
            trialRequested: Boolean,
            linkMode: DeepLinkReceivedMode,
        ): Intent {
            return Intent(context, DeepLinkReceivedActivity::class.java).apply {
                // `linkMode` travels in the bundle and is read back with `getSerializable` and a
                // safe cast, so `DeepLinkReceivedMode` must stay storable as Serializable or every
                // link will be treated as Login.
                putExtras(
                    bundleOf(
                        PARAM_PAYLOAD to payload,
                        PARAM_TRIAL_REQUESTED to trialRequested,
                        PARAM_LINK_MODE to linkMode,
                    ),
                )
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }

        /**
         * Builds the intent with the same flags, so the calling activity's task is cleared too,
         * and starts it through the project's `startActivity` extension with a left-to-right
         * animation.
         */
        internal fun start(
            activity: Activity,
            payload: String,
            trialRequested: Boolean,
            linkMode: DeepLinkReceivedMode,
        ) {
            val intent =
                intent(
                    activity,
                    payload,
                    trialRequested,
                    linkMode,
                )
            activity.startActivity(intent, AnimationOption.LeftRight)
        }
    }

    // endregion Static Helpers

    // region Variables

    override val screenId = "View_Link_Received"

    /**
     * Both view models are scoped to this activity through `viewModels`, so a configuration change
     * keeps their payload, mode and state streams. That is what lets `onCreate` skip re-reading
     * the extras when it restores.
     */
    private val viewModel by viewModels<DeepLinkReceivedViewModel>()
    private val trialViewModel by viewModels<TrialViewModel>()
    /**
     * Resolves the binding for the layout passed to the superclass constructor; the views are
     * reached only through this field.
     */
    private val binding by ActivityViewBindingDelegate(ActivityDeepLinkReceivedBinding::class.java)

    // endregion Variables

    // region Observers

    private val validationObserver =
        Observer<ValidationState> {
            // Only Invalid states produce an error toast; any other validation state is ignored.
            if (it is ValidationState.Invalid) {
                showToast(it.error, ToastType.Error)
            }
        }

    /**
     * All the observers for the request streams follow one pattern. Dispatch freezes the screen,
     * Success unwraps `it.state.value` for the success handler, Error passes the whole state to
     * the error handler, and Complete thaws the screen.
     */
    private val submitLoginPayloadObserver =
        Observer<ApiState<LoginSubmitPayloadResult>> {
            when (it) {
                is ApiState.Dispatch -> freeze()
                is ApiState.Success -> onSubmitLoginPayloadSuccess(it.state.value)
                is ApiState.Error -> onSubmitLoginPayloadError(it)
                is ApiState.Complete -> thaw()
            }
        }

    private val submitRegisterPayloadObserver =
        Observer<ApiState<RegisterSubmitPayloadResult>> {
            when (it) {
                is ApiState.Dispatch -> freeze()
                is ApiState.Success -> onSubmitRegisterPayloadSuccess(it.state.value)
                is ApiState.Error -> onSubmitRegisterPayloadError(it)
                is ApiState.Complete -> thaw()
            }
        }

    private val submitChangeEmailPayloadObserver =
        Observer<ApiState<ChangeEmailSubmitPayloadResult>> {
            when (it) {
                is ApiState.Dispatch -> freeze()
                is ApiState.Success -> onSubmitChangeEmailPayloadSuccess(it.state.value)
                is ApiState.Error -> onSubmitChangeEmailPayloadError(it)
                is ApiState.Complete -> thaw()
            }
        }

    private val submitJoinGroupPayloadObserver =
        Observer<ApiState<JoinGroupSubmitPayloadResult>> {
            when (it) {
                is ApiState.Dispatch -> freeze()
                is ApiState.Success -> onSubmitJoinGroupPayloadSuccess(it.state.value)
                is ApiState.Error -> onSubmitJoinGroupPayloadError(it)
                is ApiState.Complete -> thaw()
            }
        }

    private val submitDeleteAccountPayloadObserver =
        Observer<ApiState<DeleteAccountSubmitPayloadResult>> {
            when (it) {
                is ApiState.Dispatch -> freeze()
                is ApiState.Success -> onSubmitDeleteAccountPayloadSuccess(it.state.value)
                is ApiState.Error -> onSubmitDeleteAccountPayloadError(it)
                is ApiState.Complete -> thaw()
            }
        }

    /**
     * Second step of the trial flow. Its stream is only fed after `onFetchTrialSuccess` has
     * submitted a non-empty code.
     */
    private val submitTrialCodeObserver =
        Observer<ApiState<SubmitPromoCodeResult>> {
            when (it) {
                is ApiState.Dispatch -> freeze()
                is ApiState.Success -> onStartTrialSuccess(it.state.value)
                is ApiState.Error -> onStartTrialError(it)
                is ApiState.Complete -> thaw()
            }
        }

    /**
     * First step of the trial flow, started by `executeDeepLink` in StartTrial mode. It yields the
     * code as a plain String.
     */
    private val fetchTrialCodeObserver =
        Observer<ApiState<String>> {
            when (it) {
                is ApiState.Dispatch -> freeze()
                is ApiState.Success -> onFetchTrialSuccess(it.state.value)
                is ApiState.Error -> onFetchTrialError(it)
                is ApiState.Complete -> thaw()
            }
        }

    // endregion Observers

    // region Activity Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // `takeIf` returns null when state is being restored, so the extras are copied only on
        // first creation. A missing payload becomes "", a missing flag becomes false, and a
        // missing or wrongly typed mode becomes Login.
        intent.extras?.takeIf { savedInstanceState === null }?.let {
            viewModel.payload = it.getString(PARAM_PAYLOAD, "")
            viewModel.trialRequested = it.getBoolean(PARAM_TRIAL_REQUESTED, false)
            viewModel.linkMode = it.getSerializable(PARAM_LINK_MODE) as? DeepLinkReceivedMode ?: DeepLinkReceivedMode.Login
        }

        // Observers are registered on every creation, including recreation, so the latest state
        // held by the retained view models is delivered again to the new views.
        initialize()
        // Runs only on first creation. After recreation with saved state, the request for the
        // current link mode is not dispatched again.
        if (savedInstanceState === null) {
            executeDeepLink()
        }
    }

    override fun onResume() {
        super.onResume()

        // Logged on every resume, not once per creation, so coming back to this screen logs it
        // again.
        logScreen(screenId)
    }

    /**
     * `super` is not called, so the system back action does nothing. The screen is left only
     * through handler navigation or the start-over button.
     */
    override fun onBackPressed() {
        // Suppress back press
    }

    // endregion Activity Lifecycle

    // region Initialization

    private fun initialize() {
        // Each stream gets its own observer. Only the stream for the current mode receives a
        // request, but all are observed so that any state they hold is rendered.
        viewModel.submitLoginPayloadState.observe(this, submitLoginPayloadObserver)
        viewModel.submitRegisterPayloadState.observe(this, submitRegisterPayloadObserver)
        viewModel.submitChangeEmailPayloadState.observe(this, submitChangeEmailPayloadObserver)
        viewModel.submitJoinGroupPayloadState.observe(this, submitJoinGroupPayloadObserver)
        viewModel.submitDeleteAccountPayloadState.observe(this, submitDeleteAccountPayloadObserver)

        viewModel.validationState.observe(this, validationObserver)
        trialViewModel.fetchTrialCodeState.observe(this, fetchTrialCodeObserver)
        trialViewModel.submitTrialCodeState.observe(this, submitTrialCodeObserver)

        // The three continue buttons are shown only by success handlers that have messages to
        // display. When there are no messages, those handlers call the same tap methods directly.
        binding.deepLinkReceivedRegisterContinueButton.setOnClickListener { onRegisterContinueButtonTapped() }
        binding.deepLinkReceivedStartTrialContinueButton.setOnClickListener { onStartTrialContinueButtonTapped() }
        binding.deepLinkReceivedJoinGroupContinueButton.setOnClickListener { onJoinGroupContinueButtonTapped() }
        binding.deepLinkReceivedStartOverButton.setOnClickListener { startOverTapped() }

        // Both styles copy the button's current `textSize` in pixels, cut to an Int, so the
        // spanned text keeps the size set in the layout.
        val regularStyleStartOver =
            style {
                textColor = getColorX(R.color.TextRegular)
                typeface = getFontX(R.font.font_family_clear_sans_regular)
                textSize = binding.deepLinkReceivedStartOverButton.textSize.toInt()
            }
        val boldStyleStartOver =
            style {
                textColor = getColorX(R.color.TextDarkest)
                typeface = getFontX(R.font.font_family_clear_sans_bold)
                textSize = binding.deepLinkReceivedStartOverButton.textSize.toInt()
            }
        // The two spans are separated by two spaces and use the regular and bold styles defined
        // above.
        val textStartOver =
            span {
                span("Need to start over?  ") { style = regularStyleStartOver }
                span("Tap Here") { style = boldStyleStartOver }
            }

        binding.deepLinkReceivedStartOverButton.text = textStartOver
    }

    // endregion Initialization

    // region Execution

    private fun executeDeepLink() {
        // Starts exactly one request for the mode. StartTrial only fetches a code here, and the
        // submit happens later in `onFetchTrialSuccess`. DeleteAccount is the only call given a
        // Context, and it receives the application context, not this activity.
        when (viewModel.linkMode) {
            DeepLinkReceivedMode.Login -> viewModel.submitLoginPayload()
            DeepLinkReceivedMode.Register -> viewModel.submitRegisterPayload()
            DeepLinkReceivedMode.ChangeEmail -> viewModel.submitChangeEmailPayload()
            DeepLinkReceivedMode.StartTrial -> trialViewModel.fetchTrialCode()
            DeepLinkReceivedMode.JoinGroup -> viewModel.submitJoinGroupPayload()
            DeepLinkReceivedMode.DeleteAccount -> viewModel.submitDeleteAccountPayload(applicationContext)
        }
    }

    // endregion Execution

    // region Execution State

    private fun freeze() {
        // Shows the mode's in-progress text and hides the content and status image with
        // `INVISIBLE`, not `GONE`. The start-over button is disabled so the user cannot leave
        // while a request runs.
        binding.deepLinkReceivedStatusText.text = viewModel.linkMode.inProgressText
        binding.deepLinkContentContainer.visibility = View.INVISIBLE
        binding.deepLinkReceivedStatusImage.visibility = View.INVISIBLE
        binding.deepLinkReceivedProgressBar.visibility = View.VISIBLE
        binding.deepLinkReceivedStartOverButton.isEnabled = false
    }

    /**
     * Does not restore the status image or the text. Those are left to the success and error
     * handlers, which make the image visible again.
     */
    private fun thaw() {
        binding.deepLinkContentContainer.visibility = View.VISIBLE
        binding.deepLinkReceivedProgressBar.visibility = View.INVISIBLE
        binding.deepLinkReceivedStartOverButton.isEnabled = true
    }

    // endregion Execution State

    // region Screen State

    private fun displayStandardError(result: ApiState.Error) {
        // The header comes from the mode. The status text comes from the error's `displayError()`,
        // and becomes "Something went wrong." when the inner error or its display text is null.
        binding.deepLinkReceivedHeader.text = viewModel.linkMode.failureHeaderText
        binding.deepLinkReceivedStatusText.text = result.error.error?.displayError() ?: "Something went wrong."
        binding.deepLinkReceivedStatusImage.setImageDrawableX(viewModel.linkMode.failureImage())
        binding.deepLinkReceivedStatusImage.visibility = View.VISIBLE
    }

    /**
     * Leaves the status text unchanged. Unless a caller replaces it with server messages, the
     * in-progress text set by `freeze` stays on screen.
     */
    private fun displayStandardSuccess() {
        binding.deepLinkReceivedHeader.text = viewModel.linkMode.successHeaderText
        binding.deepLinkReceivedStatusImage.setImageDrawableX(viewModel.linkMode.successImage())
        binding.deepLinkReceivedStatusImage.visibility = View.VISIBLE
    }

    // endregion Screen State

    // region Loading Handlers

    private fun onSubmitLoginPayloadSuccess(result: LoginSubmitPayloadResult) {
        // Start over is hidden before navigating. Main opens on Favorites with `CLEAR_TOP` and
        // `NEW_TASK`, replacing this screen with a fade.
        displayStandardSuccess()
        binding.deepLinkReceivedStartOverButton.visibility = View.GONE

        val mainIntent =
            MainActivity.intent(this, MainSegment.Favorites).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            }
        replaceActivity(mainIntent, AnimationOption.Alpha)
    }

    private fun onSubmitLoginPayloadError(result: ApiState.Error) {
        displayStandardError(result)
    }

    private fun onSubmitRegisterPayloadSuccess(result: RegisterSubmitPayloadResult) {
        displayStandardSuccess()

        // Null or empty messages skip the message screen, and `return` leaves the handler after
        // going straight to the continue action. Otherwise the messages are joined with single
        // spaces: ["Welcome", "Enjoy"] becomes "Welcome Enjoy".
        val messages =
            result.messages?.takeIf { it.isNotEmpty() } ?: run {
                onRegisterContinueButtonTapped()
                return
            }
        binding.deepLinkReceivedStatusText.text = messages.joinToString(separator = " ")

        // A missing current user counts as not a trial member. This changes only the label; where
        // the button leads is decided by `trialRequested` in `onRegisterContinueButtonTapped`.
        val isTrialMember = RepositoryProvider.user.currentUserViewModel()?.isTrialMember == true
        binding.deepLinkReceivedRegisterContinueButton.text =
            if (isTrialMember) {
                "View Free Trial Benefits"
            } else {
                "View All-Access Benefits"
            }
        binding.deepLinkReceivedRegisterContinueButton.visibility = View.VISIBLE
        binding.deepLinkReceivedStartOverButton.visibility = View.GONE
    }

    private fun onSubmitRegisterPayloadError(result: ApiState.Error) {
        displayStandardError(result)
        binding.deepLinkReceivedRegisterContinueButton.visibility = View.GONE
    }

    private fun onRegisterContinueButtonTapped() {
        // The register-complete event is recorded before either navigation path, including when
        // the success handler calls this directly because there were no messages.
        persistRegisterCompleteEvent()

        // `trialRequested` comes from the launching extras. When true, Main is stacked under the
        // benefits screen; when false, it is stacked under the all-access screen, which is given
        // this screen's id and false.
        if (viewModel.trialRequested) {
            val mainIntent =
                MainActivity.intent(this, MainSegment.Favorites).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                }
            val benefitsIntent = AllAccessBenefitsActivity.intent(this)
            replaceActivities(
                arrayOf(mainIntent, benefitsIntent),
                AnimationOption.LeftRight,
            )
        } else {
            val mainIntent =
                MainActivity.intent(this, MainSegment.Favorites).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                }
            val allAccessIntent = AllAccessActivity.intent(this, screenId, false)
            replaceActivities(
                arrayOf(mainIntent, allAccessIntent),
                AnimationOption.LeftRight,
            )
        }
    }

    private fun onSubmitChangeEmailPayloadSuccess(result: ChangeEmailSubmitPayloadResult) {
        // An answer with `emailChanged` false is turned into a code 500 error state and sent
        // through the normal error handler, so it is shown the same way as a failed request.
        if (result.emailChanged) {
            displayStandardSuccess()

            val mainIntent =
                MainActivity.intent(this, MainSegment.Settings).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                }
            replaceActivity(mainIntent, AnimationOption.Alpha)
        } else {
            val exception = IllegalArgumentException("Error changing email")
            val errorViewModel =
                NetworkErrorViewModel(
                    500,
                    "Oops!",
                    "Unable to change your email. Please try again.",
                    exception,
                )
            val error = ApiResult.Error(errorViewModel)
            val state = ApiState.Error(error)
            onSubmitChangeEmailPayloadError(state)
        }
    }

    private fun onSubmitChangeEmailPayloadError(result: ApiState.Error) {
        displayStandardError(result)
    }

    private fun onSubmitDeleteAccountPayloadSuccess(result: DeleteAccountSubmitPayloadResult) {
        // Only a confirmed deletion shows success and then starts `GetStartedActivity`. A false
        // `userDeleted` is turned into a code 500 error state, as in the change-email handler.
        if (result.userDeleted) {
            displayStandardSuccess()
            GetStartedActivity.start(this)
        } else {
            val exception = IllegalArgumentException("Error deleting account")
            val errorViewModel =
                NetworkErrorViewModel(
                    500,
                    "Oops!",
                    "Unable to delete your account. Please try again.",
                    exception,
                )
            val error = ApiResult.Error(errorViewModel)
            val state = ApiState.Error(error)
            onSubmitDeleteAccountPayloadError(state)
        }
    }

    private fun onSubmitDeleteAccountPayloadError(result: ApiState.Error) {
        displayStandardError(result)
    }

    private fun onSubmitJoinGroupPayloadSuccess(result: JoinGroupSubmitPayloadResult) {
        displayStandardSuccess()

        // Same fallback as registration: null or empty messages go straight to continue. The label
        // here is fixed and does not depend on the user's trial status.
        val messages =
            result.messages?.takeIf { it.isNotEmpty() } ?: run {
                onJoinGroupContinueButtonTapped()
                return
            }
        binding.deepLinkReceivedStatusText.text = messages.joinToString(separator = " ")
        binding.deepLinkReceivedJoinGroupContinueButton.text = "View All-Access Benefits"
        binding.deepLinkReceivedJoinGroupContinueButton.visibility = View.VISIBLE
        binding.deepLinkReceivedStartOverButton.visibility = View.GONE
    }

    private fun onSubmitJoinGroupPayloadError(result: ApiState.Error) {
        displayStandardError(result)
        binding.deepLinkReceivedJoinGroupContinueButton.visibility = View.GONE
    }

    /**
     * Leads to the same destination as `onStartTrialContinueButtonTapped`: Main on Favorites with
     * the benefits screen on top.
     */
    private fun onJoinGroupContinueButtonTapped() {
        val mainIntent =
            MainActivity.intent(this, MainSegment.Favorites).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            }
        val benefitsIntent = AllAccessBenefitsActivity.intent(this)
        replaceActivities(
            arrayOf(mainIntent, benefitsIntent),
            AnimationOption.LeftRight,
        )
    }

    private fun onFetchTrialSuccess(code: String) {
        // An empty code is treated as a failure by building a code 500 error state. A non-empty
        // code is submitted, and its result arrives through `submitTrialCodeObserver`.
        if (code.isEmpty()) {
            val exception = IllegalArgumentException("Missing trial code")
            val errorViewModel =
                NetworkErrorViewModel(
                    500,
                    "Oops!",
                    "Unable to start your free trial. Please contact support.",
                    exception,
                )
            val error = ApiResult.Error(errorViewModel)
            val state = ApiState.Error(error)
            onFetchTrialError(state)
        } else {
            trialViewModel.submitTrialCode(code)
        }
    }

    private fun onFetchTrialError(result: ApiState.Error) {
        displayStandardError(result)
        // Hides the trial continue button so that a failed fetch or submit offers only start over.
        binding.deepLinkReceivedStartTrialContinueButton.visibility = View.GONE
    }

    private fun onStartTrialSuccess(result: SubmitPromoCodeResult) {
        displayStandardSuccess()

        // Null or empty messages go straight to the trial continue action and return before the
        // button is set up.
        val messages =
            result.messages?.takeIf { it.isNotEmpty() } ?: run {
                onStartTrialContinueButtonTapped()
                return
            }
        binding.deepLinkReceivedStatusText.text = messages.joinToString(separator = " ")

        // Uses the same label rule as registration, but the tap always leads to the benefits
        // screen.
        val isTrialMember = RepositoryProvider.user.currentUserViewModel()?.isTrialMember == true
        binding.deepLinkReceivedStartTrialContinueButton.text =
            if (isTrialMember) {
                "View Free Trial Benefits"
            } else {
                "View All-Access Benefits"
            }
        binding.deepLinkReceivedStartTrialContinueButton.visibility = View.VISIBLE
        binding.deepLinkReceivedStartOverButton.visibility = View.GONE
    }

    private fun onStartTrialError(result: ApiState.Error) {
        displayStandardError(result)
        binding.deepLinkReceivedStartTrialContinueButton.visibility = View.GONE
    }

    private fun onStartTrialContinueButtonTapped() {
        val mainIntent =
            MainActivity.intent(this, MainSegment.Favorites).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            }
        val benefitsIntent = AllAccessBenefitsActivity.intent(this)
        replaceActivities(
            arrayOf(mainIntent, benefitsIntent),
            AnimationOption.LeftRight,
        )
    }

    /**
     * Where start over leads depends on the mode. Login and Register always return to
     * `GetStartedActivity`.
     */
    private fun startOverTapped() {
        when (viewModel.linkMode) {
            DeepLinkReceivedMode.Login,
            DeepLinkReceivedMode.Register,
            -> GetStartedActivity.start(this)

            DeepLinkReceivedMode.ChangeEmail -> {
                // A logged-in user returns to Settings with `ChangeEmailActivity` stacked on top
                // so they can try again. Anyone else goes to `GetStartedActivity`.
                if (RepositoryProvider.user.isLoggedIn) {
                    val changeEmailIntent = ChangeEmailActivity.intent(this)

                    val mainIntent =
                        MainActivity.intent(this, MainSegment.Settings).apply {
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                    replaceActivities(arrayOf(mainIntent, changeEmailIntent), AnimationOption.Alpha)
                } else {
                    GetStartedActivity.start(this)
                }
            }

            // For these modes a logged-in user returns to Main on Settings, and anyone else goes
            // to `GetStartedActivity`.
            DeepLinkReceivedMode.StartTrial,
            DeepLinkReceivedMode.JoinGroup,
            DeepLinkReceivedMode.DeleteAccount,
            ->
                if (RepositoryProvider.user.isLoggedIn) {
                    val mainIntent =
                        MainActivity.intent(this, MainSegment.Settings).apply {
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                    replaceActivity(mainIntent, AnimationOption.Alpha)
                } else {
                    GetStartedActivity.start(this)
                }
        }
    }

    // endregion Loading Handlers

    // region Tracking

    private fun persistRegisterCompleteEvent() {
        // Passes this screen's id to the view model so the event is recorded against this screen.
        viewModel.persistRegisterCompleteEvent(screenId)
    }

    // endregion Tracking
}
