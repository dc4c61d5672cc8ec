/*
 * Checks only that a string starts with '#' and is seven characters long.
 */
package com.torlador.utility.extensions

inline fun String.isValidHexRepresentation(): Boolean = isNotEmpty() && startsWith("#") && length == 7
