/*
 * Shows the get-started screen for a user without an account and forwards its taps to the hosting
 * activity. onAttach requires the activity context to implement GetStartedListener, and onDetach
 * clears that reference. onViewCreated runs initialize, which hides the learn-more button, wires
 * click listeners and builds the styled texts. Most of those styles copy the color, typeface or
 * size already set on the views. onResume logs screenId, and screenId is also passed with the
 * login, trial and buy callbacks.
 */
package com.torlador.ui.feature.getstarted

import android.content.Context
import android.os.Bundle
import android.view.View
import android.viewbinding.library.fragment.FragmentViewBindingDelegate
import com.torlador.ui.R
import com.torlador.ui.base.BaseFragment
import com.torlador.ui.databinding.FragmentGetStartedNotLoggedInBinding
import com.torlador.ui.extension.getColorX
import com.torlador.ui.extension.getFontX
import com.torlador.ui.extension.logScreen
import me.gujun.android.span.span
import me.gujun.android.span.style

class GetStartedNotLoggedInFragment : BaseFragment(R.layout.fragment_get_started_not_logged_in) {

    companion object {
        const val TAG = "GetStartedNotLoggedInFragment"
        internal fun newInstance(): GetStartedNotLoggedInFragment {
            return GetStartedNotLoggedInFragment()
        }
    }

    private var listener: GetStartedListener? = null
    /**
     * Used both for screen logging on every resume and as the argument of the login, trial and buy
     * callbacks; the FAQ callback sends nothing.
     */
    override val screenId = "View_Get_Started_Not_Logged_In"
    private val binding: FragmentGetStartedNotLoggedInBinding by FragmentViewBindingDelegate(
        FragmentGetStartedNotLoggedInBinding::class.java,
        this
    )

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
        // Checking here makes a host that lacks the interface fail as soon as the fragment is
        // attached, rather than silently ignoring taps later.
        if (context is GetStartedListener) {
            listener = context
        } else {
            throw ClassCastException("$context must implement GetStartedListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Once cleared, the tap handlers' safe calls make any later tap a no-op.
        listener = null
    }

    private fun initialize() {
        binding.getStartedNotLoggedInButtons.getStartedLearnMoreButton.visibility = View.GONE

        binding.getStartedNotLoggedInButtons.getStartedLogInButton.setOnClickListener { loginTapped() }
        binding.getStartedNotLoggedInButtons.getStartedStartTrialButton.setOnClickListener { startTrialTapped() }
        binding.getStartedNotLoggedInButtons.getStartedBuyButton.setOnClickListener { buyTapped() }

        // The title line reuses the trial button's current color and typeface so it matches the
        // button, but its size comes from the large text dimension in pixels.
        val buttonStyle = style {
            textColor = binding.getStartedNotLoggedInButtons.getStartedStartTrialButton.currentTextColor
            typeface = binding.getStartedNotLoggedInButtons.getStartedStartTrialButton.typeface
            textSize = resources.getDimensionPixelSize(R.dimen.text_size_large)
        }
        val lightButtonStyle = style {
            textColor = binding.getStartedNotLoggedInButtons.getStartedStartTrialButton.currentTextColor
            typeface = getFontX(R.font.font_family_clear_sans_regular)
            textSize = resources.getDimensionPixelSize(R.dimen.text_size_small)
        }

        // The newline ends the title span, so the smaller subtitle renders on a second line inside
        // the same button.
        val freeTrialText = span {
            span("Start Free Trial\n") { style = buttonStyle }
            span("No Credit Card or Password Required") { style = lightButtonStyle }
        }
        binding.getStartedNotLoggedInButtons.getStartedStartTrialButton.setText(freeTrialText)

        val regularStyle = style {
            textColor = binding.getStartedNotLoggedInContent.getStartedThreeSubTitle.currentTextColor
            typeface = getFontX(R.font.font_family_clear_sans_regular)
            // The view's size is a float in pixels, cut down to Int; for example 42.7f becomes 42.
            textSize = binding.getStartedNotLoggedInContent.getStartedThreeSubTitle.textSize.toInt()
        }
        val boldStyle = style {
            textColor = binding.getStartedNotLoggedInContent.getStartedThreeSubTitle.currentTextColor
            typeface = getFontX(R.font.font_family_clear_sans_bold)
            textSize = binding.getStartedNotLoggedInContent.getStartedThreeSubTitle.textSize.toInt()
        }
        val descText = span {
            span("This is a big change for you and us. Please read our ") { style = regularStyle }
            span("FAQ ") { style = boldStyle }
            span("to learn more about why our team is making this change.") { style = regularStyle }
        }
        binding.getStartedNotLoggedInContent.getStartedThreeSubTitle.setText(descText)
        // The listener is on the whole subtitle view, so a tap anywhere on the sentence opens the
        // FAQ, not only on the bold word.
        binding.getStartedNotLoggedInContent.getStartedThreeSubTitle.setOnClickListener { faqTapped() }

        binding.getStartedNotLoggedInContent.getStartedOneSubTitle.text = "You do not have an TorlaDor account."
        binding.getStartedNotLoggedInContent.getStartedTwoSubTitle.text =
            "For the best TorlaDor experience, we are asking everyone to have an account. Get started with a free trial of All-Access. No credit card or password required."

        // The regular part keeps the login button's own look, while the bold part switches to the
        // white color and bold font at the same size.
        val loginRegularStyle = style {
            textColor = binding.getStartedNotLoggedInButtons.getStartedLogInButton.currentTextColor
            typeface = binding.getStartedNotLoggedInButtons.getStartedLogInButton.typeface
            textSize = binding.getStartedNotLoggedInButtons.getStartedLogInButton.textSize.toInt()
        }
        val loginBoldStyle = style {
            textColor = getColorX(R.color.TextWhite)
            typeface = getFontX(R.font.font_family_clear_sans_bold)
            textSize = binding.getStartedNotLoggedInButtons.getStartedLogInButton.textSize.toInt()
        }
        val loginText = span {
            span("Already have an account? ") { style = loginRegularStyle }
            span("Log In") { style = loginBoldStyle }
        }
        binding.getStartedNotLoggedInButtons.getStartedLogInButton.setText(loginText)
    }

    private fun loginTapped() {
        // Runs only while attached; after onDetach the listener is null and the tap is dropped.
        listener?.getStartedTappedLogin(screenId)
    }

    private fun startTrialTapped() {
        listener?.getStartedTappedStartTrial(screenId)
    }

    private fun buyTapped() {
        listener?.getStartedTappedBuyNow(screenId)
    }

    private fun faqTapped() {
        listener?.getStartedTappedFaq()
    }

}
