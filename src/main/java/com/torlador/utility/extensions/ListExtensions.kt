/*
 * List helpers that replace contents, add or remove a value, and format a count.
 */
package com.torlador.utility.extensions

fun <T> MutableList<T>.swap(newList: List<T>) {
    this.clear()
    this.addAll(newList)
}

fun <T: Number> MutableList<T>.toggle(value: T) {
    if (this.contains(value)) {
        this.remove(value)
    } else {
        this.add(value)
    }
}

inline fun <T> List<T>.displayCount() : String = if (this.isEmpty()) "" else "(${this.count()})"
