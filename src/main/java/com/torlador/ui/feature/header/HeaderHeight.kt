/*
 * Row height choices that HeaderAdapter maps to dimension resources.
 */
package com.torlador.ui.feature.header

internal enum class HeaderHeight {
	Tall, Normal, Short, Tiny
}
