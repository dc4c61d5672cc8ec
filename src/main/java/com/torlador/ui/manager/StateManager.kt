/*
 * Enables StateSaver state handling for all activities and support fragments of the given
 * application.
 */
package com.torlador.ui.manager

import android.app.Application
import com.evernote.android.state.StateSaver

object StateManager
{
    fun initializeState(application: Application)
    {
        StateSaver.setEnabledForAllActivitiesAndSupportFragments(application, true)
    }
}
