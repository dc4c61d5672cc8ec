/*
 * Removes each child adapter from the ConcatAdapter in turn, leaving it empty.
 */
package com.torlador.ui.extension

import androidx.recyclerview.widget.ConcatAdapter

fun ConcatAdapter.clearAdapters() {
  adapters.forEach {
    removeAdapter(it)
  }
}
