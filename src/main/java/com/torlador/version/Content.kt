/*
 * One content entry of a Version: an image resource id, a title and description text.
 */
package com.torlador.version

data class Content (val image: Int, val title: String, val description: String)
