package com.torlador.network.model

/**
 * Value of a call whose answer carries nothing the app reads.
 */
class Empty
