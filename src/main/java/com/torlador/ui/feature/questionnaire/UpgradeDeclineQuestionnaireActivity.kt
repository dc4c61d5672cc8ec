/*
 * Shows a questionnaire web page inside the web view provided by BaseWebActivity. start launches
 * it with the up-down animation, using the Intent built by intent. onCreate calls initialize and
 * then refreshUi, which sets the title and loads a URL read from remote config. The web client
 * listener callbacks reload the page on retry and pass tapped links to gotoUrl.
 */
package com.torlador.ui.feature.questionnaire

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import com.torlador.ui.extension.logScreen
import com.torlador.ui.extension.startActivity
import com.torlador.ui.feature.web.BaseWebActivity
import com.torlador.ui.model.AnimationOption
import com.torlador.ui.remoteconfig.RemoteConfigManager
import com.torlador.ui.remoteconfig.RemoteKeyConfig
import com.torlador.web.TorlaDorWebViewClient

class UpgradeDeclineQuestionnaireActivity : BaseWebActivity(), TorlaDorWebViewClient.TorlaDorWebViewClientListener {

    /**
     * Logged on each onResume.
     */
    override var screenId = "View_Upgrade_Questionnaire"

    override var buttonType = ButtonType.Close

    // region Main
    companion object {
        internal fun start(activity: Activity) {
            activity.startActivity(intent(activity), AnimationOption.UpDown)
        }

        internal fun intent(context: Context): Intent {
            val pairs = arrayOf<Pair<String, Any>>(
            )

            return Intent(
                context,
                UpgradeDeclineQuestionnaireActivity::class.java
            ).apply { putExtras(bundleOf(*pairs)) }
        }
    }
    //endregion

    //region System Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initialize()
        refreshUi()
    }
    //endregion

    //region Analytics
    override fun onResume() {
        super.onResume()

        logScreen(screenId)
    }
    //endregion

    //region UI
    private fun refreshUi() {
        supportActionBar?.title = "Upgrade Feedback"

        // The URL is read from remote config on every call, so a retry loads whatever value is
        // current at that moment.
        val url = RemoteConfigManager.fetchStringValue(RemoteKeyConfig.declineQuestionnaireUrl)
        binding.webView.loadUrl(url)
    }
    //endregion

    //region TorlaDorWebViewClientListener
    override fun webViewFinishedLoading() {
    }

    /**
     * Retrying reruns refreshUi in full, which resets the title and reloads the configured URL.
     */
    override fun webViewTappedTryAgain() {
        refreshUi()
    }

    override fun webViewTappedUrl(uri: Uri) {
        // Tapped links are handled by the base class's gotoUrl rather than inside this web view.
        gotoUrl(uri)
    }
    //endregion

    //region Private
    private fun initialize() {
    }
    //endregion
}
