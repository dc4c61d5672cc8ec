/*
 * Returns a list's middle element, the lower of two for even sizes, or null when empty.
 */
package com.torlador.ui.feature.map.extensions

fun <T> List<T>.middle(): T? = takeIf { it.isNotEmpty() }?.let {
    val idx = if (size > 1) lastIndex else size
    getOrNull(idx / 2)
}
