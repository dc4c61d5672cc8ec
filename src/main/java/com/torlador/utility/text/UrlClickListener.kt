/*
 * Callback that receives the URL text of a tapped link span.
 */
package com.torlador.utility.text

interface UrlClickListener {
    fun onClick(url: String)
}
