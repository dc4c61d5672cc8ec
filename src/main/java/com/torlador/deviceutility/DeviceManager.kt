/*
 * Returns a new random UUID string on each call; nothing here stores it.
 */
package com.torlador.deviceutility

import java.util.UUID

object DeviceManager {

    fun generateDeviceId(): String = UUID.randomUUID().toString()

}
