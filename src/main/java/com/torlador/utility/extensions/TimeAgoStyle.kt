/*
 * Chooses between abbreviated units and full phrases in relative-time text.
 */
package com.torlador.utility.extensions

enum class TimeAgoStyle {
    Short,
    Long
}
