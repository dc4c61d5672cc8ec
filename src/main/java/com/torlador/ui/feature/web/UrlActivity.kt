/*
 * Shows a given URL on the shared web screen, with a title and a close button, and logs the screen
 * to analytics. Callers build the intent with URL and title extras through intent or start.
 * onCreate reads them back, sets the action-bar title and loads the URL, and a retry tap repeats
 * that load. Tapped links are handed to gotoUrl.
 */
package com.torlador.ui.feature.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import com.torlador.analytics.AnalyticsScreenLoggable
import com.torlador.ui.extension.logScreen
import com.torlador.ui.extension.startActivity
import com.torlador.ui.model.AnimationOption
import com.torlador.web.TorlaDorWebViewClient

class UrlActivity : BaseWebActivity(), TorlaDorWebViewClient.TorlaDorWebViewClientListener, AnalyticsScreenLoggable {

    override val screenId = "View_Url"
    /**
     * Computed on each read, so the logged parameter reflects the url read from the extras.
     */
    override val screenParams: Map<String, String>
        get() = mapOf(Param_Url to url)

    override var buttonType = ButtonType.Close

    companion object {

        /**
         * This is the analytics parameter key. It is separate from the intent extra key PARAM_URL.
         */
        private const val Param_Url = "url"
        private const val PARAM_URL = "PARAM_URL"
        private const val PARAM_TITLE = "PARAM_TITLE"

        fun start(activity: Activity, url: String, title: String) {
            val intent = intent(activity, url, title)
            activity.startActivity(intent, AnimationOption.Alpha)
        }

        fun intent(context: Context, url: String, title: String): Intent {
            return Intent(context, UrlActivity::class.java).apply {
                putExtras(bundleOf(PARAM_URL to url, PARAM_TITLE to title))
            }
        }

    }

    /**
     * Filled from the intent extras in onCreate. Keeps its default when the extras or the keys are
     * missing.
     */
    internal var url = ""
    internal var title = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, by which time the base class has already configured the
        // WebView.
        intent.extras?.let {
            url = it.getString(PARAM_URL, "")
            title = it.getString(PARAM_TITLE, "")
        }

        initialize()
        refreshUi()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back to the screen logs it again.
        this.logScreen(screenId, screenParams)
    }

    private fun initialize() {}

    private fun refreshUi() {
        supportActionBar?.setTitle(title)
        binding.webView.loadUrl(url)
    }

    //region Web View
    override fun webViewFinishedLoading() {}

    override fun webViewTappedTryAgain() {
        // A retry reloads the URL from the intent, not the page currently shown.
        refreshUi()
    }

    override fun webViewTappedUrl(uri: Uri) {
        gotoUrl(uri)
    }
    //endregion
}
