package com.torlador.web

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.webkit.RenderProcessGoneDetail
import android.webkit.SafeBrowsingResponse
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Hands every url tapped in the WebView, except those on the app's own host, to the listener
 * instead of loading it in the WebView.
 */
class TorlaDorWebViewClient(private var listener: TorlaDorWebViewClientListener?) : WebViewClient()
{
    /**
     * Receives the events of the web view client.
     */
    interface TorlaDorWebViewClientListener
    {
        /**
         * Called when the user taps a url inside the WebView.
         */
        fun torlaDorWebViewClientTappedUrl(uri: Uri)

        /**
         * Called when the WebView is first told to load.
         */
        fun torlaDorWebViewClientStartedLoading()

        /**
         * Called when the WebView is done loading.
         */
        fun torlaDorWebViewClientFinishedLoading()

        /**
         * Called when the WebView receives an error.
         */
        fun torlaDorWebViewClientReceivedError(statusCode: Int, url: String?)
    }

    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean
    {
        // Returning false lets the WebView load pages on this host itself.
        if (Uri.parse(url).host == "webhost.example")
        {
            return false
        }

        // Any other url goes to the listener instead. If the listener is null, the tap is dropped,
        // but loading is still blocked.
        listener?.torlaDorWebViewClientTappedUrl(Uri.parse(url))

        // Returning true stops the WebView from loading the url.
        return true
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean
    {
        // This must match the string overload so both entry points decide the same way.
        if (request.url.host == "webhost.example")
        {
            return false
        }

        listener?.torlaDorWebViewClientTappedUrl(request.url)

        return true
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?)
    {
        super.onPageStarted(view, url, favicon)

        // The listener is told after the base class has handled the event.
        listener?.torlaDorWebViewClientStartedLoading()
    }

    override fun onPageFinished(view: WebView?, url: String?)
    {
        super.onPageFinished(view, url)

        listener?.torlaDorWebViewClientFinishedLoading()
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?)
    {
        super.onReceivedError(view, request, error)

        // The error or request may be null; in that case the listener gets -1 and a null url.
        listener?.torlaDorWebViewClientReceivedError(error?.errorCode ?: -1, request?.url?.toString())
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?)
    {
        super.onReceivedHttpError(view, request, errorResponse)
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?)
    {
        super.onReceivedSslError(view, handler, error)
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean
    {
        return super.onRenderProcessGone(view, detail)
    }

    override fun onSafeBrowsingHit(view: WebView?, request: WebResourceRequest?, threatType: Int, callback: SafeBrowsingResponse?)
    {
        super.onSafeBrowsingHit(view, request, threatType, callback)
    }
}
