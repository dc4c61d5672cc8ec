package com.torlador.web

import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient

/**
 * Shows a page's full-screen video in place of the activity's normal content: the video view goes
 * into [activityVideoView] and [activityNonVideoView] is hidden until the video leaves full screen.
 */
open class VideoEnabledWebChromeClient(
    private val activityNonVideoView: View,
    private val activityVideoView: ViewGroup,
    private val loadingView: View?,
    private val webView: VideoEnabledWebView?
) : WebChromeClient()
{
    /**
     * Told each time the video enters or leaves full screen.
     */
    fun interface ToggledFullscreenCallback
    {
        fun toggledFullscreen(fullscreen: Boolean)
    }

    private var toggledFullscreenCallback: ToggledFullscreenCallback? = null
    private var videoView: View? = null
    private var videoViewCallback: CustomViewCallback? = null

    fun setOnToggledFullscreen(callback: ToggledFullscreenCallback)
    {
        toggledFullscreenCallback = callback
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback)
    {
        // A second full-screen request while one is showing is turned down.
        if (videoView != null)
        {
            callback.onCustomViewHidden()
            return
        }
        videoView = view
        videoViewCallback = callback

        activityNonVideoView.visibility = View.INVISIBLE
        activityVideoView.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        activityVideoView.visibility = View.VISIBLE

        webView?.isVideoFullscreen = true
        toggledFullscreenCallback?.toggledFullscreen(true)
    }

    override fun onHideCustomView()
    {
        val view = videoView ?: return
        activityVideoView.visibility = View.INVISIBLE
        activityVideoView.removeView(view)
        activityNonVideoView.visibility = View.VISIBLE

        videoViewCallback?.onCustomViewHidden()
        videoView = null
        videoViewCallback = null

        webView?.isVideoFullscreen = false
        toggledFullscreenCallback?.toggledFullscreen(false)
    }

    override fun getVideoLoadingProgressView(): View?
    {
        return loadingView ?: super.getVideoLoadingProgressView()
    }

    /**
     * Leaves full screen if a video is showing there.
     *
     * @return true when the back press was used for that
     */
    fun onBackPressed(): Boolean
    {
        if (videoView == null) return false
        onHideCustomView()
        return true
    }
}
