/*
 * Shows an intro page and logs a screen event each time it resumes. The host activity must
 * implement IntroPageActivityListener. A tap on the next button asks that listener to go to the
 * step the view model returns.
 */
package com.torlador.ui.feature.intro

import android.content.Context
import android.os.Bundle
import android.view.View
import android.viewbinding.library.fragment.FragmentViewBindingDelegate
import androidx.fragment.app.viewModels
import com.torlador.ui.R
import com.torlador.ui.base.BaseFragment
import com.torlador.ui.databinding.FragmentIntroCarbonRemovalBinding
import com.torlador.ui.extension.logScreenEvent

class IntroCarbonRemovalFragment : BaseFragment(R.layout.fragment_intro_carbon_removal) {

    private var listener: IntroPageActivityListener? = null

    override val screenIdentifier: String = "Intro_Carbon_Removal_Page_View"

    private val viewModel : IntroCarbonRenewalViewModel by viewModels()
    private val binding: FragmentIntroCarbonRemovalBinding by FragmentViewBindingDelegate(FragmentIntroCarbonRemovalBinding::class.java, this)

    companion object {
        const val TAG = "IntroCarbonRemovalFragment"
        internal fun newInstance() = IntroCarbonRemovalFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initialize runs only after the view exists, because the binding delegate needs it.
        initialize()
    }

    override fun onResume() {
        super.onResume()
        logScreenEvent(screenIdentifier)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host without the listener throws at once, rather than ignoring taps
        // later.
        if (context is IntroPageActivityListener) {
            listener = context
        } else {
            throw ClassCastException("$context must implement IntroPageActivityListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the host reference here makes later taps no-ops through the safe call.
        listener = null
    }

    /**
     * Initialize methods
     */
    private fun initialize() {
        binding.fragmentIntroCarbonRemovalNextButton.setOnClickListener { nextButtonTapped() }
    }

    /**
     * Actions
     */
    private fun nextButtonTapped() {
        // The target page comes from the view model, not from this fragment.
        listener?.navigateToPageIndex(viewModel.nextStep())
    }
}
