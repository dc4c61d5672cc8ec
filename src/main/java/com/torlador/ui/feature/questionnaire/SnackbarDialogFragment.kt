/*
 * Shows a bottom sheet with a message and two buttons, and reports which button was tapped as a
 * fragment result. newInstance puts the three texts into the arguments. onViewCreated expands the
 * sheet and then calls initialize, which copies the texts into the views and wires the buttons.
 * Each button handler posts a Bundle under the request key TAG, with a Boolean under
 * SNACK_BAR_RESULT_KEY, and then dismisses the sheet.
 */
package com.torlador.ui.feature.questionnaire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.viewbinding.library.bottomsheetdialogfragment.viewBinding
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torlador.analytics.AnalyticsScreenIdentifiable
import com.torlador.ui.databinding.DialogFragmentSnackbarBinding
import com.torlador.ui.extension.logScreen
import com.torlador.utility.extensions.dpToPx

class SnackbarDialogFragment : BottomSheetDialogFragment(), AnalyticsScreenIdentifiable {

    override val screenId: String = "View_Snackbar"

    // Read from the arguments, so a fragment recreated by the system keeps its texts.
    private val text: String get() = requireArguments().getString(PARAM_TEXT).orEmpty()
    /**
     * As with text, a missing key gives an empty string rather than null, but requireArguments
     * throws if the fragment has no arguments bundle at all.
     */
    private val actionText: String get() = requireArguments().getString(PARAM_ACTION_TEXT).orEmpty()
    private val dismissText: String get() = requireArguments().getString(PARAM_DISMISS_TEXT).orEmpty()

    /**
     * First read in onCreateView, whose root becomes the sheet's content, so it must not be
     * touched before the view exists.
     */
    private val binding: DialogFragmentSnackbarBinding by viewBinding()

    // region Main
    companion object {
        // Also serves as the fragment result request key in both event handlers, so a listener
        // must register under this value.
        const val TAG = "SnackbarDialogFragment"
        // The Boolean stored here is true when the action button was tapped and false when the
        // dismiss button was tapped.
        const val SNACK_BAR_RESULT_KEY = "SnackBarResultKey"
        private const val PARAM_TEXT = "PARAM_TEXT"
        private const val PARAM_ACTION_TEXT = "PARAM_ACTION_TEXT"
        private const val PARAM_DISMISS_TEXT = "PARAM_DISMISS_TEXT"

        // The three texts go into the arguments. They are read in initialize when the view is
        // created.
        fun newInstance(text: String, actionText: String, dismissText: String): SnackbarDialogFragment {
            val fragment = SnackbarDialogFragment()
            fragment.arguments = bundleOf(
                PARAM_TEXT to text,
                PARAM_ACTION_TEXT to actionText,
                PARAM_DISMISS_TEXT to dismissText
            )
            return fragment
        }
    }
    // endregion

    // region System Methods
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by super is ignored, and the binding's root is used instead.
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe cast gives null when the dialog is not a BottomSheetDialog, and the peek and
        // state settings are then skipped.
        val behavior = (dialog as? BottomSheetDialog)?.behavior
        // 56 dp is converted to pixels for the screen density; at density 3.0 this is 168 px.
        val peekHeight = 56f.dpToPx().toInt()
        behavior?.let {
            it.peekHeight = peekHeight
            // Expanding at once shows the whole content instead of only the peek height.
            it.state = BottomSheetBehavior.STATE_EXPANDED
        }

        initialize()
    }
    //endregion

    //region Analytics
    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to the sheet logs the screen again.
        logScreen(screenId)
    }
    //endregion

    //region Private
    private fun initialize() {
        binding.snackbarText.text = text
        binding.snackbarActionButton.text = actionText
        binding.snackbarDismissButton.text = dismissText

        binding.snackbarActionButton.setOnClickListener { actionTapped() }
        binding.snackbarDismissButton.setOnClickListener { closeTapped() }
    }
    //endregion

    //region Events
    private fun actionTapped() {
        val bundle = Bundle().apply {
            putBoolean(SNACK_BAR_RESULT_KEY, true)
        }

        // Both handlers use the same request key, so a listener can tell them apart only by the
        // Boolean.
        setFragmentResult(TAG, bundle)

        // Allowing state loss lets the dismiss go ahead even after the state has been saved, where
        // a plain dismiss would throw.
        dismissAllowingStateLoss()
    }

    private fun closeTapped() {
        val bundle = Bundle().apply {
            putBoolean(SNACK_BAR_RESULT_KEY, false)
        }

        setFragmentResult(TAG, bundle)

        dismissAllowingStateLoss()
    }
    //endregion
}
