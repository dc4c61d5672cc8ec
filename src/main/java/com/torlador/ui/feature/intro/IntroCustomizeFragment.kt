/*
 * Shows the intro page that offers creating an account, logging in or customizing later, and
 * passes each choice to the hosting activity through IntroPageActivityListener. The host is
 * captured in onAttach and cleared in onDetach, so button taps reach it only while the fragment is
 * attached. Every stop marks the intro as shown through the view model, whether or not a button
 * was tapped. Every resume logs the screen identifier.
 */
package com.torlador.ui.feature.intro

import android.content.Context
import android.os.Bundle
import android.view.View
import android.viewbinding.library.fragment.FragmentViewBindingDelegate
import androidx.fragment.app.viewModels
import com.torlador.ui.R
import com.torlador.ui.base.BaseFragment
import com.torlador.ui.databinding.FragmentIntroCustomizeBinding
import com.torlador.ui.extension.getFontX
import com.torlador.ui.extension.logScreenEvent
import me.gujun.android.span.span
import me.gujun.android.span.style

class IntroCustomizeFragment : BaseFragment(R.layout.fragment_intro_customize) {

    /**
     * Set in onAttach and nulled in onDetach. The tap handlers use safe calls, so a tap that
     * arrives after detach does nothing.
     */
    private var listener: IntroPageActivityListener? = null
    private val viewModel: IntroCustomizeViewModel by viewModels()
    private val binding by FragmentViewBindingDelegate(FragmentIntroCustomizeBinding::class.java, this)

    override val screenIdentifier = "Intro_Customize_Page_View"

    companion object {
        const val TAG = "IntroCustomizeFragment"

        internal fun newInstance(): IntroCustomizeFragment {
            return IntroCustomizeFragment()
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

    override fun onStop() {
        super.onStop()
        // Runs on each stop, including when the app only goes to the background, so the flag is
        // set once the page has been left even a single time.
        viewModel.setIntroShown()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is IntroPageActivityListener) {
            listener = context
        } else {
            // Attachment fails at once when the host cannot receive the intro callbacks.
            throw ClassCastException("$context must implement IntroPageActivityListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    private fun initialize() {
        binding.fragmentIntroCustomizeCreateAccountButton.setOnClickListener { createAccountTapped() }
        binding.fragmentIntroCustomizeLogInButton.setOnClickListener { loginTapped() }
        binding.fragmentIntroCustomizeCustomizeLaterButton.setOnClickListener { customizeLaterTapped() }

        // Both styles take the log-in button's own color and size, differing only in font weight
        val mediumStyle = style {
            textColor = binding.fragmentIntroCustomizeLogInButton.currentTextColor
            typeface = getFontX(R.font.font_family_clear_sans_medium)
            // The button's textSize is a float in pixels and toInt truncates it, so 42.7 becomes
            // 42.
            textSize = binding.fragmentIntroCustomizeLogInButton.textSize.toInt()
        }
        val boldStyle = style {
            textColor = binding.fragmentIntroCustomizeLogInButton.currentTextColor
            typeface = getFontX(R.font.font_family_clear_sans_bold)
            textSize = binding.fragmentIntroCustomizeLogInButton.textSize.toInt()
        }
        val buttonSpan = span {
            span("Already have an account? ") {
                style = mediumStyle
            }
            span("Log In") {
                style = boldStyle
            }
        }
        // The styles read the button's color and size before this line replaces its text, so the
        // spanned text keeps the button's existing look.
        binding.fragmentIntroCustomizeLogInButton.text = buttonSpan
    }

    private fun customizeLaterTapped() {
        listener?.introComplete()
    }

    private fun createAccountTapped() {
        // The screen identifier goes with the callback and names this page as the source of the
        // tap.
        listener?.introTappedCreateAccount(screenIdentifier)
    }

    private fun loginTapped() {
        listener?.introTappedLogin(screenIdentifier)
    }

}
