/*
 * Shows an intro page with one button that moves the hosting activity to the next intro step,
 * which IntroForecastViewModel chooses. The host must implement IntroPageActivityListener. It is
 * held from onAttach until onDetach, and each resume logs the screen identifier.
 */
package com.torlador.ui.feature.intro

import android.content.Context
import android.os.Bundle
import android.view.View
import android.viewbinding.library.fragment.FragmentViewBindingDelegate
import androidx.fragment.app.viewModels
import com.torlador.ui.R
import com.torlador.ui.base.BaseFragment
import com.torlador.ui.databinding.FragmentIntroForecastBinding
import com.torlador.ui.extension.logScreenEvent

class IntroForecastFragment : BaseFragment(R.layout.fragment_intro_forecast) {

    /**
     * Nulled in onDetach, after which the safe call in letsDoThisTapped skips the navigation.
     */
    private var listener: IntroPageActivityListener? = null
    private val viewModel: IntroForecastViewModel by viewModels()
    private val binding by FragmentViewBindingDelegate(FragmentIntroForecastBinding::class.java, this)

    override val screenIdentifier = "Intro_Welcome_Page_View"

    companion object {
        const val TAG = "IntroForecastFragment"

        internal fun newInstance(): IntroForecastFragment {
            return IntroForecastFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    override fun onResume() {
        super.onResume()
        logScreenEvent(screenIdentifier)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is IntroPageActivityListener) {
            listener = context
        } else {
            // Attaching to a host that lacks the listener interface fails at once instead of
            // leaving taps ignored later.
            throw ClassCastException("$context must implement IntroPageActivityListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    private fun initialize() {
        binding.fragmentIntroLetsDoThisButton.setOnClickListener { letsDoThisTapped() }
    }

    private fun letsDoThisTapped() {
        // The view model decides the target step, and this fragment only forwards it as the page
        // index.
        listener?.navigateToPageIndex(viewModel.nextStep())
    }

}
