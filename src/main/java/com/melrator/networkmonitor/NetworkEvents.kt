/*
 * Process-wide LiveData relaying events; postValue lets notify run from any thread.
 */
package com.melrator.networkmonitor

import androidx.lifecycle.LiveData

object NetworkEvents : LiveData<Event>() {
    internal fun notify(event: Event) = postValue(event)
}
