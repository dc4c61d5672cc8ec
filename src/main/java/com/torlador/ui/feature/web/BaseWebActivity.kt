/*
 * Hosts a WebView screen that subclasses complete through three abstract hooks: tapped links,
 * retry taps and finished loads. onCreate picks the toolbar from buttonType, then builds a chrome
 * client that handles video, turns on JavaScript and DOM storage, installs the web view client
 * with this activity as its listener, and registers a JavaScript bridge. When a page finishes
 * loading, injected script routes img and .btn-error taps to that bridge. The bridge hops to the
 * UI thread to open a full-screen image or call webViewTappedTryAgain. The WebView is paused,
 * resumed and destroyed along with the activity.
 */
package com.torlador.ui.feature.web

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.viewbinding.library.activity.ActivityViewBindingDelegate
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import android.webkit.WebView
import androidx.core.view.WindowCompat
import com.torlador.ui.R
import com.torlador.ui.base.BaseActivity
import com.torlador.ui.databinding.ActivityWebContentBinding
import com.torlador.ui.extension.launchUrl
import com.torlador.ui.extension.startActivity
import com.torlador.ui.feature.image.FullScreenImageActivity
import com.torlador.ui.model.AnimationOption
import com.torlador.web.TorlaDorWebViewClient
import com.torlador.web.VideoEnabledWebChromeClient

abstract class BaseWebActivity : BaseActivity(R.layout.activity_web_content), TorlaDorWebViewClient.TorlaDorWebViewClientListener {

    enum class ButtonType {
        Close, Back
    }

    /**
     * Read in onCreate to choose the toolbar. Close uses the back-toolbar setup and Back uses
     * setupToolbar with its flag set to true.
     */
    abstract var buttonType: ButtonType

    protected val binding: ActivityWebContentBinding by ActivityViewBindingDelegate(ActivityWebContentBinding::class.java)

    /**
     * Assigned only in initialize. Reading it earlier, for example from a back press, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var webChromeClient: VideoEnabledWebChromeClient

    /**
     * The WebView calls bridge methods off the main thread, so each callback posts its work to the
     * UI thread before touching activities or views.
     */
    private val clickListener = object : ClickListener {
        override fun onImageClicked(url: String) {
            runOnUiThread {
                FullScreenImageActivity.start(this@BaseWebActivity, url, null)
            }
        }
        override fun onTryAgainClicked() {
            runOnUiThread {
                this@BaseWebActivity.webViewTappedTryAgain()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        when(buttonType) {
            ButtonType.Close -> { setupBackToolbar(binding.webContentToolbar.toolbar) }
            ButtonType.Back -> { setupToolbar(binding.webContentToolbar.toolbar, true) }
            else -> { }
        }
        // Runs after the toolbar setup, so the chrome client and the bridge are in place before
        // any page loads.
        initialize()
    }

    override fun onResume() {
        super.onResume()
        // resumeTimers and pauseTimers act on JavaScript timers for all WebViews in the process,
        // not just this one.
        binding.webView.resumeTimers()
        binding.webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.pauseTimers()
        binding.webView.onPause()
    }

    override fun onDestroy() {
        // Loading is stopped before the WebView is destroyed, and super.onDestroy runs last.
        binding.webView.stopLoading()
        binding.webView.destroy()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Order of handling: the chrome client gets the first chance, for example to leave
        // fullscreen video. Then the web history steps back, and only with no history left does
        // the activity handle the back press itself.
        if (!webChromeClient.onBackPressed()) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                super.onBackPressed()
            }
        }
    }

    private fun initialize() {
        // The override does nothing with progress updates. The progress view's visibility is set
        // by the started and finished loading callbacks below.
        webChromeClient = object : VideoEnabledWebChromeClient(binding.webViewNonVideoLayout, binding.webViewVideoLayout, binding.webViewProgress, binding.webView) {

            override fun onProgressChanged(view: WebView, progress: Int) {
            }
        }

        // Entering fullscreen hides the status bar (through the insets controller on API 30 and
        // up, through FLAG_FULLSCREEN below that), keeps the screen on, forces user landscape and
        // hides the action bar. Leaving fullscreen reverses each step and returns to user
        // portrait.
        webChromeClient.setOnToggledFullscreen { fullscreen ->
            if (fullscreen) {
                val attrs = window.attributes
                if (Build.VERSION.SDK_INT >= 30) {
                    window.insetsController?.hide(WindowInsets.Type.statusBars())
                } else {
                    attrs.flags = attrs.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
                }
                attrs.flags = attrs.flags or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                window.attributes = attrs
                WindowCompat.setDecorFitsSystemWindows(window, true)
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
                supportActionBar?.hide()
            } else {
                val attrs = window.attributes
                if (Build.VERSION.SDK_INT >= 30) {
                    window.insetsController?.show(WindowInsets.Type.statusBars())
                } else {
                    // ANDing with the inverse clears only this bit and leaves the other window
                    // flags as they were.
                    attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
                }
                attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON.inv()
                window.attributes = attrs
                WindowCompat.setDecorFitsSystemWindows(window, false)
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
                supportActionBar?.show()
            }
        }

        binding.webView.setWebChromeClient(webChromeClient);

        binding.webView.settings.javaScriptEnabled = true
        // Lets page media start playing without a user tap.
        binding.webView.settings.mediaPlaybackRequiresUserGesture = false
        binding.webView.settings.domStorageEnabled = true
        binding.webView.setBackgroundColor(Color.TRANSPARENT)
        binding.webView.webViewClient = TorlaDorWebViewClient(this)

        // The name must match window.imageInterface in the script injected when a page finishes
        // loading.
        binding.webView.addJavascriptInterface(JsInterface(clickListener), "imageInterface")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returns true so the back key is consumed here while there is history. Otherwise the
        // default key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    //region Abstract
    abstract fun webViewTappedUrl(uri: Uri)
    abstract fun webViewTappedTryAgain()
    abstract fun webViewFinishedLoading()
    //endregion

    //region TorlaDorWebViewClientListener
    override fun torlaDorWebViewClientTappedUrl(uri: Uri) {
        webViewTappedUrl(uri)
    }

    override fun torlaDorWebViewClientStartedLoading() {
        // The progress view is shown when loading starts and hidden when it finishes.
        binding.webViewProgress.visibility = View.VISIBLE
    }

    override fun torlaDorWebViewClientFinishedLoading() {
        binding.webViewProgress.visibility = View.GONE
        // Route image and error-button clicks in the page to the JS interface
        binding.webView.loadUrl("javascript:\n" +
                "            var images = document.getElementsByTagName('img');\n" +
                "            for(var i = 0; i < images.length; i++) {\n" +
                "                images[i].onclick = function() {\n" +
                "                    window.imageInterface.onImageClicked(this.src);\n" +
                "                };\n" +
                "            };\n" +
                "            var errorButtons = document.getElementsByClassName('btn-error');\n" +
                "            for(var i = 0; i < errorButtons.length; i++) {\n" +
                "                errorButtons[i].onclick = function() {\n" +
                "                    window.imageInterface.onTryAgainClicked();\n" +
                "                };\n" +
                "            };\n\n" +
                "        ")
        // Called after the script is queued. The handlers attach only to img and .btn-error
        // elements present when the script runs, not to ones added later.
        webViewFinishedLoading()
    }

    override fun torlaDorWebViewClientReceivedError(statusCode: Int, url: String?) {
        // Only a failure of the page currently loaded is replaced with the bundled 404 page. A
        // null URL, or any other failing URL, is ignored.
        if (url != null && url == binding.webView.url) {
            binding.webView.loadUrl("file:///android_asset/404.html")
        }
    }
    //endregion

    //region Goto Url
    fun gotoUrl(uri: Uri) {
        // http and https URLs go to launchUrl. Any other scheme opens through ACTION_VIEW only if
        // some activity can handle it; otherwise nothing happens.
        if (URLUtil.isNetworkUrl(uri.toString())) {
            launchUrl(uri.toString(), false)
        } else {
            val i = Intent(Intent.ACTION_VIEW, uri)
            if (i.resolveActivity(packageManager) != null) {
                startActivity(i, AnimationOption.LeftRight)
            }
        }
    }
    //endregion

    //region Click Listener
    protected interface ClickListener {
        fun onImageClicked(url: String)
        fun onTryAgainClicked()
    }

    protected class JsInterface(private val listener: ClickListener) {

        @JavascriptInterface
        fun onImageClicked(url: String) {
            listener.onImageClicked(url)
        }

        @JavascriptInterface
        fun onTryAgainClicked() {
            listener.onTryAgainClicked()
        }
    }
    //endregion
}
