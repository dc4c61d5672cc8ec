/*
 * Returns the first key in iteration order mapped to an equal value, else null.
 */
package com.torlador.utility.extensions

inline fun <T, reified E> Map<T, E>.getKeyByValue(value: E): T? {
    for ((k, v) in this) {
        if (value == v) {
            return k
        }
    }
    return null
}
