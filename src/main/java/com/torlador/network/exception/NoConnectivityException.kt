package com.torlador.network.exception

import java.io.IOException

/**
 * Thrown for a request made while the device has no network; the request is not sent.
 */
class NoConnectivityException : IOException("No internet connection. Please check your connection and try again.")
