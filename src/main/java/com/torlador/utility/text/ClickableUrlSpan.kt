/*
 * A URL span that hands the clicked URL to a supplied listener. When there is no listener, it
 * falls back to URLSpan's default click handling.
 */
package com.torlador.utility.text

import android.text.style.URLSpan
import android.view.View

class ClickableUrlSpan : URLSpan {

    private val url: String
    private val urlClickListener: UrlClickListener?

    constructor(url: String, urlClickListener: UrlClickListener?) : super(url) {
        this.url = url
        this.urlClickListener = urlClickListener
    }

    override fun onClick(widget: View) {
        if (urlClickListener != null) {
            urlClickListener?.onClick(url)
        } else {
            super.onClick(widget)
        }
    }
}
