/*
 * Shows an intro screen with learn-more, log-in, start-trial and buy buttons, and forwards each
 * tap to the hosting context. The host must implement GetStartedListener: onAttach stores it or
 * throws, and onDetach clears it. onViewCreated wires the click handlers and builds two-part
 * spanned labels for the trial and log-in buttons. The log-in, trial and buy taps send screenId as
 * their source.
 */
package com.torlador.ui.feature.getstarted

import android.content.Context
import android.os.Bundle
import android.view.View
import android.viewbinding.library.fragment.FragmentViewBindingDelegate
import com.torlador.ui.R
import com.torlador.ui.base.BaseFragment
import com.torlador.ui.databinding.FragmentGetStartedFirstTimeBinding
import com.torlador.ui.extension.getColorX
import com.torlador.ui.extension.getFontX
import com.torlador.ui.extension.logScreen
import me.gujun.android.span.span
import me.gujun.android.span.style

class GetStartedIntroFragment : BaseFragment(R.layout.fragment_get_started_first_time) {

    /**
     * Used both for logScreen on every resume and as the source argument of three listener
     * callbacks.
     */
    override val screenId = "View_Get_Started_Intro"

    /**
     * Set only between onAttach and onDetach; the tap handlers call it with ?. so a click after
     * detach does nothing.
     */
    private var listener: GetStartedListener? = null

    private val binding: FragmentGetStartedFirstTimeBinding by FragmentViewBindingDelegate(FragmentGetStartedFirstTimeBinding::class.java, this)

    companion object {
        const val TAG = "GetStartedIntroFragment"
        internal fun newInstance() = GetStartedIntroFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    override fun onResume() {
        super.onResume()
        logScreen(screenId)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is GetStartedListener) {
            listener = context
        } else {
            // Failing here makes a host without the interface crash on attach instead of silently
            // dropping every tap.
            throw ClassCastException("$context must implement GetStartedListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    private fun initialize() {
        binding.getStartedIntroButtons.getStartedLearnMoreButton.visibility = View.VISIBLE
        binding.getStartedIntroButtons.getStartedLearnMoreButton.setOnClickListener {
            learnMoreTapped()
        }

        binding.getStartedIntroButtons.getStartedLogInButton.setOnClickListener {
            loginTapped()
        }
        binding.getStartedIntroButtons.getStartedStartTrialButton.setOnClickListener {
            startTrialTapped()
        }
        binding.getStartedIntroButtons.getStartedBuyButton.setOnClickListener {
            buyTapped()
        }

        // The trial label's first line copies the button's current color and typeface at the large
        // text size; the second line keeps that color with a regular font at the small size,
        // giving a heading over a smaller subtitle.
        val buttonStyle = style {
            textColor = binding.getStartedIntroButtons.getStartedStartTrialButton.currentTextColor
            typeface = binding.getStartedIntroButtons.getStartedStartTrialButton.typeface
            textSize = resources.getDimensionPixelSize(R.dimen.text_size_large)
        }

        val lightButtonStyle = style {
            textColor = binding.getStartedIntroButtons.getStartedStartTrialButton.currentTextColor
            typeface = getFontX(R.font.font_family_clear_sans_regular)
            textSize = resources.getDimensionPixelSize(R.dimen.text_size_small)
        }
        val freeTrialText = span {
            span("Start Free Trial\n") {
                style = buttonStyle
            }
            span("No Credit Card or Password Required") {
                style = lightButtonStyle
            }
        }

        binding.getStartedIntroButtons.getStartedStartTrialButton.setText(freeTrialText)

        // Both log-in parts reuse the button's own textSize, a Float in pixels truncated to Int,
        // so the parts differ only in color and typeface, with "Log In" in white bold.
        val loginRegularStyle = style {
            textColor = binding.getStartedIntroButtons.getStartedLogInButton.currentTextColor
            typeface = binding.getStartedIntroButtons.getStartedLogInButton.typeface
            textSize = binding.getStartedIntroButtons.getStartedLogInButton.textSize.toInt()
        }

        val loginBoldStyle = style {
            textColor = getColorX(R.color.TextWhite)
            typeface = getFontX(R.font.font_family_clear_sans_bold)
            textSize = binding.getStartedIntroButtons.getStartedLogInButton.textSize.toInt()
        }

        val loginText = span {
            span("Already have an account? ") {
                style = loginRegularStyle
            }
            span("Log In") {
                style = loginBoldStyle
            }
        }
        binding.getStartedIntroButtons.getStartedLogInButton.setText(loginText)
    }

    /**
     * Passing screenId tells the host which screen started the action.
     */
    private fun loginTapped() {
        listener?.getStartedTappedLogin(screenId)
    }

    private fun startTrialTapped() {
        listener?.getStartedTappedStartTrial(screenId)
    }

    private fun buyTapped() {
        listener?.getStartedTappedBuyNow(screenId)
    }

    /**
     * Unlike the other three handlers, this sends no source string.
     */
    private fun learnMoreTapped() {
        listener?.getStartedTappedLearnMore()
    }
}
