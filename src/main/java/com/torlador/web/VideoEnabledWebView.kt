package com.torlador.web

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * A WebView whose pages can play video full screen through a [VideoEnabledWebChromeClient]; the
 * client keeps [isVideoFullscreen] up to date.
 */
class VideoEnabledWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr)
{
    var isVideoFullscreen: Boolean = false
        internal set
}
