/*
 * Shows the release notes for the current build as one scrolling list made of four adapters
 * chained in the concat adapter: header text, content sections, footer text and a close button.
 * onCreate sets up the toolbar and recycler, titles the screen from the view model and then
 * records the current build. Every onResume logs the screen and rebuilds the list from scratch.
 * The toolbar back arrow, the system back press and the close item all finish the screen with the
 * up-down animation.
 */
package com.torlador.ui.feature.whatsnew

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.viewbinding.library.activity.viewBinding
import androidx.activity.viewModels
import com.torlador.ui.R
import com.torlador.ui.base.BaseListActivity
import com.torlador.ui.databinding.ActivityWhatsNewBinding
import com.torlador.ui.extension.finish
import com.torlador.ui.extension.logScreen
import com.torlador.ui.extension.startActivity
import com.torlador.ui.extension.clearAdapters
import com.torlador.ui.model.AnimationOption

class WhatsNewActivity : BaseListActivity(R.layout.activity_whats_new) {

    private val binding by viewBinding(ActivityWhatsNewBinding::class)
    private val viewModel: WhatsNewViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null outline provider gives the app bar no outline, so it casts no elevation shadow.
        binding.whatsNewToolbar.appBarClear.outlineProvider = null

        setupBackToolbar(binding.whatsNewToolbar.toolbarClear) { navigateBack() }

        initialize()
    }

    override fun onResume() {
        super.onResume()
        logScreen(screenId)

        refreshUi()
    }

    override fun onBackPressed() = navigateBack()

    private fun initialize() {
        applyConcatRecyclerSetup(binding.whatsNewRecycler.recycler)

        supportActionBar?.title = viewModel.fetchWhatsNew()

        viewModel.updateCurrentBuildVersion()
    }

    /**
     * Runs on every resume, so the old adapters and their click subscriptions are dropped first;
     * otherwise each return to the screen would stack another full set of rows and close handlers.
     */
    override fun refreshUi() {
        val currentVersion = viewModel.fetchCurrentVersion()

        concatAdapter.apply {
            clearAdapters()
            adapterObservers.clear()

            // Header and footer share one adapter class; each reports zero rows when its text is
            // empty, so both can be added unconditionally. The order of addAdapter calls is the
            // on-screen order.
            val whatsNewHeaderFooterHeaderAdapter = WhatsNewHeaderFooterAdapter(
                currentVersion,
                isHeader = true
            )
            addAdapter(whatsNewHeaderFooterHeaderAdapter)

            val whatsNewContentAdapter = WhatsNewContentAdapter(
                currentVersion.content
            )
            addAdapter(whatsNewContentAdapter)

            val whatsNewHeaderFooterFooterAdapter = WhatsNewHeaderFooterAdapter(
                currentVersion,
                isFooter = true
            )
            addAdapter(whatsNewHeaderFooterFooterAdapter)

            val whatsNewCloseAdapter = WhatsNewCloseAdapter()
            // Keeping the subscription in adapterObservers lets the next refresh clear it together
            // with the adapters.
            adapterObservers.add(whatsNewCloseAdapter.closeItemClickEvent()
                .subscribe {
                    handleCloseItemClick()
                }
            )

            addAdapter(whatsNewCloseAdapter)

            notifyDataSetChanged()
        }

    }

    /**
     * Private
     */

    private fun handleCloseItemClick() {
        navigateBack()
    }

    private fun navigateBack() {
        finish(
            AnimationOption.UpDown
        )
    }

    /**
     * Private - Screen Logger
     */

    override val screenId = "Whats_New_Page_View"

    /**
     * Companion
     */

    companion object {
        private fun intent(context: Context) = Intent(context, WhatsNewActivity::class.java)

        /**
         * The same animation option is used for opening; navigateBack closes with the up-down
         * animation.
         */
        fun start(activity: Activity, animationOption: AnimationOption) {
            activity.startActivity(
                intent(activity),
                animationOption
            )
        }
    }
}
