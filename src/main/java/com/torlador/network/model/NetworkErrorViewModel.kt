package com.torlador.network.model

/**
 * A failed call as the screens show it: the HTTP status (0 when no answer came), the server's title
 * and message, and the exception behind it.
 */
class NetworkErrorViewModel(
    val code: Int,
    val title: String?,
    val message: String?,
    val throwable: Throwable?,
) {
    /**
     * The message, else the title.
     */
    fun displayError(): String? = message ?: title
}
