/*
 * Shows the get-started screen for a signed-in free account. It hides the log-in and learn-more
 * buttons, fills the headings with fixed text and styled spans, and passes taps on close, start
 * trial, buy and the FAQ text to the host context. onAttach stores the host as the listener and
 * onDetach clears it, so tap handlers use safe calls. initialize runs from onViewCreated, and
 * onResume logs the screen id each time the screen resumes.
 */
package com.torlador.ui.feature.getstarted

import android.content.Context
import android.os.Bundle
import android.view.View
import android.viewbinding.library.fragment.FragmentViewBindingDelegate
import com.torlador.ui.R
import com.torlador.ui.base.BaseFragment
import com.torlador.ui.databinding.FragmentGetStartedLoggedInBinding
import com.torlador.ui.extension.getFontX
import com.torlador.ui.extension.logScreen
import me.gujun.android.span.span
import me.gujun.android.span.style

class GetStartedLoggedInFragment : BaseFragment(R.layout.fragment_get_started_logged_in) {

    companion object {
        const val TAG = "GetStartedLoggedInFragment"
        internal fun newInstance() = GetStartedLoggedInFragment()
    }

    /**
     * Set only while attached and null after onDetach, so any tap that arrives then is dropped
     * silently.
     */
    private var listener: GetStartedListener? = null

    /**
     * Screen Id
     */
    override val screenId = "View_Get_Started_Logged_In"

    /**
     * Bound to this fragment's view, so read it only between onViewCreated and view destruction.
     */
    private val binding by FragmentViewBindingDelegate(FragmentGetStartedLoggedInBinding::class.java, this)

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
        // A host that doesn't implement GetStartedListener fails here with ClassCastException, at
        // attach time rather than on the first tap.
        if (context is GetStartedListener) {
            listener = context
        } else {
            throw ClassCastException("$context must implement GetStartedListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    private fun initialize() {
        binding.getStartedLoggedInButtons.apply {
            // The shared button layout includes log-in and learn-more buttons that don't apply to
            // a signed-in user. GONE removes them from layout as well as hiding them.
            getStartedLogInButton.visibility = View.GONE
            getStartedLearnMoreButton.visibility = View.GONE
        }

        // Close button
        binding.apply {
            fragmentGetStartedLoggedInCloseButton.setOnClickListener { closeTapped() }
        }

        binding.getStartedLoggedInButtons.apply {
            // Start Trial
            this.getStartedStartTrialButton.setOnClickListener { startTrialTapped() }

            // Buy
            this.getStartedBuyButton.setOnClickListener { buyTapped() }
        }

        // Both button styles copy the start-trial button's current text color. The first line
        // keeps the button's own typeface at the large size, and the second uses the regular font
        // at the small size.
        val buttonStyle = style {
            textColor = binding.getStartedLoggedInButtons.getStartedStartTrialButton.currentTextColor
            typeface = binding.getStartedLoggedInButtons.getStartedStartTrialButton.typeface
            textSize = resources.getDimensionPixelSize(com.torlador.ui.R.dimen.text_size_large)
        }

        val lightButtonStyle = style {
            textColor = binding.getStartedLoggedInButtons.getStartedStartTrialButton.currentTextColor
            typeface = this@GetStartedLoggedInFragment.getFontX(R.font.font_family_clear_sans_regular)
            textSize = resources.getDimensionPixelSize(com.torlador.ui.R.dimen.text_size_small)
        }

        val freeTrialText = span {
            span("Start Free Trial\n") { style = buttonStyle }
            span("No Credit Card or Password Required") { style = lightButtonStyle }
        }
        binding.getStartedLoggedInButtons.getStartedStartTrialButton.text = freeTrialText

        // Both styles take color and pixel size from the third subtitle before its text is
        // replaced, so only the weight changes at the FAQ word. textSize is truncated to Int.
        val regularStyle = style {
            textColor = binding.getStartedLoggedInContent.getStartedThreeSubTitle.currentTextColor
            typeface = this@GetStartedLoggedInFragment.getFontX(R.font.font_family_clear_sans_regular)
            textSize = binding.getStartedLoggedInContent.getStartedThreeSubTitle.textSize.toInt()
        }

        val boldStyle = style {
            textColor = binding.getStartedLoggedInContent.getStartedThreeSubTitle.currentTextColor
            typeface = this@GetStartedLoggedInFragment.getFontX(R.font.font_family_clear_sans_bold)
            textSize = binding.getStartedLoggedInContent.getStartedThreeSubTitle.textSize.toInt()
        }

        val descText = span {
            span("This is a big change for you and us. Please read our ") { style = regularStyle }
            span("FAQ ") { style = boldStyle }
            span("to learn more about why our team is making this change.") { style = regularStyle }
        }
        binding.getStartedLoggedInContent.getStartedThreeSubTitle.text = descText

        // The whole subtitle is clickable, not just the bold FAQ span, so a tap anywhere on it
        // reports a FAQ tap.
        binding.getStartedLoggedInContent.getStartedThreeSubTitle.setOnClickListener { faqTapped() }

        binding.getStartedLoggedInContent.getStartedOneSubTitle.text  = "You have a Free TorlaDor account."
        binding.getStartedLoggedInContent.getStartedTwoSubTitle.text  = "Fewer features will now be available for a free account. Consider purchasing All-Access or start a free trial of All-Access (no credit card required)."
    }

    /**
     * Trial and buy pass screenId so the listener knows which screen started the action; FAQ and
     * close send no id.
     */
    private fun startTrialTapped() {
        listener?.getStartedTappedStartTrialLoggedIn(screenId)
    }

    private fun buyTapped() {
        listener?.getStartedTappedBuyNowLoggedIn(screenId)
    }

    private fun faqTapped() {
        listener?.getStartedTappedFaq()
    }

    private fun closeTapped() {
        listener?.getStartedTappedCloseLoggedIn()
    }
}
