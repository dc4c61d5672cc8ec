/*
 * Scans a spannable for web URLs and attaches a clickable span to each match, so taps go to the
 * given listener or to the default URL handling.
 */
@file:JvmName("ClickableUrlSpanKt")

package com.torlador.utility.text

import android.text.Spannable
import android.util.Patterns

inline fun Spannable.linkifyUrl(listener: UrlClickListener?) {
    val matcher = Patterns.WEB_URL.matcher(this)

    while (matcher.find()) {
        val string = this.toString()
        val url = string.substring(matcher.start(), matcher.end())

        this.setSpan(ClickableUrlSpan(url, listener), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
